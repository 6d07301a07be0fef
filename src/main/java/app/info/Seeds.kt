package app.info

/**
 * 云存档压缩包密码里跟在玩家 id 后面的固定部分（SaveFileHelper 打包、SyncSaveTask 解包用同一个）。
 */
const val seedB = "cqrs_save"
