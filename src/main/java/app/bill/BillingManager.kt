/*
 * Runs in-game purchases through WeChat Pay and recovers orders that were paid but not yet
 * rewarded. purchase creates an order through BattleViewModelProvider, adds it to pendingOrders,
 * saves that list under the "xx981" key and sends a signed PayReq. The init block reloads the
 * saved list the first time the object is used. The WeChat callback, resumePendingQuery or a
 * manual check then query the order. On success the order is removed, the list is saved again, and
 * completeOrder grants the award once per tradeNo. The same wxApi also shares a webpage to WeChat.
 */
package app.bill

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import api.CommonResult
import app.battle3.BattleViewModelProvider
import app.dialog.DialogConfig
import sync.SyncUtil
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.TimeUtil
import app.info.WxPaySigner
import app.monthlydraw.DebugFlags
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sell
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import timber.log.Timber

object BillingManager {

    // 待处理订单，持久化在本地，用于补单
    val pendingOrders = mutableStateListOf<PayClientData>()

    /**
     * Must be set before paying or sharing. If it is null, sendWxPayRequest sends nothing, while
     * shareWebpage throws at wxApi!!.
     */
    var wxApi: IWXAPI? = null
    /**
     * Prepay id of the last request sent. resumePendingQuery uses it to choose which pending order
     * to poll, and each finished query for it sets it back to null.
     */
    private var pendingPrepayId: String? = null
    /**
     * 是否支付中
     */
    val payingState = mutableStateOf(false)

    /**
     * Reads the saved string and decodes it with StringCodec, then removes the text returned by
     * KeyValueStore.keySalt("xx981") and parses the rest as a JSON list. A missing or empty entry
     * leaves pendingOrders empty.
     */
    init {
        val backgroundPayString: String? = KeyValueStore.cache()["xx981"] as String?
        val backgroundPayObject: List<PayClientData> = if (!backgroundPayString.isNullOrEmpty()) {
            val decoded = StringCodec.decode(backgroundPayString)
                ?.replace(KeyValueStore.keySalt("xx981"), "") ?: ""
            KeyValueStore.json().decodeFromString<List<PayClientData>?>(decoded) ?: emptyList()
        } else emptyList()
        if (backgroundPayObject.isNotEmpty()) {
            pendingOrders.addAll(backgroundPayObject)
        }
    }

