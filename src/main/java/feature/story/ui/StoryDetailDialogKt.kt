/*
 * Shows a dialog for the story held in the given state, with its name, its description, its list
 * of endings and whether each ending was reached, plus one action button. The story's unlock
 * decides what the button does. An unlocked story can be selected or deselected. A locked one
 * either sells its linked good or points to how to get it. On click, the flags computed during
 * composition go to onStoryClick, which selects the story, buys the good through BillingManager or
 * ShopManager, or shows a toast.
 */
package feature.story.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import reward.RewardManager
import app.analytics.BattleMode
import app.battle3.ConfigHolder
import app.bill.BillingManager
import app.dialog.PanelDialog
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.info.PicResolver
import app.story.StorySelection
import app.theme.Dimens
import app.theme.ThemeColors
import model.sell.ShopManager
import sell.ui.showRealMoneyNotEnough
import app.prefs.KeyValueStore
import ui.button.ButtonColor
import ui.button.ButtonKind
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.CommonLine
import unlock.UnlockChecker

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Story
import com.pelsalio.core.model.Unlock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun StoryDetailDialog(show: MutableState<Story?>) {
    // A null story means the dialog is closed, so returning here composes nothing and skips the
    // effect below.
    val story = show.value ?: return
    val unlock = ConfigHolder.defaultConfig.gameConfig.getUnlockById(story.unlockId)
    val done = UnlockChecker.isDone(unlock)
    val scrollState = rememberScrollState()
    // This is read from resources on each composition, and it decides both the button kind and
    // which purchase path onStoryClick takes.
    val hasBilling = GameApp.instance.resources.getBoolean(R.bool.has_billing)
    // A url of "0" means the unlock links no good, so sell stays null. Otherwise first() needs a
    // sellPool entry whose id, as text, equals the url, and it throws NoSuchElementException if
    // none does.
    val sell = if (unlock.url != "0")
        ConfigHolder.defaultConfig.gameConfig.sellPool
            .first { it.id.toString() == unlock.url }
    else null

    // Keyed on Unit, this runs once when the dialog enters composition: the shop's stock is restored
    // (as the shop page does), since the unlock's good is bought from it; after 200 ms it animates
    // the scroll to 200 px.
    LaunchedEffect(Unit) {
        ShopManager.restoreSells()
        delay(200)
        // The effect's coroutine is cancelled if the dialog leaves composition during the delay,
        // and then the scroll never runs.
        scrollState.animateScrollTo(200)
    }

    PanelDialog(
        onDismiss = {
            show.value = null
        },
        buttons = {
            if (!ConfigHolder.defaultConfig.peekState.value && !story.peek) {
                // RealMoney styling is used only for a locked story with a linked good and no
                // billing. For example, hasBilling false, a sell price of 30 and not done give
                // RealMoney with the label "30".
                val kind = if (hasBilling || sell == null || done) {
                    ButtonKind.Normal
                } else {
                    ButtonKind.RealMoney
                }
                // A locked story shows the generic get label when billing exists or no good is
                // linked, and shows the price only in the no-billing case. An unlocked story shows
                // cancel when it is already selected, and select otherwise.
                val label = if (!done) {
                    if (hasBilling || sell == null) stringResource(R.string.go_get)
                    else sell.price.toString()
                } else {
                    if (story.selected) stringResource(R.string.cancel)
                    else stringResource(R.string.do_select)
                }
                GameButton(
                    text = label,
                    size = ButtonSize.Medium,
                    kind = kind,
                    color = ButtonColor.Orange,
                    onClick = {
                        onStoryClick(
                            done,
                            story,
                            unlock,
                            hasBilling
                        )
                    })
            }
        },
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.Dp10_38)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = story.name,
                style = MaterialTheme.typography.h1,
                color = Color.Black
            )
            CommonLine()
            Text(
                text = story.desc,
                style = MaterialTheme.typography.h3,
                color = Color.Black
            )
            Spacer(Modifier.size(Dimens.Dp10_38))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Endings are the events of this story's bag (storyBag equal to the story's
                // unlockId) that are flagged as an end, kept in pool order. That order gives them
                // their numbers below.
                val storyEventList =
                    ConfigHolder.defaultConfig.gameConfig.eventPool
                        .filter { it.storyBag == story.unlockId }
                        .filter { it.isEnd }
                        .filter { it.storyBag == story.unlockId }
                storyEventList
                    .forEachIndexed { index, event ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                // The event picture is clipped to a circle, since
                                // RoundedCornerShape(50) means 50 percent corners. The frame image
                                // is drawn after it in the same Box, so it lies on top.
                                Image(
                                    painterResource(PicResolver.resolve(event.pic)),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(Dimens.Dp69_57)
                                        .clip(RoundedCornerShape(50)),
                                    contentScale = ContentScale.FillWidth
                                )

                                Image(
                                    painterResource(R.drawable.hero_frame2),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(Dimens.Dp80_59),
                                    contentScale = ContentScale.FillWidth
                                )
                            }

                            Spacer(Modifier.size(Dimens.Dp6_35))

                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // a positive stored count means this ending has been reached
                                val key = ("k_)az" + BattleMode.ENDING.code() + "_" +
                                        event.id + "_0")
                                // The key combines the ENDING battle mode code with the event id,
                                // so each ending has its own counter.
                                val value = KeyValueStore.getInt(key)
                                // Only a positive count counts as reached. Zero or a negative
                                // value shows the not-done text and the pending colour.
                                val have = value > 0

                                val end = if (have) {
                                    stringResource(R.string.story_end_done)
                                } else {
                                    stringResource(R.string.story_end_not_done)
                                }
                                // Numbering is one-based, so the first ending in the list shows
                                // the ending label followed by 1.
                                Text(
                                    text = stringResource(R.string.ending) +
                                            (index + 1),
                                    style = MaterialTheme.typography.h3,
                                    color = Color.Black
                                )
                                Spacer(Modifier.size(Dimens.Dp8_37))

                                // The status text is appended straight to the event name with no
                                // separator.
                                Text(
                                    text = "${event.name}$end",
                                    style = MaterialTheme.typography.h2,
                                    color = if (have) {
                                        ThemeColors.doneColor()
                                    } else {
                                        ThemeColors.pendingColor()
                                    }
                                )
                            }
                        }

                        Spacer(Modifier.size(Dimens.Dp14_40))
                    }
            }
        }
    }
}

