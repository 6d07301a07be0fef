package com.pelsalio.chuanqirensheng

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.info.TimeUtil
import com.pelsalio.chuanqirensheng.application.GameActivity
import com.pelsalio.chuanqirensheng.application.GameApp
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.GameServerStub

/**
 * The start of the game under Robolectric (not a test: the name doesn't end in Test, so surefire's default
 * pattern skips it):
 *
 *   mvn -B test -Dtest=GameLauncher
 *
 * Starts the game-server stand-in on the port of R.string.serverUrl, boots GameApp from the manifest, sets up
 * GameActivity and answers the start prompts as a new player does (payment notice, privacy, which restarts the
 * game, then the anti-addiction prompt), then writes target/launcher-*.png and prints the current route.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [HostFreeRootBeer::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class GameLauncher {
    private val compose = createAndroidComposeRule<GameActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = GameServerStub.start(Uri.parse(GameApp.instance.getString(R.string.serverUrl)).port)
        override fun after() = GameServerStub.stop()
    }).around(compose)

    @Test
    fun launch() {
        val app = GameApp.instance
        click(app.getString(R.string.confirm))
        shoot("launcher-login", dialogs = false)
        shoot("launcher-privacy")
        click(app.getString(R.string.agree))
        // agreeing restarts the game (AppInit.restart); the next start is the activity created again
        compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        shadowOf(app).nextStartedActivity
        compose.activityRule.scenario.recreate()
        click(app.getString(R.string.confirm))
        compose.waitUntil(10_000) { TimeUtil.isAvailable() }
        click("防沉迷认证")
        compose.waitUntil(10_000) { app.gameState.value.verified }
        shoot("launcher-prompts")
        println("GameLauncher: ${app.javaClass.simpleName} and ${compose.activity.javaClass.simpleName} started; " +
            "signed in as ${app.getAccount()}, server time ${app.timeState.value}; " +
            "current route: ${app.navController?.currentDestination?.route}")
    }

    private fun click(text: String) {
        compose.waitForIdle()
        // the button, not a clickable panel around the same words
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
        compose.waitForIdle()
    }

    /** Draws the activity's window, and with [dialogs] the open dialogs over it, into target/[name].png. */
    private fun shoot(name: String, dialogs: Boolean = true) {
        compose.waitForIdle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        val root = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.filterIsInstance<View>().filter { it.width > 0 && (dialogs || it == root) }.forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val out = File("target/$name.png")
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("GameLauncher: screenshot ${out.absolutePath}")
    }
}
