package style

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R

/**
 * 抽奖结果等弹窗共用的样式
 */
object UiStyles {
    // 确认按钮的外观：蓝底加“确认”
    val button: @Composable BoxScope.() -> Unit = {
        Image(painterResource(R.drawable.common_button22), null, Modifier.size(Dimens.mediumButtonWidth, Dimens.mediumButtonHeight), contentScale = ContentScale.FillBounds)
        Text(stringResource(R.string.confirm), style = MaterialTheme.typography.h2)
    }

    // 逐个出现的结果项计时结束时不做额外的事
    val timed: () -> Unit = {}
}
