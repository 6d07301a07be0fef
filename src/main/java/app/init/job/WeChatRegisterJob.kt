/*
 * When both BattleUiState flags are false, creates the WeChat API object, registers the app with
 * it and listens for WeChat's refresh broadcast. On that broadcast the nested receiver registers
 * the app again. The API object is kept in BillingManager.wxApi for other code to use.
 */
package app.init.job

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.bill.BillingManager
import app.game.screens.BattleUiState
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatRegisterJob : JobContent<GameApp> {
    override fun execute(context: GameApp) {
        if (!BattleUiState.privacyAcceptedState.value && !BattleUiState.skipStartupState.value) {
            BillingManager.wxApi  = WXAPIFactory.createWXAPI(context, null)
            BillingManager.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            // The receiver is exported so that a broadcast sent by the WeChat app, a separate
            // process, can reach it; no unregister call follows.
            ContextCompat.registerReceiver(
                context,
                WeChatRefreshReceiver(),
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    class WeChatRefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Does nothing while wxApi is null, for example if the job skipped creating it.
            BillingManager.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        }
    }
}
