/*
 * Shows a purchase dialog for the sell-pool entry with id 10001 while the shared show flag is
 * true, and closes it by setting that flag false. The has_billing resource chooses the buy path.
 * With billing, a store purchase grants the award in its callback. Without it, prestige is
 * checked, a confirmation dialog is raised, and prestige is deducted on confirm. Both paths grant
 * the award, set the matching first-slot state, publish the award and close the dialog on the main
 * dispatcher.
 */
package warpass

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.battle3.ConfigHolder
import app.bill.BillingManager
import app.dialog.DialogConfig
import app.dialog.PanelDialog
import app.display.DisplayText
import app.game.screens.BattleUiState
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import sell.ui.showRealMoneyNotEnough
import ui.button.ButtonColor
import ui.button.ButtonKind
import ui.common.ButtonSize
import ui.button.GameButton

@Composable
fun WarPassUnlockDialog(show: MutableState<Boolean>) {
    // Returning early skips the config lookup, so nothing is composed while the dialog is hidden.
    if (!show.value) return

    // first throws if no entry with id 10001 exists in the pool.
    val sell = ConfigHolder.defaultConfig.gameConfig.sellPool
        .first { it.id == 10001 }

    // The button stays enabled for a free item even with zero storage. A priced item needs storage
    // above zero.
    PanelDialog(
        onDismiss = { dismiss(show) },
        buttons = {
            val hasBilling = GameApp.instance.resources.getBoolean(R.bool.has_billing)
            val canAfford = sell.price == 0 || sell.storage > 0

            GameButton(
                text = DisplayText.getSellPriceText(sell),
                size = ButtonSize.Medium,
                enabled = canAfford,
                kind = if (hasBilling) ButtonKind.Normal else ButtonKind.RealMoney,
                color = ButtonColor.Orange,
                onClick = { onBuyClick(hasBilling, sell, show) }
            )
        },
        content = WarPassUnlockComposables.unlockContent
    )
}

private fun dismiss(show: MutableState<Boolean>) {
    show.value = false
}

private fun onBuyClick(
    hasBilling: Boolean,
    sell: Sell,
    show: MutableState<Boolean>
) {
    // With billing the purchase goes through the store; otherwise it is paid with in-game money after a confirmation.
    if (hasBilling) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            BillingManager.purchase(sell) {
                // The award is granted only when the billing callback runs.
                grantAward(sell, show)
            }
        }
    } else {
        // Equal amounts pass, so prestige 50 with price 50 goes on to confirmation.
        if (RewardManager.prestige.value < sell.price) {
            showRealMoneyNotEnough()
        } else {
            BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
                title = GameApp.instance.getWrapString(R.string.confirm_buy),
                content = GameApp.instance.getWrapString(R.string.confirm_buy2) + sell.name + "?",
                onConfirm = { confirmPurchase(sell, show) }
            )
        }
    }
}

private fun confirmPurchase(sell: Sell, show: MutableState<Boolean>) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        // Prestige is deducted before the award is granted.
        RewardManager.addPrestige(-sell.price)
        val award = sell.toAward()
        RewardManager.grantAward(award)
        // The key is the id minus 10000, so 10001 maps to 1; if the lookup gives null, nothing is
        // marked.
        RewardManager.firstSlotStates[sell.id - 10000]?.value = true
        BattleUiState.StoryStateHolder.awardState.value = award
        show.value = false
    }
}

/**
 * Same steps as confirmPurchase without the prestige deduction.
 */
private fun grantAward(sell: Sell, show: MutableState<Boolean>) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        val award = sell.toAward()
        RewardManager.grantAward(award)
        RewardManager.firstSlotStates[sell.id - 10000]?.value = true
        BattleUiState.StoryStateHolder.awardState.value = award
        show.value = false
    }
}
