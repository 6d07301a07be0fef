/*
 * Holds a composable BoxScope lambda for the about screen that centres a column holding the app
 * name and a version line. Because it is an extension on BoxScope, it can only run inside a Box,
 * where align is available.
 */
package screen.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.info.AppInfoKt
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R

/**
 * 关于页（AboutScreen）的内容：游戏名与版本。
 */
object CardSize {
    val style: @Composable BoxScope.() -> Unit = {
        Column(
            Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(Dimens.dp10_38),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.h1)
            // The version line is the version name followed by the code in parentheses, for
            // example "1.2.3 (45)".
            Text(AppInfoKt.getVersionName() + " (" + AppInfoKt.getVersionCode() + ")", style = MaterialTheme.typography.h3)
        }
    }
}
