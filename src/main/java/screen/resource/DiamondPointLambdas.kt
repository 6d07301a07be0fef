/*
 * Holds reusable composable lambdas for showing resources: fixed-size icons drawn inside a Box,
 * two framed counters that animate values read from SquadManager, and renderers that turn an Int
 * into text for AnimatedContent. Callers pass these in as content slots. The icon and counter
 * lambdas need a BoxScope receiver, and the text lambdas need an AnimatedContentScope and an Int.
 * Each counter reads a state's value during composition, so a change to that state recomposes the
 * counter and AnimatedContent moves from the old number to the new one. Because they are vals on
 * an object, each lambda is created once and shared by every caller.
 */
package screen.resource

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.info.AnimationSpecs
import app.resource.SquadManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp

internal object DiamondPointLambdas {
    /**
     * The unnamed second argument is the Image contentDescription, so the explain string is what
     * accessibility services announce for this icon.
     */
    val infoIcon: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(AppResources.drawable.menu_info),
            stringResource(AppResources.string.explain),
            modifier = Modifier.size(Dimens.dp44_11),
        )
    }
    /**
     * gainDiamondIcon and realMoneyIcon draw the same drawable at the same dp28_7 size, and only
     * their content descriptions differ.
     */
    val gainDiamondIcon: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(AppResources.drawable.new_gold_buy),
            contentDescription = stringResource(AppResources.string.gain_diamond),
            modifier = Modifier.size(Dimens.dp28_7)
        )
    }
    val realMoneyIcon: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(AppResources.drawable.new_gold_buy),
            stringResource(AppResources.string.get_key),
            modifier = Modifier.size(Dimens.dp28_7)
        )
    }
    /**
     * Uses the plus drawable, with the real money title as its accessibility description.
     */
    val realMoneyIcon2: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(AppResources.drawable.common_plus),
            stringResource(AppResources.string.real_money_title),
            modifier = Modifier.size(Dimens.dp28_7)
        )
    }
    /**
     * The frame is drawn first so that the Row composed after it sits on top. FillBounds stretches
     * the frame to the exact box size and ignores its aspect ratio.
     */
    val goldBoxAnimated: @Composable (BoxScope.() -> Unit) = {
        Image(
            painter = painterResource(AppResources.drawable.common_frame4),
            contentDescription = GameApp.instance.getWrapString(AppResources.string.gold),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // scale(1.3f) enlarges only the drawing, not the measured size, so the icon can spill
            // past its dp30_8 slot and overlap the frame or the number.
            Image(
                painter = painterResource(AppResources.drawable.element_1),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp30_8).scale(1.3f)
            )

            // Reading goldState.value here ties this composable to that state, and each new value
            // becomes the target shown through AnimationSpecs.contentTransform.
            // SizeTransform(true) clips the content to the animating bounds. weight(1f) gives this
            // slot all the Row width left after the icon and the spacer.
            AnimatedContent(
                targetState = SquadManager.goldState.value,
                modifier = Modifier.weight(1f),
                transitionSpec = { AnimationSpecs.contentTransform(600) using SizeTransform(true) },
                label = ""
            ) {
                // With one line, no wrapping and visible overflow, a long number runs past its
                // slot instead of being cut or wrapped. End alignment keeps the digits
                // right-aligned against the spacer.
                Text(
                    it.toString(),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h3,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Visible,
                    textAlign = TextAlign.End
                )
            }
            // Fixed gap that keeps the number away from the frame's right edge.
            Spacer(modifier = Modifier.size(Dimens.dp19_42))
        }
    }
    /**
     * Same layout as goldBoxAnimated, but it uses the element_2 icon and follows
     * SquadManager.resourceState.
     */
    val goldAnimatedBox: @Composable (BoxScope.() -> Unit) = {
        Image(
            painter = painterResource(AppResources.drawable.common_frame4),
            contentDescription = GameApp.instance.getWrapString(AppResources.string.gold),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(AppResources.drawable.element_2),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp30_8).scale(1.3f)
            )

            AnimatedContent(
                targetState = SquadManager.resourceState.value,
                modifier = Modifier.weight(1f),
                transitionSpec = { AnimationSpecs.contentTransform(600) using SizeTransform(true) },
                label = ""
            ) {
                Text(
                    it.toString(),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h3,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Visible,
                    textAlign = TextAlign.End
                )
            }
            Spacer(modifier = Modifier.size(Dimens.dp19_42))
        }
    }
    /**
     * Shows the Int as plain decimal digits, centered, in h3. centerValueText and centerCountText
     * have the same body.
     */
    val centerLabelText: @Composable AnimatedContentScope.(Int) -> Unit = {
        Text(
            it.toString(), textAlign = TextAlign.Center, style = MaterialTheme.typography.h3
        )
    }
    /**
     * Same as centerLabelText except for end alignment. endValueText and endCountText have the
     * same body.
     */
    val endLabelText: @Composable AnimatedContentScope.(Int) -> Unit = {
        Text(
            it.toString(), textAlign = TextAlign.End, style = MaterialTheme.typography.h3
        )
    }
    val centerValueText: @Composable AnimatedContentScope.(Int) -> Unit = {
        Text(
            it.toString(), textAlign = TextAlign.Center, style = MaterialTheme.typography.h3
        )
    }
    val endValueText: @Composable AnimatedContentScope.(Int) -> Unit = {
        Text(
            it.toString(), textAlign = TextAlign.End, style = MaterialTheme.typography.h3
        )
    }
    /**
     * The only renderer that uses h4 instead of h3, for a smaller end-aligned number.
     */
    val endH4Text: @Composable AnimatedContentScope.(Int) -> Unit = {
        Text(
            it.toString(), textAlign = TextAlign.End, style = MaterialTheme.typography.h4
        )
    }
    val centerCountText: @Composable AnimatedContentScope.(Int) -> Unit = {
        Text(
            it.toString(), textAlign = TextAlign.Center, style = MaterialTheme.typography.h3
        )
    }
    val endCountText: @Composable AnimatedContentScope.(Int) -> Unit = {
        Text(
            it.toString(), textAlign = TextAlign.End, style = MaterialTheme.typography.h3
        )
    }
}
