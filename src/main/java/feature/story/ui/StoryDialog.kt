/*
 * Shows a story's text in a scrollable panel dialog whose visibility depends only on the caller's
 * MutableState: any non-null BattleSetup opens it and setting null closes it. Dismissing clears
 * that state. The share button copies the text to the clipboard and then publishes a follow-up
 * prompt through a shared state holder. That prompt's cancel action opens a URL read from string
 * resources in a view intent.
 */
package feature.story.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.core.content.ContextCompat
import app.dialog.DialogConfig
import app.dialog.PanelDialog
import app.ending.BattleSetup
import app.game.screens.BattleUiState
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.button.ButtonColor
import ui.button.GameButton

@Composable
fun StoryDialog(show: MutableState<BattleSetup?>) {
    // Reading the state into a local val lets the null check smart-cast it, which a MutableState
    // property cannot. The read also makes this composable recompose whenever the state changes.
    val story = show.value
    // When the value is null nothing is emitted, so the dialog disappears as soon as dismiss
    // clears the state.
    if (story != null) {
        PanelDialog(
            onDismiss = { dismiss(show) },
            buttons = {
                GameButton(
                    text = stringResource(AppResources.string.share),
                    color = ButtonColor.Orange,
                    onClick = { copyAndShare(story) }
                )
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.Dp10_38)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = story.text(),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3,
                )
            }
        }
    }
}

/**
 * Only clears the shared state; the next recomposition of StoryDialog then drops the PanelDialog.
 */
fun dismiss(show: MutableState<BattleSetup?>) {
    show.value = null
}

// Copies the story text to the clipboard, then offers to open the main page.
private fun copyAndShare(story: BattleSetup) {
    val app = GameApp.instance
    // Uses the application-wide instance rather than a composition context, so this runs from a
    // click lambda with no Context passed in.
    val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", story.text())
    clipboard.setPrimaryClip(clip)
    // Instead of showing anything directly, this assigns a DialogConfig to shared state, and
    // whatever observes dialogState renders the prompt. The clipboard is already set before this
    // happens.
    BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
        title = app.getWrapString(AppResources.string.go_share),
        content = app.getWrapString(AppResources.string.ready_to_share),
        cancel = app.getWrapString(AppResources.string.go),
        confirm = app.getWrapString(AppResources.string.not_go),
        onCancel = { openMainPage() }
    )
}

private fun openMainPage() {
    val app = GameApp.instance
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.resources.getString(AppResources.string.main_page_url)))
    // Launches from the stored activity instead of the application context, and the empty Bundle
    // carries no start options.
    ContextCompat.startActivity(app.activity, intent, Bundle())
}
