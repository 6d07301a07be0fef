/*
 * Provides a shared composable lambda that renders a localized title string in the theme's h1
 * style.
 */
package app.language

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R

object LanguageButtons {

    /**
     * Declared as a BoxScope extension, so it can only be invoked inside a Box content block.
     */
    val languageTitle: (@Composable BoxScope.() -> Unit) = {
        Text(text = stringResource(R.string.language_title), style = MaterialTheme.typography.h1)
    }
}
