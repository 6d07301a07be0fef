/*
 * Renders a left-aligned, vertically centred column holding a small spacer and, when the
 * has_google_service boolean resource is true, the language selector.
 */
package screen.login

import app.language.LanguageManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun TopItemsRight(modifier:Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.padding(Dimens.dp4_33))
        // An R.bool value comes from the resource configuration, so the selector is shown or
        // hidden per build or configuration rather than toggled at runtime.
        if (GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
            LanguageManager.showLanguageSelector()
        }
    }
}
