/*
 * Round-trips a mixed text through StringCodec and checks what the encoded output may contain. It
 * also checks that invalid input decodes to null, and that isEncoded depends on the decoded
 * content, not only on the string's shape.
 */
package infra

import app.info.StringCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The encoding of saved values and request data, and how redeem codes are told apart. */
@RunWith(RobolectricTestRunner::class)
class StringCodecTest {
    @Test
    fun encodedTextRoundTripsAndShareCodesAreRecognised() {
        val text = """{"name":"中文 a+b/c?=&"}"""
        val encoded = StringCodec.encode(text)
        // The output contains no '+', '/', '=' or line break, which plain padded Base64 can
        // contain.
        assertTrue(encoded.none { it in "+/=\n" })
        assertEquals(text, StringCodec.decode(encoded))
        // Text that is not valid input decodes to null rather than throwing.
        assertNull(StringCodec.decode("not base64!"))

        assertTrue(StringCodec.isEncoded(StringCodec.encode("guest_1")))
        // This is a validly encoded string, yet isEncoded still rejects it, so the check looks at
        // what the encoding holds.
        assertFalse(StringCodec.isEncoded(StringCodec.encode("u_gift")))
        assertFalse(StringCodec.isEncoded("SPRING"))
    }
}
