/*
 * Shows an event dialog offering up to three reward options, each gated by an adventure-property
 * requirement. The event resolves when the player picks an affordable option or when no option is
 * affordable. onFinish builds the options by pairing a reward pool with a requirement pool,
 * shuffling the pairs and keeping three, and fills two parallel snapshot lists that renderEvent
 * reads. renderEvent compares the squad's current properties with each requirement to enable
 * options. Clicks go through onPropClicked, which checks the requirement again and passes the
 * chosen award to EventController, while the running flag, reset in onFinish, blocks a second
 * resolution.
 */
package event.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import app.battle.AutoFinishHandler
import app.battle.EventController
import app.battle3.ConfigHolder
import app.config.GuideState
import app.display.DisplayText
import app.game.screens.ToastUtil
import app.resource.SquadManager
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import reward.RewardUtils
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.TextLabel

/**
 * dismissible only feeds isAutoFinishAllowed; priority overrides the value declared by the base
 * handler.
 */
class DialogSlots(
    private val dismissible: Boolean = true,
    override val priority : Int = 10,
) : AutoFinishHandler() {
    // 选项奖励数据
    private val awards = mutableStateListOf<Award>()
    // 各选项需要的物品
    private val requiredProps = mutableStateListOf<AdventureProps>()

    /**
     * The Density receiver lets the Dp value be converted to pixels; translating inside the
     * graphics layer moves only the drawing of the title label, not its measured layout slot.
     */
    private fun Density.offsetXLayer(layer: GraphicsLayerScope) {
        layer.translationX = Dimens.getDp42_50().toPx()
    }

    /**
     * Lifts the guide icon by a fixed Dp converted to pixels; clip is turned off so the part
     * shifted outside the icon's box is still drawn.
     */
    private fun Density.offsetYLayer(layer: GraphicsLayerScope) {
        layer.translationY = -Dimens.getDp48_52().toPx()
        layer.clip = false
    }

    @Composable
    override fun renderEvent(event: Event) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The guide prompt, overlays and icon appear only while the guide flag is false; ==
            // false and ! behave the same here.
            if (GuideState.config.value == false) {
                Text(
                    text = stringResource(R.string.guide11),
                    modifier = Modifier
                        .height(Dimens.getDp90_61())
                        .paint(painterResource(R.drawable.dialog_frame), contentScale = ContentScale.FillBounds)
                        .padding(Dimens.getDp16_41()),
                    style = MaterialTheme.typography.h3,
                    color = Color.Black
                )
            }
            // offsetX adds the same dimension twice, so the label is offset by double that
            // spacing.
            TextLabel(
                modifier = Modifier.graphicsLayer{offsetXLayer(this)},
                text = DisplayText.getFirstPoolText(event.play),
                size = ButtonSize.Huge,
                offsetX = Dimens.getDp19_42() + Dimens.getDp19_42()
            )
            // Box draws its children in order, so the first guide row sits behind the option
            // layout and the second row sits on top of it.
            Box(contentAlignment = Alignment.TopStart) {
                if (!GuideState.config.value) {
                    // Three weighted spacers split the width into thirds; only the first has the
                    // background, giving the left option a backdrop underneath.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        Spacer(modifier = Modifier
                            .weight(1f)
                            .height(Dimens.getDp380_77())
                            .background(ThemeColors.dialogBackground())
                        )
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(Dimens.getDp380_77())
                        )
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(Dimens.getDp380_77())
                        )
                    }
                }

                // Indexes requiredProps by the positions in awards, which relies on onFinish
                // filling both lists with the same number of entries; an option is enabled when
                // the owned properties compare at least equal to its requirement.
                val prereqs = List(awards.size) { index ->
                    SquadManager.adventurePropsState.value >= requiredProps[index]
                }
                // Wraps each requirement as an Award so the layout can show it with the same
                // presentation as a reward.
                val progreses = requiredProps.map {prop-> Award(advProperty = prop) }
                EventAward3To1Layout(
                    awards = awards,
                    enabled = prereqs,
                    extraAwards = progreses,
                    content = {prop->
                        Text(
                            text = DisplayText.getAwardDesc(awards[prop]),
                            modifier = Modifier
                                .verticalScroll(rememberScrollState()),
                            style = MaterialTheme.typography.h4
                        )
                    },
                    onSelected = { index -> onPropClicked(event, index) }
                )
                if (!GuideState.config.value) {
                    // This row is drawn over the options; the middle and right thirds get the
                    // background and cover those two choices, leaving the left one visible.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(Dimens.getDp380_77())
                        )
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(Dimens.getDp380_77())
                                .background(ThemeColors.dialogBackground())
                        )
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(Dimens.getDp380_77())
                                .background(ThemeColors.dialogBackground())
                        )
                    }
                }
            }
            if (!GuideState.config.value) {
                Box(
                    modifier = Modifier
                        .height(Dimens.getDp90_61())
                        .align(Alignment.Start)
                        .padding(start = Dimens.getDp66_56()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(R.drawable.guide_icon),
                        contentDescription = "",
                        Modifier
                            .height(Dimens.getDp58_13())
                            .graphicsLayer { offsetYLayer(this) },
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
            // 所有物品都不足的情况下(价格大于拥有的)，通过handler自动进行下一个事件
            val allPropNoEnough = requiredProps.all { prop->
                SquadManager.adventurePropsState.value < prop
            }
            // When every requirement exceeds the owned properties, the handler may finish the
            // event automatically; all() on an empty list is true, so having no options also
            // counts as unaffordable.
            autoFinishEventIf(event, allPropNoEnough)
            // The same condition shows a quit button so the player can close the dialog by hand.
            if (allPropNoEnough) {
                Spacer(modifier = Modifier.size(Dimens.getDp30_47()))
                GameButton(
                    text = stringResource(R.string.quit),
                    onClick = { closeDialog(event) }
                )
            }
        }
    }

    /**
     * Auto-finish is allowed only when the dialog was created as dismissible.
     */
    override val isAutoFinishAllowed: Boolean
        get() = dismissible

    /**
     * Resets the click guard and rebuilds the options from the event's parameters; renderEvent
     * shows nothing selectable until this has filled both lists.
     */
    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        awards.clear()
        // 事件参数1 3个选项的基础奖励
        val poolId = event.playPara1.first().toInt()
        val rewardPool =
            ConfigHolder.getDefaultConfig().gameConfig.getPoolById(poolId).toAwards()
        // 事件参数2 3个选项的需求
        val propPoolId = event.playPara2.first().toDouble().toInt()
        // An id of 0 means no requirements; one empty Award per reward keeps the zip below from
        // dropping any reward.
        val propRequirePool = if (propPoolId == 0) {
            List(rewardPool.size) { Award() }
        } else {
            ConfigHolder.getDefaultConfig().gameConfig.getPoolById(propPoolId).toAwards()
        }

        // zip stops at the shorter list, so 5 rewards and 4 requirements give 4 pairs; shuffling
        // whole pairs keeps each reward with its requirement, and take(3) keeps at most three, or
        // fewer if fewer pairs exist.
        val fetched = rewardPool.zip(propRequirePool).shuffled(RANDOM).take(3)

        awards.addAll(fetched.map { it.first })
        requiredProps.clear()
        // Each requirement gets the difficulty bonus before only its adventure-property part is
        // kept.
        requiredProps.addAll(fetched.map { RewardUtils.addDifficultyBonus(it.second).advProperty })
    }

    private fun onPropClicked(event: Event, selectedIndex: Int) {
        // Checks the requirement again at click time because the squad's properties may have
        // changed since the option was drawn.
        if (SquadManager.adventurePropsState.value >= requiredProps[selectedIndex]) {
            // A second click cannot resolve the same event again until onFinish sets running back
            // to false.
            if (running.value == false) {
                running.value = true
                // The chosen award is set on the event's state before the result is reported.
                EventController.getStateFor(event).setAward(awards[selectedIndex])
                // 物品足够时，发放选项对应的奖励
                EventController.onEventResult(event, true)
            }
        } else { // 物品不足时，显示提示信息
            ToastUtil.show(GameApp.instance.getWrapString(R.string.learn_fail_prop))
        }
    }

    /**
     * Reports a true result without setting any award; the quit button shown when nothing is
     * affordable calls this.
     */
    private fun closeDialog(event: Event) {
        EventController.onEventResult(event, true)
    }
}
