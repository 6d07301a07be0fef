/*
 * Shows each non-empty award from `awards` as a column in a row: the award list, then an optional
 * framed content panel, then a select button. Each column's position in the input lists is used as
 * its slot number. Every per-slot list is read by that position, and a short list falls back to a
 * default. Picks go back through `onSelected` with that slot number. When auto battle is ready, a
 * launched effect picks the first selectable slot by itself after a two-second wait.
 */
package event.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.autobattle.AutoBattleConfig
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import kotlinx.coroutines.delay
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ItemSize
import ui.size.CardSize

/**
 * 3选1事件布局组件
 * @param awards 位置0奖励、位置1奖励、位置2奖励
 * @param amounts 位置0数量、位置1数量、位置2数量
 * @param titles 位置0标题、位置1标题、位置2标题
 * @param content 统一的内容渲染函数，根据位置分发 (slot: Int) -> Unit
 * @param labels 位置0标签、位置1标签、位置2标签
 * @param enabled 是否可选
 * @param extraAwards 本关奖励
 * @param highlight 是否高亮显示
 * @param lineLimit 文本行数限制
 * @param onItemClick 奖励详情点击回调
 * @param showNum 是否显示奖励数量
 * @param solidFrameDrawable 奖励的实心底框
 * @param onSelected 选中回调，参数: 0/1/2 位置
 */
@Composable
fun EventAward3To1Layout(
    awards: List<Award>,
    amounts: List<Int?> = emptyList(),
    titles:  List<String?> = emptyList(),
    content: (@Composable BoxScope.(slot: Int) -> Unit)? = null,
    labels: List<String> = listOf(
        stringResource(R.string.gain_title),
        stringResource(R.string.gain_title),
        stringResource(R.string.gain_title)
    ),
    enabled: List<Boolean> = listOf(true, true, true),
    extraAwards: List<Award?> = emptyList(),
    highlight: Boolean = true,
    lineLimit: Int? = null,
    onItemClick: (() -> Unit)? = null,
    showNum: Boolean = true,
    solidFrameDrawable: Int? = null,
    onSelected: (Int) -> Unit = { }
) {
    // Used, along with the level cycle below, as a key of the effect. A change to either cancels
    // the pending wait and starts the auto-pick logic again.
    val autoBattle = AutoBattleConfig.autoBattleEnabled.value // 自动化
    val autoBattleKey = AutoBattleConfig.activeLevelCycle
    // 自动选择：满足自动条件时，2秒后选中第一个可选奖励
    LaunchedEffect(autoBattle, autoBattleKey, awards.size, enabled) {
        // Gives up at once when auto casting is not ready, so no delayed pick is scheduled.
        if (!AutoBattleConfig.isAutoCastReady()) return@LaunchedEffect
        // Finds the lowest index whose award is non-empty and not disabled; a missing `enabled`
        // entry counts as enabled. For example, awards [empty, A, B] with enabled [true, false,
        // true] give index 2.
        val idx = awards.indices.firstOrNull { i ->
            !awards[i].isEmpty && enabled.getOrElse(i) { true }
        } ?: return@LaunchedEffect
        // The two-second wait happens inside the effect's coroutine, so it is cancelled if a key
        // changes or the layout leaves composition before it ends.
        delay(2_000L)
        // Checked again after the wait, because readiness may have changed during the two seconds;
        // only then is the slot picked.
        if (AutoBattleConfig.isAutoCastReady()) {
            onSelected(idx)
        }
    }
    // Its spacing is used as both paddings of the main award list and of the extra award list.
    val co =  CardSize.instance
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Empty awards are skipped but their index is still used. This keeps the slot numbers
        // given to `content` and `onSelected` in line with the positions in every input list.
        // SpaceEvenly then spreads only the columns that are shown.
        awards.forEachIndexed { index, award ->
            if (award.isEmpty) return@forEachIndexed
            // `amounts` and `titles` are read with getOrNull, so a short or empty list gives null
            // for the icon and text replacements of that slot.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 通用奖励列表渲染
                AwardList(
                    award = award,
                    itemStyle = defaultItemStyle.copy(
                        showEffect = highlight,
                        textFrameDrawable = R.drawable.common_name_frame3,
                        maxLine = lineLimit ?: defaultItemStyle.maxLine,
                        showNum = showNum,
                        solidFrameDrawable = solidFrameDrawable,
                        textFrameDrawableYPadding = Dimens.dp0_29,
                        replaceIcon = amounts.getOrNull(index),
                        replaceText = titles.getOrNull(index),
                        callback = onItemClick
                    ),
                    horizontalPadding = co.spacing,
                    verticalPadding = co.spacing,
                )

                // 内容区域：统一样式（底图 + padding + 内容）
                if (content != null) {
                    // The panel has a fixed size, and graphicsLayer moves only its drawing up. Its
                    // layout space stays where it is, so the panel draws over the gap below the
                    // award list without moving the button.
                    Box(
                        modifier = Modifier
                            .size(Dimens.dp118_88, Dimens.dp178_95)
                            .graphicsLayer { translationY = -Dimens.dp6_35.toPx() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Drawn first, so the padded content box that follows is painted on top of
                        // this stretched frame.
                        Image(
                            painter = painterResource(R.drawable.common_frame),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        // 内容区域添加 padding
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    horizontal = Dimens.dp10_38,
                                    vertical = Dimens.dp14_40
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Gets the slot index, so a single lambda can draw different content
                            // for each position.
                            content(index)
                        }
                    }
                }
                // 按钮区域
                Box(contentAlignment = Alignment.Center) {
                    // `extraAwards` and `enabled` are read by position, with null and true as the
                    // fallbacks for short lists.
                    val extra = extraAwards.getOrNull(index)
                    val ok = enabled.getOrElse(index) { true }
                    // A non-empty extra award takes the place of the button label. The button gets
                    // empty text, and the small extra award list is centered over it in the same
                    // Box. Clicking either one selects this slot.
                    if (extra != null && !extra.isEmpty) {
                        GameButton(
                            text = "",
                            enabled = ok,
                            color = ButtonColor.Orange,
                            onClick = { onSelected(index) }
                        )
                        // 本关奖励列表渲染（可点击）
                        AwardList(
                            award = extra,
                            itemStyle = defaultItemStyle.copy(
                                showNum = false,
                                showName = true,
                                frameDrawable = null,
                                numInFrame = true,
                                itemSize = ItemSize.Small,
                                textColor = Color.White,
                                callback = { onSelected(index) }
                            ),
                            horizontalPadding = co.spacing,
                            verticalPadding = co.spacing
                        )
                    } else {
                        // When `labels` is too short, the button falls back to the same gain title
                        // string used in the default labels.
                        GameButton(
                            enabled = ok,
                            color = ButtonColor.Orange,
                            text = labels.getOrElse(index) { stringResource(R.string.gain_title) },
                            onClick = { onSelected(index) }
                        )
                    }
                }
            }
        }
    }
}
