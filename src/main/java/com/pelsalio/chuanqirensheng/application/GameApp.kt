/*
 * Sets up the process-wide application object. On creation it stores itself in a static instance,
 * hands string lookup to AppWrapper, creates a shared background coroutine scope and runs a fixed
 * list of startup jobs one after another while blocking the main thread. Every LoginHandler and
 * SaveRepository call is delegated to the two constructor arguments. Other code reaches the app
 * through the companion instance and through Compose state fields such as gameState and
 * telreRoState. launchStartupTasks later refreshes user info and loads config off the main thread.
 */
package com.pelsalio.chuanqirensheng.application

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import app.ally.AllyService
import api.AwardSource
import app.battle3.ConfigHolder
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.util.RANDOM
import app.config.GuideState
import app.info.StringCodec
import app.info.WxPaySigner
import app.info.AppInfoKt.getVersionCode
import app.init.CoreInitializer
import app.init.job.ActivityLifecycleJob
import app.init.job.CrashReportJob
import app.init.job.ExtractAudioTask
import app.init.job.FlagCheckTask
import app.init.job.GameCoreInitJob
import app.init.job.IdleJob
import app.init.job.NoopJob
import app.init.job.PlaceholderJob
import app.init.job.RootCheckTask
import app.init.job.SaveProgressJob
import app.init.job.TimberSetupTask
import app.init.job.VersionCheckJob
import app.init.job.WeChatRegisterJob
import app.language.LanguageManager
import app.login.LaunchInfo
import app.login.LoginData
import app.login.LoginHandler
import sdk.LoginHandlerImpl
import app.sync.SaveRepository
import app.sync.SaveRepositoryImpl
import sync.SyncDebugger
import sync.SyncUtil
import ui.privacy.PrivacyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The defaults supply the real login and save implementations, and because every parameter has a
 * default, Kotlin also generates the no-argument constructor Android needs to create the
 * Application. Passing other objects replaces every delegated call at once.
 */
