/*
 * Handles the return from the payment screen by asking BillingManager to resume its pending order
 * queries, whatever the request code, result code or intent.
 */
package bill

import android.content.Intent
import app.bill.BillingManager

/**
 * 支付页面返回游戏时的结果：结果以服务器查单为准，这里只继续查询待处理的订单。
 */
object PayResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        BillingManager.resumePendingQuery()
    }
}
