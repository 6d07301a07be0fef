/*
 * Handles WeChat Pay results. onCreate and onNewIntent pass intents to BillingManager's IWXAPI,
 * which responds through onResp. For responses of type 5, it shows a toast for success, cancel or
 * other errors. It then reports the result for the most recent pending order by its prepayId.
 * Every response closes the activity.
 */
package com.pelsalio.sanguorensheng.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.bill.BillingManager
import app.game.screens.ToastUtil
import com.pelsalio.chuanqirensheng.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val api = BillingManager.wxApi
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
        if (resp.type == 5) {
            val billingManager = BillingManager
            // The response is tied to the last pending order, with no matching by id. If the list
            // is empty, the toast still shows but no callback runs.
            val pendingOrder = billingManager.pendingOrders.lastOrNull()

            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    ToastUtil.show(getString(R.string.pay_ok))
                    if (pendingOrder != null) {
                        // On success the order is reported but not removed here, while the cancel
                        // and error branches below remove it.
                        billingManager.onWxPayCallback(pendingOrder.prepayId, true)
                    }
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastUtil.show(getString(R.string.pay_cancel))
                    if (pendingOrder != null) {
                        billingManager.onWxPayCallback(pendingOrder.prepayId, false)
                        // Reports the failure first, then drops the order from pendingOrders.
                        billingManager.removePendingOrder(pendingOrder)
                    }
                }
                else -> {
                    ToastUtil.show(getString(R.string.pay_error))
                    if (pendingOrder != null) {
                        billingManager.onWxPayCallback(pendingOrder.prepayId, false)
                        billingManager.removePendingOrder(pendingOrder)
                    }
                }
            }
        }
        // Reached for every response, including those whose type is not 5.
        finish()
    }
}
