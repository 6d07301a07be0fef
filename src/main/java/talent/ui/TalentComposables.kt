/*
 * Supplies composable lambdas for a paged talent screen: one renders each pager page's content,
 * and two supply the back and forward arrow icons. They are stored as values in an object, so the
 * same lambda instances are shared by every caller.
 */
package talent.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R

internal object TalentComposables {
    val pagerContent: @Composable PagerScope.(page: Int) -> Unit = { page ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Pager pages are zero-based but the talent type starts at one, so page 0 renders type
            // 1 and page 2 renders type 3.
            renderTalentPage(type = page + 1)
        }
    }
    /**
     * The two arrow icons share the size Dp52_12 and differ only in drawable and content
     * description, so they stay visually matched.
     */
    val prevPageIcon: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.common_arrow_left),
            contentDescription = stringResource(R.string.prev_page),
            modifier = Modifier.size(Dimens.Dp52_12)
        )
    }
    val nextPageIcon: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.common_arrow_right),
            contentDescription = stringResource(R.string.next_page),
            modifier = Modifier.size(Dimens.Dp52_12)
        )
    }
}
