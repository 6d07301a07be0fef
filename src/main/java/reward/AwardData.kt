/*
 * Local redeem-code list whose codes come from a string resource, read through GameApp.instance
 * each time awards() is called.
 */
package reward

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award

/**
 * 本地兑换码：不经服务器，按码直接发放（每个码只能用一次，见 redeemCode）。
 */
object AwardData {
    fun awards(): List<Award> = listOf(
        // 新春兑换码
        Award(code = GameApp.instance.getString(R.string.spring_code), diamond = 100, key = 10),
    )
}
