/*
 * Posts three RankEntry rows to GameServerStub through ServerApi, then reads two boards back with
 * fetchRank and compares the nicknames in order. The stub is started on the serverUrl port and
 * stopped in finally even when an assertion fails.
 */
package monthlydraw

import android.net.Uri
import api.ServerApi
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import feature.rank.ui.InventoryPanel
import feature.rank.ui.fetchRank
import kotlinx.coroutines.runBlocking
import model.RankEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.GameServerStub

/** The rank route: each board lists the uploaded players by its own score, best first. */
@RunWith(RobolectricTestRunner::class)
class RankBoardTest {
    @Test
    fun boardsSortByTheirOwnScore() = runBlocking {
        GameServerStub.start(Uri.parse(GameApp.instance.getString(R.string.serverUrl)).port)
        try {
            ServerApi.postRankData(RankEntry(time = 1, accountId = "a", nickname = "a", powerDeckCount = 30))
            ServerApi.postRankData(RankEntry(time = 2, accountId = "b", nickname = "b", powerDeckCount = 50, towerLevel = 3))
            ServerApi.postRankData(RankEntry(time = 3, accountId = "c", nickname = "c", towerLevel = 7))
            // The ending board orders by powerDeckCount: b with 50, then a with 30, then c, which
            // has none.
            assertEquals(listOf("b", "a", "c"), fetchRank(InventoryPanel.Board.Ending.type).map { it.nickname })
            // The tower board orders by towerLevel: c with 7, then b with 3, then a, which has
            // none.
            assertEquals(listOf("c", "b", "a"), fetchRank(InventoryPanel.Board.Tower.type).map { it.nickname })
        } finally {
            GameServerStub.stop()
        }
    }
}
