package battle

import com.pelsalio.core.model.property.AdventureProps
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The requirement rule of the choose-one-of-three plays: an option is open only when every owned count reaches its need. */
class EventRulesTest {
    @Test
    fun anOptionOpensOnlyWhenEveryCountReachesItsNeed() {
        val owned = AdventureProps(science = 5, politics = 1, gold = 10)
        assertTrue(owned >= AdventureProps(science = 5))
        assertTrue(owned >= AdventureProps())
        assertTrue(owned >= owned)
        assertFalse(owned >= AdventureProps(politics = 2))
        assertTrue(owned < AdventureProps(science = 1, gold = 11))
        assertFalse(owned < AdventureProps(science = 5, gold = 10))
    }
}
