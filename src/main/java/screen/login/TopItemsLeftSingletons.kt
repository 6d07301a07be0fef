/*
 * Supplies the user-info text for the left of the login screen's top row, aligned to the vertical
 * center of its box.
 */
package screen.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import common.UserInfoText

internal object TopItemsLeftSingletons {
    /**
     * Reads the nickname and token from the GameApp instance each time this lambda composes.
     */
    val `lambda-1`: @Composable BoxScope.() -> Unit = {
        UserInfoText(
            modifier = Modifier.align(Alignment.CenterStart),
            nickname = GameApp.instance.nickname,
            // Without a token the "not logged in" text is shown instead
            token = GameApp.instance.token ?: stringResource(R.string.not_login)
        )
    }
}
