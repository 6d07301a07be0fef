/*
 * Builds the scrollable body of the badge dialog: a black title heading, a fixed gap, then an
 * award list of the badge levels from RewardManager. The body is a BoxScope extension, so it can
 * only be called with a BoxScope receiver, which BadgeDialogSingletons supplies through apply.
 */
package app.award.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import reward.RewardManager
import app.theme.Dimens

object BadgeDialogContent {
    @Composable
    fun BoxScope.content() {
        // fillMaxSize together with verticalScroll lets the column scroll when the badge list is
        // taller than the space it is given.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.badge_title), color = Color.Black, style = MaterialTheme.typography.h1)
            Spacer(Modifier.size(Dimens.Dp10_38))
            // Builds an Award from RewardManager.badgeLevels alone and turns the default item text
            // black to match the title.
            AwardList(
                award = Award(badges = RewardManager.badgeLevels),
                horizontal = Arrangement.spacedBy(Dimens.Dp16_41),
                itemStyle = defaultItemStyle.copy(textColor = Color.Black),
            )
        }
    }
}
