/*
 * Builds the main menu's bottom row of four buttons: hero, talent, shop and quest. Each button can
 * be locked by an unlock entry from the default config and can show a red dot. BottomItems reads
 * config, talent, shop and quest state on each composition to choose the lock and the dot, then
 * passes each button to MenuButton with a navigation callback. MenuButton stacks its images and
 * title, then sends taps to onMenuButtonClick, which either shows the unlock description as a
 * toast or runs the callback.
 */
package screen.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.display.DisplayText
import app.game.screens.ToastUtil
import app.info.DpConverter
import app.language.LanguageManager
import app.nav.NavRoutes.navigateTo
import app.nav.NavRoutes.navigateToSell
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Unlock
import model.sell.ShopManager
import talent.TalentManager
import ui.button.ActionButton
import unlock.UnlockChecker

/**
 * Row of the main menu buttons (hero, talent, shop, quest).
 */
@Composable
fun BottomItems() =Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Hero button, gated by unlock id 2; its dot shows when any ally roster entry is flagged
        // new or any entry can star up.
        MenuButton(modifier = Modifier.size(Dimens.dp84_85),
            title = stringResource(R.string.menu1),
            iconRes = R.drawable.icon_hero,
            unlock = ConfigHolder.getDefaultConfig().gameConfig.getUnlockById(2),
            showRedDot = ConfigHolder.getDefaultConfig().allyRoster.data.any { bean -> bean.new } || ConfigHolder.getDefaultConfig()
                .allyRoster.data.any { DisplayText.isStarUpAvailable(it) }) {
            onFortuneClick()

        }
        // Talent button, gated by unlock id 3; its dot shows whenever TalentManager reports an
        // upgradable talent.
        MenuButton(modifier = Modifier.size(Dimens.dp84_85),
            title = stringResource(R.string.menu2),
            iconRes = R.drawable.icon_talent,
            unlock = ConfigHolder.getDefaultConfig().gameConfig.getUnlockById(3),
            showRedDot = TalentManager.hasUpgradableTalent()){
            onTalentClick()
        }
        // Shop button, gated by unlock id 5; its dot shows when either a VIP offer or free gift
        // stock is available.
        MenuButton(modifier = Modifier.size(Dimens.dp84_85),
            title = stringResource(R.string.menu3),
            iconRes = R.drawable.icon_shop,
            unlock = ConfigHolder.getDefaultConfig().gameConfig.getUnlockById(5),
            showRedDot = ShopManager.hasAvailableVip()||ShopManager.hasFreeGiftStock()) {
            onShopClick()

        }
        MenuButton(modifier = Modifier.size(Dimens.dp84_85),
            title = stringResource(R.string.quest),
            iconRes = R.drawable.icon_quest,
            unlock = ConfigHolder.getDefaultConfig().gameConfig.getUnlockById(6),
            showRedDot = (QuestManager.dailyQuests + QuestManager.oneTimeQuests).any {
                QuestManager.isTaskCompleted(it) && !it.opened
            }
        ) {
            onQuestClick()
        }
    }

fun onQuestClick(){
    navigateTo("quest")
}
fun onFortuneClick(){
    navigateTo("fortune")
}
fun onTalentClick(){
    navigateTo("talent")
}
fun onShopClick(){
    // The shop opens through navigateToSell with argument 0, not through a named route like the
    // other three buttons.
    navigateToSell(0)
}

@Composable
fun MenuButton(
    modifier: Modifier,
    title: String = "",
    iconRes: Int = 0,
    unlock: Unlock?,
    showRedDot: Boolean = false,
    onclick: () -> Unit
) {
    // A null unlock means the button is never locked; otherwise UnlockChecker decides, and the
    // result is read again on each recomposition.
    val isLocked = unlock != null && !UnlockChecker.isUnlocked(unlock)
    // The click lambda captures this composition's isLocked and unlock, so a tap acts on the state
    // from the last recomposition.
    ActionButton(modifier = modifier, onClick = {
        onMenuButtonClick(isLocked, unlock, onclick)
    }) {
        // The images are drawn in declaration order, so later images sit on top: background, icon,
        // line, then the red dot and the lock.
        Image(
            painter = painterResource(R.drawable.menu_button),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(Dimens.dp16_41).graphicsLayer {
                // toPx inside graphicsLayer converts the dp offset with the current density before
                // shifting the icon sideways.
                translationX = Dimens.dp2_31.toPx()
            },
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = painterResource(R.drawable.common_line2),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().align(Alignment.CenterStart).scale(1.2f).graphicsLayer {
                translationY = Dimens.dp10_38.toPx()
            },
            contentScale = ContentScale.FillHeight
        )
        if (showRedDot) {
            Image(
                painter = painterResource(R.drawable.red_icon), contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).size(Dimens.dp20_6),
            )
        }
        // The lock image only covers the icon; taps still reach ActionButton and are routed
        // through onMenuButtonClick.
        if (isLocked) {
            Image(
                painter = painterResource(R.drawable.common_lock),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(Dimens.dp36_10)
            )
        }
        Text(
            title,
            modifier = Modifier.padding(start = Dimens.dp4_33).width(Dimens.dp10_38).align(Alignment.CenterStart),
            style = MaterialTheme.typography.h2.copy(
                fontSize = DpConverter.toSp(if (LanguageManager.isLatinLanguage()) 15 else 20) / LocalDensity.current.fontScale,
                platformStyle = PlatformTextStyle(false)
            ),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Handles a menu button click: shows the unlock hint when locked, otherwise runs the action.
 */
fun onMenuButtonClick(isLocked: Boolean, unlock: Unlock?, onClick: () -> Unit) {
    if (isLocked) {
        // An unlock with a null desc gives an empty-string toast instead of skipping the toast.
        val desc = unlock?.desc ?: ""
        ToastUtil.show(desc)
    } else {
        onClick()
    }
}
