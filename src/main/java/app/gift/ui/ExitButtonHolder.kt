/*
 * Exposes an exit icon as a composable lambda with a BoxScope receiver, so callers can pass it
 * into a box slot. The icon uses a localized content description and the shared icon height.
 */
package app.gift.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R

object ExitButtonHolder {

  /**
   * with(ExitButtonContent) brings the BoxScope extension into scope so the lambda can call it.
   */
  val exitButton: @Composable BoxScope.() -> Unit = {
    with(ExitButtonContent) { DrawExitButton() }
  }

  object ExitButtonContent {
    @Composable
    fun BoxScope.DrawExitButton() {
      // FillHeight fits the image to the fixed height and lets its width follow the aspect ratio.
      // scale then draws it 20% larger without changing the space it takes in layout.
      Image(
        painter = painterResource(R.drawable.common_exit),
        contentDescription = stringResource(R.string.quit_page),
        modifier = Modifier.height(Dimens.iconHeight)
            .scale(1.2f),
        contentScale = ContentScale.FillHeight,
      )
    }
  }
}
