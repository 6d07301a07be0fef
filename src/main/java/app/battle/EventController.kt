/*
 * Runs the yearly event loop of a play-through. getAvailableEvents builds up to three choices and
 * caches them in eventList. selectEvent checks and records a pick, and chooseEvent hands it to a
 * per-event AutoFinishHandler from getStateFor. Results come back through onBattleResult and
 * onEventResult into launchGoNext, which records each event's result once in eventPool. It then
 * either grants awards in auto mode or sets UI state for the story screen. goToNext then enters an
 * ending or advances the age and returns to event selection. currentEvent, eventList, eventPool
 * and the handler cache are shared by all of these, and resetState clears them together.
 */
package app.battle

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.analytics.StatsRecorder
import app.autobattle.AutoBattleConfig
import app.battle3.ConfigHolder
import app.config.GuideState
import app.display.Logger
import app.ending.EndingManager
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.tracking.Analytics
import app.monthlydraw.DebugFlags
import app.nav.NavRoutes
import app.resource.SquadManager
import app.sell.TowerChallenge
import app.skill.preset.SkillPresets
import app.sound.AudioDispatcher
import app.story.StorySelection
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Timing
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import continuegame.SaveManager
import event.detail.DialogSlots
import event.detail.BetrayAllyPlayHandler
import event.detail.BingFuPlayHandler
import event.detail.BuildingPlayHandler
import event.detail.EquipPlayHandler
import event.detail.ExamBattlePlayHandler
import event.detail.GodBattlePlayHandler
import event.detail.HaloBattlePlayHandler
import event.detail.HelpPlayHandler
import event.detail.HireAllyPlayHandler
import event.detail.JinNangPlayHandler
import event.detail.MeetingPlayHandler
import event.detail.NonePlayHandler
import event.detail.PolicyPlayHandler
import event.detail.ProtectBattlePlayHandler
import event.detail.SingleBattlePlayHandler
import event.detail.SiegeBattlePlayHandler
import event.detail.SkillEnchantPlayHandler
import event.detail.SkillPlayLayout
import event.detail.TalkPlayHandler
import event.detail.TroopUpgradePlayHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager

//显示事件画面

object EventController {
    /**
     * Holds a copy of the picked event stamped with the age it was picked at; selectEvent uses it
     * to refuse a second pick in the same age, and the play 22/23 checks read its play and
     * playPara1.
     */
    val currentEvent = mutableStateOf<Event?>(null)

    /**
     * With selectAge, keeps only used events picked at that age or later (selectAge 5 keeps ages
     * 5, 6, …); null returns the whole used list.
     */
    fun getSelectedEventsFrom(selectAge: Int? = null): List<Event> = if (selectAge != null) {
        eventPool.usedEvents.filter { it.selectAge >= selectAge }
    } else {
        eventPool.usedEvents
    }




    //事件结束
    fun launchGoNext(event: Event, win: Boolean) {
        // Only a false return from addEvent leads to settlement; a true return goes to the
        // duplicate log below, so repeated results for one event are not settled twice.
        if (!eventPool.addEvent(event, win)) {
            // Settlement runs later on the main dispatcher in the global scope, so launchGoNext
            // returns before any award is granted or goToNext runs.
            GameApp.globalScope.launch(Dispatchers.Main) {
                // 显示事件战斗结果
                ConfigHolder.defaultConfig.addInfo(
                    "【${event.name}】${GameApp.instance.getWrapString(R.string.events)}${
                        GameApp.instance.getWrapString(
                            if (win) R.string.win else R.string.lose
                        )
                    }",
                    BattleInfoType.ExtraSkill
                )

                //结算
                if (!win) {
                    // On a loss in auto mode the plain award is granted and the run advances with
                    // pass=false; without auto mode only failedEvent is set and the UI takes over.
                    if (AutoBattleConfig.isAutoCastReady()) {
                        Logger.logMessage(
                            "go_next auto_award_fail age=${SquadManager.age2} event=${event.id}:${event.name}"
                        )
                        //自动挂机给予普通奖励
                        val award = getStateFor(event).baseAward(event)
                        RewardManager.grantAward(award)
                        goToNext(event, false)
                    } else {
                        BattleUiState.StoryStateHolder.failedEvent.value = event
                    }
                    return@launch
                }

                // A win without auto mode only sets winEvent; no award is granted and goToNext is
                // not called here.
                if (!AutoBattleConfig.isAutoCastReady()) {
                    BattleUiState.StoryStateHolder.winEvent.value = event
                    return@launch
                }
                Logger.logMessage(
                    "go_next auto_award_success age=${SquadManager.age2} event=${event.id}:${event.name}"
                )
                // 自动挂机给予豪华奖励
                val award = getStateFor(event).awardFor(event)
                RewardManager.grantAward(award)
                goToNext(event, true)
            }
            return
        }

