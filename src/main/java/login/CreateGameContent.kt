package login

import androidx.compose.runtime.Composer
import app.game.screens.invokeComposable
import screen.login.CreateGameScreen

/**
 * 新游戏页（CreateGameScreen）以编译后的 Compose 形式供 NavRouteContent425 调用。
 */
fun CreateGameContent(composer: Composer, changed: Int) = invokeComposable(composer, changed) { CreateGameScreen() }
