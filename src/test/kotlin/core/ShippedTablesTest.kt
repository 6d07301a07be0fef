package core

import app.battle3.ConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GameApp's init jobs unpack the asset impossible.mp3 and load its tables; the jobs' getters answer from them. */
@RunWith(RobolectricTestRunner::class)
class ShippedTablesTest {
    @Test
    fun theUnpackedTablesAnswerTheGetters() {
        val config = ConfigHolder.defaultConfig.gameConfig
        assertEquals("主公", config.getAllyById(101).name)
        assertEquals(listOf(102), config.getFirstAllyIds())
        val story = config.storyPool.first()
        assertTrue(config.eventPool.any { it.storyBag == story.unlockId })
        story.missions.forEach { config.getEventById(it) }
    }
}
