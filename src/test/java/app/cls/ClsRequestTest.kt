package app.cls

import net.jpountz.lz4.LZ4Factory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.atomic.AtomicLong

/**
 * What a CLS upload request is made of: the LZ4 body, the signed authorization, the request id.
 */
class ClsRequestTest {

    @Test
    fun compressedBodyDecompressesToTheInput() {
        val input = "metric=network;content={}\n".repeat(200).toByteArray()

        val compressed = LogCompressor.compress(input)

        assertTrue(compressed.size < input.size)
        val restored = LZ4Factory.fastestInstance().fastDecompressor().decompress(compressed, input.size)
        assertArrayEquals(input, restored)
    }

    @Test
    fun authorizationSignsOnlyAllowedHeadersAndSortedLowerCaseKeys() {
        val auth = AuthSigner.buildAuthorization(
            "id", "key", "POST", "/structuredlog",
            mapOf("topic_id" to "t", "A" to "b c"),
            mapOf("Host" to "h", "User-Agent" to "ua", "x-cls-compress-type" to "lz4", "Content-Type" to "x"),
            300_000L)

        val parts = auth.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("sha1", parts["q-sign-algorithm"])
        assertEquals("id", parts["q-ak"])
        assertEquals("content-type;host;x-cls-compress-type", parts["q-header-list"])
        assertEquals("a;topic_id", parts["q-url-param-list"])
        val (start, end) = parts.getValue("q-sign-time").split(";").map { it.toLong() }
        assertTrue(end - start in 360L..361L)
        assertEquals(parts["q-sign-time"], parts["q-key-time"])
        assertEquals(40, parts.getValue("q-signature").length)
    }

    @Test
    fun requestIdIsUpperCasePrefixAndHexCounter() {
        val counter = AtomicLong(255)

        assertEquals("ABC-FF", IdGenerator.buildRequestId("abc", counter))
        assertEquals("ABC-100", IdGenerator.buildRequestId("abc", counter))
    }
}
