/*
 * Draws the notice body: a title, the explanation text and, while seconds remain, a red countdown
 * line. The body never writes the countdown state. ShowAdBlockDialog creates and decrements that
 * state, and each change recomposes the countdown text.
 */
package ad.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens

/**
 * Holds the countdown state shared with ShowAdBlockDialog and reads its current value.
 */
class AdBlockDialogContent(private val countdownState: MutableIntState) {

    @Composable
    fun BoxScope.Content() {

        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.Dp22_43),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(Dimens.Dp14_40))
            Text(text = "体验优化", color = Color.Black, style = MaterialTheme.typography.h1)
            Spacer(modifier = Modifier.size(Dimens.Dp22_43))
            Text(
                text = "鉴于广告商强切交互广告，为保障体验，现下线广告。\n\n" +
                        "接下来我们会参考论坛，做更多优化和平衡性调整，请大家多提意见。\n",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
            // Reading intValue here makes each decrement recompose the text. From 8 the line shows
            // 8 down to 1 seconds, and at 0 both the line and its spacer are dropped.
            if (countdownState.intValue > 0) {
                Spacer(modifier = Modifier.size(Dimens.Dp22_43))
                Text(
                    text = "倒计时: ${countdownState.intValue}秒",
                    color = Color.Red,
                    style = MaterialTheme.typography.h2
                )
            }
        }

    }
}
