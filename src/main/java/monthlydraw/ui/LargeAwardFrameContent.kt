/*
 * Renders the given label inside the large name-frame drawable at large button size, as a single
 * Compose element.
 */
package monthlydraw.ui

import androidx.compose.runtime.Composable
import com.pelsalio.chuanqirensheng.AppResources
import ui.common.ButtonSize
import ui.common.FramedLabel

private class LargeAwardFrameContent(private val label: String) {
    @Composable
    fun content() {
        FramedLabel(
            size = ButtonSize.Large,
            frame = AppResources.drawable.common_name_frame3,
            text = label,
        )
    }
}
