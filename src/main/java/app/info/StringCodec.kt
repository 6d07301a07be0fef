/*
 * Encodes text to Base64 and decodes it back strictly, and uses that round trip to recognise share
 * codes and to derive key strings.
 */
package app.info

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/**
 * 文本编码：本地存档的值和发给服务器的 data 参数都用它。UTF-8 字节的 URL 安全 Base64（无换行、无补位），
 * 可以直接放进查询参数。
 */
object StringCodec {
    /**
     * URL_SAFE swaps + and / for - and _. Decoding must use these same flags to read what encode
     * wrote.
     */
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun encode(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), FLAGS)

    /** 不是编码文本（不是 Base64 或不是合法 UTF-8）时返回 null */
    fun decode(text: String): String? = try {
        val bytes = Base64.decode(text, FLAGS)
        // REPORT makes invalid UTF-8 throw instead of turning into replacement characters, so
        // decode returns null rather than garbled text.
        Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(bytes)).toString()
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: CharacterCodingException) {
        null
    }

    /**
     * 是否是玩家分享码：分享码是编码后的账号（GameApp.getEncryptedToken），解码后不是 "u_" 开头的兑换码，
     * 且重新编码得到同一串。
     */
    fun isEncoded(code: String): Boolean {
        val decoded = decode(code) ?: return false
        // The round trip rejects any text that decodes but is not exactly the string encode would
        // produce for it.
        return decoded.isNotBlank() && !decoded.startsWith("u_") && encode(decoded) == code
    }

    /** 服务器用来加密兑换结果的密钥：玩家 id 的编码，空 id 没有密钥 */
    fun userCodeKey(userId: String): String? = userId.takeIf { it.isNotEmpty() }?.let { encode(it) }
}
