package app.info

/**
 * RootCheckTask 发现设备已 root 并提示后调用：结束游戏。
 */
object DangerousDivingSuits {
    fun initAsync() = AppInit.exitApp()
}
