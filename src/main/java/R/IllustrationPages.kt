/*
 * Maps a pager page index to its composable content. Each time a page composes, it reads the ally
 * or skill pool from the current battle view model's gameConfig. It filters the pool down to one
 * category and pairs skill categories with their owned-id sets from OwnedCollections.
 */
package R

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.battle3.BattleViewModelProvider
import app.collection.OwnedCollections
import com.pelsalio.core.model.skill.isBattleTree
import com.pelsalio.core.model.skill.isBinFuTree
import com.pelsalio.core.model.skill.isJinNang
import com.pelsalio.core.model.skill.isZhenLing

/**
 * Page content of the illustration pager: the ally page first, then the
 * battle tree, jin nang, bin fu tree and zhen ling skill pages.
 */
object IllustrationPages {
    val pagerContent: @Composable PagerScope.(Int) -> Unit = @Composable { page ->
        when (page) {
            // Only allies whose star is 0 reach the page, so both the grid and its discovered
            // total count just those.
            0 -> allyPage(BattleViewModelProvider.getViewModel().gameConfig.allyPool.filter {
                it.star == 0
            })

            // Each skill page gets one category of the pool plus the owned-id set for that
            // category; the filter runs again whenever the page recomposes.
            1 -> skillPage(
                BattleViewModelProvider.getViewModel().gameConfig.skillPool.filter {
                    it.isBattleTree()
                },
                OwnedCollections.battleTreeIds
            )

            2 -> skillPage(
                BattleViewModelProvider.getViewModel().gameConfig.skillPool.filter {
                    it.isJinNang()
                },
                OwnedCollections.jinNangIds
            )

            3 -> skillPage(
                BattleViewModelProvider.getViewModel().gameConfig.skillPool.filter {
                    it.isBinFuTree()
                },
                OwnedCollections.binFuTreeIds
            )

            else -> skillPage(
                BattleViewModelProvider.getViewModel().gameConfig.skillPool.filter {
                    // Any index outside 0 to 3 falls to this branch, so the pager's page count
                    // alone decides how many pages exist.
                    it.isZhenLing()
                },
                OwnedCollections.zhenLingIds
            )
        }
    }
}
