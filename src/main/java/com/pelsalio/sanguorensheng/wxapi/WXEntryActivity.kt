/*
 * Receives WeChat SDK callbacks. The launch intent is handed to BillingManager's shared IWXAPI,
 * which calls back into onReq or onResp. Both of these only close the activity.
 */
package com.pelsalio.sanguorensheng.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.bill.BillingManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 将回调交给 BillingManager 的 IWXAPI 处理
        try {
            val api = BillingManager.wxApi
            // When wxApi is null or handleIntent throws, onCreate does nothing more and no
            // callback follows.
            if (api != null) {
                api.handleIntent(intent, this)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns this newer one; a reused activity would
        // otherwise keep its first intent.
        setIntent(intent)
        val api = BillingManager.wxApi
        if (api != null) {
            api.handleIntent(intent, this)
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        finish()
    }
}
