/*
 * Shows a detail dialog for the gift held in a MutableState and closes it by setting that state to
 * null. Nothing is drawn when the state is empty, or when a gift with a nonzero limitBuy has its
 * stored purchase flag set. The Sell with the gift's id is looked up in the configured sell pool
 * to list its rewards and price. Buying goes through BillingManager or through prestige after a
 * confirmation dialog, and both paths end in ShopManager.purchaseAward. A scrolling strip at the
 * bottom lists the available gifts, and tapping one writes it into the shared selectedGift state.
 */
package app.gift.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Gift
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import app.battle3.ConfigHolder
import app.bill.BillingManager
import app.dialog.EmptyDialog
import app.dialog.DialogConfig
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.gift.GiftManager
import app.info.PicResolver
import app.info.TimeUtil
import app.prefs.KeyValueStore
import sell.ui.showRealMoneyNotEnough
import app.theme.Dimens
import app.theme.ThemeColors
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import model.sell.ShopManager
import reward.RewardManager
import screen.login.UpdateTimeText as UpdateTxt
import screen.resource.CurrentRealMoneyPoint
import app.display.getSellPriceText
import ui.button.EffectButton
import ui.button.GameButton
import ui.button.ButtonKind
import ui.common.GameLabel
import ui.common.ItemSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun GiftDetailDialog(show: MutableState<Gift?>) {
    // Returning early keeps the whole dialog out of composition while no gift is held.
    val gift = show.value ?: return
    // a limited gift that was already bought is not shown
    if (KeyValueStore.getBoolean("qnxp0_" + gift.id) && gift.limitBuy != 0) {
        return
    }

    // The gift list is read from GiftManager when this composable runs, and it feeds only the
    // bottom selector row.
    val availableGifts = mutableStateOf(GiftManager.getAvailableGifts())
    // Keying on show and gift builds a new lambda when the displayed gift changes, so a dismiss
    // always marks the gift that is currently on screen.
    val onDismiss = remember(show, gift) {
        {
            // The gift is marked as shown before the state is cleared. The close button and the
            // buy button use this same order.
            GiftManager.markGiftDialogShown(gift)
            show.value = null
        }
    }

    // Dismissing the dialog from outside its content runs the same mark-then-clear path as the
    // close button in the header.
    EmptyDialog(onDismiss = onDismiss) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The gift art fills the dialog behind the column, inset by bottom and horizontal
            // padding, and scales to fit without cropping.
            Image(
                painter = painterResource(PicResolver.resolve(gift.pic)),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = Dimens.dp84_60)
                    .padding(horizontal = Dimens.dp96_62),
                contentScale = ContentScale.Fit
            )
            // The column has a fixed height. The weighted spacer further down pushes the label
            // picture, award row and buy button to its bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp400_158)
                    .padding(horizontal = Dimens.columnPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(Dimens.dp10_38))
                // A zIndex of 999 draws this header over its sibling rows in the column. The name
                // is centred, and the close button sits at the end.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .zIndex(999f),
                    contentAlignment = Alignment.Center
                ) {
                    GameLabel {
                        drawGiftName(gift)
                    }
                    // Closing here repeats onDismiss: it marks the gift as shown and then sets
                    // show to null.
                    EffectButton(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        onClick = {
                            GiftManager.markGiftDialogShown(gift)
                            show.value = null
                        },
                        content = {
                            Text(text = "")
                        }
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.dp14_40))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Content stores line breaks as the two characters backslash and n. For
                    // example, the text Day 1\nDay 2 is shown on two lines.
                    Text(
                        text = gift.content.replace("\\n", "\n"),
                        modifier = Modifier
                            .zIndex(999f)
                            .clip(RoundedCornerShape(Dimens.dp380_77))
                            .background(ThemeColors.cardBackground)
                            .padding(horizontal = Dimens.dp20_119, vertical = Dimens.dp10_38),
                        color = ThemeColors.textColor,
                        style = MaterialTheme.typography.h1
                    )
                    // The weighted spacer pushes the currency display to the right end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    CurrentRealMoneyPoint(showAd = true, boxShow = true)
                }
                Spacer(modifier = Modifier.weight(1f))
                // A label_pic of "0" hides the label. Any other value is resolved through
                // PicResolver.
                if (gift.label_pic != "0") {
                    Image(
                        painter = painterResource(PicResolver.resolve(gift.label_pic)),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .height(Dimens.dp44_11)
                            .scale(1.5f)
                            .graphicsLayer {
                                // The graphics layer shifts only the drawn label, up by
                                // edgePadding and right by columnPadding, without changing its
                                // layout space. The dp values are converted to pixels at draw
                                // time.
                                translationY = -Dimens.edgePadding.toPx()
                                translationX = Dimens.columnPadding.toPx()
                            },
                        contentScale = ContentScale.FillHeight
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Dimens.dp10_38))
                        .background(ThemeColors.panelBackground),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A Sell with the same id as the gift must exist in the sell pool, or first
                    // throws NoSuchElementException during composition.
                    ConfigHolder.defaultConfig.gameConfig.sellPool.first { it.id == gift.id }
                        .let { sell ->
                            val award = sell.toAward()
                            // This is a local copy of the shared item style with larger items and
                            // white text. The shared defaultItemStyle itself is left unchanged.
                            val DefaultItemStyle = defaultItemStyle.copy(
                                itemSize = ItemSize.MediumPlus,
                                textColor = Color.White
                            )
                            // The rewards come from the Sell, not the Gift. They are spread evenly
                            // across the row and drawn 1.2 times larger.
                            AwardList(
                                modifier = Modifier.scale(1.2f),
                                award = award,
                                horizontal = Arrangement.SpaceEvenly,
                                itemStyle = DefaultItemStyle,
                                Dimens.awardPadding
                            )
                        }
                }
                Spacer(modifier = Modifier.height(Dimens.dp42_126))
                // This repeats the sell-pool lookup by gift id, so the same precondition holds for
                // the price button.
                ConfigHolder.defaultConfig.gameConfig.sellPool.first { it.id == gift.id }
                    .let { data ->
                        val isBillingAvailable = GameApp.instance.resources.getBoolean(R.bool.has_billing)
                        // With billing, the button shows the formatted price from
                        // getSellPriceText. Without it, the button shows the raw price number on a
                        // RealMoney-style button.
                        val txt = if (isBillingAvailable) {
                            data.getSellPriceText()
                        } else {
                            data.price.toString()
                        }
                        val type = if (isBillingAvailable) {
                            ButtonKind.Normal
                        } else {
                            ButtonKind.RealMoney
                        }
                        // The dialog closes before any purchase work starts. The work then runs in
                        // the global scope on the main thread, so it continues after the dialog
                        // leaves composition.
                        GameButton(text = txt, kind = type) {
                            GiftManager.markGiftDialogShown(gift)
                            show.value = null
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                // The sold-out flag is checked again at click time. If a limited
                                // gift was bought meanwhile, a sold-out toast is shown and nothing
                                // else happens.
                                if (KeyValueStore.getBoolean("qnxp0_" + gift.id) && gift.limitBuy != 0) {
                                    ToastUtil.show(GameApp.instance.getWrapString(R.string.sold_out))
                                    return@launch
                                }
                                if (isBillingAvailable) {
                                    // The reward path runs only from the callback passed to
                                    // purchase. When, or whether, that callback fires is decided
                                    // by BillingManager.
                                    BillingManager.purchase(data) {
                                        launchRewardSell(data)
                                    }
                                } else {
                                    // Prestige is compared with the sell price. For example, a
                                    // price of 300 with prestige 250 shows the not-enough message,
                                    // while prestige of 300 or more opens the confirmation.
                                    if (RewardManager.prestige.value < data.price) {
                                        showRealMoneyNotEnough()
                                    } else {
                                        // The confirmation is posted to the shared dialogState,
                                        // and only its onConfirm leads to launchBuySell.
                                        BattleUiState.StoryStateHolder.dialogState.value =
                                            DialogConfig(
                                                title = GameApp.instance.getWrapString(R.string.confirm_buy),
                                                content = GameApp.instance.getWrapString(R.string.confirm_buy2) + data.name + "?",
                                                onConfirm = {
                                                    launchBuySell(data)
                                                }
                                            )
                                    }

                                }
                            }
                        }
                    }
            }
        }
        // The selector row scrolls horizontally, keeps a fixed gap between gift cards, and is
        // aligned to the bottom centre with padding.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.edgePadding)
                .padding(bottom = Dimens.bottomPadding)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(Dimens.dp380_77)
        ) {
            // Each card is highlighted when its id equals the id of the gift currently held in
            // show.
            availableGifts.value.forEach { giftItem ->
                val selected = show.value?.id == giftItem.id
                // Tapping a card writes to StoryStateHolder.selectedGift rather than to show.
                EffectButton(onClick = { selectGift(giftItem) }) {
                    drawEffectButton(giftItem, selected)
                }
            }
        }
    }
}

