/*
 * Supplies left and right page arrow images of one shared size, with localized accessibility
 * descriptions, as BoxScope composable lambdas for callers to place inside a Box.
 */
package feature.quest.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.theme.Dimens

/**
 * 页面箭头按钮配置（公共）
 */
object PageArrowButtons {
    @Composable
    private fun BoxScope.PrevPageArrow() {
        Image(
            painter = painterResource(R.drawable.common_arrow_left),
            contentDescription = stringResource(R.string.prev_page),
            modifier = Modifier.size(Dimens.dp52_12)
        )
    }

    @Composable
    private fun BoxScope.NextPageArrow() {
        // Matches PrevPageArrow except for the drawable and description, so both arrows stay the
        // same size.
        Image(
            painter = painterResource(R.drawable.common_arrow_right),
            contentDescription = stringResource(R.string.next_page),
            modifier = Modifier.size(Dimens.dp52_12)
        )
    }

    /**
     * Public lambda slots wrap the private composables, so callers get BoxScope content rather
     * than the functions.
     */
    val prevArrow: @Composable BoxScope.() -> Unit = { PrevPageArrow() }
    val nextArrow: @Composable BoxScope.() -> Unit = { NextPageArrow() }
}