        Logger.logMessage(
            "go_next duplicate_result_ignored age=${SquadManager.age2} event=${event.id}:${event.name} result=$win"
        )
    }

    //到达下一年 或 游戏结束
    suspend fun goToNext(event: Event?, pass: Boolean, ageAdd: Int = 1, surrender: Boolean = false) {
        Logger.logMessage(
            "goto_next start age=${SquadManager.age2} event=${event?.let { "${it.id}:${it.name}" }} pass=$pass agePlus=$ageAdd surrend=$surrender used=${eventPool.usedEvents.size} alive=${SquadManager.sortedAllies.count { a -> !a.isDead }}/${SquadManager.sortedAllies.size}"
        )
        //刷新事件触发
        SquadManager.refreshCurrentAlly()
        // Clearing the cached choices makes the next getAvailableEvents call build a fresh list
        // for the new age instead of returning the old one.
        eventList.clear()

        //触发事件结束技能
        SkillTrigger.triggerSkills(
            (if (pass) SkillPresets.eventWinSkill() else SkillPresets.eventLoseSkill())
                .copy(play = event?.play ?: 0)
        )

        //生成结局
        val ending = EndingManager.recordEnding(SquadManager.roleState.value, eventPool.usedEvents, pass)

        // Completed-event stats count only passes, while the ending stat is recorded for any
        // non-null event. The ending itself is recorded above before any branch, so it is built
        // even when the run goes on.
        if (pass && event != null) {
            StatsRecorder.recordDoneEvent(event)
        }
        if (event != null) {
            StatsRecorder.recordEnding(event, pass)
        }

        when {
            //失败时Endless直接结束
            !pass && ((event != null && event.isMainLine == 1)
                    || StorySelection.isStoryFourSelected()) -> {
                // Branches are checked in order, so a failed main-line event, or any failure while
                // story four is selected, ends the run even when allies are still alive.
                Logger.logMessage(
                    "goto_next ending reason=mainline_failed_or_endless age=${SquadManager.age2} event=${event?.id}:${event?.name} pass=$pass"
                )
                EndingManager.enterEnding(ending)
                return
            }
            //到达结局事件 且 (本局成功 或 强制结束)
            event != null && event.isEnd && ((pass && event.endType == 1)
                    || (!pass && event.endType == 2)) -> {
                // endType 1 ends the run only on a pass, and endType 2 only on a failure; for
                // example, endType 2 with pass=true falls through and the game continues.
                Logger.logMessage(
                    "goto_next ending reason=end_event age=${SquadManager.age2} event=${event.id}:${event.name} pass=$pass endType=${event.endType}"
                )
                EndingManager.enterEnding(ending)
                return
            }
            //所有队员死亡时无论如何都结束
            !SquadManager.sortedAllies.any { !it.isDead } -> {
                // any over an empty ally list is false, so an empty squad also ends the run here.
                Logger.logMessage(
                    "goto_next ending reason=all_allies_dead age=${SquadManager.age2} event=${event?.id}:${event?.name} allies=${SquadManager.sortedAllies.joinToString { ally -> "${ally.name}:gameHp=${ally.gameHp}:dead=${ally.isDead}" }}"
                )
                EndingManager.enterEnding(ending)
                return
            }
            //主动结束游戏
            else -> {
                // This runs before the age is advanced, so with rewardAmount() 10 the run ends
                // right after the event played at age 10.
                if (SquadManager.age2 == StorySelection.rewardAmount()) {
                    Logger.logMessage(
                        "goto_next ending reason=max_age age=${SquadManager.age2} max=${StorySelection.rewardAmount()} event=${event?.id}:${event?.name}"
                    )
                    EndingManager.enterEnding(ending)
                    return
                } else {
                    //结束选择
                    if (surrender) {
                        // Surrender is only honoured when the age check above did not already end
                        // the run; otherwise the yearly battle skills fire and play continues.
                        Logger.logMessage(
                            "goto_next ending reason=surrend age=${SquadManager.age2} event=${event?.id}:${event?.name}"
                        )
                        EndingManager.enterEnding(ending)
                        return
                    } else {
                        //触发年度技能
                        SkillTrigger.triggerSkills(SkillPresets.battleSkill())
                    }
                }
            }
        }

        //游戏继续
        SquadManager.gainAdventureProps(AdventureProps(age = ageAdd))
        // The age is added in one step, but skills advance once per year, so ageAdd 2 ages skills
        // twice and ageAdd 0 not at all.
        repeat(ageAdd) {
            SquadManager.advanceSkillsOneYear()
        }

        // Progress is reset with the already increased age, after the age props were applied.
        StatsRecorder.resetGameProgress(SquadManager.age2)
        SquadManager.roleState.value.markSkillNewTurn(SquadManager.roleState.value)
        // Fallen allies are cleared at TurnBegin timing so the new year starts without them.
        SquadManager.roleState.value.clearGrave(Timing.TurnBegin) //清空阵亡队员
        // Bumping the update id after all role changes lets observers of the role pick up the new
        // year's state.
        SquadManager.bumpRoleUpdateId()
        //返回事件选择页面
        NavRoutes.navigateTo("event_select")
        AudioDispatcher.playStartupMusic()

        Logger.logMessage(
            "goto_next continue newAge=${SquadManager.age2} event=${event?.let { "${it.id}:${it.name}" }} alive=${SquadManager.sortedAllies.count { !it.isDead }}/${SquadManager.sortedAllies.size}"
        )
        // Age tracking is sent only when the has_google_service resource flag is true.
        if (GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
            //记录年数
            Analytics.trackAge(SquadManager.age2)
        }
    }

    //清除缓存状态
    fun resetState() {
        // Dropping the handler cache makes getStateFor build fresh handlers, so running and
        // pendingAutoFinish flags from the old run do not carry over.
        states.clear()
        eventPool.clearAll()
        currentEvent.value = null
        eventList.clear()
    }

    //展示事件并执行事件流程
    suspend fun chooseEvent(event: Event) {
        // Called by selectEvent after currentEvent is set. The entry is recorded and the
        // choose-event skills fire with this event's play before temporary allies are removed.
        // Only then is control handed to the event's handler.
        StatsRecorder.recordEnterEvent(event)
        ConfigHolder.defaultConfig.addInfo(
            "\n" + GameApp.instance.getFormattedString(
                R.string.choose_event1, SquadManager.age2, event.name
            ),
            BattleInfoType.ExtraSkill
        )
        //触发事件选择技能
        SkillTrigger.triggerSkills(
            SkillPresets.chooseEventSkill().copy(play = event.play)
        )
        //移除新加入的队员
        SquadManager.removeTempAllies()
        //执行事件流程
        getStateFor(event).finishEvent(event)
    }

    /**
     * Replaces the used, success and failed lists in eventPool with the given ones.
     */
    fun recordResults(used: List<Event>, success: List<Event>, failed: List<Event>) {
        eventPool.setEventLists(used, success, failed)
    }

    //战斗结算
    fun onBattleResult(event: Event?, win: Boolean, forceQuit: Boolean = false, forceKill: Boolean = true) {
        // Results are ignored once the handler's running flag is true. That flag is set below
        // before onEventResult, so a second result for the same event uuid stops here.
        if (event == null || getStateFor(event).running.value) return
        Logger.logMessage(
            "battle_result age=${SquadManager.age2} event=${event.id}:${event.name} result=$win forceQuit=$forceQuit forceKill=$forceKill players=${ConfigHolder.defaultConfig.battleHolderState.value?.allPlayers.orEmpty().joinToString { "${it.race.name}:${it.currentProperty.hp}/${it.originProperty.hp}" }}"
        )
        SquadManager.clearSelectedAlly()
        AudioDispatcher.playStartupMusic()
        GameApp.globalScope.launch(Dispatchers.Main) {
            //结束杀死所有存活的队员
            if (forceKill) {
                // With forceKill (the default), every player still alive in the battle gets its HP
                // percent set to 0, so removeDeadAllies below drops them.
                ConfigHolder.defaultConfig.battleHolderState.value?.allPlayers.orEmpty()
                    .filter { !it.isDeath }
                    .forEach {
                        SquadManager.updateAllyHpPercent(it, 0)
                    }
            }
            SquadManager.removeDeadAllies()
            //如果此战斗是不能重复开启的，并且战斗输了，继续战斗开始
            if (
                !forceQuit
                && event.isMainLine == 1
                && !win
                && SquadManager.canStartEvent(event)
            ) {
                // The keep-fighting path applies to a main-line loss that was not a forced quit
                // and whose event can still start. Only a toast is shown, and running stays false
                // so a later result for the retried battle is still accepted.
                ToastUtil.show(GameApp.instance.getWrapString(R.string.keep_fight_tips))
                Logger.logMessage(
                    "battle_result keep_fight age=${SquadManager.age2} event=${event.id}:${event.name}"
                )
            } else {
                // running and pendingAutoFinish are set on the cached handler before the result is
                // settled, so later calls see the event as already finished.
                getStateFor(event).also {
                    it.running.value = true
                    it.pendingAutoFinish.value = win
                }
                //结束战斗
                onEventResult(event, win)
            }
        }
    }

    //选择事件
    suspend fun selectEvent(
        event: Event
    ): Boolean {
        //在这里加筛选逻辑
        Logger.logMessage(
            "select_event request age=${SquadManager.age2} event=${event.id}:${event.name} play=${event.play} main=${event.isMainLine} uuid=${event.uuid} selectedAge=${currentEvent.value?.selectAge}"
        )

        //该岁数已经选择过一个活动了
        if (getSelectedEventsFrom().any { it.selectAge == SquadManager.age2 }) {
            // Any used event already stamped with the current age blocks a new pick this year.
            return false
        }
        //不能重复选择同一事件
        if (!DebugFlags.noAds && event.isRepeat == 0
            && getSelectedEventsFrom().any { it.id == event.id }
        ) {
            // Reached for a non-repeatable event (isRepeat 0) whose id is already in the used
            // list; the whole check is skipped while DebugFlags.noAds is set.
            return false
        }
        //不能在同岁数下重复选择事件
        if (currentEvent.value?.selectAge == SquadManager.age2) {
            // currentEvent already stamped with this age also blocks a pick, even when the used
            // list does not hold it.
            return false
        }

        // An event that cannot start yet shows a toast and leaves all state unchanged.
        if (!SquadManager.canStartEvent(event)) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.event_not_ready))
            Logger.logMessage(
                "select_event not_ready age=${SquadManager.age2} event=${event.id}:${event.name} uuid=${event.uuid}"
            )
            return false
        }

        //显示事件
        NavRoutes.navigateTo("event_detail")
        // Only the copy in currentEvent carries selectAge; the unstamped event is what gets saved
        // and passed to chooseEvent.
        currentEvent.value = event.copy(selectAge = SquadManager.age2)
        SaveManager.saveEvent(event)


        //触发此事件
        chooseEvent(event)
        AudioDispatcher.playStartupMusic()
        GameCore.instance.onBattleEffect(SoundEffect.SelectEvent)
        Logger.logMessage(
            "select_event success age=${SquadManager.age2} event=${event.id}:${event.name} uuid=${event.uuid}"
        )
        return true
    }

    // 根据 weight 随机抽取一个 Event
    fun pickWeightedEvent(events: List<Event>): Event {
        // randomValue lies in 1..totalWeight. For weights [2, 0, 3] the total is 5: values 1–2
        // return the first event and 3–5 the third, so a zero-weight event is never returned. The
        // total must be positive, since nextInt rejects a bound of 0.
        val totalWeight = events.sumOf { it.weight } // 计算总权重
        val randomValue = RANDOM.nextInt(totalWeight) + 1  // 在总权重范围内生成随机数
        var cumulativeWeight = 0

        for (event in events) {
            cumulativeWeight += event.weight
            if (randomValue <= cumulativeWeight) {
                return event
            }
        }

        // 理论上不应该出现这种情况
        throw IllegalStateException("Should never reach here if the list is not empty")
    }

    // 思路: 一开始在全部的事件库里面 按权重随机抽取一个事件。
    // 如果存在same = 1 的事件，那么删除其他的play不同的。如果不存在same = 1 的事件,仅删除与刚刚抽到的事件play相同的以及same = 1的事件
    // 仅删除与刚刚抽到的事件uuid相同的事件
    // 不断抽取事件，直到填满eventChoices，或者整个事件库为空，或者只剩权重为0的事件。
    fun pickEvents(innerList: MutableList<Event>, count: Int = 3): List<Event> {
        // The loop stops at count picks, an empty list, or a list with only zero-weight events.
        // The list passed in is changed in place. For A(play 1), B(play 1), C(play 2, same 1) and
        // D(play 3): picking A removes A, B and C and leaves D. Picking C first keeps only play-2
        // events, and the uuid step then removes C itself, so the result is just [C].
        val resultList = mutableListOf<Event>()

        while (resultList.size < count && innerList.isNotEmpty() && innerList.any { it.weight > 0 }) {
            val chosen = pickWeightedEvent(innerList)
            resultList.add(chosen)

            if (chosen.same == 1) {
                // 如果同类事件only_one_same == 1，则删除所有play不同的事件
                innerList.removeAll { it.play != chosen.play }
            } else {
                // 否则，仅删除和本次抽取事件play相同、以及only_one_same == 1的
                innerList.removeAll { it.play == chosen.play || it.same == 1 }
            }

            // 删除innerList里和刚刚抽到的事件的uuid一样的事件
            innerList.removeAll { it.uuid == chosen.uuid }
        }

        return resultList
    }

    //结束页
    fun onEventResult(event: Event, result: Boolean) {
        // Setting the guide flag here makes later getAvailableEvents calls use the normal pool
        // instead of the fixed guide events.
        var win = result
        GuideState.config.value = true

        //自动挂机，保护主线胜利
        if (
            AutoBattleConfig.isAutoCastReady()
            && event.isMainLine == 1
            && !EventPlayIds.isInAllPlayIds(event)     // 试练不保护
            && !win
        ) {
            // A lost main-line event in auto mode is settled as a win unless its play is in
            // EventPlayIds' list.
            win = true
            Logger.logMessage(
                "event_result protect_mainline_non_battle age=${SquadManager.age2} event=${event.id}:${event.name} original=$result final=$win"
            )
        }

        Logger.logMessage(
            "event_result age=${SquadManager.age2} event=${event.id}:${event.name} result=$win original=$result dialogType=${event.dialogType} auto=${AutoBattleConfig.isAutoCastReady()}"
        )
        // Auto mode always settles. Otherwise dialogType 2 settles only losses and 3 only wins,
        // while 1 and any other value settle both; in the skipped cases nothing is recorded here.
        if (AutoBattleConfig.isAutoCastReady()) {
            launchGoNext(event, win)
            return
        }
        when (event.dialogType) {
            1 -> launchGoNext(event, win)
            2 -> if (!win) launchGoNext(event, win)
            3 -> if (win) launchGoNext(event, win)
            else -> launchGoNext(event, win)
        }
    }

    fun isPlay22Triggered(): Boolean {
        // For play 22 the check fires once turnCount passes playPara1[1]; a null playPara1 counts
        // as 0.
        if (currentEvent.value?.play == 22) {
            val turn = ConfigHolder.defaultConfig.turnCount.value
            val previewTurn = currentEvent.value?.playPara1?.get(1) ?: 0
            return turn > previewTurn
        }
        // For other events, when the game mode's isOver() is true and the current tower's first
        // type is 4, it fires once turnCount passes the tower's first playPara1 value.
        if (
            ConfigHolder.defaultConfig.gameMode.value.isOver()
        ) {
            if (TowerChallenge.currentTower.value.type.first() == 4
                && ConfigHolder.defaultConfig.turnCount.value > TowerChallenge.currentTower.value.playPara1.first()
            ) {
                return true
            }
        }
        return false
    }

    fun isPlay23Triggered(): Boolean {
        // Play 23 uses the same turn threshold as play 22 but has no tower fallback.
        if (currentEvent.value?.play == 23) {
            val turn = ConfigHolder.defaultConfig.turnCount.value
            val previewTurn = currentEvent.value?.playPara1?.get(1) ?: 0
            if (turn > previewTurn) {
                return true
            }
        }

        return false
    }

    /**
     * Same age filter as getSelectedEventsFrom, applied to failed events.
     */
    fun getRecentEventsFrom(selectAge: Int? = null): List<Event> = if (selectAge != null) {
        eventPool.failedEvents.filter { it.selectAge >= selectAge }
    } else {
        eventPool.failedEvents
    }

    /**
     * Maps an event's play to a new handler; plays with no entry (6, 8 and 17–20 among them) get
     * NonePlayHandler from getStateFor.
     */
    private val stateFactories: HashMap<Int, () -> AutoFinishHandler> = hashMapOf(
        1 to { TalkPlayHandler() },
        2 to { HireAllyPlayHandler() },
        3 to { BetrayAllyPlayHandler() },
        4 to { SkillPlayLayout() },
        5 to { SkillEnchantPlayHandler() },
        7 to { TroopUpgradePlayHandler() },
        9 to { EquipPlayHandler() },
        10 to { DialogSlots() },
        11 to { JinNangPlayHandler() },
        12 to { BingFuPlayHandler() },
        13 to { PolicyPlayHandler() },
        14 to { BuildingPlayHandler() },
        15 to { MeetingPlayHandler() },
        16 to { HelpPlayHandler() },
        21 to { HaloBattlePlayHandler() },
        22 to { SiegeBattlePlayHandler() },
        23 to { ProtectBattlePlayHandler() },
        24 to { SingleBattlePlayHandler() },
        25 to { GodBattlePlayHandler() },
        26 to { ExamBattlePlayHandler() },
    )
    /**
     * Caches one handler per event uuid, or per id when the uuid is blank, for the whole run until
     * resetState.
     */
    private val states = HashMap<String, AutoFinishHandler>()
    val eventPool = EventTracker()
    /**
     * Current choices as Compose state; while it is non-empty, getAvailableEvents returns it
     * unchanged.
     */
    val eventList = mutableStateListOf<Event>()

    fun getAgeDescription(): String = EventPlayIds.ageToProgressText(SquadManager.age2)

    /**
     * A non-empty cache is returned as is, so choices stay the same for the whole year until
     * goToNext or resetState clears it.
     */
    fun getAvailableEvents(): List<Event> {
        if (eventList.isNotEmpty()) {
            return eventList
        } else {
            val curAge = SquadManager.age2
            val eventPool = ConfigHolder.defaultConfig.gameConfig.eventPool
            // With infiniteEnergy, every unlocked event is returned at once with a new uuid,
            // skipping all other filters and leaving eventList untouched.
            val fixedEvents = if (DebugFlags.infiniteEnergy) {
                return eventPool
                    .filter { matchesEventUnlock(it) }
                    .map { it.createUUID() }
            } else {
                // 优先事件池子
                val specialEvents = eventPool
                    .filter { matchesEventUnlock(it) }
                    .takeIf { specialList ->
                        specialList.isNotEmpty() && specialList.any { isAppearMatches(curAge, it) }
                    }
                    ?.asSequence()  // 转换为序列
                    ?.filter { isAgeInRange(curAge, it) }          // 筛选年龄范围
                    ?.filter { isAppearMatches(curAge, it) } // 筛选出现年份
                    ?.filter { isEventAvailable(it) }  // 检查事件可用性
                    ?.filter(this.eventPool.notUsedFilter)  // 应用未使用过滤器
                    ?.filter(this.eventPool.frontFilter)    // 应用前置过滤器
                    ?.filter(this.eventPool.disappearFilter)// 应用消失过滤器
                    ?.map(::copyWithNewUuid)       // 创建新UUID
                    ?.toList()                     // 转换为列表
                    ?: emptyList()

                // Special events are used only when some unlocked event's appear equals curAge %
                // 10 (age 23 matches appear 3). Each one must also be in its age range and pass
                // the eventPool filters. When any remain, all of them go forward and the three are
                // picked below.
                if (specialEvents.isNotEmpty()) {
                    specialEvents
                } else {
                    // The fallback uses only events with appear -1 that are in their age range,
                    // unlocked and pass the pool filters. They are shuffled, and pickEvents then
                    // draws up to three by weight.
                    val shuffleEvents = eventPool
                        .asSequence()
                        .filter { isAgeWithinRange(curAge, it) }
                        .filter { isAppearUnset(it) }
                        .filter { isEventAvailableNow(it) } //事件可用性
                        .filter(this.eventPool.notUsedFilter)
                        .filter(this.eventPool.frontFilter)
                        .filter(this.eventPool.disappearFilter)
                        .map(::copyWithNewUuidForShuffle)
                        .toList()
                        .shuffled(RANDOM)

                    pickEvents(innerList = shuffleEvents.toMutableList())
                }
            }

            // Until onEventResult sets the guide flag, the three fixed guide event ids are offered
            // no matter what was built above.
            val eventList = if (!GuideState.config.value) {
                val eventIds = listOf(100078, 100424, 100442)
                eventIds.map { ConfigHolder.defaultConfig.gameConfig.getEventById(it).createUUID() }
            } else {
                // Caps the special-event case at three random events; the fallback already has
                // three or fewer.
                fixedEvents.shuffled(RANDOM).take(3)
            }
            // The cache keeps these events, while the caller gets copies with another new uuid.
            this.eventList.clear()
            this.eventList.addAll(eventList)
            return eventList.map { it.createUUID() }
        }
    }

    /**
     * Both bounds are inclusive: age [10, 20] accepts 10 and 20.
     */
    private fun isAgeInRange(curAge: Int, it: Event) =
        curAge >= it.age[0] && curAge <= it.age[1]

    private fun isAgeWithinRange(curAge: Int, it: Event) =
        curAge >= it.age[0] && curAge <= it.age[1]

    /**
     * Compares only the last digit of the age, so appear 3 matches ages 3, 13, 23 and so on.
     */
    private fun isAppearMatches(curAge: Int, it: Event) =
        it.appear == curAge % 10

    private fun isEventAvailable(it: Event) = matchesEventUnlock(it)

    private fun isEventAvailableNow(it: Event) =
        matchesEventUnlock(it)

    /**
     * All unlock checks above go through StorySelection.matchesUnlock.
     */
    private fun matchesEventUnlock(event: Event): Boolean = StorySelection.matchesUnlock(event)

    /**
     * appear -1 marks events that are only drawn in the weighted fallback.
     */
    private fun isAppearUnset(it: Event) =
        it.appear == -1

    private fun copyWithNewUuid(it: Event) =
        it.createUUID()

    private fun copyWithNewUuidForShuffle(it: Event) =
        it.createUUID()

    /**
     * Same age filter as getSelectedEventsFrom, applied to successful events.
     */
    fun getPoolEventsFrom(selectAge: Int? = null): List<Event> = if (selectAge != null) {
        eventPool.successEvents.filter { it.selectAge >= selectAge }
    } else {
        eventPool.successEvents
    }

    /**
     * The same handler instance is returned for a given key until resetState. This lets the
     * running and pendingAutoFinish flags set in onBattleResult persist across chooseEvent,
     * launchGoNext and later result calls.
     */
    fun getStateFor(event: Event): AutoFinishHandler {
        val key = event.uuid.ifBlank { event.id.toString() }
        return states.getOrPut(key) {
            stateFactories[event.play]?.invoke() ?: NonePlayHandler()
        }
    }

}
