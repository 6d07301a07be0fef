/*
 * Runs the client's ServerApi calls against GameServerStub. Before each test the stub is started
 * on the port taken from the serverUrl resource, so the calls reach it, and after each test it is
 * stopped. Request bodies are encoded with StringCodec. The login reply's message is opened with
 * WxPaySigner, using the account name as the key.
 */
package infra

import android.net.Uri
import api.ServerApi
import app.info.StringCodec
import app.info.WxPaySigner
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.GameServerStub

/** The client's protocol against the server stand-in: login carries the server time, orders stay unpaid. */
@RunWith(RobolectricTestRunner::class)
class GameServerStubTest {
    @Before
    fun start() = GameServerStub.start(Uri.parse(GameApp.instance.getString(R.string.serverUrl)).port)

    @After
    fun stop() = GameServerStub.stop()

    @Test
    fun loginAnswersWithServerTimeForThatPlayerOnly() = runBlocking {
        // The request body is the JSON encoded by StringCodec, as the client sends it.
        val reply = ServerApi.loginUser(StringCodec.encode("""{"account":"guest_t","count":7}"""))
        assertTrue(reply.succeeded)
        // A key from a different account opens nothing: decrypt returns null.
        assertNull(WxPaySigner.decrypt(reply.message, "someone_else"))
        val login = Json.parseToJsonElement(WxPaySigner.decrypt(reply.message, "guest_t")!!).jsonObject
        // The time in the reply must be within 60 seconds of the test machine's clock.
        assertTrue(Math.abs(login["time"]!!.jsonPrimitive.long - System.currentTimeMillis()) < 60_000)
        assertEquals(112, login["count"]!!.jsonPrimitive.int)
    }

    @Test
    fun createdOrderStaysUnpaid() = runBlocking {
        val order = """{"userId":"guest_t","orderName":"gift","totalMoneyInCent":600}"""
        val created = ServerApi.createOrder(StringCodec.encode(order))
        assertTrue(created.succeeded)
        // The created order's message is plain JSON and carries a non-empty prepayId.
        val prepayId = Json.parseToJsonElement(created.message).jsonObject["prepayId"]!!.jsonPrimitive.content
        assertTrue(prepayId.isNotEmpty())
        // The order is queried with the create reply sent back encoded. Since nothing has paid the
        // order, the query reports failure.
        assertFalse(ServerApi.queryOrder(StringCodec.encode(created.message)).succeeded)
        // An order without a userId is refused.
        assertFalse(ServerApi.createOrder(StringCodec.encode("""{"orderName":"gift"}""")).succeeded)
    }
}
