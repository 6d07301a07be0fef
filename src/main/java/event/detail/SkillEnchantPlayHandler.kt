/*
 * Offers up to three skills for an event and adds the chosen one through
 * `SquadManager.addEnchantSkill`. `onFinish` clears the `running` flag, sets `pendingAutoFinish`,
 * and refills the shared `skills` list with a random pick of at most three. `renderEvent` reads
 * that list: each entry becomes one selectable slot. When the list is empty, it shows a quit
 * button and passes the empty state to `autoFinishEventIf`. Both click paths check and set
 * `running` before reporting the result, so a result is reported at most once until `onFinish`
 * runs again.
 */
package event.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import app.battle.AutoFinishHandler
import app.battle.EventController
import app.display.getFirstPoolText
import app.resource.SquadManager
import app.skill.preset.getColorfulDesc
import app.theme.Dimens
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.TextLabel

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM

/**
 * 随机展示三个技能，选择其一进行附魔
 */
class SkillEnchantPlayHandler(
    private val enabled: Boolean = true,
    limit: Int = 5
) : AutoFinishHandler() {

    override val priority = limit
    override val isAutoFinishAllowed = enabled

    /**
     * Only `onFinish` fills this list, and `renderEvent` only reads it; slot indexes in the layout
     * map straight to positions in this list.
     */
    private val skills: MutableList<Skill> = mutableListOf()

    @Composable
    override fun renderEvent(event: Event) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextLabel(
                Modifier.graphicsLayer {
                    translationX = Dimens.dp42_50.toPx()
                },
                ButtonSize.Huge,
                text = getFirstPoolText(event.play),
                offsetX = Dimens.dp19_42 + Dimens.dp19_42
            )
            // Each skill is wrapped in its own single-skill `Award`, so the layout gets exactly
            // one award per offered skill.
            EventAward3To1Layout(
                skills.map {
                    Award(skills = listOf(it))
                },
                content = { index ->
                    skills.getOrNull(index)?.let {
                        Text(
                            text = it.getColorfulDesc(),
                            modifier = Modifier.verticalScroll(rememberScrollState()),
                            style = MaterialTheme.typography.h4
                        )
                    }
                },
                onSelected = { index ->
                    val skill = skills.getOrNull(index)
                    if (skill != null) {
                        // The flag is checked and set before reporting, so a second tap before
                        // `onFinish` clears it does nothing. The result is reported first, and
                        // then the skill is added.
                        if (!running.value) {
                            // 立刻设置标志位，防止连续点击
                            running.value = true
                            EventController.onEventResult(event, true)
                            SquadManager.addEnchantSkill(skill)
                        }
                    }
                }
            )
            Spacer(Modifier.size(Dimens.dp30_47))
            // The list is empty when `getSkillsForEvent` returned nothing, or before `onFinish`
            // has filled it.
            val isEnd = skills.isEmpty()
            autoFinishEventIf(event, isEnd)

            if (isEnd)
                // Only shown when no skill is offered; it uses the same `running` guard as a
                // selection.
                GameButton(text = stringResource(R.string.quit), onClick = {
                    if (!running.value) {
                        // 立刻设置标志位，防止连续点击
                        running.value = true
                        EventController.onEventResult(event, true)
                    }
                })
        }
    }

    override fun onFinish(event: Event) {
        // 重置标志位
        running.value = false
        pendingAutoFinish.value = true
        skills.clear()
        // For example, seven candidates yield three in random order; two candidates yield both;
        // none leaves the list empty, which brings up the quit button.
        skills.addAll(getSkillsForEvent(event).shuffled(RANDOM).take(3))
    }
}