/**
 * Publishes the tapped gift through the shared selectedGift state.
 */
private fun selectGift(gift: Gift) {
    BattleUiState.StoryStateHolder.selectedGift.value = gift
}

/**
 * Runs on the main thread in the global scope and calls purchaseAward first. When
 * checkBillingAvailable is true and the game mode is not in battle, it also grants an Award that
 * carries only the sell's outAllies.
 */
private fun launchRewardSell(data: Sell) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        ShopManager.purchaseAward(data)
        if (GameApp.instance.checkBillingAvailable()) {
            // cannot be in battle right now
            if (!ConfigHolder.defaultConfig.gameMode.value.isInBattle()) {
                RewardManager.grantAward(Award(outAllies = data.toAward().outAllies))
            }
        }
    }
}

/**
 * Runs the same steps as launchRewardSell. It is reached from the prestige confirmation rather
 * than from a billing callback.
 */
private fun launchBuySell(data: Sell) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        ShopManager.purchaseAward(data)
        if (GameApp.instance.checkBillingAvailable()) {
            // cannot be in battle right now
            if (!ConfigHolder.defaultConfig.gameMode.value.isInBattle()) {
                RewardManager.grantAward(Award(outAllies = data.toAward().outAllies))
            }
        }
    }
}

@Composable
private fun BoxScope.drawGiftName(gift: Gift) {
    // Draws the gift name in black with the h1 style inside the header label.
    Text(
        text = gift.name,
        color = Color.Black,
        style = MaterialTheme.typography.h1
    )
}

