/*
 * Shows a dialog where the player sees their share code, copies it, and claims a reward for each
 * time others have used it, up to a limit. When the dialog first appears, a launched effect
 * fetches the accepted-use count from the server, verifies the reply and writes it into
 * ShareManager.acceptedCount. The button row reads that count together with
 * ShareManager.claimedCount to decide whether a claim button appears and what number it shows.
 * Claiming raises claimedCount and grants the configured award. The body repeats the code, offers
 * a copy link and shows both use counters.
 */
package app.share.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.content.ContextCompat
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import timber.log.Timber
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import ui.button.GameButton
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.battle3.ConfigHolder
import app.info.StringCodec
import app.info.WxPaySigner
import ui.common.ItemSize
import app.login.LaunchInfo
import model.ShareResult
import api.Countable
import api.ServerApi
import app.dialog.PanelDialog
import reward.RewardManager
import app.prefs.KeyValueStore
import share.ShareManager
import feature.FeatureFlags
import app.theme.Dimens

@Composable
fun ShareCodeDialog(show: MutableState<Boolean>) {
    // Returning early takes the effect out of composition, so each time show turns true again the
    // fetch below runs anew.
    if (!show.value) return

    // Limit on claimable uses of this player's code: 4 when the literal string contains "Lite",
    // otherwise the configured maxOtherUseYourCount.
    val maxUseYourCount = if ("hykbProductChina".contains("Lite")) 4 else ConfigHolder.defaultConfig.gameConfig.maxOtherUseYourCount


    // Keyed on Unit, so it runs once per appearance; if the dialog closes during the 200 ms wait
    // or the request, the coroutine is cancelled and acceptedCount is left untouched.
    LaunchedEffect(Unit) {
        delay(200L)
        val info = GameApp.instance.fetchLaunchInfo()
        var result: Countable? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val encodedData = Json.encodeToString(LaunchInfo.serializer(), info)
            val jsonStr = StringCodec.encode(encodedData) ?: ""
            val nonce = ServerApi.getShareInfo(jsonStr)
            val decodedData = WxPaySigner.decrypt(nonce.message, GameApp.instance.getDecryptKey() ?: "")
            if (decodedData != null) {
                val decoded: Countable = KeyValueStore.json().decodeFromString(ShareResult.serializer(), decodedData)
                // 响应的校验码须为请求的校验码加 105，否则丢弃
                result = if (decoded.count != info.count + 105) null else decoded
            }

        } catch (e: Exception) {
            // A failure in serialization, the request, decryption or parsing lands here: it shows
            // a network-error toast, logs the exception, and leaves result null.
            ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
            Timber.e(e)
        }
        (result as ShareResult?)?.let {
            // Only a reply that passed the check updates acceptedCount; otherwise the previous
            // value remains.
            ShareManager.acceptedCount.value = it.acceptedCount
        }
    }


    // The reward granted per claim and listed in the body, built from the configured share-code
    // award key.
    val award = Award(
        key = ConfigHolder.defaultConfig.gameConfig.shareCodeAwardKeyNum
    )

    // Keyed on show, so the same close lambda is reused across recompositions while the state
    // object is unchanged.
    val dismissDialog = remember(show) { { show.value = false } }

    PanelDialog(onDismiss = dismissDialog,
        buttons = {

            val copyShareCode = {
                val clipboard = GameApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", GameApp.instance.getEncryptedToken())
                clipboard.setPrimaryClip(clip)
                ToastUtil.show(GameApp.instance.getWrapString(R.string.code_copy_tips))
                if (!GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
                    // On builds whose resources report no Google services, the share action also
                    // opens an external page in a viewer activity after copying the code.
                    val uri = Uri.parse("https://www.taptap.cn/app/YOUR_APP_ID")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    ContextCompat.startActivity(
                        GameApp.instance.activity,
                        intent,
                        Bundle()
                    )
                }
            }

            val goToShare = remember { { copyShareCode() } }
            GameButton(text = stringResource(R.string.go_share), onClick = goToShare)

            val cur = (ShareManager.acceptedCount.value - minOf(maxUseYourCount, ShareManager.claimedCount.value))

            // 还有未领取奖励的被使用次数，且已领取次数小于配置次数时，可以领取奖励
            if (cur > 0 && ShareManager.claimedCount.value < maxUseYourCount) {

                // The lambda is remembered while award stays equal to the previous key, so
                // recompositions reuse it.
                val shareAward = remember(award) { {
                    // Incrementing claimedCount lowers cur and, once it reaches maxUseYourCount,
                    // hides the button on the next recomposition, which bounds the number of
                    // claims.
                    ShareManager.claimedCount.value++
                    StoryStateHolder.awardState.value = award
                    // Granting runs in the app-wide scope on the main dispatcher rather than in
                    // the dialog's scope, so closing the dialog does not cancel it.
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        RewardManager.grantAward(award)
                    }
                } }

                // cur is acceptedCount minus claimedCount capped at the limit; for example, with a
                // limit of 4, 5 accepted and 2 claimed, cur = 5 - 2 = 3 and the button shows 3. At
                // 4 claimed the button is gone even though cur is still 1.
                GameButton(
                    text = stringResource(R.string.share_tips, cur),
                    onClick = { shareAward() }
                )
            }
        }
    ) {
        // Copies the same token as the share button but toasts the token followed by the copied
        // text, and never opens the external page.
        val copyFullContent = {
            val clipboard = GameApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", GameApp.instance.getEncryptedToken())
            clipboard.setPrimaryClip(clip)
            ToastUtil.show(GameApp.instance.getEncryptedToken() + GameApp.instance.getWrapString(R.string.copied))
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.dp10_38),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                stringResource(R.string.share_code),
                color = Color.Black,
                style = MaterialTheme.typography.h1
            )
            Spacer(Modifier.size(Dimens.dp10_38))
            Text(
                stringResource(R.string.share_award_tips),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            AwardList(
                award = award,
                horizontal = Arrangement.spacedBy(Dimens.dp16_41),
                itemStyle = defaultItemStyle.copy(
                    textColor = Color.Black,
                    itemSize = ItemSize.Large
                )
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the share-code label followed directly by the encrypted token, the same
                // value both copy actions put on the clipboard.
                Text(
                    stringResource(R.string.share_code) + GameApp.instance.getEncryptedToken(),
                    color = Color.Black,
                    style = MaterialTheme.typography.h4
                )
                Text(
                    stringResource(R.string.click_to_copy),
                    style = MaterialTheme.typography.h4.copy(
                        textDecoration = TextDecoration.Underline
                    ),
                    modifier = Modifier.clickable(onClick = copyFullContent),
                    color = Color.Blue
                )
            }
            Spacer(Modifier.size(Dimens.dp16_41))
            // Shows shareUseCount, read from FeatureFlags rather than ShareManager, against the
            // configured maxUseOtherCount.
            Text(
                stringResource(R.string.shared_count, FeatureFlags.shareUseCount.value, ConfigHolder.defaultConfig.gameConfig.maxUseOtherCount),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            Spacer(Modifier.size(Dimens.dp16_41))
            // acceptedCount is the raw server value and is not capped here, so it can read above
            // maxUseYourCount.
            Text(stringResource(R.string.accepted_count, ShareManager.acceptedCount.value, maxUseYourCount),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
        }
    }
}
