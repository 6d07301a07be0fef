/*
 * Shows a dialog with a framed panel, a row of tab chips under it and a bottom row of extra
 * content, all driven by one selected index. Clicking a chip writes that index into selectedIndex,
 * and the panel content, the chips' selected look and the bottom row all read it. The change
 * therefore recomposes all three together. Callers can pass their own state to watch or preset the
 * selection; otherwise a remembered state starts at 0.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.theme.Dimens
import ui.button.EffectButton
import ui.common.ButtonStyle
import ui.common.PanelLayout
import ui.common.SelectableChip

// 面板Sheet
@Composable
fun PanelSheetDialog(
    onDismiss: () -> Unit = DialogPlacement.defaultDismiss(),
    // 标签列表
    titles: List<String>,
    // 标签选中状态
    checkedStates: List<Boolean> = listOf(false, false, false, false, false, false),
    // 选中索引
    selectedIndex: MutableIntState = remember { mutableIntStateOf(0) },
    // 选中内容
    selectedContent: (@Composable RowScope.(index: Int) -> Unit) = DefaultSelectedContent.content(),
    // 内容
    content: @Composable BoxScope.(index: Int) -> Unit
) {
    // The same onDismiss also goes to the panel's close button, so both ways of closing reach one
    // callback.
    EmptyDialog(onDismiss) {
        // The tab row is drawn lifted by a graphicsLayer translation, which moves only the drawing
        // and not the layout, so the spacer and the bottom row still sit below the row's unshifted
        // slot.
        Column(
            // 垂直顶部对齐
            verticalArrangement = Arrangement.Top,
            // 水平居中对齐
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 中间部分：面板区域
            PanelLayout(
                style = ButtonStyle.Normal,
                showClose = true,
                onClose = onDismiss,
                content = { content(selectedIndex.intValue) },
            )
            // 标签栏
            Row(
                modifier = Modifier
                    .width(ButtonStyle.Normal.width())
                    .padding(horizontal = Dimens.dp12_39)
                    .graphicsLayer {
                        // 向上偏移，与面板区域交叠
                        translationY = -Dimens.dp6_35.toPx()
                    },
                // 等间距
                horizontalArrangement = if (titles.size >= 5) Arrangement.SpaceEvenly
                // 间隔对齐
                else Arrangement.spacedBy(Dimens.dp4_33),
                // 顶部对齐
                verticalAlignment = Alignment.Top,
            ) {
                // Each title reads checkedStates at the same index, so that list needs at least as
                // many entries as titles; the default holds six. With five or more titles the
                // chips spread evenly, with fewer they sit packed with a fixed gap.
                titles.forEachIndexed { index, title ->
                    EffectButton(
                        onClick = { selectedIndex.intValue = index }
                    ) {
                        // isSelected is recomputed on every recomposition, so after a click on
                        // chip 2 only chip 2 shows as selected.
                        SelectableChip(
                            modifier = Modifier.size(Dimens.dp76_97, Dimens.dp38_96),
                            title = title,
                            isSelected = index == selectedIndex.intValue,
                            checked = checkedStates[index]
                        )
                    }
                }
            }
            // 间隔
            Spacer(modifier = Modifier.size(Dimens.dp16_41))
            // 选中内容
            Row(
                modifier = Modifier.fillMaxWidth(),
                // 等间距
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // The lambda receives the current index, so this row changes whenever a chip is
                // clicked.
                selectedContent(selectedIndex.intValue)
            }
        }
    }
}
