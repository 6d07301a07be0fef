/*
 * Lists the available stories as a three-column grid of fixed-height cards inside a framed, titled
 * background scaffold. The list is fetched from StorySelection each time StoryScreen composes, and
 * each grid cell passes its entry to singleStoryCard, which draws that one story.
 */
package feature.story.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.story.StorySelection
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import ui.common.GameBackgroundScaffold

@Composable
fun StoryScreen() {
    val storyList = StorySelection.getStoryList()
    GameBackgroundScaffold(
        title = stringResource(AppResources.string.select_story)
    ) {
        // The padding before paint moves the frame image down below the title. The padding after
        // paint insets the grid inside that frame rather than outside it.
        Column(
            modifier = Modifier
                .padding(top = Dimens.Dp6_35)
                .fillMaxSize()
                .paint(
                    painterResource(AppResources.drawable.common_big_frame),
                    contentScale = ContentScale.FillBounds
                )
                .padding(top = Dimens.Dp10_38),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LazyVerticalGrid(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                columns = GridCells.Fixed(3),
                horizontalArrangement = Arrangement.spacedBy(Dimens.Dp16_41),
                content = {
                    items(storyList.size) { index ->
                        singleStoryCard(Modifier.height(Dimens.Dp185_133), storyList[index])
                    }
                }
            )
        }
    }
}
