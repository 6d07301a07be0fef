/*
 * Covers both archive paths. A preferences file is packed with SaveArchive.compress under a key
 * made of an account name plus seedB, then unpacked with unzip. A key whose account part differs
 * must throw ZipException, while the right key restores the exact bytes. A plain zip is also
 * written, copied to an .mp3 name through SaveRepository.writeStreamToFile, and unpacked by
 * decryptTo with seedB alone.
 */
package infra

import app.info.seedB
import app.sync.SaveRepository
import app.sync.archive.SaveArchive
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** Cloud saves are packed with the player's key; the data pack is a plain zip. */
class SaveArchiveTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun saveArchiveRoundTripsOnlyWithThePlayersKey() {
        // The bytes include 0 and -1, so the round trip has to carry binary content, not just
        // text.
        val prefs = tmp.newFile("_error_fatal.preferences_pb").apply { writeBytes(byteArrayOf(1, 2, 3, 0, -1)) }
        val zip = File(tmp.root, "compressed.zip").path
        SaveArchive.compress(zip, prefs.path, "guest_1$seedB")
        val out = tmp.newFolder("out")
        // The key differs from the packing key only in the account name.
        assertThrows(ZipException::class.java) { SaveArchive.unzip(zip, out.path, "guest_2$seedB") }
        SaveArchive.unzip(zip, out.path, "guest_1$seedB")
        assertArrayEquals(prefs.readBytes(), File(out, prefs.name).readBytes())
    }

    @Test
    fun dataPackUnzipsWithoutKey() {
        val table = tmp.newFile("ally.txt").apply { writeText("1\tface\tname\n") }
        val pack = File(tmp.root, "impossible.zip")
        ZipFile(pack).use { it.addFile(table) }
        // The copy is kept under the .mp3 name, and decryptTo reads that copy rather than the
        // original zip.
        val copy = SaveRepository.writeStreamToFile(File(tmp.root, "impossible.mp3"), pack.inputStream())
        val dir = tmp.newFolder("uncompress")
        SaveRepository.decryptTo(copy, dir.path, seedB)
        assertEquals(table.readText(), File(dir, "ally.txt").readText())
    }
}
