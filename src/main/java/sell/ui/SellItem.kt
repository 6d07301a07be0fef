/*
 * Shop item UI and purchase flow. oneSellItem draws a goods tile whose price button is sellButton,
 * and a tap on that button ends in buySell. buySell picks a payment path from the Sell flags. It
 * either settles right away through ShopManager or TaskManager, opens a confirm dialog via
 * StoryStateHolder.dialogState, or waits for a billing or ad callback. The tile also sets
 * sellPoolState or StoryStateHolder.selectionState, so the shop screen can open the pool preview
 * or the bulk-buy dialog.
 */
package sell.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import ad.block.AdReporter
import app.bill.BillingManager
import app.dialog.DialogConfig
import app.display.getSellPriceText
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.gift.GiftManager
import app.quest.TaskManager
import app.info.PicResolver
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import com.pelsalio.core.model.toAwards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.sell.ShopManager
import reward.RewardManager
import ui.button.ButtonColor
import ui.button.ButtonKind
import ui.button.EffectButton
import ui.button.GameButton

/**
 * 随机商品的奖池预览（SellPoolDialog 读它）。
 */
val sellPoolState = mutableStateOf<Award?>(null)

/**
 * 没有支付时真充点（prestige）不够。
 */
fun showRealMoneyNotEnough() {
    ToastUtil.show(GameApp.instance.getWrapString(R.string.real_money_not_enough))
}

/**
 * 商品的价格按钮：按价格类型显示对应货币，点击购买一件。
 */
@Composable
fun sellButton(sell: Sell) {
    // Price type 5 shows as the external payment kind when the has_billing resource is true, and
    // as prestige-backed real money otherwise.
    val billing = GameApp.instance.resources.getBoolean(R.bool.has_billing)
    // Types 0 and 1 both show the diamond kind, but type 0 labels the button "0". Any other
    // unlisted type gets the Normal look.
    val kind = when (sell.priceType) {
        1, 0 -> ButtonKind.Diamond
        2 -> ButtonKind.Key
        3 -> ButtonKind.Ad
        4 -> ButtonKind.Pvp
        5 -> if (billing) ButtonKind.AiFaDian else ButtonKind.RealMoney
        else -> ButtonKind.Normal
    }
    // Goods with storage of 0 or less get a disabled button whose tap only shows the sold-out
    // toast.
    GameButton(
        text = if (sell.priceType == 0) "0" else sell.getSellPriceText(),
        kind = kind,
        color = ButtonColor.Orange,
        enabled = sell.storage > 0,
        onDisabledClick = { ToastUtil.show(GameApp.instance.getWrapString(R.string.sold_out)) },
        onClick = { buySell(sell) }
    )
}

/**
 * 买一件：售罄提示；有支付的真钱商品走微信支付，付款确认后才发奖并扣库存；没有支付的真钱商品先确认再用真充点买；
 * 广告商品看完（或免广告）后领取；其余（免费、钻石、钥匙、竞技币）由 ShopManager.purchaseQuantity 校验余额并结算。
 * 七日礼包（新手任务礼包）在 TaskManager 里结算，余额在这里先查。
 */
