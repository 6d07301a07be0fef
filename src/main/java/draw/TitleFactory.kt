/*
 * Builds the draw screen and starts draws. DrawScreen reloads the draw quests on entry and shows
 * the key count, the remaining points, two draw buttons priced from allyCouponRate and the quest
 * list, with the result dialog placed after everything. startDraw checks keys against the rate
 * before it launches a draw on the main thread.
 */
package draw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle3.ConfigHolder
import app.game.draw.DrawManager
import app.game.screens.ToastUtil
import app.game.screens.invokeComposable
import app.gift.GiftManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import feature.draw.ui.DrawResultDialog
import feature.quest.ui.QuestCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import screen.resource.CurrentKeyPoint
import screen.resource.KeyPoint
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 抽卡页（路由 draw）：十连、百连（每抽 allyCouponRate 把钥匙）、保底进度和抽卡任务；结果在 DrawResultDialog 里逐个出现。
 */
object TitleFactory {
    /** The compiled-Compose form that NavRouteContent452 calls. */
    fun create(composer: Composer, changed: Int) = invokeComposable(composer, changed) { DrawScreen() }
}

@Composable
fun DrawScreen() {
    // Unit as the key runs the reload once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) { DrawManager.reloadQuests() }
    val rate = ConfigHolder.defaultConfig.gameConfig.allyCouponRate
    GameBackgroundScaffold(title = stringResource(R.string.draw_card)) {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            CurrentKeyPoint(Modifier.align(Alignment.Start), addShow = true, boxShow = true)
            Text(stringResource(R.string.left_draw_orange, DrawManager.getRemainingPoints()), color = Color.White, style = MaterialTheme.typography.h3)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                listOf(10 to R.string.continue_draw, 100 to R.string.draw_card_100).forEach { (times, label) ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The price shown is the rate times the draw count: with a rate of 3 the
                        // buttons show 30 and 300.
                        KeyPoint(coins = rate * times)
                        GameButton(text = stringResource(label), color = ButtonColor.Orange, size = ButtonSize.Medium, onClick = { startDraw(times) })
                    }
                }
            }
            Spacer(Modifier.size(Dimens.dp10_38))
            // weight(1f) gives the list the height left after the header rows.
            LazyColumn(Modifier.weight(1f)) {
                items(DrawManager.quests) { quest ->
                    QuestCard(quest) { DrawManager.reloadQuests() }
                    Spacer(Modifier.size(Dimens.dp4_33))
                }
            }
        }
    }
    // It sits outside the scaffold and is driven by DrawManager.drawResult.
    DrawResultDialog(DrawManager.drawResult)
}

/**
 * 十连或百连：钥匙不够时提示并弹出礼包，够时抽卡（百连是十次十连）。
 */
fun startDraw(times: Int) {
    // This uses integer division: with 29 keys and a rate of 3, 29 / 3 = 9 draws are affordable,
    // so a 10-draw is refused.
    if (RewardManager.keys.value / ConfigHolder.defaultConfig.gameConfig.allyCouponRate < times) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
        // On refusal a toast and a gift offer appear, and nothing is drawn.
        GiftManager.showFirstPendingGiftAlt()
        return
    }
    GameApp.globalScope.launch(Dispatchers.Main) {
        // A count of 100 or more runs drawRepeatedly with times / 10 (10 for a 100-draw); anything
        // smaller runs the animated draw, without passing times.
        if (times >= 100) DrawManager.drawRepeatedly(times / 10) else DrawManager.runDrawAnimation()
    }
}
