package melmezo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixvorio.MelmeZoManager
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import screen.resource.CurrentDiamondPoint
import screen.resource.CurrentKeyPoint
import screen.resource.CurrentRealMoneyPoint

fun awardDimmedAlpha(canClaim: Boolean, graphicsLayerScope: GraphicsLayerScope) {
    graphicsLayerScope.alpha = if (canClaim) 0.58f else 1f
}

// One entry per monthly package, followed by the rank reward section.
fun addMelmeZoItems(LazyColumn: LazyListScope) {
    // The count is read once here, while each item reads monthlySells by index when it is
    // composed.
    val size = MelmeZoManager.monthlySells.size
    LazyColumn.items(size) { index ->
        MelmeZoPackageItem(MelmeZoManager.monthlySells[index])
    }
    // The rank reward title always comes after every package entry.
    LazyColumn.item {
        MonthlyRankRewardTitle()
    }
}

@Composable
fun MonthlyRankRewardTitle() {
    Box(
        modifier = Modifier
            .width(188.dp)
            .height(64.dp),
        contentAlignment = Alignment.Center
    ) {
        // Drawn before the text so the title sits on top of the frame. FillBounds stretches the
        // frame to the 188×64 box.
        Image(
            painter = painterResource(R.drawable.top_title_frame),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(R.string.monthly_draw_reward),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )
    }
}

@Composable
fun MelmeZoPackagePage() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.size(Dimens.dp6_35))
        melmeZoStatusText(Modifier.padding(horizontal = Dimens.dp10_38))
        Spacer(modifier = Modifier.size(Dimens.dp6_35))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp10_38),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The key counter is shown without the plus button, unlike diamonds and real money.
            CurrentKeyPoint(showFrame = true)
            Spacer(modifier = Modifier.size(Dimens.dp8_37))
            CurrentDiamondPoint(showPlus = true, showFrame = true)
            Spacer(modifier = Modifier.size(Dimens.dp8_37))
            CurrentRealMoneyPoint(showPlus = true, showFrame = true)
        }
        Spacer(modifier = Modifier.size(Dimens.dp6_35))
        // Copied to a local so the null check smart-casts and the same value is both checked and
        // shown.
        val hint = MelmeZoManager.settlementHint
        if (hint != null) {
            melmeZoHint(
                Modifier.padding(horizontal = Dimens.dp10_38),
                hint,
                ThemeColors.hintTextColor()
            )
        }
        // When there are no packages, the placeholder replaces the whole list, so the rank reward
        // title is not shown either.
        if (MelmeZoManager.monthlySells.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.monthly_draw_no_activity),
                    style = MaterialTheme.typography.h2
                )
            }
        } else {
            // fillMaxSize here takes the height left below the header rows, so only the list
            // scrolls.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                addMelmeZoItems(this)
            }
        }
    }
}
