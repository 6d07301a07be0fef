/*
 * Shows the skin screen as a background scaffold titled with the skin string, whose body is the
 * shared content from SkinsScreenSingletons.
 */
package app.skin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import ui.common.GameBackgroundScaffold

/**
 * 皮肤页（路由 skin）：按故事分组的皮肤卡片；点卡片打开的皮肤详情由外壳统一显示。
 */
object MailPanel {
    @Composable
    fun Content() {
        GameBackgroundScaffold(title = stringResource(R.string.skin), content = SkinsScreenSingletons.content)
    }
}
