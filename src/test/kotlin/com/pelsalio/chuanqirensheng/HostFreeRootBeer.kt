package com.pelsalio.chuanqirensheng

import com.scottyab.rootbeer.RootBeer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Under Robolectric, RootBeer's search for an su (or magisk) binary looks at the host: its PATH and `which su`
 * find the host's /usr/bin/su, which is no part of the emulated device. This answers for the device, which has
 * none; the other checks (props, paths, test keys, native) run as they are. Use with
 * @Config(shadows = [HostFreeRootBeer::class], instrumentedPackages = ["com.scottyab.rootbeer"]).
 */
@Implements(RootBeer::class)
class HostFreeRootBeer {
    @Implementation
    fun checkForBinary(filename: String): Boolean = false

    @Implementation
    fun checkSuExists(): Boolean = false
}
