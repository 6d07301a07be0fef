/*
 * Decrypts server replies with a key derived from the player id, and signs payment text with an
 * HMAC key read from app assets. decrypt and readKey return null on any exception; sign returns
 * null only for a missing or empty key.
 */
package app.info

import android.content.Context
import android.util.Base64
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 服务器回复的解密与微信支付请求的签名。
 *
 * 回复的 message 是 URL 安全 Base64（无补位）的 16 字节 IV 加 AES/CBC/PKCS5 密文，密钥是玩家 id
 * 的 SHA-256。
 */
object WxPaySigner {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    /** 解密失败（格式不对或密钥不对）时返回 null */
    fun decrypt(message: String, key: String): String? = try {
        val bytes = Base64.decode(message, FLAGS)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // A SHA-256 digest is 32 bytes, so AES runs with a 256-bit key whatever the length of the
        // id.
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
        // A message shorter than 16 bytes makes the IV constructor throw, and the catch turns that
        // into null, as it does with a padding error from a wrong key.
        cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(bytes, 0, 16))
        String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    /** 读取签名密钥资源；资源不存在时没有密钥 */
    fun readKey(context: Context, assetName: String): ByteArray? = try {
        context.assets.open(assetName).use { it.readBytes() }
    } catch (e: Exception) {
        null
    }

    /** HMAC-SHA256 签名的 Base64；没有密钥时不签名 */
    fun sign(content: String, key: ByteArray?): String? {
        if (key == null || key.isEmpty()) return null
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        // The signature uses standard Base64 with padding, not the URL-safe FLAGS used for
        // decryption.
        return Base64.encodeToString(mac.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun getOfficialUrl(): String = GameApp.instance.getString(R.string.main_page_url)
}