// Selects an unlocked story, otherwise starts the purchase of its unlock or shows how to get it.
private fun onStoryClick(done: Boolean, story: Story, unlock: Unlock, hasBilling: Boolean) {
    // An unlocked story toggles its selection. The dialog then closes by clearing
    // BattleUiState.storyDetailDialog.
    if (done) {
        StorySelection.selectStory(story)
        BattleUiState.storyDetailDialog.value = null
    } else if (unlock.url != "0") {
        // This repeats the lookup from the dialog, because only the flags are passed in. It throws
        // if no sellPool entry has an id matching the url.
        val sell = ConfigHolder.defaultConfig.gameConfig.sellPool
            .first { it.id.toString() == unlock.url }
        if (hasBilling) {
            // With billing, the purchase starts on the main thread. The callback handed to
            // BillingManager.purchase then launches a second main-thread coroutine that records
            // the quantity through ShopManager.
            GameApp.globalScope.launch(Dispatchers.Main) {
                BillingManager.purchase(sell) {
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        ShopManager.purchaseQuantity(sell)
                    }
                }
            }
        } else if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)
            && RewardManager.prestige.value < sell.price
        ) {
            // Without billing, the price is checked against RewardManager.prestige. A price above
            // the current prestige, such as 30 against 20, shows the not-enough notice and buys
            // nothing.
            showRealMoneyNotEnough()
        } else {
            // This is reached when there is no billing and prestige is at least the price, for
            // example 30 against 30, so ShopManager handles the purchase directly.
            GameApp.globalScope.launch(Dispatchers.Main) {
                ShopManager.purchaseQuantity(sell)
            }
        }
    } else {
        // A locked story with no linked good only shows the unlock's description as a toast.
        // Nothing is bought or selected, and the dialog stays open.
        ToastUtil.show(unlock.desc)
    }
}