@Composable
private fun BoxScope.drawEffectButton(gift: Gift, selected: Boolean) {
    // Builds a rounded card with the gift icon, an optional countdown and the gift name.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.dp12_39))
            .background(ThemeColors.cardBackground)
            .padding(vertical = Dimens.dp10_38),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A counter that UpdateTxt's callback increments each time it fires.
        val refreshUIFlag = remember { mutableIntStateOf(0) }
        Image(
            painter = painterResource(PicResolver.resolve(gift.pic)),
            contentDescription = null,
            modifier = Modifier.size(Dimens.dp120_65)
        )
        // The countdown appears only when limitTime and displayTime are both nonzero and
        // TimeUtil.isAvailable returns true. Otherwise an empty Text in the h6 style is drawn
        // instead.
        if (gift.limitTime != 0 && gift.displayTime != 0L && TimeUtil.isAvailable()) {
            UpdateTxt(gift) {
                refreshUIFlag.intValue++
            }
        } else {
            Text(text = "", style = MaterialTheme.typography.h6)
        }
        // The name is 1.4 times the icon width and always takes two lines, so cards with short and
        // long names line up. Its colour marks whether the card is selected.
        Text(
            text = gift.name,
            modifier = Modifier.width(Dimens.dp120_65 * 1.4f),
            color = if (selected) ThemeColors.highlightColor else Color.White,
            textAlign = TextAlign.Center,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.typography.h4
        )
    }
    // Only the selected card gets the arrow, placed at the bottom centre of the enclosing box.
    if (selected) {
        Image(
            painter = painterResource(R.drawable.common_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.dp44_11)
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    // Rotating the down arrow 180 degrees around the X axis flips it vertically.
                    // It is then moved by arrowOffset on the Y axis.
                    rotationX = 180f
                    translationY = Dimens.arrowOffset.toPx()
                }
        )
    }
}
