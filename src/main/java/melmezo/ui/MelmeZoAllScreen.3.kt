package melmezo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.ally.SingleAllyView
import app.game.screens.ToastUtil
import app.ixvorio.MelmeZoManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import model.RankEntry
import screen.skill.SkillCard
import ui.common.ItemSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun MonthlyRankTopThreeSection(list: List<RankEntry>) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.rankSectionPadding)
    ) {
        // The two side slots and the first slot take 0.315 + 0.355 + 0.315 = 98.5% of the width,
        // and SpaceBetween splits the rest into two gaps. At 400dp that gives 126dp, 142dp and
        // 126dp, with 3dp per gap.
        val sideWidth = maxWidth * 0.315f
        val firstWidth = maxWidth * 0.355f
        // Podium order: second, first (wider, highlighted), third
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // getOrNull passes null for a rank the list lacks, so fewer than three entries still
            // fill all three slots.
            previewQuestItem(2, list.getOrNull(1), false, sideWidth)
            previewQuestItem(1, list.getOrNull(0), true, firstWidth)
            previewQuestItem(3, list.getOrNull(2), false, sideWidth)
        }
    }
}

// Ten-draw click: blocked while a draw is running or when there are not enough keys
private fun onDrawTenClick(scope: CoroutineScope) {
    // The running-draw check comes first, so its toast wins over the key shortage toast.
    if (MelmeZoManager.drawing.value) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_drawing_tips))
    } else if (!MelmeZoManager.hasEnoughKeys(10)) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
    } else {
        scope.launch(Dispatchers.Main) {
            MelmeZoManager.draw(10)
        }
    }
}

private fun showDrawingTips() {
    ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_drawing_tips))
}

@Composable
fun MelmeZoPreviewCard(award: Award, selected: Boolean, onClick: () -> Unit) {
    // If the award yields no ally, hero or skill, the box stays empty.
    Box(
        modifier = Modifier
            .scale(if (selected) 1f else 0.92f)
            .graphicsLayer {
                alpha = if (selected) 1f else 0.8f
            }
    ) {
        // Shows the award as an ally if it has one, else as a hero, else as a skill
        pickAlly(award)?.let { ally ->
            SingleAllyView(
                ally = ally.copy(peek = true),
                showName = false,
                showNum = false,
                textColor = Color.White,
                showRed = false,
                showEffect = ally.quality >= 3,
                itemSize = ItemSize.MediumPlus
            ) { onClick() }
        } ?: pickHero(award)?.let { skill ->
            SkillCard(
                skill = skill.copy(peek = true),
                itemSize = ItemSize.MediumPlus,
                showName = false,
                showNum = false,
                textColor = Color.White,
                showRed = false
            ) { onClick() }
        } ?: pickSkill(award)?.let { skill ->
            SkillCard(
                skill = skill.copy(peek = true),
                itemSize = ItemSize.MediumPlus,
                showName = false,
                showNum = false,
                textColor = Color.White,
                showRed = false
            ) { onClick() }
        }
    }
}