class GameApp(
    gameSdkProcessor: LoginHandler = LoginHandlerImpl(),
    cloudSaver: SaveRepository = SaveRepositoryImpl(),
) :
    Application(),
    LoginHandler by gameSdkProcessor,
    SaveRepository by cloudSaver {

    companion object {
        /**
         * Set at the start of onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException, so every helper below that goes through instance
         * depends on onCreate having run.
         */
        lateinit var instance: GameApp
        /**
         * Java callers see the getter as isDebugEnabled(). When it is true, launchStartupTasks
         * also starts SyncDebugger.
         */
        @get:JvmName("isDebugEnabled")
        var debugEnabled: Boolean = false
        /**
         * Built on a SupervisorJob, so one failing child coroutine does not cancel the others
         * launched in this scope.
         */
        lateinit var globalScope: CoroutineScope
    }

    /**
     * Until this is assigned, reading it throws, and getWrapString and getFormattedString catch
     * that and fall back to application resources.
     */
    lateinit var activity: FragmentActivity

    var ready = true
    var timeMillis = 0L

    /**
     * Held as Compose state, so UI that reads timeState recomposes when its value changes.
     */
    var timeState = mutableStateOf(0L)

    var navController: NavHostController? = null

    // 游戏状态单独管理
    var gameState = mutableStateOf(LoginData(0L, true, false))

    // 实名认证（防沉迷）已通过
    var telreRoState = mutableStateOf(false)

    // 游客账号没有头像
    val avatar: String? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so the string provider and the jobs below can already go
        // through instance.
        instance = this

        // 初始化 AppWrapper，传入字符串资源获取抽象实现。
        AppWrapper.initialize(::getWrapString)

        // Initialize the global coroutine scope
        globalScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        // runBlocking keeps the main thread here until the block ends, so each execute call
        // returns before the next job starts, and the order below is the order of setup.
        runBlocking {
            // Load language preferences early.
            LanguageManager.loadLanguagePreference()
            // 存档里的隐私同意（af、ag）：任务 3 和 10 据此决定是否启动微信与 Bugly
            PrivacyState.initFlags()

            // Run initialization jobs in order.
            TimberSetupTask().execute(this@GameApp)
            ExtractAudioTask().execute(this@GameApp)
            WeChatRegisterJob().execute(this@GameApp)
            GameCoreInitJob().execute(this@GameApp)
            SaveProgressJob().execute(this@GameApp)
            PlaceholderJob().execute(this@GameApp)
            IdleJob().execute(this@GameApp)
            NoopJob().execute(this@GameApp)
            ActivityLifecycleJob().execute(this@GameApp)
            CrashReportJob().execute(this@GameApp)
            RootCheckTask().execute(this@GameApp)
            VersionCheckJob().execute(this@GameApp)
            FlagCheckTask().execute(this@GameApp)
        }
    }

    /**
     * Executes startup jobs in the global scope.
     * Calls suspend functions like refreshUserInfo and uses withContext for UI-related calls.
     */
    fun launchStartupTasks() {
        // Runs on the IO dispatcher inside globalScope, so the caller returns at once while the
        // work continues in the background.
        globalScope.launch(Dispatchers.IO) {
            if (!shouldRunStartup()) return@launch

            performWarmup()
            AwardSource.refreshUserInfo()
            // Only the config load switches to the main thread. It starts after refreshUserInfo
            // has finished, and the rest of the block stays on IO.
            withContext(Dispatchers.Main) {
                ConfigHolder.getDefaultConfig().load()
            }

            LoginData(0L, false)

            // 显示初始的引导界面
            GuideState.show()

            // Start sync debugging when enabled
            if (debugEnabled) {
                SyncDebugger.start()
            }
        }
    }

    /**
     * 获取启动所需的信息。
     */
    suspend fun fetchLaunchInfo(): LaunchInfo {
        val version = getVersionCode()
        // A missing account or token becomes an empty string rather than null.
        val account = instance.getAccount() ?: ""
        val token = instance.getToken() ?: ""
        val syncToken = SyncUtil.getSyncToken()
        val timestamp = RANDOM.nextInt()
        val isFishing = AllyService.isFishing()
        val channel = instance.resources.getString(R.string.platform_channel)
        val shopId = "hykbProductChina"
        val officialUrl = WxPaySigner.getOfficialUrl()
        val currentLanguage = LanguageManager.currentDeclaredLanguage()
        // The arguments are positional, so their order must match the LaunchInfo constructor. For
        // example, timestamp is passed after officialUrl, not in the order the values are read
        // above.
        return LaunchInfo(
            version,
            account,
            token,
            syncToken,
            isFishing,
            channel,
            shopId,
            officialUrl,
            timestamp,
            currentLanguage,
        )
    }

    fun getEncryptedToken(): String {
        return StringCodec.encode(getAccount()!!)
    }

    /**
     * Tries the activity's resources first. If activity is not yet set or the lookup throws, it
     * answers from the application's own resources.
     */
    fun getWrapString(resId: Int): String = try {
        instance.activity.getString(resId)
    } catch (ignored: Exception) {
        instance.getString(resId)
    }

    fun getFormattedString(
        resId: Int,
        vararg formatArgs: Any?,
    ): String = try {
        // Same fallback as getWrapString, with formatArgs spread into the formatting call.
        instance.activity.getString(resId, *formatArgs)
    } catch (ignored: Exception) {
        instance.getString(resId, *formatArgs)
    }

    /**
     * 解密服务器回复的密钥：服务器用玩家账号加密发给该玩家的内容。
     */
    fun getDecryptKey(): String? = getAccount()

    /**
     * 未通过实名认证的玩家按未成年人处理，不能充值。
     */
    fun isUnderAge(): Boolean = !telreRoState.value

    /**
     * 只有一个区服，没有区服号。
     */
    fun getServerId(): String? = null

    /**
     * 重新读取 ExtractAudioTask 解出的配置表。
     */
    fun prepareResources() {
        // The directory sits under filesDir, the app's private storage.
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, java.io.File(filesDir, "uncompress"))
    }

    fun isHykbChannel(): Boolean {
        // The channel resource is compared exactly, so any difference in case or spacing makes
        // both this check and isTaptapChannel false.
        return instance.resources.getString(R.string.platform_channel) == "hykb"
    }

    fun isTaptapChannel(): Boolean {
        return instance.resources.getString(R.string.platform_channel) == "taptap"
    }

    /**
     * 是否执行启动任务。
     */
    fun shouldRunStartup(): Boolean {
        return true
    }

    // Computes a random value; the result is not used.
    fun performWarmup() {
        val first = IntRange(1, 2).random()
        val second = IntRange(1, 2).random()
        val challengeCount = first * second / if (second != 0) second else 1
    }

    /**
     * 检查是否有可用的计费能力
     */
    fun checkBillingAvailable(): Boolean {
        // The has_billing resource takes priority. Only when it is false does the answer come from
        // the current gameState value.
        return if (instance.resources.getBoolean(R.bool.has_billing)) {
            true
        } else {
            gameState.value.canShowAifadian
        }
    }
}
