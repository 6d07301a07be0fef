/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte, high
 * nibble first.
 */
package unnamed

private val hexArray = "0123456789ABCDEF".toCharArray()

fun byte2HexWithBlank(bs: ByteArray?): String? {
    if (bs == null || bs.isEmpty()) return null
    val hexStr = CharArray(bs.size * 2)
    var index = 0
    for (b in bs) {
        // Masking turns a negative byte into 0..255, so -1 becomes 255 and writes "FF".
        val v: Int = b.toInt() and 0xFF
        hexStr[index++] = hexArray[v ushr 4]
        hexStr[index++] = hexArray[v and 0x0F]
    }
    return String(hexStr)
}

fun hex2Bytes(hexString: String): ByteArray {
    val chars = hexString.toByteArray()
    val bytes = ByteArray(chars.size / 2)
    for (i in chars.indices step 2) {
        // Each pair parses as 0..255 and wraps to a signed byte, so "FF" gives -1.
        bytes[i / 2] = chars.decodeToString(i, i + 2).toInt(16).toByte()
    }
    return bytes
}
