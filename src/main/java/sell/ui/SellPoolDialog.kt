/*
 * Shows a modal panel listing an award's contents whenever the shared state holds one, and hides
 * it by clearing that state. The caller opens the dialog by assigning an Award to the state. The
 * outside dismiss and the confirm button both reset it to null, which removes the dialog on the
 * next recomposition.
 */
package sell.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.award.ui.AwardList
import app.dialog.PanelDialog
import ui.button.ButtonColor
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award

@Composable
fun SellPoolDialog(show: MutableState<Award?>){
    // A null value means nothing is composed, so the dialog is hidden.
    show.value?.let { award ->
        PanelDialog(
            onDismiss = { dismiss(show) },
            buttons = {
                GameButton(text = stringResource(R.string.confirm), color = ButtonColor.Orange) {
                    // Confirm closes the dialog the same way as an outside dismiss and takes no
                    // other action.
                    dismiss(show)
                }
            },
        ){
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Text(
                    text = stringResource(R.string.pool_title),
                    color = Color.Black,
                    style = MaterialTheme.typography.h1,
                )
                Spacer(Modifier.size(Dimens.Dp10_38))
                // Only the award list scrolls, so the title stays fixed above it.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    AwardList(
                        award = award
                    )
                }
            }
        }
    }
}

/**
 * Writing null triggers recomposition, and the let block at the top then skips the dialog.
 */
private fun dismiss(show: MutableState<Award?>){
    show.value = null
}
