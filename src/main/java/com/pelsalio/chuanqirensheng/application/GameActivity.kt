/*
 * Hosts the whole game as one edge-to-edge Compose activity. Before creation, attachBaseContext
 * wraps the base context with the locale chosen by localizedContext, which prefers the Android 13+
 * per-app locale list and otherwise uses the LanguageManager setting. onCreate registers the
 * activity and its NavController on GameApp.instance, then composes either a billing prompt or the
 * game layers. Launch and new intents both pass through handleIntent, and payment results arrive
 * through onActivityResult and the pending query resumed in onResume.
 */
package com.pelsalio.chuanqirensheng.application

import android.annotation.TargetApi
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.LocaleList
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import app.bill.BillingManager
import bill.PayResultHandler
import com.pelsalio.chuanqirensheng.R
import common.BackgroundLayer
import common.ForegroundLayer
import app.monthlydraw.DebugFlags
import app.language.LanguageManager
import theme.Frame
import timber.log.Timber
import java.util.Locale

/**
 * 主Activity - 沉浸式游戏窗口
 */
class GameActivity : FragmentActivity() {

    /**
     * Runs before onCreate, so every resource the activity loads already uses the locale picked by
     * localizedContext.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(localizedContext(newBase))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after the framework's own handling, so PayResultHandler sees every request code
        // returned to this activity.
        PayResultHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置Activity为GameApp中的当前activity
        GameApp.instance.activity = this

        // 回归测试：处理Intent
        handleIntent(intent)

        // Enables edge-to-edge.
        // 一键让应用内容铺满屏幕（状态栏、导航栏及小黑条）
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(0),
            navigationBarStyle = SystemBarStyle.auto(0, 0),
        )
        setContent {
            // 导航控制器
            val navController = rememberNavController()
            // Keyed on Unit, so the controller is stored once when this content first enters
            // composition rather than on every recomposition.
            LaunchedEffect(Unit) {
                GameApp.instance.navController = navController
            }

            Frame {
                // EdgeToEdge模式只需处理底部安全区域
                Scaffold(
                    contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom),
                ) { innerPadding ->
                    val hasShownBilling = remember { mutableStateOf(true) }

                    BackgroundLayer()
                    // The prompt replaces the game UI only while the flag is still true,
                    // has_billing is true and has_google_service is false. Any other combination
                    // goes straight to the game screens. The flag is passed to BillingPrompt so it
                    // can switch which branch shows.
                    if (hasShownBilling.value &&
                        GameApp.instance.resources.getBoolean(R.bool.has_billing) &&
                        !GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
                        BillingPrompt(hasShownBilling, innerPadding)
                    } else {

                        // Receives the same innerPadding as TopBar and FloatingOverlay, which
                        // carries only the bottom safe-drawing inset set on the Scaffold.
                        NavHost(navController, innerPadding)
                        SplashGate()
                        TopBar(innerPadding)
                        BottomBar(navController)
                        FloatingOverlay(innerPadding)

                        BackHandler(onBackPressedDispatcher)
                    }

                    // Composed after either branch, so it comes last in this content whichever
                    // branch showed.
                    ForegroundLayer()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 回归测试：处理新Intent
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // 回到前台时再次查询支付结果
        BillingManager.resumePendingQuery()
    }

    /**
     * 回归测试：处理Intent中的调试参数 regression_boost
     */
    fun handleIntent(intent: Intent?) {
        // Read from the installed app's flags at runtime, so a non-debuggable build ignores the
        // extra entirely.
        val debuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // The extra must be present and true. A null intent or a missing extra leaves all flags
        // untouched.
        if (debuggable && intent?.getBooleanExtra("regression_boost", false) == true) {
            Timber.tag("Regression").e("===REGRESSION_BOOST_ENABLED===")
            DebugFlags.autoWin = true
            DebugFlags.unbreakable = true
            DebugFlags.easySkill = false
            DebugFlags.hp100 = false
            DebugFlags.attack100 = false
            DebugFlags.defense100 = false
            DebugFlags.fastMode = false
            DebugFlags.fastSwitch = false
        }
    }

    /**
     * Applies the app's selected locale to the context.
     */
    fun localizedContext(context: Context?): Context {
        if (context == null) {
            return context!!
        }
        // Android 13+ 创建资源覆写上下文
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // 系统应用语言列表（LocaleList）的核心方法
                val localeList: LocaleList? =
                    context.getSystemService(android.app.LocaleManager::class.java)?.applicationLocales
                // A null or empty list means no per-app locale was chosen in system settings, so
                // control falls through to the LanguageManager setting. The same happens if the
                // lookup throws.
                if (localeList != null && !localeList.isEmpty) {
                    // 应用支持多语言列表，使用优先级最高的语言
                    val locale = localeList.get(0)
                    // 更新全局语言
                    Locale.setDefault(locale)
                    // 创建资源覆写上下文
                    return createLocaleContext(context, locale)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var resultContext: Context = context
        var currentLanguage = LanguageManager.currentLanguage.value
        // An empty value returns the context unchanged. For example, "zh-CN" becomes Locale("zh",
        // "CN"), while "en" becomes Locale("en").
        if (currentLanguage.isNotEmpty()) {
            val locale: Locale = if (currentLanguage.contains("-")) {
                // 语言和国家组合
                val split = currentLanguage.split("-")
                Locale(split[0], split[1])
            } else {
                // 只是语言
                Locale(currentLanguage)
            }

            // Also changes the JVM-wide default, so locale-dependent formatting follows the same
            // choice.
            Locale.setDefault(locale)

            resultContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createLocaleContext(context, locale)
            } else {
                updateLegacyLocale(context, locale)
            }
        }
        return resultContext
    }

    @TargetApi(Build.VERSION_CODES.N)
    fun createLocaleContext(context: Context?, locale: Locale): Context {
        // The configuration comes from the context's current resources and is changed in place
        // before the new context is built from it.
        val configuration = context?.resources?.configuration
        configuration?.setLocale(locale)

        // 创建一个资源覆写上下文（Context）
        // 为级联的资源加载提供立即生效的本地化配置
        return context!!.createConfigurationContext(configuration!!)
    }

    // 旧版本系统直接更新资源配置
    @Suppress("DEPRECATION")
    fun updateLegacyLocale(context: Context?, locale: Locale): Context {
        // Changes the given context's resources directly and returns that same context rather than
        // a new one.
        val resources = context!!.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context;
    }

}
