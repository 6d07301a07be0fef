package record

import app.prefs.KeyValueStore

/**
 * 统计记录（StatsRecorder 的 "az<类型>" 计数）是否已有。
 */
object RecordManager {
    fun hasRecord(type: Int): Boolean = KeyValueStore.getInt("az$type") > 0
}
