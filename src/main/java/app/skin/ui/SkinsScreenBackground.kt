/*
 * Builds the scrolling skin list: for each story from StorySelection it draws the story card, then
 * a wrapping row of that story's skins from the default config pool, highest quality first. Each
 * displayed skin is replaced by the entry with the same id in SkinManager.ownedSkins when one
 * exists, so the owned copy's state is what gets shown. A DisposableEffect keyed on Unit ties
 * SkinPoolDisposable to the screen, so leaving it triggers the new-flag clear.
 */
package app.skin.ui

import app.battle3.ConfigHolder
import app.skin.SkinManager
import app.story.StorySelection
import app.theme.Dimens
import feature.story.ui.singleStoryCard

import com.pelsalio.chuanqirensheng.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

object SkinsScreenBackground {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content() {
        // Keyed on Unit, the effect runs once on entry, and its result's dispose runs only when
        // Content leaves composition.
        DisposableEffect(Unit) {
            SkinPoolDisposable()
        }
        val backgroundModifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(R.drawable.common_big_frame),
                contentScale = ContentScale.FillBounds
            )

        // The scroll state is remembered, so the position survives recomposition.
        val scrollState = rememberScrollState()
        
        Column(
            modifier = backgroundModifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StorySelection.getStoryList().forEach { story ->
                singleStoryCard(Modifier, story, false)

                FlowRow(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(Dimens.Dp16_41),
                    overflow = FlowRowOverflow.Visible
                ) {
                    // Pool entries match a story when their type equals the story id, so a story
                    // with no matching skins gets an empty row.
                    val storySkins = ConfigHolder.defaultConfig.gameConfig.skinPool.filter {
                        it.type == story.id
                    }.sortedWith(SkinQualityComparator())

                    storySkins.forEach { skin ->
                        // 从皮肤管理器获取最新的皮肤状态
                        val latestSkin = SkinManager.ownedSkins.find { it.id == skin.id } ?: skin
                        
                        SingleSkinCard(
                            modifier = Modifier.width(Dimens.Dp120_65),
                            skin = latestSkin
                        )
                    }
                }
            }
        }
    }
}
