package event

import androidx.compose.runtime.Composer
import app.game.screens.invokeComposable
import screen.event.EventSelectScreen

/**
 * 事件选择页（EventSelectScreen）以编译后的 Compose 形式供 NavRouteContent441 调用。
 */
fun eventSelectScreen(composer: Composer, changed: Int) = invokeComposable(composer, changed) { EventSelectScreen() }
