/*
 * Calls SkinManager.clearAllNewFlags when the owning DisposableEffect leaves composition.
 */
package app.skin.ui

import app.skin.SkinManager

import androidx.compose.runtime.DisposableEffectResult

class SkinPoolDisposable : DisposableEffectResult {
    override fun dispose() {
        SkinManager.clearAllNewFlags()
    }
}
