package infra

import androidx.datastore.preferences.core.stringPreferencesKey
import app.info.StringCodec
import app.prefs.KeyValueStore
import app.prefs.dataStore
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Local saves: values reach the DataStore salted and encoded, and a store reloaded from disk reads them back. */
@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {
    // The store outlives the app between tests: the "ap1" left above the app's version would trip the next
    // start's downgrade guard.
    @After
    fun clearStore() = runBlocking { KeyValueStore.clear() }

    @Test
    fun valuesRoundTripThroughTheDataStore() = runBlocking {
        KeyValueStore.putInt("ap1", 120)
        KeyValueStore.increaseInt("ap1", 3)
        KeyValueStore.putBoolean("ag", true)
        KeyValueStore.putList("k9r3", listOf(3, 1), Int.serializer())
        KeyValueStore.putString("kllag", "ja")
        // The disk writes run in the background; wait until the last one has landed.
        val stored = withTimeout(10_000) {
            GameApp.instance.dataStore.data.first { prefs ->
                prefs[stringPreferencesKey("kllag")] == "ja" &&
                    prefs[stringPreferencesKey("ap1")]?.let { StringCodec.decode(it) } == KeyValueStore.keySalt("ap1") + "123"
            }
        }
        assertTrue(!stored[stringPreferencesKey("ap1")]!!.contains("123"))

        // Reload the cache from disk the way LanguageManager.loadLanguagePreference does at start.
        KeyValueStore.cache().clear()
        KeyValueStore.cache().putAll(stored.asMap().map { it.key.name to it.value.toString() })
        assertEquals(123, KeyValueStore.getInt("ap1"))
        assertTrue(KeyValueStore.getBoolean("ag"))
        assertEquals(listOf(3, 1), KeyValueStore.getList("k9r3", Int.serializer()))
        assertEquals("ja", KeyValueStore.getString("kllag"))
        assertEquals(7, KeyValueStore.getInt("never_written", 7))
    }
}
