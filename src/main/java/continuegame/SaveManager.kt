/*
 * Saves and restores a run between sessions through two store keys. "qq" holds one encoded Event
 * that is waiting to be resolved, and "qn" holds an encoded ContinueData snapshot of squad,
 * event-pool and progress state. Every write goes to KeyValueStore's in-memory cache at once and
 * is then persisted on a background dispatcher, so later reads in this object see the new value
 * before it reaches storage. saveGame and resetSave both overwrite "qq" with Event(-1) before
 * touching "qn", while saveEvent replaces only "qq". loadGame decodes "qn", rebuilds runtime
 * objects from it, then uses "qq" to decide whether to reopen a pending event.
 */
package continuegame

import app.battle.EventController
import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import app.info.StringCodec
import app.nav.NavRoutes
import app.prefs.KeyValueStore
import app.resource.SquadManager
import title.defaultTitle
import app.sound.SoundManager
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object SaveManager {

    /**
     * Clears the run: "qq" gets Event(-1) and "qn" becomes empty, so hasSave returns false and
     * loadGame does nothing.
     */
    fun resetSave() {
        val event = Event(-1)
        // If StringCodec.encode returns null, an empty string is stored, which every reader in
        // this object treats as no data through its isNotEmpty check.
        val eventJson = StringCodec.encode(
            Json.encodeToString(
                Event.serializer(),
                event
            )
        ) ?: ""

        val saveEventKey = "qq"

        // The cache write is synchronous, so hasSave and loadGame see the reset immediately; the
        // launched coroutine only mirrors it to persistent storage.
        KeyValueStore.cache().put(saveEventKey, eventJson)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(saveEventKey, eventJson)
        }

        KeyValueStore.cache().put(
            "qn",
            ""
        )
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher){
            KeyValueStore.saveStringValue("qn", "")
        }
    }

    /**
     * Returns true only when "qn" holds non-empty text that decodes to a non-null ContinueData; a
     * missing or empty value gives false.
     */
    fun hasSave(): Boolean {
        val getSave = KeyValueStore.cache().get("qn") as String?
        val saveJsonString: String? = getSave?.takeIf { it.isNotEmpty() }?.let {
            // The stored value is encoded and carries a per-key tag that has to be stripped
            StringCodec.decode(it)?.replace(KeyValueStore.keySalt("qn"), "") ?: ""
        }
        val saveData = saveJsonString?.let {
            KeyValueStore.json().decodeFromString(
                ContinueData.serializer().nullable, it
            )
        }
        return saveData != null
    }

    /**
     * Snapshots the current run into "qn"; events is stored as selectionEventList, and loadGame
     * restores it as the list of events to choose from.
     */
    fun saveGame(events: List<Event>) {
        // A new save replaces any pending event stored by saveEvent with Event(-1), in the same
        // way resetSave does.
        val event = Event(-1)
        val eventJson = StringCodec.encode(
            Json.encodeToString(
                Event.serializer(),
                event
            )
        ) ?: ""

        val saveEventKey = "qq"

        KeyValueStore.cache().put(saveEventKey, eventJson)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(saveEventKey, eventJson)
        }


        // Each value read here is written back by loadGame to the same SquadManager,
        // EventController or BattleEventSteps holder.
        val rolePropertyDefine = SquadManager.roleState.value
        val usedEvents = EventController.getSelectedEventsFrom()
        val winEvents = EventController.getPoolEventsFrom()
        val loseEvents = EventController.getRecentEventsFrom()

        val recordsValue = BattleEventSteps.record.value
        val skillStateList = SquadManager.skillStateList
        val enchantSkills = SquadManager.enchantSkills
        val allies = SquadManager.allyState
        val equipments = SquadManager.equipments
        val battleProp = SquadManager.battlePropertyState.value
        val adventureProps = SquadManager.adventurePropsState.value
        val extraProp = SquadManager.extraPropertyState.value
        val raceProps = SquadManager.raceProperties
        val skillPropMap = SquadManager.skillProperties
        val troopSkills = SquadManager.allyUpgradeSkills
        val goldValue = SquadManager.goldState.value
        val resourceValue = SquadManager.resourceState.value
        val yourExpValue = SquadManager.experienceState.value
        val yourTitleValue = SquadManager.titleState.value


        // battleProp receives extraPropertyState and masterPropValue receives battlePropertyState;
        // loadGame reverses exactly this pairing, so the two places must be changed together.
        val continueData = ContinueData(
            you = rolePropertyDefine,
            usedEventList = usedEvents,
            winEventList = winEvents,
            loseEventList = loseEvents,
            selectionEventList = events,
            recordsValue = recordsValue,
            skillGameDataList = skillStateList,
            enchants =enchantSkills,
            allies = allies, //随从
            equipments = equipments, //装备列表
            adventureProps = adventureProps, //冒险属性面板
            battleProp = extraProp, //战斗属性面板
            masterPropValue = battleProp, //主人战斗属性
            raceProps = raceProps,
            skillPropMap = skillPropMap,
            troopSkillsValue = troopSkills,
            goldValue = goldValue, //金币
            resourceValue = resourceValue, //资源
            yourExpValue =yourExpValue,
            yourTitleValue =yourTitleValue,
        )
        // The snapshot is written with the default Json instance but read back with
        // KeyValueStore.json(), so both must agree on ContinueData's format.
        val continueDataJson = StringCodec.encode(
            Json.encodeToString(
                ContinueData.serializer(),
                continueData
            )
        ) ?: ""

        val saveKey = "qn"

        KeyValueStore.cache().put(saveKey, continueDataJson)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(saveKey, continueDataJson)
        }
    }

    /**
     * Does nothing when "qn" is missing, empty or decodes to null; otherwise it replaces the live
     * state and navigates to event_select.
     */
    fun loadGame() {
        val saveJson = (KeyValueStore.cache().get("qn") as String?)
        val saveData = saveJson?.takeIf { it.isNotEmpty() }?.let {
            KeyValueStore.json().decodeFromString(
                ContinueData.serializer().nullable,
                StringCodec.decode(it)?.replace(KeyValueStore.keySalt("qn"), "") ?: ""
            )
        }
        if (saveData != null) {
            SquadManager.roleState.value = saveData.you
            // Saved entries are rebuilt into runtime objects through create(), and recordResults
            // receives the used, win and lose lists before eventList is replaced.
            val usedEvents = saveData.usedEventList.map { it.create() }
            val winEvents = saveData.winEventList.map { it.create() }
            val loseEvents = saveData.loseEventList.map { it.create() }
            EventController.recordResults(usedEvents, winEvents, loseEvents)
            EventController.eventList.clear()
            // Each restored selection event passes through createUUID before it is added to
            // eventList.
            EventController.eventList.addAll(saveData.selectionEventList.map { it.create().createUUID() })
            BattleEventSteps.record.value = saveData.recordsValue
            SquadManager.experienceState.value = saveData.yourExpValue
            // The title is matched by id against the configured titlePool, so a saved title that
            // is no longer in the pool falls back to defaultTitle().
            SquadManager.titleState.value = ConfigHolder.defaultConfig.gameConfig.titlePool.find { it.id== saveData.yourTitleValue.id}?: defaultTitle()
            SquadManager.skillStateList.clear()
            // Skills whose create() returns null are dropped; for the rest, extraInfo and life
            // come from the save rather than from the newly created skill.
            SquadManager.skillStateList.addAll(saveData.skillGameDataList.mapNotNull { skill ->
                skill.create()?.copy(extraInfo = skill.extraInfo, life = skill.life)
            })
            SquadManager.enchantSkills.clear()
            SquadManager.enchantSkills.addAll(saveData.enchants.mapNotNull { it.create() })
            SquadManager.allyState.clear()
            // Allies flagged temp are never restored, and allies whose create() returns null are
            // dropped.
            SquadManager.allyState.addAll(saveData.allies.filter { !it.temp }.mapNotNull { it.create() })
            SquadManager.equipments.clear()
            SquadManager.equipments.addAll(saveData.equipments.map { it.create() })
            SquadManager.adventurePropsState.value = saveData.adventureProps
            SquadManager.extraPropertyState.value = saveData.battleProp
            SquadManager.battlePropertyState.value = saveData.masterPropValue
            SquadManager.raceProperties.clear()
            SquadManager.raceProperties.addAll(saveData.raceProps)
            SquadManager.skillProperties.clear()
            SquadManager.skillProperties.putAll(saveData.skillPropMap)
            SquadManager.allyUpgradeSkills.clear()
            // Entries whose value fails to create are filtered out first, so the !! on the second
            // create() call holds only if create gives the same result on each call.
            SquadManager.allyUpgradeSkills.putAll(saveData.troopSkillsValue.filter { it.value.create()!=null }.mapValues { it.value.create()!! })
            SquadManager.goldState.value = saveData.goldValue
            SquadManager.resourceState.value = saveData.resourceValue
            // stageIndex is not part of the save; each load sets it to a randomly picked music
            // resource id.
            SquadManager.stageIndex.intValue = SoundManager.pickRandomMusicResId()
            // Reads the event last stored under "qq" by saveEvent, saveGame or resetSave, using
            // the same decoding and salt stripping as "qn".
            val getEvent = KeyValueStore.cache().get("qq") as String?
            val eventJson = getEvent?.takeIf { it.isNotEmpty() }?.let {
                KeyValueStore.json().decodeFromString(
                    Event.serializer().nullable,
                    StringCodec.decode(it)?.replace(KeyValueStore.keySalt("qq"), "") ?: ""
                )
            }
            if (eventJson != null){
                val event = eventJson.createOrNull()
                // Only an event that createOrNull can rebuild is resumed; otherwise control falls
                // through to the plain navigation below.
                if (event != null ) {
                    NavRoutes.navigateTo("event_select")
                    // Selection and resolution run on the main dispatcher after navigation is
                    // requested, passing the event state's pendingAutoFinish value to
                    // onEventResult.
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        EventController.selectEvent(event)
                        EventController.onEventResult(event, EventController.getStateFor(event).pendingAutoFinish.value)
                    }
                    // Returns here so the navigation below is not issued a second time.
                    return
                }
            }
            NavRoutes.navigateTo("event_select")
        }
    }

    /**
     * Stores event as the pending one under "qq" so a later loadGame can reopen it; "qn" is left
     * unchanged.
     */
    fun saveEvent(event: Event) {
        val selectedEventJson = StringCodec.encode(
            Json.encodeToString(
                Event.serializer(),
                event
            )
        ) ?: ""

        val saveKey = "qq"

        KeyValueStore.cache().put(saveKey, selectedEventJson)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(saveKey, selectedEventJson)
        }

    }
}
