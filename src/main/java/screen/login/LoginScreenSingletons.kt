/*
 * Builds the whole login screen as one composable lambda drawn inside a BoxScope. A full-size
 * column stacks, from top to bottom: a fixed gap, the logo, the start button, a height-capped box
 * with two icon columns that scroll on their own, the bottom items and a closing gap. A full-width
 * box then lays the top item rows over the column. The dialog slots are drawn last, so they sit
 * above everything else near the bottom center.
 */
package screen.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.sevenday.ui.SevenDayIcon
import app.theme.Dimens
import feature.draw.ui.DrawIcon
import dialog.DialogSlots
import lottery.LotteryIcon
import tower.SkillCard
import monthlydraw.ui.MonthlyDrawIcon
import talent2.Talent2Icon as talent2Icon

internal object LoginScreenSingletons {
    // LoginScreen 取登录页内容的写法
    val instance get() = this
    /**
     * Returns the same stored lambda on every read, so callers never get a newly built one.
     */
    val content get() = `lambda-1`

    /**
     * It is a BoxScope receiver so that the top Box and DialogSlots can call align on the outer
     * box. Children drawn later are painted over earlier ones.
     */
    val `lambda-1`: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.size(Dimens.dp76_129))
            LoginLogo(modifier = Modifier.align(Alignment.CenterHorizontally))
            // Three weight(1f) spacers split the height left after the fixed-size children into
            // equal thirds. This keeps the gaps above the button, below it and below the icon box
            // the same size.
            Spacer(modifier = Modifier.weight(1f))
            StartAndContinueGame(modifier = Modifier.align(Alignment.CenterHorizontally))
            Spacer(modifier = Modifier.weight(1f))
            // The box can grow to at most dp300_75 tall. The left column's own dp360_76 cap still
            // has to fit inside this limit, and verticalScroll lets the icons overflow.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .heightIn(
                        min = Dimens.dp0_29,
                        max = Dimens.dp300_75
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Scrollable icon column along the right edge
                Column(
                    modifier = Modifier.align(
                        Alignment.CenterEnd
                    ).padding(
                        end = Dimens.dp6_35,
                    ).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Absolute.spacedBy(Dimens.dp6_35),
                    horizontalAlignment = Alignment.Start,

                  ) {
                    // Each column keeps its own rememberScrollState, so scrolling one side leaves
                    // the other side where it is. Icons appear in the order of these calls.
                    SevenDayIcon()
                    NewTaskIcon()
                    MissionIcon()
                    WarPassIcon()
                    WarPass2Icon()
                    MoreIcon()
                    ActivityIcon()
                }
                // Scrollable icon column along the left edge
                Column(
                    modifier = Modifier.align(
                        Alignment.CenterStart
                    ).heightIn(
                        min = Dimens.dp0_29,
                        max = Dimens.dp360_76
                    ).padding(
                        start = Dimens.dp6_35,
                    ).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Absolute.spacedBy(Dimens.dp6_35),
                    horizontalAlignment = Alignment.Start
                ) {
                    // These icons are stacked against the left edge. They follow the same spacing
                    // as the right column.
                    MonthlyDrawIcon()
                    FirstChargeIcon()
                    LotteryIcon()
                    DrawIcon()
                    PvpIcon()
                    SkillCard()
                    talent2Icon()
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            BottomItems()
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            TopItemsLeft(modifier = Modifier.align(Alignment.TopStart))
            TopItemsRight(modifier = Modifier.align(Alignment.TopEnd))
        }
        DialogSlots(
            modifier = Modifier.align(Alignment.BottomCenter).padding(
                bottom = Dimens.dp120_65
            )
        )
    }
}
