/*
 * Shows the current month's draw pool in a panel dialog whenever the passed state holds an Award,
 * and shows nothing while it holds null. The same state is both the trigger and the close switch:
 * callers set an Award to open it, and dismissing writes null so the next recomposition drops the
 * dialog. The title and the award list sit in one column that scrolls as a whole.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import ui.common.ItemSize
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award

/**
 * 当月抽奖池弹窗
 *
 */
@Composable
fun MonthlyDrawPoolDialog(show: MutableState<Award?>) {
    val awards = show.value
    if (awards != null) {

        // Clearing the shared state is the only way the dialog closes, because the whole body is
        // gated on show.value being non-null.
        fun dismiss() {
            show.value = null
        }

        PanelDialog(
            onDismiss = { dismiss() },
            // 将滚动应用到整个内容面板
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.draw_pool_title),
                        color = Color.Black,
                        style = MaterialTheme.typography.h1
                    )
                    // Large item cells with names and black text, spaced by a fixed gap; the whole
                    // Award is passed through, so every group in it is listed.
                    AwardList(
                        award = awards,
                        horizontal = Arrangement.spacedBy(Dimens.dp10_38),
                        itemStyle = defaultItemStyle.copy(itemSize = ItemSize.Large, showName = true, textColor = Color.Black)
                    )
                }
            }
        )
    }
}
