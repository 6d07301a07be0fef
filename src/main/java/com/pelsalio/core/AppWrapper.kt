package com.pelsalio.core

/**
 * The app's string lookup, handed in at start (GameApp: AppWrapper.initialize(::getWrapString)).
 */
object AppWrapper {
    private var stringGetter: (Int) -> String = { "" }

    @JvmStatic
    fun initialize(getter: (Int) -> String) {
        stringGetter = getter
    }

    @JvmStatic
    fun getString(id: Int): String = stringGetter(id)
}