    /**
     * Refuses with a toast while a payment is already marked in progress or the account is under
     * age. award is copied into the order and runs only from completeOrder, after a query reports
     * success. getAccount()!! requires a logged-in account.
     */
    suspend fun purchase(sell: Sell, award: () -> Unit) {
        if (payingState.value) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.is_paying))
            return
        }
        if (GameApp.instance.isUnderAge()) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.child_pay_tips))
            return
        }

        payingState.value = true
        // 如果一段时间没有回调
        GameApp.globalScope.launch(Dispatchers.IO) {
            async {
                delay(2000L)
                payingState.value = false
            }
        }

        // 测试修改这里price
        val price = if (DebugFlags.skipBattle) {
            // 一分钱
            1
        } else {
            // Prices are sent in hundredths, so a sell.price of 6 becomes 600. With
            // DebugFlags.skipBattle set, the charge is fixed at 1.
            sell.price * 100
        }
        val payClientData = BattleViewModelProvider.createOrder(
            GameApp.instance.getAccount()!!,
            sell.name,
            price
        )?.copy(award = award)
        // A null order means ordering failed, and nothing is saved. The order is saved before the
        // pay request goes out, so it stays in the stored list for later checks even if the app
        // dies mid-payment.
        if (payClientData !== null) {
            pendingOrders.add(payClientData)
            // 持久化订单信息
            val backupData = StringCodec.encode(Json.encodeToString<List<PayClientData>>(pendingOrders)) ?: ""
            KeyValueStore.putString("xx981", backupData)
            sendWxPayRequest(payClientData)
        } else {
            // 下单失败
            ToastUtil.show(GameApp.instance.getWrapString(R.string.order_error))
        }
    }

    /**
     * Records prepayId first so that resumePendingQuery can find this order later. The timestamp
     * is in seconds. The nonce is a UUID string cut to 32 characters, because the hyphenated form
     * has 36.
     */
    fun sendWxPayRequest(payClientData: PayClientData) {
        pendingPrepayId = payClientData.prepayId
        val req = PayReq().apply {
            appId = "YOUR_WECHAT_APP_ID"
            prepayId = payClientData.prepayId
            partnerId = "YOUR_PARTNER_ID"
            packageValue = "Sign=WXPay"
            timeStamp = (TimeUtil.now() / 1000).toString()
            nonceStr = UUID.generateUUID().toString().take(32)
            // The signed text is appId, timeStamp, nonceStr and prepayId, each followed by a
            // newline.
            val signContent = "$appId\n" + "$timeStamp\n" +
                    "$nonceStr\n$prepayId\n"
            // WxPaySigner.readKey loads the key from the named item.
            val key = WxPaySigner.readKey(GameApp.instance, "battleeffect_16.mp3")
            sign = WxPaySigner.sign(signContent, key)
        }
        wxApi?.sendReq(req)
    }

    /**
     * 分享网页链接到自己的微信好友，群组，或朋友圈
     */
    fun shareWebpage(title: String, desc: String, scene: Int) {
        // Builds and sends the share message on the main dispatcher. A scene of 1 selects a chat
        // session, and any other value selects the timeline.
        GameApp.globalScope.launch(Dispatchers.Main) {
            val webpage = WXWebpageObject().apply {
                webpageUrl = GameApp.instance.resources.getString(R.string.main_page_url)
            }
            val msg = WXMediaMessage(webpage).apply {
                this.title = title
                description = desc

                // 加载Bitmap
                val bitmap = android.graphics.BitmapFactory.decodeResource(
                    GameApp.instance.resources,
                    R.drawable.icon_launcher
                )
                // The thumbnail is the launcher icon. The !! requires decodeResource to return a
                // bitmap.
                thumbData = compressJpeg(bitmap!!)
            }

            wxApi!!.sendReq(
                SendMessageToWX.Req().apply {
                    // The millisecond clock makes the transaction tag differ between requests sent
                    // in different milliseconds.
                    transaction = System.currentTimeMillis().toString()
                    message = msg
                    this.scene = if (scene == 1) SendMessageToWX.Req.WXSceneSession
                    else SendMessageToWX.Req.WXSceneTimeline
                }
            )
        }
    }

    /**
     * 将Bitmap压缩为JPEG格式的字节数组
     * @param bitmap 要压缩的Bitmap
     * @return 压缩后的字节数组
     */
    private fun compressJpeg(bitmap: android.graphics.Bitmap): ByteArray {
        val outputStream = java.io.ByteArrayOutputStream()
        // Quality 100 is the highest JPEG quality, so the bytes are as large as this format
        // allows.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, outputStream)
        return outputStream.toByteArray()
    }

    /**
     * Rewrites the whole saved list after the removal so that storage matches memory. Removing an
     * order that is not in the list still rewrites it.
     */
    fun removePendingOrder(payData: PayClientData) {
        pendingOrders.remove(payData)
        val backupData = StringCodec.encode(Json.encodeToString<List<PayClientData>>(pendingOrders)) ?: ""
        KeyValueStore.putString("xx981", backupData)
    }

    /**
     * Guards against granting twice. The key is tradeNo reversed with hyphens removed, so "ab-12"
     * becomes "21-ba" and then "21ba". The flag is stored before award runs, so any later
     * completion with the same tradeNo, from any path, returns without a reward.
     */
    private fun completeOrder(payClientData: PayClientData) {
        /**
         * 微信订单号互不相同（同一商户号下），末尾一样一定是重复订单
         */
        val orderId = payClientData.tradeNo
        val encodeToString = orderId.reversed().toString().replace("-", "")
        if (KeyValueStore.getBoolean(encodeToString)) return
        KeyValueStore.putBoolean(encodeToString, true)
        payClientData.award()
    }

    /**
     * A result for the current request clears pendingPrepayId. Only a success starts a status
     * check, and only if the order is still in pendingOrders. A failure leaves the order pending
     * for a manual check.
     */
    fun onWxPayCallback(prepayId: String, success: Boolean) {
        Timber.i("BillingManager: 收到微信支付回调 - prepayId: $prepayId, success: $success")

        // 清除待查询的订单ID，无论成功还是失败
        if (pendingPrepayId == prepayId) {
            Timber.d("BillingManager: 清除待查询订单ID")
            pendingPrepayId = null
        }

        if (success) {
            // 找到对应的PayClientData
            val payClientData = pendingOrders.find { it.prepayId == prepayId }
            if (payClientData != null) {
                Timber.d("BillingManager: 处理支付成功回调")
                // 开始查询支付状态
                startStatusCheck(payClientData)
            } else {
                Timber.w("BillingManager: 未找到对应的PayClientData")
            }
        }
    }

    /**
     * Shows the blocking tip, then waits on waitForPaymentResult. On success the order is removed
     * and saved before completeOrder runs. On failure the order stays pending.
     */
    fun startStatusCheck(payClientData: PayClientData) {
        // 显示支付阻塞提示
        StoryStateHolder.blockingTips.value =
            GameApp.instance.getWrapString(R.string.pay_blocking_tips)
        GameApp.globalScope.launch(Dispatchers.Main) {
            val paymentResult = waitForPaymentResult(payClientData)

            if (paymentResult.succeeded) {
                // 支付成功
                removePendingOrder(payClientData)
                StoryStateHolder.blockingTips.value = null
                completeOrder(payClientData)
                // 清除待查询订单ID
                if (pendingPrepayId == payClientData.prepayId) {
                    pendingPrepayId = null
                }
            } else {
                // The error dialog appears only if the blocking tip is still set when the wait
                // ends.
                if (StoryStateHolder.blockingTips.value != null) {

                    // 支付未完成或失败，弹出订单异常信息
                    ToastUtil.show(paymentResult.message)
                    StoryStateHolder.dialogState.value =
                        DialogConfig(
                            GameApp.instance.getWrapString(R.string.error_order),
                            GameApp.instance.getFormattedString(
                                R.string.error_order_info,
                                payClientData.orderName,
                                payClientData.prepayId + payClientData.userId,
                                SyncUtil.getSyncToken(),
                                paymentResult.message
                            )
                        )
                }
                StoryStateHolder.blockingTips.value = null
                if (pendingPrepayId == payClientData.prepayId) {
                    pendingPrepayId = null
                }
            }
        }
    }

    fun checkProductId(productId: String) {
        // 不做校验
    }

    /**
     * 每秒查询一次订单，未成功则再等待2秒，最多20轮，最后再查询一次
     */
    suspend fun waitForPaymentResult(payClientData: PayClientData): CommonResult {
        // Each of the 20 rounds waits 1 s, queries, and waits a further 2 s if the query did not
        // succeed. The worst case is about 60 s and 21 queries. The method returns the first
        // successful result or the result of the final query.
        var waitTimes = 20
        while (waitTimes-- > 0) {
            delay(1000L)
            val currentResult = BattleViewModelProvider.queryOrder(payClientData)
            if (currentResult.succeeded) {
                return currentResult
            }
            delay(2000L)
        }
        return BattleViewModelProvider.queryOrder(payClientData)
    }

    /**
     * Queries every pending order once, one after another. It does not touch pendingPrepayId.
     */
    fun checkPendingOrdersManually() {
        if (pendingOrders.isEmpty()) {
            ToastUtil.show("没有待处理的订单")
            return
        }

        Timber.i("BillingManager: 手动检查${pendingOrders.size}个待处理订单")

        // 在协程中执行查询
        GameApp.globalScope.launch(Dispatchers.Main) {
            // Loops over a snapshot because removePendingOrder changes pendingOrders during the
            // loop.
            val ordersCopy = pendingOrders.toList()

            for (order in ordersCopy) {
                val result = BattleViewModelProvider.queryOrder(order)
                if (result.succeeded) {
                    Timber.i("BillingManager: 手动检查发现订单${order.prepayId}已支付成功")
                    removePendingOrder(order) // 使用 removePendingOrder 确保同时更新持久化
                    completeOrder(order)
                    ToastUtil.show("发现已完成的支付订单")
                }
            }
        }
    }

    /**
     * 轮询订单状态，实时响应支付结果
     */
    private suspend fun pollOrderStatus(payClientData: PayClientData) {
        // Polls for up to 30 s. The wait grows by a factor of 1.6 and is capped at 3000 ms: 600,
        // 960, 1536, 2457, then 3000 each time. On a cancel, a failure or a timeout, only
        // pendingPrepayId is cleared, and the order stays in pendingOrders.
        Timber.d("BillingManager: 开始轮询订单 ${payClientData.prepayId}")

        val startTime = System.currentTimeMillis()
        val timeoutMs = 30000L // 30秒超时

        var attempt = 0
        var intervalMs = 600L // 初始间隔

        // The deadline is checked only before each attempt, so a slow query or the last delay can
        // run past 30 s.
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            attempt++
            Timber.d("BillingManager: 第${attempt}次查询订单状态")

            val result = BattleViewModelProvider.queryOrder(payClientData)
            Timber.d("BillingManager: 查询结果 - 成功: ${result.succeeded}, 消息: ${result.message}")

            if (result.succeeded) {
                // 支付成功，立即处理
                Timber.i("BillingManager: 轮询检测到支付成功")
                removePendingOrder(payClientData)
                completeOrder(payClientData)
                pendingPrepayId = null
                
                // 显示支付成功提示
                ToastUtil.show("支付成功")
                return
            }

            // 检查是否明确失败或取消
            if (result.message.contains("取消", ignoreCase = true) ||
                result.message.contains("cancel", ignoreCase = true)) {
                Timber.i("BillingManager: 轮询检测到支付取消")
                pendingPrepayId = null
                ToastUtil.show("支付已取消")
                return
            }

            if (result.message.contains("失败", ignoreCase = true) ||
                result.message.contains("fail", ignoreCase = true)) {
                Timber.i("BillingManager: 轮询检测到支付失败")
                pendingPrepayId = null
                ToastUtil.show(result.message)
                return
            }

            // 订单状态不确定，继续轮询
            Timber.d("BillingManager: 订单状态未确定，${intervalMs}ms后重试")
            delay(intervalMs)
            intervalMs = (intervalMs * 1.6).toLong().coerceAtMost(3000L)
        }

        // 超时
        Timber.w("BillingManager: 订单状态查询超时，共尝试${attempt}次")
        pendingPrepayId = null
        ToastUtil.show("支付状态查询超时，请手动检查支付结果")
    }

    /**
     * 应用恢复时继续查询
     */
    fun resumePendingQuery() {
        // Acts only while a prepay id is awaiting a result. If its order is no longer pending, the
        // id is dropped instead of polled.
        pendingPrepayId?.let { prepayId ->
            Timber.d("BillingManager: 检测到待查询订单 $prepayId")
            pendingOrders.find { it.prepayId == prepayId }?.let { payClientData ->
                Timber.d("BillingManager: 开始轮询订单状态")
                GameApp.globalScope.launch(Dispatchers.Main) {
                    pollOrderStatus(payClientData)
                }
            } ?: run {
                Timber.w("BillingManager: 未找到对应的PayClientData，清除待查询订单ID")
                pendingPrepayId = null
            }
        }
    }
}