fun buySell(sell: Sell) {
    val app = GameApp.instance
    // Stock is rechecked here, so a direct call never buys an item with storage of zero or below.
    if (sell.storage <= 0) {
        ToastUtil.show(app.getWrapString(R.string.sold_out))
        return
    }
    val sevenDay = sell.isNewTaskPackage()
    // settle fixes the settlement path once. Seven-day packages go to TaskManager and everything
    // else to ShopManager.purchaseQuantity. Because it is a suspend function, each caller must
    // launch it on the main dispatcher.
    val settle: suspend () -> Unit = { if (sevenDay) TaskManager.buySell(sell) else ShopManager.purchaseQuantity(sell) }
    // Real-money goods take one of two paths. With billing, settlement is deferred to the callback
    // passed to BillingManager.purchase. Without billing, prestige is the currency and a confirm
    // dialog guards the spend.
    if (sell.isAifadian) {
        if (app.resources.getBoolean(R.bool.has_billing)) {
            GameApp.globalScope.launch(Dispatchers.Main) {
                BillingManager.purchase(sell) {
                    // The inner launch runs the callback's work on the main dispatcher. For
                    // ordinary goods the award is granted before stock is consumed.
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        if (sevenDay) TaskManager.buySell(sell)
                        else {
                            ShopManager.purchaseAward(sell)
                            ShopManager.consumeSell(sell)
                        }
                    }
                }
            }
        } else if (RewardManager.prestige.value < sell.price) {
            showRealMoneyNotEnough()
        } else {
            StoryStateHolder.dialogState.value = DialogConfig(
                title = app.getWrapString(R.string.confirm_buy),
                content = app.getWrapString(R.string.confirm_buy2) + sell.name + "?",
                onConfirm = { GameApp.globalScope.launch(Dispatchers.Main) { settle() } }
            )
        }
    } else if (sell.isAd()) {
        // Ad goods settle inside AdReporter's callback, reported under the key sell_<id>, for
        // example sell_12.
        AdReporter.reportAd("sell_${sell.id}") { settle() }
    } else if (sevenDay && sell.isDiamondMoney && RewardManager.diamond.value < sell.price) {
        GiftManager.showFirstPendingGift()
        ToastUtil.show(app.getWrapString(R.string.diamond_not_enough))
    } else if (sevenDay && sell.isKeyMoney && RewardManager.keys.value < sell.price) {
        GiftManager.showFirstPendingGiftAlt()
        ToastUtil.show(app.getWrapString(R.string.key_not_enough))
    } else {
        // All remaining cases, such as free, diamond, key and arena-coin goods, settle directly
        // without a confirm.
        GameApp.globalScope.launch(Dispatchers.Main) { settle() }
    }
}

/**
 * 商店里的一件商品：图、名字、剩余库存和价格按钮。点图看奖池（随机商品）或说明；竞技币商品打开批量购买。
 */
@Composable
fun oneSellItem(sell: Sell) {
    Column(
        Modifier.width(Dimens.dp120_65).padding(vertical = Dimens.dp4_33),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For random goods, a tap on the picture publishes their combined award to sellPoolState
        // for SellPoolDialog. For other goods it toasts the description, or the name when desc is
        // empty.
        EffectButton(onClick = {
            if (sell.isRandom) sellPoolState.value = sell.toAwards().toAward()
            else ToastUtil.show(sell.desc.ifEmpty { sell.name })
        }) {
            Box(Modifier.size(Dimens.dp100_63), contentAlignment = Alignment.Center) {
                Image(
                    painterResource(R.drawable.item2_quality_3), null,
                    Modifier.size(Dimens.dp100_63), contentScale = ContentScale.FillBounds
                )
                Image(
                    painterResource(PicResolver.resolve(sell.pic)), sell.name,
                    Modifier.size(Dimens.dp80_59), contentScale = ContentScale.Fit
                )
            }
        }
        Text(sell.name, color = Color.Black, style = MaterialTheme.typography.h4, textAlign = TextAlign.Center, maxLines = 2)
        // A storage of 999 or more prints no remaining-count line.
        if (sell.storage < 999) {
            Text(GameApp.instance.getWrapString(R.string.time_left) + sell.storage, color = Color.Black, style = MaterialTheme.typography.h5)
        }
        // Arena-coin goods with more than one in stock get a button that sets selectionState to
        // open the bulk-quantity dialog instead of buying one. With one left they fall back to the
        // single-buy sellButton.
        if (sell.isPvpMoney() && sell.storage > 1) {
            GameButton(
                text = sell.price.toString(), kind = ButtonKind.Pvp, color = ButtonColor.Orange,
                onClick = { StoryStateHolder.selectionState.value = sell }
            )
        } else {
            sellButton(sell)
        }
    }
}
