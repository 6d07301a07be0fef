/*
 * Renders `CommonAlertDialog` from a nullable `DialogConfig` state on a fixed-size Robolectric
 * screen. A click on confirm must run `onConfirm` once and set the state to null, which removes
 * the dialog. A config with `showClose` then shows no cancel button, even though cancel text is
 * given.
 */
package uikit

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dialog.CommonAlertDialog
import app.dialog.DialogConfig
import com.pelsalio.chuanqirensheng.componentActivityChain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.Frame

/** The common alert dialog (quit game, confirm purchase): confirm runs its action and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AlertDialogTest {
    private val rule = createComposeRule()

    /**
     * The compose rule is wrapped by `componentActivityChain` so that it runs in the order that
     * helper sets.
     */
    @get:Rule val chain: RuleChain = componentActivityChain(rule)

    @Test
    fun confirmRunsItsActionAndClosesTheDialog() {
        var confirmed = 0
        val state = mutableStateOf<DialogConfig?>(
            DialogConfig(content = "Quit?", confirm = "Yes", cancel = "No", onConfirm = { confirmed++ }))
        // The dialog reads `state`, so setting it to null closes the dialog and setting a new
        // config opens it again.
        rule.setContent { Frame { CommonAlertDialog(state) } }

        rule.onNodeWithText("Yes").performClick()
        // Waits for recomposition after the click, so the counter and the state are final when
        // they are read.
        rule.waitForIdle()
        assertEquals(1, confirmed)
        assertNull(state.value)
        rule.onAllNodesWithText("Quit?").assertCountEquals(0)

        // a notice (showClose) has no cancel button
        state.value = DialogConfig(content = "Note", confirm = "Ok", cancel = "No", showClose = true)
        // Setting a new config reopens the dialog; idling lets it compose before the text is
        // looked up.
        rule.waitForIdle()
        rule.onNodeWithText("Note").assertExists()
        rule.onAllNodesWithText("No").assertCountEquals(0)
    }
}
