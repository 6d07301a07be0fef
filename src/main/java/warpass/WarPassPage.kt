/*
 * Shows the current season's war passes as a scrolling list inside a framed page and scrolls to
 * the pass the player is most likely to act on. Passes are filtered from the config pool by
 * season, keeping pool order, and handed to WarPassItems for row rendering. A LaunchedEffect
 * recomputes the scroll target whenever the season, its first-slot flag or the pass point state
 * changes. Above the list sit the season name, taken from the first matching pool entry, and the
 * current pass points.
 */
package warpass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.battle3.ConfigHolder
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.model.WarPass
import codes.WarPassManager
import reward.RewardManager
import screen.resource.CurrentPassPoint
import ui.common.GameLabel

@Composable
fun WarPassPage() {
    val season = WarPassManager.currentSeason()
    val warPassPool = ConfigHolder.defaultConfig.gameConfig.warPassPool
    val allPass = ArrayList<WarPass>()
    // allPass keeps pool order, so the list rows and the scroll-target search below use the same
    // indices.
    warPassPool.forEach {
        if (it.season == season) {
            allPass.add(it)
        }
    }
    val listState = rememberLazyListState()
    // The season must have an entry in firstSlotStates, otherwise the !! throws during
    // composition.
    val seasonState = RewardManager.firstSlotStates[season]!!
    val pointState = RewardManager.passLarge
    // Using the two state values as keys re-runs this effect whenever either changes, so the list
    // scrolls again after they update.
    LaunchedEffect(season, seasonState.value, pointState.value) {
        // Scroll to the first reached, unclaimed and unlocked pass, else to the last reached one
        val currentWarPass = WarPassManager.currentPass()
        val passId = if (currentWarPass != null) {
            currentWarPass.id
        } else {
            0
        }
        var index = -1
        for (i in allPass.indices) {
            val pass = allPass[i]
            // A pass counts as reached when its id is at most the current pass id, with 0 used
            // when there is no current pass.
            if (passId >= pass.id) {
                if (!WarPassManager.isClaimed(pass)) {
                    // An unlockType 1 pass is chosen as soon as it is reached and unclaimed. Any
                    // other type is chosen only while the season's first-slot flag is true.
                    if (pass.unlockType == 1) {
                        index = i
                        break
                    } else {
                        if (RewardManager.firstSlotStates[season]!!.value) {
                            index = i
                            break
                        }
                    }
                }
            }
        }
        // Fallback: scan from the end for the last reached pass. For example, ids 1, 2, 3 with
        // current id 2 and all of them claimed give index 1. If none is reached, index 0 is used.
        if (index < 0) {
            for (i in allPass.indices.reversed()) {
                val pass = allPass[i]
                if (passId >= pass.id) {
                    index = i
                    break
                }
            }
            if (index < 0) {
                index = 0
            }
        }
        listState.animateScrollToItem(index)
    }
    Column(
        Modifier
            .fillMaxSize()
            .paint(painterResource(AppResources.drawable.common_big_frame), contentScale = ContentScale.FillBounds),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(Dimens.dp_10_38))
        GameLabel(Modifier.align(Alignment.CenterHorizontally),
            content = {
                Text(
                    text = ConfigHolder.defaultConfig.gameConfig.warPassPool.first { it.season == season }.seasonName,
                    style = MaterialTheme.typography.h2,
                    color = Color.Black,
                )
            })
        CurrentPassPoint(Modifier.align(Alignment.CenterHorizontally))
        Box(modifier = Modifier.fillMaxSize()) {
            // The heading sits at the right edge and is raised by dp_60_23 through a
            // graphics-layer translation, which moves its drawing without changing layout.
            Heading(modifier = Modifier.align(Alignment.CenterEnd).graphicsLayer {
                translationY = -Dimens.dp_60_23.toPx()
            })
            LazyColumn(
                modifier = Modifier.align(Alignment.CenterStart).padding(bottom = Dimens.dp_8_37),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A new WarPassItems is built each time the list content runs. It holds only the
                // filtered passes.
                val passItems = WarPassItems(allPass)
                items(allPass.size) { index ->
                    passItems.renderItem(this, index)
                }
            }
        }
        Spacer(modifier = Modifier.size(Dimens.dp_10_38))
    }
}
