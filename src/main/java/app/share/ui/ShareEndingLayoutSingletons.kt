/*
 * Builds two share-target cards, one for WeChat and one for the circle target, and exposes them as
 * composable lambdas with a BoxScope receiver that callers drop into a Box. Each lambda forwards
 * to a private object's Content, which draws a rounded card with an icon-and-label header row.
 * While that target's feature flag reports the share as not yet awarded, the card also shows a
 * diamond award preview, with the amount read from the default game config, followed by a tip
 * text. The two cards share the same layout and differ only in icon, label string and the flag
 * they check, so a layout change should be made in both.
 */
package app.share.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.battle3.ConfigHolder
import feature.FeatureFlags
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award

object ShareEndingLayoutSingletons {

    /**
     * Passes the Box receiver on to Content, so the card is composed inside whatever Box the
     * caller places this lambda in.
     */
    val wechatItemContent: @Composable BoxScope.() -> Unit = {
        ShareEndingLayoutSingletons.ShareWechatContent.Content(this)
    }

    /**
     * Same shape as the WeChat lambda, routed to the circle card.
     */
    val circleItemContent: @Composable BoxScope.() -> Unit = {
        ShareEndingLayoutSingletons.ShareCircleContent.Content(this)
    }

    private object ShareCircleContent {
        @Composable
        fun Content(boxScope: BoxScope) {
            // Clip comes before background so the fill is cut to the rounded corners, and padding
            // comes after background so the fill also covers the padded area; reordering these
            // would show square corners or leave an unfilled margin.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.cardPadding))
                    .background(ThemeColors.cardBackground())
                    .padding(Dimens.cardPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // scale(1.2f) enlarges only the drawing, by 20 percent, while layout still
                    // measures shareIconSize, so the spacer and label keep their positions and the
                    // icon can spill slightly past its slot.
                    Image(
                        painterResource(R.drawable.icon_share_circle),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.shareIconSize).scale(1.2f)
                    )
                    Spacer(modifier = Modifier.size(Dimens.iconTextSpacing))
                    Text(
                        stringResource(R.string.share_target3),
                        style = MaterialTheme.typography.h4
                    )
                }
                // When circleShareAwarded() returns true this whole block is skipped and the card
                // collapses to just the header row; the diamond count is imageShareAwardNum, the
                // same config value the WeChat card uses.
                if (!FeatureFlags.circleShareAwarded()) {
                    Spacer(modifier = Modifier.size(Dimens.cardPadding))
                    AwardList(
                        award = Award(diamond = ConfigHolder.defaultConfig.gameConfig.imageShareAwardNum),
                        itemStyle = defaultItemStyle.copy(noFrameForItem = true, callback = {}),
                    )
                    Spacer(modifier = Modifier.size(Dimens.cardPadding))
                    Text(
                        stringResource(R.string.share_platform_tips),
                        style = MaterialTheme.typography.h6
                    )
                }
            }

        }
    }

    /**
     * Mirrors the circle card line for line except for its icon, its label string and the flag it
     * checks.
     */
    private object ShareWechatContent {
        @Composable
        fun Content(boxScope: BoxScope) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.cardPadding))
                    .background(ThemeColors.cardBackground())
                    .padding(Dimens.cardPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painterResource(R.drawable.icon_share_wechat),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.shareIconSize).scale(1.2f)
                    )
                    Spacer(modifier = Modifier.size(Dimens.iconTextSpacing))
                    Text(
                        stringResource(R.string.share_target2),
                        style = MaterialTheme.typography.h4
                    )
                }
                // Checks wechatShareAwarded(), which is separate from the circle flag, so each
                // card drops its award preview independently of the other.
                if (!FeatureFlags.wechatShareAwarded()) {
                    Spacer(modifier = Modifier.size(Dimens.cardPadding))
                    AwardList(
                        award = Award(diamond = ConfigHolder.defaultConfig.gameConfig.imageShareAwardNum),
                        itemStyle = defaultItemStyle.copy(noFrameForItem = true, callback = {}),
                    )
                    Spacer(modifier = Modifier.size(Dimens.cardPadding))
                    Text(
                        stringResource(R.string.share_platform_tips),
                        style = MaterialTheme.typography.h6
                    )
                }
            }

        }
    }
}
