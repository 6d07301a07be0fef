/*
 * Shows the allies from a draw in a scrolling three-column grid and, once every expected ally has
 * arrived, offers buttons to draw 10 or 100 more with keys. `show` is both input and exit: a null
 * value renders nothing, and clearing it closes the dialog. `isSaving` controls both the buttons
 * and whether the dialog can close. `curCount` records how many allies the current batch should
 * produce, so both are reset before each new draw begins.
 */
package feature.draw.ui

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import app.battle3.ConfigHolder
import app.dialog.EmptyDialog
import app.ally.SingleAllyView
import app.game.draw.DrawManager
import app.game.screens.ToastUtil
import app.gift.GiftManager
import app.theme.Dimens
import model.sell.ShopManager
import reward.RewardManager
import screen.resource.KeyPoint
import style.UiStyles
import ui.button.ActionButton
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ItemSize
import ui.effects.AllyImage
import ui.effects.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun DrawResultDialog(show : MutableState<Award?>){
    // Returning before any `remember` call means that reopening with a new award starts from fresh
    // state: `isSaving` is false and `curCount` is 10.
    val award = show.value ?: return
    val isSaving = remember { mutableStateOf(false) }
    // This is the number of allies the current batch is expected to reach. The readiness check and
    // the reveal timing both compare against it.
    val curCount = remember {mutableStateOf(10)}
    // Closing is only possible when `isSaving` is true and `ShopManager.instance.isReady()`
    // returns false. In every other case both the dismiss gesture and the action button do
    // nothing.
    fun clearShowIfIdle(){
        if (!isSaving.value || ShopManager.instance.isReady()) return
        show.value = null
    }

    EmptyDialog(onDismiss = ::clearShowIfIdle) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {


            val gridState = rememberLazyGridState()

            // Scroll to the newest item whenever the result list grows
            LaunchedEffect(award.outAllies.size) {
                try {
                    // The index comes from the grid's current layout, not from the award list. A
                    // newly added item may not be included until the next layout pass.
                    val itemCount = gridState.layoutInfo.totalItemsCount
                    if (itemCount > 0) {
                        gridState.animateScrollToItem(itemCount - 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Tips and the grid of drawn allies
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(Modifier.size(Dimens.dp6_35))

                Text(text = stringResource(R.string.saving_tips), color = Color.Red, style = MaterialTheme.typography.h3)

                Spacer(Modifier.size(Dimens.dp10_38))

                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.dp36_48, vertical = Dimens.dp28_46).weight(1f)
                        .graphicsLayer {
                            // The whole grid is shifted right after layout. This does not change
                            // the space the grid takes up.
                            translationX = Dimens.dp26_45.toPx()
                        },
                    state = gridState,
                    verticalArrangement = Arrangement.spacedBy(Dimens.dp28_46),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    items(
                        count = award.outAllies.size,
                    ) { index ->
                        Box(
                            modifier = Modifier
                                .width(ItemSize.LargePlus.dp)
                                .height(ItemSize.LargePlus.dp * 1.4f),
                            contentAlignment = Alignment.Center
                        ) {
                            // Small batches of up to 10 reveal each card with a 600 delay. Larger
                            // batches (`curCount` 100) show cards immediately, so a long run does
                            // not wait on every item.
                            TimedContainer(if (curCount.value <= 10) 600 else 0,style = UiStyles.timed) {
                                Box(modifier = Modifier.width(ItemSize.LargePlus.dp), contentAlignment = Alignment.TopStart) {
                                    SingleAllyView(
                                        award.outAllies[index].copy(selected = true),
                                        showName = false,
                                        haveRandomEffect = true,
                                        size = ItemSize.LargePlus
                                        )
                                }
                            }
                            AllyImage(
                                modifier = Modifier
                                    .size(ItemSize.LargePlus.dp / 1.6f)
                                    .graphicsLayer { translationX = -Dimens.dp10_38.toPx(); translationY = -Dimens.dp10_38.toPx() },
                                true,
                                AppTheme.current.border, AppTheme.current.background,
                                3
                            )
                        }
                    }
                }
            }

            // Once the drawn allies have all arrived, offer buttons to keep drawing
            LaunchedEffect(award.outAllies.size) {
                // The effect restarts whenever the list size changes, which cancels the pending
                // delay. The buttons only appear after the count has stayed the same for the full
                // delay.
                delay(1000)
                // Readiness needs an exact match. For example, with `curCount` at 100 and 40
                // allies drawn, this stays false. At 100 it becomes true, which shows the buttons
                // and allows the dialog to close.
                isSaving.value = award.outAllies.size == curCount.value
            }
            AnimatedVisibility(visible = isSaving.value){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.dp60_54),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        KeyPoint(
                            coins = ConfigHolder.defaultConfig.gameConfig.allyCouponRate*10
                        )
                        Spacer(Modifier.height(Dimens.dp4_33))
                        GameButton(
                            text = stringResource(R.string.continue_draw),
                            enabled = RewardManager.keys.value / ConfigHolder.defaultConfig.gameConfig.allyCouponRate >= 10,
                            color = ButtonColor.Orange,
                        ) {
                            // The balance is checked again at click time, because the value used
                            // for `enabled` comes from the last recomposition.
                            val keys = RewardManager.keys.value / ConfigHolder.defaultConfig.gameConfig.allyCouponRate
                            if (keys < 10) {
                                ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
                                // When keys run short, the user sees a toast and the first pending
                                // gift offer is opened.
                                GiftManager.instance.showFirstPendingGiftAlt()
                                return@GameButton
                            }
                            // This runs in the app-wide scope, so the draw continues even if the
                            // dialog leaves composition.
                            GameApp.globalScope.launch(Dispatchers.Main){
                                // Hiding the buttons first also blocks closing the dialog until
                                // the new batch reaches `curCount`.
                                isSaving.value = false
                                curCount.value = 10
                                // `curCount` is reset to 10 before the draw starts, so the
                                // readiness check and the 600 reveal delay apply to this batch.
                                DrawManager.runDrawAnimation()
                            }
                        }

                        // The remaining points are read during composition, so the text only
                        // updates when this part of the dialog recomposes.
                        Text(text = stringResource(R.string.left_draw_orange, DrawManager.getRemainingPoints()), textAlign = TextAlign.Center, style = MaterialTheme.typography.h5)
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {

                        KeyPoint(
                            coins = ConfigHolder.defaultConfig.gameConfig.allyCouponRate*100
                        )
                        Spacer(Modifier.height(Dimens.dp4_33))
                        GameButton(
                            text = stringResource(R.string.draw_card_100),
                            enabled = RewardManager.keys.value / ConfigHolder.defaultConfig.gameConfig.allyCouponRate >= 100,
                            color = ButtonColor.Orange,
                        ) {
                            // This applies the same click-time check as the 10-draw button, with a
                            // threshold of 100.
                            val keys = RewardManager.keys.value / ConfigHolder.defaultConfig.gameConfig.allyCouponRate
                            if (keys < 100) {
                                ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
                                GiftManager.instance.showFirstPendingGiftAlt()
                                return@GameButton
                            }
                            GameApp.globalScope.launch(Dispatchers.Main){
                                isSaving.value = false
                                // Setting 100 means the buttons reappear only once the list holds
                                // 100 allies. It also turns off the per-card reveal delay.
                                curCount.value = 100
                                DrawManager.drawRepeatedly(10)
                            }
                        }
                        Text(text = stringResource(R.string.left_draw_orange, DrawManager.getRemainingPoints()), textAlign = TextAlign.Center, style = MaterialTheme.typography.h5)
                    }
                }
            }
            // The action button goes through the same gate as dismissal, so it only closes the
            // dialog once the batch is complete.
            ActionButton(modifier = Modifier.fillMaxWidth(), content = UiStyles.button,
                onClick = {
                    clearShowIfIdle()
                }
            )
            Spacer(Modifier.size(Dimens.dp19_42))
        }
    }
}
