package monthlydraw.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.monthlydraw.MonthlyDrawManager
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sell
import model.RankEntry

/**
 * Compose lambda singletons for the monthly draw screen.
 *
 * Lambdas that capture no state are hoisted here so they are created once
 * instead of being allocated on every recomposition.
 */
internal object ComposableSingletons {
    /**
     * Item-scope spacer used as a vertical gap between list rows.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.dp10_38))
    }

    /** Content of the reward effect button: gift image above the reward text. */
    val rewardLambda: @Composable BoxScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Width is fixed at 54dp and FillWidth scales the height to keep the image's aspect
            // ratio. The null description leaves the image out of accessibility, so the text below
            // is what gets announced.
            Image(
                painter = painterResource(AppResources.drawable.gift_1212),
                contentDescription = null,
                modifier = Modifier.width(54.dp),
                contentScale = ContentScale.FillWidth,
            )
            // Column with Arrangement.Top stacks this label directly under the gift image, both
            // centred horizontally.
            Text(
                text = stringResource(AppResources.string.monthly_draw_reward),
                style = MaterialTheme.typography.h6
            )
        }
    }

    /** Content slot for the "Featured" section heading text. */
    val featuredLabelLambda: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(AppResources.string.monthly_draw_featured),
            color = Color.Black,
            style = MaterialTheme.typography.h2
        )
    }

    /**
     * This produces the same Dimens.dp10_38 gap as spacerLambda, but it is a separate lambda
     * instance. Changing the size here leaves the other spacers untouched.
     */
    val leadingSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.dp10_38))
    }

    /**
     * Content slot for each featured [Sell] card.
     * Reads [MonthlyDrawManager.monthlySells] directly so no extra capture is needed.
     */
    val sellItemLambda: @Composable LazyItemScope.(Int) -> Unit = { i ->
        Spacer(Modifier.size(Dimens.dp10_38))
        MonthlyPackageRow(MonthlyDrawManager.monthlySells[i])
    }

    /**
     * This is also a Dimens.dp10_38 spacer, held as its own instance. Editing one spacer lambda
     * never changes the others.
     */
    val emptySpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.dp10_38))
    }

    /**
     * This is the same gap size again, held separately from the leading and empty spacers.
     */
    val trailingSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.dp10_38))
    }

    /** Empty-state placeholder with the "no records" text. */
    val noRecordsLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(AppResources.string.no_records_yet),
            style = MaterialTheme.typography.h2
        )
        Spacer(Modifier.size(Dimens.dp10_38))
    }

    /** Content slot rendering the formatted score for one ranked entry. */
    val rankScoreLambda: @Composable BoxScope.(RankEntry, Int) -> Unit = { rank, i ->
        Text(
            text = GameApp.instance.getFormattedString(AppResources.string.monthly_draw_score, rank.score),
            style = MaterialTheme.typography.h3
        )
    }

    /** Title label of the mini battle pass. */
    val warPassTitleLambda: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(AppResources.string.mini_battle_pass_title),
            color = Color.Black,
            style = MaterialTheme.typography.h2,
        )
    }
}
