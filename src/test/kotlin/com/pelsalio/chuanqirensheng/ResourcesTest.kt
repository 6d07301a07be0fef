/*
 * Checks, under a plain Application instead of the game's own, that ids held in AppResources, R
 * and R_2 resolve to real resources with the expected values.
 */
package com.pelsalio.chuanqirensheng

import android.app.Application
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource pipeline: ids that AppResources and R_2 hold resolve in the running app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val res = ApplicationProvider.getApplicationContext<Application>().resources

    @Test
    fun handWrittenIdsResolveToTheShippedResources() {
        assertTrue(res.getBoolean(AppResources.bool.has_billing))
        assertTrue(!res.getBoolean(AppResources.bool.has_google_service))
        assertEquals(R.string.about, R_2.string.about)
        // The server URL points at the local loopback, so the app's requests stay on the test
        // host.
        assertTrue(res.getString(R.string.serverUrl).startsWith("http://127.0.0.1:"))
        assertEquals("More", res.getString(AppResources.string.more))
        assertEquals(R.drawable.common_exit, AppResources.drawable.common_exit)
        // Decoding shows the id names a real image, not only a number that matches R.
        assertNotNull(BitmapFactory.decodeResource(res, AppResources.drawable.common_exit))
        assertEquals("audio_1", res.getResourceEntryName(R_2.raw.audio_1))
    }
}
