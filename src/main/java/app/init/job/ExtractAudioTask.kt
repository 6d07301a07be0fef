/*
 * Clears the files-directory "uncompress" folder, copies the localized impossible.mp3 asset into
 * the cache directory, then decrypts that copy into the freshly cleared folder with seedB.
 */
package app.init.job

import app.info.seedB
import app.language.LanguageManager
import app.sync.SaveRepository
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import java.io.File

class ExtractAudioTask : JobContent<GameApp> {
    override fun execute(context: GameApp) {
        // The folder is deleted first so that the decrypt step writes into an empty directory
        // rather than mixing with files from an earlier run.
        val uncompressDir = File(GameApp.instance.filesDir.absolutePath + File.separator + "uncompress")
        if (uncompressDir.exists()) {
            uncompressDir.deleteRecursively()
        }

        //读取 impossible.mp3 并解密到 uncompress 目录
        val targetMp3File: File = File(GameApp.instance.cacheDir.absolutePath + File.separator + "impossible.mp3")
        val mp3FileName: String = "impossible.mp3"
        val inputStream = GameApp.instance.assets.open(LanguageManager.localizedFileName(mp3FileName))
        // writeStreamToFile returns the path of the written cache file, which is what decryptTo
        // takes as its source.
        val mp3File: String = SaveRepository.writeStreamToFile(targetMp3File, inputStream)
        SaveRepository.decryptTo(mp3File, uncompressDir.absolutePath, seedB)
    }
}
