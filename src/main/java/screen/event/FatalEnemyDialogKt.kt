/*
 * Shows the three-way reward choice that follows the battle plays numbered 21 to 26, and applies
 * the chosen reward to the event. FatalEnemyDialog draws one award per option from the pools
 * listed in the event's playPara2. It looks up the play's BattleSelection in battleConfigs for
 * titles, texts, icons, button labels, enable checks, success rolls and a stats callback, and
 * renders them through EventAward3To1Layout. A selection closes the dialog by clearing the shared
 * show state. Then, on the main thread in the app-wide scope, it marks the event running, stores
 * the award, records the choice and reports the result to EventController.
 */
package screen.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.chance
import app.analytics.StatsRecorder
import app.battle.EventController
import app.resource.SquadManager
import app.theme.Dimens
import app.battle3.repo
import app.dialog.EmptyDialog
import app.dialog.defaultDialogProperties
import equip.PropertyCompareLayout
import event.detail.EventAward3To1Layout
import ui.common.ButtonSize
import ui.common.TextLabel
import app.game.screens.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Renders nothing while show holds null. Otherwise the shown Event is the receiver for everything
 * below, so bare names such as play and playPara2 are that event's fields. Setting show to null is
 * how a selection closes the dialog.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FatalEnemyDialog(
    show: MutableState<Event?>

) {
    show.value?.run {
        // Holds one Award per playPara2 entry, indexed the same way as the options. It stays empty
        // until the effect below has run.
        val awards = remember { mutableStateListOf<Award>() }
        // Guards against a second selection being handled before the dialog leaves composition.
        val hasClick = remember { mutableStateOf(false) }
        // Keyed to Unit, so the draw happens once each time the dialog enters composition. These
        // remembered values live inside the non-null branch, so a dismissal followed by a new
        // event starts with a fresh, empty list and a new draw.
        LaunchedEffect(Unit) {
            awards.clear()
            // Each entry is read through Double before Int, so a value of 1005.0 becomes pool id
            // 1005. An id of -1 yields an empty Award. Any other id picks one non-empty award at
            // random from that pool, or falls back to an empty Award when the pool has none.
            awards.addAll(playPara2.map {
                it.toDouble().toInt().let { id ->
                    if (id == -1) Award()
                    else repo().gameConfig.getPoolById(id).toAwards().filter { a -> !a.isEmpty }.shuffled(RANDOM).firstOrNull() ?: Award()
                }
            })
        }
        EmptyDialog(defaultDialogProperties()) {
            // The non-null assertion throws for any play number without an entry in battleConfigs,
            // whose keys are only 21 through 26.
            val k = battleConfigs[play]!!
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp480)
                    .paint(painterResource(R.drawable.common_window2), contentScale = ContentScale.FillBounds)
                    .scale(0.9f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(Dimens.dp10))
                TextLabel(
                    Modifier.graphicsLayer {
                        // Shifts the title label right by 42 dp at draw time, without changing the
                        // space it takes in the column.
                        translationX = Dimens.dp42.toPx()
                    },
                    ButtonSize.Huge,
                    stringResource(R.string.battle_win_reward)
                )
                Spacer(modifier = Modifier.height(Dimens.dp16))
                // Option i shares the same index, 0 to 2, across awards, icons, titles, content,
                // button texts and enable flags. Titles come from calling k.names with the event
                // and each index.
                EventAward3To1Layout(
                    awards,
                    k.icons,
                    List(3) { k.names(this@run, it) },
                    { i ->
                        if (k.isWeapon(i)) {
                            // For a weapon option, stat differences are shown instead of a
                            // description text, at most two per row.
                            FlowRow(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalArrangement = Arrangement.Center,
                                maxItemsInEachRow = 2,
                                overflow = FlowRowOverflow.Visible
                            ) {
                                // the equipped item of the same type is compared with the offered one (or its next level if it is the same)
                                val current = SquadManager.equipments.firstOrNull { it.type == awards[i].equips.first().type }
                                // The award's first equipment is the offered item, so this branch
                                // requires the award to carry at least one equipment.
                                val target = awards[i].equips.first()
                                // Only changed stats are listed, in white, without icon or
                                // background. With nothing of that type equipped, the baseline is
                                // an empty Property.
                                PropertyCompareLayout(
                                    (if (current != null && current.id == target.id) target.getNextLevelEquip() else target).property,
                                    current?.property ?: Property(),
                                    true,
                                    textStyle = MaterialTheme.typography.h4,
                                    showIcon = false,
                                    onlyChanged = true,
                                    textColor = Color.White,
                                    showBackground = false
                                )
                            }
                        } else {
                            // Non-weapon options show the plain description text at the same index
                            // from k.subs.
                            Text(k.subs[i], style = MaterialTheme.typography.h3)
                        }
                    },
                    k.buttonTexts.map { it(this@run, k.buttonTexts.indexOf(it)) },
                    k.enabledList.map { it(this@run, k.enabledList.indexOf(it)) },
                    showNum = k.showNum,
                    solidFrameDrawable = k.solidFrameDrawable,
                    onItemClick = k.tips,
                    onSelected = { i ->
                        if (!k.enabledList[i](this@run, i)) {
                            // A disabled option only shows a toast and leaves hasClick unset, so
                            // another option can still be picked. The enable check is run again
                            // here rather than reusing the list computed at composition.
                            ToastUtil.show(GameApp.instance.getWrapString(R.string.disabled))
                        } else if (!hasClick.value) {
                            // Set before anything else, so a repeated tap arriving before
                            // recomposition falls through both branches.
                            hasClick.value = true
                            // Clearing show removes this dialog at once. The work below runs in
                            // GameApp.globalScope, so it continues after the composable has left.
                            show.value = null
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                // The event is flagged as running and pending auto-finish before
                                // the award is stored and the result is reported.
                                EventController.getStateFor(this@run).running.value = true
                                EventController.getStateFor(this@run).pendingAutoFinish.value = true
                                // The roll in k.chances runs only here, after the dialog has
                                // closed. A failed roll stores an empty Award instead of the drawn
                                // one. For play 24 option 1, the roll uses playPara1[1] plus the
                                // squad's commerce and shows a win or lose toast at this point.
                                EventController.getStateFor(this@run).setAward(
                                    if (k.chances[i](this@run, i)) awards[i] else Award()
                                )
                                // Passes the 0-based option index; each decision callback in
                                // battleConfigs adds one before recording, so options are recorded
                                // as 1, 2 or 3.
                                k.decision(i)
                                // Refreshes the current ally after the choice is recorded and
                                // before the event result is reported.
                                SquadManager.refreshCurrentAlly()
                                // The result is reported as true whether the roll succeeded or
                                // not.
                                EventController.onEventResult(this@run, true)
                            }
                        }
                    }
                )
            }
        }
    }


}

