/*
 * Tracks which allies and which skills of four kinds the player owns, each as a Compose snapshot
 * list of `mainId` values stored under its own key in `KeyValueStore`. `load` rebuilds every list
 * from the cached encoded strings and adds every roster ally from the default config. `addAlly`
 * and `addSkill` append a new id, re-encode the whole list, put it in the cache at once and queue
 * a `SaveWriteTask` on a background dispatcher. Run `load` before any add: an add on an empty list
 * replaces the stored value with a one-id list.
 */
package app.collection

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.battle3.ConfigHolder
import app.info.StringCodec
import app.prefs.KeyValueStore
import app.prefs.SaveWriteTask
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattleTree
import com.pelsalio.core.model.skill.isBinFuTree
import com.pelsalio.core.model.skill.isJinNang
import com.pelsalio.core.model.skill.isZhenLing
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object OwnedCollections {
    /**
     * Holds ally `mainId` values; Compose readers recompose when it changes.
     */
    val allyIds: SnapshotStateList<Int> = mutableStateListOf()
    /**
     * Each skill list matches one predicate checked by `addSkill`.
     */
    val battleTreeIds: SnapshotStateList<Int> = mutableStateListOf()
    val jinNangIds: SnapshotStateList<Int> = mutableStateListOf()
    val binFuTreeIds: SnapshotStateList<Int> = mutableStateListOf()
    val zhenLingIds: SnapshotStateList<Int> = mutableStateListOf()

    fun load() {
        val prefs = KeyValueStore.cache()
        val json = KeyValueStore.json()
        // Roster `mainId` values, appended after decoding so every roster ally counts as owned
        // even if it was never saved.
        val mainId = ConfigHolder.defaultConfig.allyRoster.data
            .map { it.mainId }

        // Stored values are encoded; after decoding, the key's salt is stripped before parsing the JSON list.
        allyIds.apply {
            // Clearing first makes a repeated `load` replace the contents instead of appending to
            // them.
            clear()
            // A missing or empty value, or a decoded JSON null, gives an empty list. Stored [3,5]
            // with roster ids [5,7] ends as [3,5,7].
            addAll(
                prefs["kiay"]?.takeIf { it.isNotEmpty() }?.let { encoded ->
                    json.decodeFromString(
                        ListSerializer(Int.serializer()).nullable,
                        StringCodec.decode(encoded)?.replace(KeyValueStore.keySalt("kiay"), "") ?: ""
                    )
                } ?: emptyList()
            )
            // The `contains` check keeps the ids unique. These roster ids are written out too on
            // the next `addAlly`, because it serializes the whole list.
            mainId.forEach {id ->
                if (!contains(id)) add(id)
            }
        }
        // The skill lists load the same way as allies but get no roster seeding, so with no stored
        // value they stay empty.
        battleTreeIds.apply {
            clear()
            addAll(
                prefs["kias1"]?.takeIf { it.isNotEmpty() }?.let { encoded ->
                    json.decodeFromString(
                        ListSerializer(Int.serializer()).nullable,
                        StringCodec.decode(encoded)?.replace(KeyValueStore.keySalt("kias1"), "") ?: ""
                    )
                } ?: emptyList()
            )
        }
        jinNangIds.apply {
            clear()
            addAll(
                prefs["kias2"]?.takeIf { it.isNotEmpty() }?.let { encoded ->
                    json.decodeFromString(
                        ListSerializer(Int.serializer()).nullable,
                        StringCodec.decode(encoded)?.replace(KeyValueStore.keySalt("kias2"), "") ?: ""
                    )
                } ?: emptyList()
            )
        }
        binFuTreeIds.apply {
            clear()
            addAll(
                prefs["kias3"]?.takeIf { it.isNotEmpty() }?.let { encoded ->
                    json.decodeFromString(
                        ListSerializer(Int.serializer()).nullable,
                        StringCodec.decode(encoded)?.replace(KeyValueStore.keySalt("kias3"), "") ?: ""
                    )
                } ?: emptyList()
            )
        }
        zhenLingIds.apply {
            clear()
            addAll(
                prefs["kias4"]?.takeIf { it.isNotEmpty() }?.let { encoded ->
                    json.decodeFromString(
                        ListSerializer(Int.serializer()).nullable,
                        StringCodec.decode(encoded)?.replace(KeyValueStore.keySalt("kias4"), "") ?: ""
                    )
                } ?: emptyList()
            )
        }
    }

    fun addAlly(ally: Ally) {
        // A duplicate returns early, so nothing is written.
        if (allyIds.contains(ally.mainId)) return
        allyIds.add(ally.mainId)
        // The whole list is serialized each time, so [1,4] becomes "[1,4]" and replaces the
        // previous value.
        val serialized = Json.encodeToString(ListSerializer(Int.serializer()), allyIds)
        // If encoding yields null, an empty string is stored, which `load` later reads as an empty
        // list.
        val encoded = StringCodec.encode(serialized) ?: ""
        // The cache is updated right away, so a `load` in this process sees the new id before the
        // background write finishes.
        KeyValueStore.cache()["kiay"] = encoded
        // The write runs in the app-wide scope, so it is not cancelled along with the caller.
        GameApp.globalScope.launch(
            app.concurrency.SingleThreadDispatchers.backgroundDispatcher,
            start = CoroutineStart.DEFAULT,
            block = SaveWriteTask("kiay", encoded)
        )

    }

    /**
     * Only the first matching predicate, checked in this order, decides the list. A skill that
     * matches none is ignored.
     */
    fun addSkill(skill: Skill) {
        if (skill.isBattleTree()) {
            if (battleTreeIds.contains(skill.mainId)) return
            battleTreeIds.add(skill.mainId)
            val serialized = Json.encodeToString(ListSerializer(Int.serializer()), battleTreeIds)
            val encoded = StringCodec.encode(serialized) ?: ""
            KeyValueStore.cache()["kias1"] = encoded
            GameApp.globalScope.launch(
                app.concurrency.SingleThreadDispatchers.backgroundDispatcher,
                start = CoroutineStart.DEFAULT,
                block = SaveWriteTask("kias1", encoded)
            )

        } else if (skill.isJinNang()) {
            // As in the battle-tree branch: skip duplicates, then save the whole list under its
            // key.
            if (jinNangIds.contains(skill.mainId)) return
            jinNangIds.add(skill.mainId)
            val serialized = Json.encodeToString(ListSerializer(Int.serializer()), jinNangIds)
            val encoded = StringCodec.encode(serialized) ?: ""
            KeyValueStore.cache()["kias2"] = encoded
            GameApp.globalScope.launch(
                app.concurrency.SingleThreadDispatchers.backgroundDispatcher,
                start = CoroutineStart.DEFAULT,
                block = SaveWriteTask("kias2", encoded)
            )

        } else if (skill.isBinFuTree()) {
            if (binFuTreeIds.contains(skill.mainId)) return
            binFuTreeIds.add(skill.mainId)
            val serialized = Json.encodeToString(ListSerializer(Int.serializer()), binFuTreeIds)
            val encoded = StringCodec.encode(serialized) ?: ""
            KeyValueStore.cache()["kias3"] = encoded
            GameApp.globalScope.launch(
                app.concurrency.SingleThreadDispatchers.backgroundDispatcher,
                start = CoroutineStart.DEFAULT,
                block = SaveWriteTask("kias3", encoded)
            )

        } else if (skill.isZhenLing()) {
            // Same flow under the last key. The list used for the check, add and serialization
            // must all be this branch's own list.
            if (zhenLingIds.contains(skill.mainId)) return
            zhenLingIds.add(skill.mainId)
            val serialized = Json.encodeToString(ListSerializer(Int.serializer()), zhenLingIds)
            val encoded = StringCodec.encode(serialized) ?: ""
            KeyValueStore.cache()["kias4"] = encoded
            GameApp.globalScope.launch(
                app.concurrency.SingleThreadDispatchers.backgroundDispatcher,
                start = CoroutineStart.DEFAULT,
                block = SaveWriteTask("kias4", encoded)
            )

        }
    }
}
