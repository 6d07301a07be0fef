/*
 * Shows the allies page as the shared background scaffold with the allies title, and uses the
 * content lambda kept in OutAllyScreenLambdas as its body.
 */
package app.fortune.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.screenBgColor
import com.pelsalio.chuanqirensheng.R
import ui.common.GameBackgroundScaffold

/**
 * 武将页（路由 fortune）：拥有的全部武将，可筛选、排序。
 */
object OutAllyScreen {
    @Composable
    fun showScreen() {
        GameBackgroundScaffold(
            bgRes = R.drawable.bg_1,
            title = stringResource(R.string.allies),
            bgColor = screenBgColor,
            content = OutAllyScreenLambdas.backgroundLambda,
        )
    }
}