/**
 * Maps a play number to its option setup. Each entry gives three titles through names, which
 * ignores its event argument and resolves strings on every call. It also gives three description
 * texts, resolved once when this map is initialised, three icons, and a stats callback. Play 22
 * marks option 2 as a weapon comparison. Play 24 adds its own labels, enable checks and rolls:
 * every option is enabled only when its playPara2 entry is not -1. Option 1's label shows min(100,
 * playPara1[1] + commerce), so 60 plus 55 displays 100, while its roll receives the uncapped 115.
 */
val battleConfigs = hashMapOf<Int,BattleSelection>(21 to BattleSelection(
    names = { e, i ->
        listOf(
            GameApp.instance.getWrapString(R.string.battle21_result_title1),
            GameApp.instance.getWrapString(R.string.battle21_result_title2),
            GameApp.instance.getWrapString(R.string.battle21_result_title3)
        )[i]
    },
    subs = listOf(
        GameApp.instance.getWrapString(R.string.battle21_result_text1),
        GameApp.instance.getWrapString(R.string.battle21_result_text2),
        GameApp.instance.getWrapString(R.string.battle21_result_text3)
    ),
    icons = listOf(R.drawable.play_21_reuslt1, R.drawable.play_21_reuslt2, R.drawable.play_21_reuslt3),
    decision = { a -> StatsRecorder.recordFatalPlay0(a+1) }
), 22 to BattleSelection(
    names = { e, i ->
        listOf(
            GameApp.instance.getWrapString(R.string.battle22_result_title1),
            GameApp.instance.getWrapString(R.string.battle22_result_title2),
            GameApp.instance.getWrapString(R.string.battle22_result_title3)
        )[i]
    },
    subs = listOf(
        GameApp.instance.getWrapString(R.string.battle22_result_text1),
        GameApp.instance.getWrapString(R.string.battle22_result_text2),
        GameApp.instance.getWrapString(R.string.battle22_result_text3)
    ),
    icons = listOf(R.drawable.play_22_reuslt1, R.drawable.play_22_reuslt2, R.drawable.play_22_reuslt3),
    decision = { a -> StatsRecorder.recordFatalPlay3(a+1) },
    isWeapon = { it == 2 }
), 23 to BattleSelection(
    names = { e, i ->
        listOf(
            GameApp.instance.getWrapString(R.string.battle23_result_title1),
            GameApp.instance.getWrapString(R.string.battle23_result_title2),
            GameApp.instance.getWrapString(R.string.battle23_result_title3)
        )[i]
    },
    subs = listOf(
        GameApp.instance.getWrapString(R.string.battle23_result_text1),
        GameApp.instance.getWrapString(R.string.battle23_result_text2),
        GameApp.instance.getWrapString(R.string.battle23_result_text3)
    ),
    icons = listOf(R.drawable.play_23_reuslt1, R.drawable.play_23_reuslt2, R.drawable.play_23_reuslt3),
    decision = { a -> StatsRecorder.recordFatalPlay6(a+1) }
), 24 to BattleSelection(
    names = { e, i ->
        listOf(
            GameApp.instance.getWrapString(R.string.battle24_result_title1),
            GameApp.instance.getWrapString(R.string.battle24_result_title2),
            GameApp.instance.getWrapString(R.string.battle24_result_title3)
        )[i]
    },
    subs = listOf(
        GameApp.instance.getWrapString(R.string.battle24_result_text1),
        GameApp.instance.getWrapString(R.string.battle24_result_text2),
        GameApp.instance.getWrapString(R.string.battle24_result_text3)
    ),
    buttonTexts = listOf(
        { e, i -> GameApp.instance.getWrapString(R.string.do_select) },
        { e, i -> GameApp.instance.getFormattedString(R.string.rate, "${min(100, e.playPara1[1] + SquadManager.adventurePropsState.value.commerce)}") },
        { e, i -> GameApp.instance.getWrapString(R.string.do_select) },
    ),
    icons = listOf(R.drawable.play_24_reuslt1, R.drawable.play_24_reuslt2, R.drawable.play_24_reuslt3),
    enabledList = listOf(
        { e, i -> e.playPara2[i].toDouble().toInt() != -1 },
        { e, i -> e.playPara2[i].toDouble().toInt() != -1 },
        { e, i -> e.playPara2[i].toDouble().toInt() != -1 },
    ),
    chances = listOf(
        { e, i -> true },
        {e,i -> val r = chance(e.playPara1[1] + SquadManager.adventurePropsState.value.commerce).also { b-> ToastUtil.show(
            "${GameApp.instance.getWrapString(R.string.battle24_result_title2)}${
                GameApp.instance.getWrapString(if (b) R.string.win else R.string.lose)
            }")
        } ; r},
        { e, i -> true }
    ),
    decision = { a -> StatsRecorder.recordFatalPlay9(a+1) }
), 25 to BattleSelection(
    names = { e, i ->
        listOf(
            GameApp.instance.getWrapString(R.string.battle25_result_title1),
            GameApp.instance.getWrapString(R.string.battle25_result_title2),
            GameApp.instance.getWrapString(R.string.battle25_result_title3)
        )[i]
    },
    subs = listOf(
        GameApp.instance.getWrapString(R.string.battle25_result_text1),
        GameApp.instance.getWrapString(R.string.battle25_result_text2),
        GameApp.instance.getWrapString(R.string.battle25_result_text3)
    ),
    icons = listOf(R.drawable.play_25_reuslt1, R.drawable.play_25_reuslt2, R.drawable.play_25_reuslt3),
    decision = { a -> StatsRecorder.recordFatalPlay12(a+1) }
), 26 to BattleSelection(
    names = { e, i ->
        listOf(
            GameApp.instance.getWrapString(R.string.battle26_result_title1),
            GameApp.instance.getWrapString(R.string.battle26_result_title2),
            GameApp.instance.getWrapString(R.string.battle26_result_title3)
        )[i]
    },
    subs = listOf(
        GameApp.instance.getWrapString(R.string.battle26_result_text1),
        GameApp.instance.getWrapString(R.string.battle26_result_text2),
        GameApp.instance.getWrapString(R.string.battle26_result_text3)
    ),
    icons = listOf(R.drawable.play_26_reuslt1, R.drawable.play_26_reuslt2, R.drawable.play_26_reuslt3),
    decision = { a -> StatsRecorder.recordFatalPlay15(a+1) }
))
