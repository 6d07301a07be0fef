package app.game.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * 以编译后的 Compose 形式（composer 与变更标记）调用可组合内容：页面内容对象
 * （NavRouteContent*）按这种形式调用各页面。可组合 lambda 编译后即 (Composer, Int) -> Unit。
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

/**
 * 在 Kotlin 里调用以编译后 Compose 形式写成的 Java 可组合函数（静态方法 name(Composer, int)）。
 * 直接写 Owner.name(currentComposer, 0) 时 Compose 编译器会再追加一对 composer 参数，
 * 运行时找不到该方法，所以经由反射按原本的签名调用。
 */
@Composable
fun invokeJavaComposable(owner: Class<*>, name: String) {
    val composer = currentComposer
    owner.getMethod(name, Composer::class.java, Int::class.javaPrimitiveType).invoke(null, composer, 0)
}
