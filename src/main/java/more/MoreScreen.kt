/*
 * Builds the More screen as a grid of menu entries taken from the top-level items list. MoreScreen
 * splits that list into rows and hands each entry to OneItem, which draws an icon button, an
 * optional red badge and a name plate below it. The lock and badge checks are lambdas, so they are
 * evaluated while OneItem composes and again on click, not when the list is built. An entry's
 * action either navigates to a route or sets a dialog or tutor flag held in shared state.
 */
package more

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.button.EffectButton
import ui.common.GameBackgroundScaffold
import ui.common.ItemSize
import common.getTextStyle
import app.battle3.repo
import app.state.Dialogs
import app.game.screens.BattleUiState
import app.info.PicResolver
import app.nav.ABOUT
import app.nav.NavRoutes.navigateTo
import game.reputation.ReputationManager
import app.skin.SkinManager
import app.tcg.TcgCardCache
import theme.dp19_42
import theme.dp20_6
import app.theme.dp4_33
import unlock.UnlockChecker

/**
 * Initialised once on first access, so each name string is resolved at that moment and kept. When
 * two lambdas follow the icon positionally, the first is unlock and the second is red, as in the
 * tcg entry.
 */
val items: List<MoreItem> = listOf(
    MoreItem(
        GameApp.instance.getWrapString(R.string.skin),
        { navigateTo("skin") },
        "skin_icon",
        red = { SkinManager.hasNewSkin() },
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.reputation_title),
        { navigateTo("reputation") },
        "reputation_icon",
        red = { ReputationManager.hasClaimable() },
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.life_record),
        { navigateTo("ending") },
        "ending_icon",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.rank_title),
        { navigateTo("rank") },
        "rank_icon",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.tcg_title),
        { navigateTo("tcg") },
        "tcg_icon",
        { UnlockChecker.isUnlocked(repo().gameConfig.getUnlockById(11)) },
        { TcgCardCache.hasClaimableAward() },
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.share_code),
        { Dialogs.shareCodeDialog.value = true },
        "share_code_icon",
        { UnlockChecker.isUnlocked(repo().gameConfig.getUnlockById(9)) },
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.common_codes),
        { Dialogs.codeInputDialog.value = true },
        "more_code_input",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.tutor),
        { BattleUiState.StoryStateHolder.showTutor.value = true },
        "tutor_icon",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.skill_illustration),
        { navigateTo("skill_illustration") },
        "illustration_icon",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.advanced_tutor),
        { navigateTo("advanced_tutor") },
        "advanced_tutor_icon",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.famous_rank),
        { navigateTo("famous") },
        "famous_icon",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.setting),
        { Dialogs.settingDialog.value = true },
        "setting_icon",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.user_cloud_save_title),
        { Dialogs.cloudSaveDialog.value = true },
        "cloud_save_icon",
    ),
    MoreItem(
        GameApp.instance.getWrapString(R.string.about),
        { navigateTo(ABOUT) },
        "about_icon",
    ),
)

/**
 * Lays out the items entries in equal-weight cells, four per row, inside the titled background
 * scaffold.
 */
@Composable
fun MoreScreen() {
    GameBackgroundScaffold(
        title = stringResource(R.string.more),
    ) {
        // This size only reaches OneItem's text style; the button itself is always drawn at
        // ItemSize.Huge.
        val activityItemSize = ItemSize.LargePlus
        // With 14 items this gives rows of 4, 4, 4 and 2. Each cell takes weight 1f, so the two in
        // the last row each span half the width, not a quarter.
        val rows = items.chunked(4)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            for (rowItems in rows) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    for (item in rowItems) {
                        // No onClick is passed here, so tapping an unlocked entry runs only its
                        // route.
                        OneItem(
                            modifier = Modifier.weight(1f),
                            moreItem = item,
                            size = activityItemSize,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one entry as a column: the icon button with an optional red dot on top, then a name
 * plate pulled upward to overlap it. The size parameter only picks the plate's text style.
 */
@Composable
fun OneItem(
    modifier: Modifier,
    moreItem: MoreItem,
    size: ItemSize? = ItemSize.LargePlus,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //上面是图标
        val shape = RoundedCornerShape(50)
        // The badge overrides this alignment for itself, so the button sits at the top-left and
        // the dot at the top-right corner of the same box.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // 50 percent corners make the background a circle or pill. The caller's onClick runs
            // before the item's route; a locked item shows its lock and runs neither.
            EffectButton(
                image = PicResolver.resolve(moreItem.icon),
                frame = R.drawable.hero_frame2,
                size = ItemSize.Huge,
                backgroundImageShape = shape,
                text = moreItem.name,
                locked = !moreItem.unlock(),
                click = {
                    if (moreItem.unlock()) {
                        // unlock() is checked again here rather than reusing the locked flag, so
                        // an entry that is locked at click time does nothing even if it showed as
                        // unlocked when last composed.
                        onClick()
                        moreItem.route()
                    }
                },
            )
            //右上角的红点
            if (moreItem.red()) {
                // red() is evaluated during composition, so the dot reflects its value as of the
                // latest recomposition of this item.
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dp20_6)
                        .align(Alignment.TopEnd),
                )
            }
        }

        //下面是名称匾额
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // A graphicsLayer translation moves only the drawing, not the layout, so the
                    // plate overlaps the bottom of the button by dp19_42 while the column still
                    // reserves the plate's full height below it.
                    translationY = -dp19_42.toPx()
                },
            contentAlignment = Alignment.Center,
        ) {
            // The frame is laid out at the Huge button width and then scaled 1.5 times at draw
            // time around its centre, so it appears wider than its layout slot and can extend into
            // neighbouring cells.
            Image(
                painter = painterResource(R.drawable.shop_name_frame),
                contentDescription = null,
                modifier = Modifier
                    .width(ItemSize.Huge.itemSize)
                    .scale(1.5f),
                contentScale = ContentScale.FillWidth,
            )
            Text(
                modifier = Modifier.graphicsLayer {
                    // Nudged down by dp4_33, again only visually, to sit within the plate artwork.
                    translationY = dp4_33.toPx()
                },
                text = moreItem.name,
                style = getTextStyle(size),
                textAlign = TextAlign.Center,
            )
        }
    }
}
