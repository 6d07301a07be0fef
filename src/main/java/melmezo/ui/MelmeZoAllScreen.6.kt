package melmezo.ui

import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.display.getPriceText
import app.game.screens.ToastUtil
import app.ixvorio.MiniLorviDorManager
import app.ixvorio.MelmeZoManager
import app.theme.Dimens
import androidx.compose.foundation.Image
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.toAward
import screen.resource.InfoIcon
import screen.resource.VipLevel
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ExpProgressBar
import ui.common.ItemSize

/**
 * Shows the mini battle pass level badge, progress toward the next level, and an info icon that
 * opens a tips toast.
 */
@Composable
fun CurrentMonthlyMiniLorviDorPoint(modifier: Modifier = Modifier) {
    val currentExp = MiniLorviDorManager.getRemainingExp()
    val current = MiniLorviDorManager.findCurrentPass()
    val currentLevel = current?.level ?: 0
    // With no current pass the level is 0, so this looks up level 1.
    val next = MiniLorviDorManager.getSeasonPasses().firstOrNull { it.level == currentLevel + 1 }
    // Without a next level the bar falls back to 1000 exp
    val maxExp = next?.exp ?: 1000

    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        VipLevel(modifier = Modifier.size(Dimens.dp44_11), level = currentLevel)
        Spacer(Modifier.size(Dimens.dp4_33))
        // coerceAtLeast(1) keeps the bar's maximum positive even if the next level's exp is 0,
        // e.g. 0 becomes 1.
        ExpProgressBar(
            modifier = Modifier.size(Dimens.dp164_150, Dimens.dp36_151),
            currentExp = currentExp,
            maxExp = maxExp.coerceAtLeast(1),
            textColor = Color.White,
            textStyle = MaterialTheme.typography.h6
        )
        Spacer(Modifier.size(Dimens.dp4_33))
        InfoIcon {
            showMiniLorviDorTips()
        }
    }
}

@Composable
fun MonthlyPackageRow(sell: Sell) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.dp120_142)
            .padding(horizontal = Dimens.dp10_38),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(AppResources.drawable.common_frame_long),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.dp16_41),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = sell.name,
                    style = MaterialTheme.typography.h2
                )

                AwardList(
                    award = sell.toAward(),
                    style = defaultItemStyle.copy(
                        showName = false,
                        itemSize = ItemSize.Medium,
                        showCount = true
                    ),
                    itemWidth = Dimens.dp4_33,
                    itemHeight = Dimens.dp4_33
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // stringResource can only be called during composition, so the text is resolved
                // here and captured by the toast lambda below.
                val soldOut = stringResource(AppResources.string.sold_out)

                val topText: String
                val onDisabledClick: (() -> Unit)?
                if (sell.storage <= 0) {
                    topText = soldOut
                    onDisabledClick = {
                        showToast(soldOut)
                    }
                } else {
                    topText = sell.getPriceText()
                    onDisabledClick = null
                }
                // The button is disabled when the activity is closed or the item has no storage.
                // The toast fires only in the sold-out case; a closed activity with stock left
                // gives a silent disabled click.
                GameButton(
                    text = topText,
                    onClick = {
                        sellItem(sell)
                    },
                    size = ButtonSize.Medium,
                    color = ButtonColor.Orange,
                    kind = classifySell(sell = sell),
                    onDisabledClick = onDisabledClick,
                    enabled = MelmeZoManager.isActivityOpen() && sell.storage > 0
                )
            }
        }
    }
}

/**
 * Unlike pickSkill and pickAlly, there is no fallback list here.
 */
fun pickHero(award: Award): Skill? = award.outHeroes.firstOrNull()
/**
 * Prefers outSkills and falls back to skills; returns null only when both lists are empty.
 */
fun pickSkill(award: Award): Skill? = award.outSkills.firstOrNull() ?: award.skills.firstOrNull()
fun pickAlly(award: Award): Ally? = award.outAllies.firstOrNull() ?: award.allies.firstOrNull()

private fun showMiniLorviDorTips() {
    ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.mini_battle_pass_tips))
}

private fun showToast(message: String) {
    ToastUtil.show(message)
}
