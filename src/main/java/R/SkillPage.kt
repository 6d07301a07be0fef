/*
 * Renders one illustration tab: a discovered-count header above a four-column grid of SkillCard.
 * Whether each skill counts as owned depends only on whether its mainId appears in ownedIds.
 */
package R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.game.screens.ToastUtil
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.skill.Skill
import screen.skill.SkillCard

/**
 * 图鉴的技能页：已获得（按 mainId 记录在 ownedIds）的技能正常显示，点开看详情；
 * 未获得的变暗，点击提示未发现。页头是已获得数与总数。
 */
@Composable
fun skillPage(skills: List<Skill>, ownedIds: List<Int>) {
    Column(
        Modifier.fillMaxSize().paint(painterResource(R.drawable.common_big_frame), contentScale = ContentScale.FillBounds),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(Dimens.headerSpacing))
        // Counts skills whose mainId is in ownedIds, and skills that share a mainId all count once
        // it is owned. For example, skills A(1), B(1) and C(2) with ownedIds [1] show 2 of 3.
        Text(stringResource(R.string.discovered, skills.count { ownedIds.contains(it.mainId) }, skills.size), style = MaterialTheme.typography.h3)
        // weight(1f) makes the grid take the height left under the header, so a long list scrolls
        // inside the frame instead of stretching it.
        LazyVerticalGrid(modifier = Modifier.weight(1f), columns = GridCells.Fixed(4)) {
            items(skills.size) {
                val skill = skills[it]
                if (ownedIds.contains(skill.mainId)) {
                    SkillCard(skill = skill)
                } else {
                    // The SrcAtop tint paints lockedMask only over pixels the card already draws,
                    // so the card darkens but keeps its shape. This click handler replaces the
                    // normal tap with the undiscovered toast.
                    SkillCard(skill = skill, tint = ColorFilter.tint(ThemeColors.lockedMask, BlendMode.SrcAtop), onClick = {
                        ToastUtil.show(GameApp.instance.getWrapString(R.string.undiscovered))
                    })
                }
            }
        }
    }
}
