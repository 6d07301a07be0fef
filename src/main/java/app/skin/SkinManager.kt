/*
 * Keeps the owned and equipped skins as observable Compose lists, loads and saves them through the
 * key-value store, and picks the head icon and race name for the selected story. Every mutating
 * method ends in saveSkins, which updates the cache at once and writes to storage on a background
 * dispatcher.
 */
package app.skin

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.prefs.KeyValueStore
import app.resource.SquadManager
import app.story.StorySelection
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Skin
import continuegame.SaveManager
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object SkinManager {
    private const val KEY_SKINS = "kosb"
    private const val KEY_EQUIPPED = "ko2sb"

    val ownedSkins: SnapshotStateList<Skin> = mutableStateListOf()
    val equippedSkins: SnapshotStateList<Skin> = mutableStateListOf()

    /**
     * Story four uses the first squad ally's race, or the first configured ally-pool race if the
     * squad is empty. Otherwise an equipped skin whose type equals the selected story id supplies
     * the picture, falling back to that story's race icon.
     */
    fun currentHeadIcon(): String {
        if (StorySelection.isStoryFourSelected()) {
            val allies = SquadManager.allyState
            val ally = if (allies.isNotEmpty()) allies.first().race else ConfigHolder.defaultConfig.gameConfig.allyPool.first().race
            return ally.headIcon
        }
        val skins = equippedSkins
        if (skins.isNotEmpty() && skins.any { it.type == StorySelection.getSelectedStory().id }) {
            return skins.first { it.type == StorySelection.getSelectedStory().id }.pic
        }
        return ConfigHolder.defaultConfig.gameConfig.getRaceById(StorySelection.getSelectedStory().id).headIcon
    }

    /**
     * Makes the same three-way choice as currentHeadIcon but returns a name.
     */
    fun currentRaceName(): String {
        if (StorySelection.isStoryFourSelected()) {
            val allies = SquadManager.allyState
            val ally = if (allies.isNotEmpty()) allies.first().race else ConfigHolder.defaultConfig.gameConfig.allyPool.first().race
            return ally.name
        }
        val skins = equippedSkins
        return if (skins.isNotEmpty() && skins.any { it.type == StorySelection.getSelectedStory().id }) {
            skins.first { it.type == StorySelection.getSelectedStory().id }.name
        } else {
            ConfigHolder.defaultConfig.gameConfig.getRaceById(StorySelection.getSelectedStory().id).name
        }
    }

    fun hasNewSkin(): Boolean = ownedSkins.any { it.new }

    /**
     * Each list is read from the cache, decoded with StringCodec, stripped of its key salt and
     * parsed as nullable JSON, and a missing or empty entry gives an empty list. Results are
     * appended without clearing the lists first.
     */
    fun loadSkins() {
        val decodedOwned = KeyValueStore.cache()[KEY_SKINS]
        val stored = if (decodedOwned.isNullOrEmpty()) {
            emptyList()
        } else {
            KeyValueStore.json().decodeFromString(
                ListSerializer(Skin.serializer()).nullable,
                StringCodec.decode(decodedOwned)?.replace(KeyValueStore.keySalt(KEY_SKINS), "") ?: ""
            ) ?: emptyList()
        }
        // Only the stored id is used, because each entry is replaced by the skin-pool entry with
        // that id. first throws if the pool has no such id.
        ownedSkins.addAll(stored.map { skin ->
            ConfigHolder.defaultConfig.gameConfig.skinPool.first { it.id == skin.id }
        })

        val decodedEquip = KeyValueStore.cache()[KEY_EQUIPPED]
        val storedEquip = if (decodedEquip.isNullOrEmpty()) {
            emptyList()
        } else {
            KeyValueStore.json().decodeFromString(
                ListSerializer(Skin.serializer()).nullable,
                StringCodec.decode(decodedEquip)?.replace(KeyValueStore.keySalt(KEY_EQUIPPED), "") ?: ""
            ) ?: emptyList()
        }
        equippedSkins.addAll(storedEquip.map { skin ->
            ConfigHolder.defaultConfig.gameConfig.skinPool.first { it.id == skin.id }
        })
    }

    fun saveSkins() {
        val equippedString = StringCodec.encode(
            Json.encodeToString(ListSerializer(Skin.serializer()), equippedSkins)
        ).orEmpty()
        // Setting the cache before the asynchronous write lets reads through cache() see the new
        // value immediately.
        KeyValueStore.cache()[KEY_EQUIPPED] = equippedString
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(KEY_EQUIPPED, equippedString)
        }
        val ownedString = StringCodec.encode(
            Json.encodeToString(ListSerializer(Skin.serializer()), ownedSkins)
        ).orEmpty()
        KeyValueStore.cache()[KEY_SKINS] = ownedString
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(KEY_SKINS, ownedString)
        }
    }

    fun toggleEquip(skin: Skin) {
        // Equipping is refused with a toast while a saved game exists.
        if (SaveManager.hasSave()) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.finish_game_skin_tips))
            return
        }
        val skins = equippedSkins
        // At most one skin per type stays equipped. Toggling an equipped skin removes every skin
        // of its type, and equipping another skin drops the old one first: [A of type 1] plus B of
        // type 1 gives [B].
        if (skins.contains(skin)) {
            skins.removeAll { it.type == skin.type }
        } else {
            skins.removeAll { it.type == skin.type }
            skins.add(skin)
        }
        saveSkins()
    }

    fun clearAllNewFlags() {
        // Each element is replaced with a copy, so observers of the snapshot list see the change.
        ownedSkins.forEachIndexed { index, skin ->
            ownedSkins[index] = skin.copy(new = false)
        }
        saveSkins()
    }

    fun addOwned(skin: Skin) {
        // Removing by id first keeps one entry per id, and a re-added skin moves to the end.
        ownedSkins.removeAll { it.id == skin.id }
        ownedSkins.add(skin)
        saveSkins()
    }

    fun clearNewFlag(skin: Skin) {
        val index = ownedSkins.indexOfFirst { it.id == skin.id }
        if (index != -1) {
            val original = ownedSkins[index]
            ownedSkins[index] = original.copy(new = false)
        }
        // Saves even when no owned skin has that id.
        saveSkins()
    }
}
