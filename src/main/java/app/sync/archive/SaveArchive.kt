/*
 * Packs one file into a password-protected AES zip and unpacks it again. Plain helpers read and
 * write whole files as bytes.
 */
package app.sync.archive

import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.io.File

/**
 * 云存档压缩包：一个 AES 加密的 zip，密码是玩家 id 加 seedB。
 */
object SaveArchive {
    /** 把 [sourcePath] 文件压进新的 [zipPath] */
    fun compress(zipPath: String, sourcePath: String, password: String) {
        // Deletes any earlier archive first, so addFile starts a new zip instead of adding to the
        // old one.
        File(zipPath).delete()
        val parameters = ZipParameters().apply {
            isEncryptFiles = true
            encryptionMethod = EncryptionMethod.AES
        }
        // use closes the zip even when adding the file fails.
        ZipFile(zipPath, password.toCharArray()).use { it.addFile(File(sourcePath), parameters) }
    }

    /** 把 [zipPath] 解到目录 [outDir]；密码不对时抛出异常 */
    fun unzip(zipPath: String, outDir: String, password: String) {
        ZipFile(zipPath, password.toCharArray()).use { it.extractAll(outDir) }
    }

    /**
     * Loads the whole file into memory at once.
     */
    fun readBytes(path: String): ByteArray = File(path).readBytes()

    fun writeBytes(path: String, bytes: ByteArray) = File(path).writeBytes(bytes)
}
