/*
 * Stand-in for the platform sign-in SDK (not the real SDK): GameApp's default LoginHandler. It keeps
 * a local guest account and token in the game's own store, the login dialog state, logout and a
 * local bind. Signing in from the anti-addiction prompt stands for the SDK's real-name step: the
 * account is then marked verified (GameApp.telreRoState), and stays so for later starts.
 */
package sdk

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import app.login.LoginHandler
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.privacy.PrivacyState
import java.util.UUID

class LoginHandlerImpl : LoginHandler {
    private val dialogState = mutableStateOf(false)

    override fun showLoginDialog(activity: FragmentActivity) {
        if (!isLoggedIn()) dialogState.value = true
        else if (KeyValueStore.getBoolean(VERIFIED)) GameApp.instance.telreRoState.value = true
    }

    /** The SDK's real-name step, done for the local account when the player signs in from the prompt. */
    private fun verify() {
        KeyValueStore.putBoolean(VERIFIED, true)
        GameApp.instance.telreRoState.value = true
    }

    override fun getDialogState(): MutableState<Boolean> = dialogState

    /** Signs in with the saved account, or creates a guest account on first use. */
    override fun startLogin(activity: FragmentActivity) {
        if (!isLoggedIn()) {
            val id = UUID.randomUUID().toString().replace("-", "").take(12)
            login(getChannel(), "guest_$id", UUID.randomUUID().toString(), activity)
            KeyValueStore.putBoolean(GUEST, true)
        }
        verify()
        dialogState.value = false
    }

    override fun login(channel: String, openId: String, token: String, activity: FragmentActivity) {
        KeyValueStore.putString(ACCOUNT, openId)
        KeyValueStore.putString(TOKEN, token)
        KeyValueStore.putString(CHANNEL, channel)
        KeyValueStore.putBoolean(GUEST, false)
        dialogState.value = false
    }

    override fun logout() {
        KeyValueStore.putString(ACCOUNT, "")
        KeyValueStore.putString(TOKEN, "")
        KeyValueStore.putBoolean(GUEST, false)
        KeyValueStore.putBoolean(VERIFIED, false)
        GameApp.instance.telreRoState.value = false
    }

    /** Binds the guest account as a regular account; without one, signs in first. */
    override fun bindAccount(activity: FragmentActivity) {
        if (!isLoggedIn()) startLogin(activity)
        KeyValueStore.putBoolean(GUEST, false)
        verify()
        dialogState.value = false
    }

    override fun isLoggedIn(): Boolean = !getAccount().isNullOrEmpty()

    override fun isGuest(): Boolean = KeyValueStore.getBoolean(GUEST)

    override fun getChannel(): String = KeyValueStore.getString(CHANNEL)
        .ifEmpty { GameApp.instance.resources.getString(R.string.platform_channel) }

    override fun getNickname(): String? = getAccount()

    override fun getAccount(): String? = KeyValueStore.getString(ACCOUNT).ifEmpty { null }

    override fun getToken(): String? = KeyValueStore.getString(TOKEN).ifEmpty { null }

    override fun isPrivacyAccepted(): Boolean = PrivacyState.isPrivacyAccepted()

    private companion object {
        const val ACCOUNT = "sdk_account"
        const val TOKEN = "sdk_token"
        const val CHANNEL = "sdk_channel"
        const val GUEST = "sdk_guest"
        const val VERIFIED = "sdk_verified"
    }
}
