/*
 * Lays out one leaderboard row as a single horizontal Row: a fixed-width rank number, the avatar,
 * a nickname that takes the leftover width, and the value text at the end.
 */
package feature.rank.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.Dimens
import monthlydraw.MonthlyDrawHelpers.MonthlyRankAvatar
import model.RankEntry

/**
 * 排行榜的一行：名次（前几名用 rankColors 里的颜色）、头像、昵称和成绩 value（默认抽卡数）。
 */
@Composable
fun rankEntryRow(
    entry: RankEntry,
    rank: Int,
    rankColors: List<Color>,
    value: String = entry.drawNum.toString(),
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.dp10_38),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            "$rank.",
            Modifier.width(Dimens.dp44_11),
            color = rankColors.getOrElse(rank - 1) { Color.White },
            style = MaterialTheme.typography.h3,
        )
        MonthlyRankAvatar(avatar = entry.avatar, size = Dimens.dp44_11)
        Spacer(Modifier.size(Dimens.dp10_38))
        Text(
            entry.nickname,
            Modifier.weight(1f),
            color = Color.White,
            style = MaterialTheme.typography.h4,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(value, color = Color.White, style = MaterialTheme.typography.h4)
    }
}
