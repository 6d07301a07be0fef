/*
 * Keeps every stored entry as text in an in-memory Compose snapshot map and copies each write to a
 * preferences DataStore, so reads never wait on disk. Typed values go through write(), which adds
 * the key's salt and encodes the text, and come back through read(), which decodes it and strips
 * that salt. getString and putString skip both steps. Each write updates the map at once and then
 * launches a SaveWriteTask on the single background dispatcher. PrefEntry wraps one boolean entry
 * as Compose state that saves on assignment.
 */
package app.prefs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.concurrency.SingleThreadDispatchers
import app.info.StringCodec
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * 本地键值存储：DataStore "_error_fatal"（见 PreferenceKeys.kt）前面的一层内存缓存。
 *
 * 每个条目名就是调用方给的短键，值一律以文本保存。int、long、boolean 和列表在保存前先加上由键得到的
 * 盐，再经 [StringCodec] 编码；读取时解码并去掉盐。调用方自己编码的文本（cache() 直接写入的）原样保存，
 * 读取方同样解码后去掉 [keySalt]。写盘在 [SingleThreadDispatchers.backgroundDispatcher] 上按顺序进行，
 * 缓存立即生效。启动时 LanguageManager.loadLanguagePreference 把整个 DataStore 读进 [cache]。
 * 缓存是 Compose 快照状态：组合中读到的值改变时，读它的界面随之重绘。
 */
object KeyValueStore {

    /**
     * Because this is a snapshot map, composables that read an entry recompose when it is
     * replaced; cache() hands out this same map, and edits made through it are not written to
     * disk.
     */
    private val memory = mutableStateMapOf<String, String>()

    /**
     * ignoreUnknownKeys lets stored JSON with fields the current serializers lack still decode,
     * and coerceInputValues turns nulls or unknown enum values for non-null fields that have
     * defaults into those defaults.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    fun cache(): MutableMap<String, String> = memory

    fun json(): Json = json

    /** 每个键的盐：保存的值在编码前以它开头 */
    fun keySalt(key: String): String = "<$key>"

    /**
     * Empty text counts as absent, so the typed getters return their default; for example
     * putInt("x", 5) stores the encoding of "<x>5", which decodes back to "<x>5" and leaves "5"
     * once "<x>" is removed.
     */
    private fun read(key: String): String? = memory[key]?.takeIf { it.isNotEmpty() }
        ?.let { StringCodec.decode(it) }?.replace(keySalt(key), "")

    /**
     * When encode gives null an empty string is stored, which read() then treats as absent.
     */
    private fun write(key: String, value: String) = putString(key, StringCodec.encode(keySalt(key) + value) ?: "")

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = read(key)?.toIntOrNull() ?: default

    @JvmStatic
    fun putInt(key: String, value: Int) = write(key, value.toString())

    /**
     * A missing key counts as 0, and the sum is plain Int addition, which wraps on overflow.
     */
    fun increaseInt(key: String, count: Int = 1) = putInt(key, getInt(key) + count)

    /** 没有值或值为 0（每日重置后）时写入 */
    fun putIntIfAbsent(key: String, value: Int) {
        if (getInt(key) == 0) putInt(key, value)
    }

    fun getLong(key: String, default: Long = 0L): Long = read(key)?.toLongOrNull() ?: default

    fun putLong(key: String, value: Long) = write(key, value.toString())

    /**
     * toBooleanStrictOrNull accepts only the exact text "true" or "false"; anything else gives the
     * default.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean = read(key)?.toBooleanStrictOrNull() ?: default

    fun putBoolean(key: String, value: Boolean) = write(key, value.toString())

    /** 原样读取保存的文本 */
    fun getString(key: String, default: String = ""): String = memory[key] ?: default

    /** 原样保存文本：缓存立即更新，磁盘随后写入 */
    fun putString(key: String, value: String) {
        memory[key] = value
        // The task captures this value now, so a later putString on the same key queues a second
        // write rather than changing this one.
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher, block = SaveWriteTask(key, value))
    }

    suspend fun saveStringValue(key: String, value: String) {
        // Writes the text exactly as given; callers pass already-encoded values so the disk
        // matches the cache.
        GameApp.instance.dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    fun <T> getList(key: String, serializer: KSerializer<T>): List<T> =
        read(key)?.let { json.decodeFromString(ListSerializer(serializer).nullable, it) } ?: emptyList()

    fun <T> putList(key: String, list: List<T>, serializer: KSerializer<T>) =
        write(key, json.encodeToString(ListSerializer(serializer), list))

    /**
     * Uses the same encoding as putList, but the disk write finishes inside this call rather than
     * on the background queue.
     */
    suspend fun <T> putListSuspend(key: String, list: List<T>, serializer: KSerializer<T>) {
        val value = StringCodec.encode(keySalt(key) + json.encodeToString(ListSerializer(serializer), list)) ?: ""
        memory[key] = value
        saveStringValue(key, value)
    }

    fun <K, V> loadMap(key: String, keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): Map<K, V> =
        read(key)?.let { json.decodeFromString(MapSerializer(keySerializer, valueSerializer).nullable, it) } ?: emptyMap()

    fun <K, V> saveMap(key: String, map: Map<K, V>, keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>) =
        write(key, json.encodeToString(MapSerializer(keySerializer, valueSerializer), map))

    /** 清空缓存和磁盘上的全部条目 */
    suspend fun clear() {
        // The cache is cleared first, so readers see defaults while the disk clear is still
        // pending.
        memory.clear()
        GameApp.instance.dataStore.edit { it.clear() }
    }
}

/**
 * 把一个条目写进 DataStore 的后台任务，可直接交给 launch/withContext 作为协程体。
 */
class SaveWriteTask(private val key: String, private val value: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed as the block of launch, handing off to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = KeyValueStore.saveStringValue(key, value)
}

/**
 * 以 boolean 条目持久化的 Compose 状态：读取来自 [KeyValueStore]，写入同时保存。
 */
class PrefEntry(private val key: String) : MutableState<Boolean> {
    /**
     * Read once at construction, with false as the default; later writes to this key that go
     * around this object are not picked up.
     */
    private val state = mutableStateOf(KeyValueStore.getBoolean(key))

    override var value: Boolean
        get() = state.value
        set(value) {
            state.value = value
            // The Compose state changes first so the UI updates at once; the store's disk write
            // follows later.
            KeyValueStore.putBoolean(key, value)
        }

    override fun component1(): Boolean = value

    /**
     * The setter lambda goes through value, so writes made through destructuring are saved as
     * well.
     */
    override fun component2(): (Boolean) -> Unit = { value = it }
}
