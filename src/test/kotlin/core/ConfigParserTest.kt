/*
 * Checks the column rules of the tab-separated table parsers. Each test builds a row from cells,
 * parses it and reads back the fields: optional trailing columns, rates scaled by 100, and the
 * order in which columns are read.
 */
package core

import com.pelsalio.core.config.DrawItemConfigParser
import com.pelsalio.core.config.EquipmentConfigParser
import com.pelsalio.core.config.SkillConfigParser
import com.pelsalio.core.config.TcgAwardConfigParser
import org.junit.Assert.assertEquals
import org.junit.Test

/** The column rules of the table parsers. */
class ConfigParserTest {
    private fun row(vararg cells: Any) = cells.joinToString("\t")

    @Test
    fun skillLastTwoColumnsAreOptional() {
        // 27 cells: a skill row with neither optional column.
        val base = arrayOf<Any>(1, 1, 1, 1, 0, "a", "d", 4, 100.0, "0", "0", 1, "1", "1", "101", "100", "1", 0, 1, 0, "i", 0, 0, 0, "0", 1, "0")
        val short = SkillConfigParser().parse(row(*base))
        assertEquals(emptyList<String>(), short.skillEffect)
        assertEquals(emptyList<Int>(), short.skillEffectNum)
        // The two extra cells hold comma lists, read back as strings and as ints.
        val full = SkillConfigParser().parse(row(*base, "x,y", "2,3"))
        assertEquals(listOf("x", "y"), full.skillEffect)
        assertEquals(listOf(2, 3), full.skillEffectNum)
        assertEquals(4, full.triggerType)
    }

    @Test
    fun equipmentRatesAreScaledBy100() {
        val cells = (0 until 26).map { "1" }.toMutableList()
        // Cells 12 to 14 hold fractions that come back multiplied by 100, so 0.15 is read as 15.0.
        cells[2] = "n"; cells[12] = "0.15"; cells[13] = "0.5"; cells[14] = "0.02"; cells[23] = "s"; cells[25] = "p"
        val e = EquipmentConfigParser().parse(cells.joinToString("\t"))
        assertEquals(15.0, e.attribute7, 1e-9)
        assertEquals(50.0, e.attribute8, 1e-9)
        assertEquals(2.0, e.attribute9, 1e-9)
    }

    @Test
    fun tcgAwardReadsTypeBeforeNum() {
        val a = TcgAwardConfigParser().parse(row(7, 3, 5, 900))
        assertEquals(listOf(7, 3, 5, 900), listOf(a.id, a.type, a.num, a.reward))
    }

    @Test
    fun drawItemPoolColumnIsOptional() {
        val with = DrawItemConfigParser().parse(row(1, 2, 3, 7, 0.5, 9))
        assertEquals(listOf(7, 9), listOf(with.cardType, with.pool))
        // Without the card-type cell, rate and pool sit one column earlier. The trailing tab keeps
        // the row at six cells, and cardType comes back as 0.
        val without = DrawItemConfigParser().parse(row(1, 2, 3, 0.5, 9) + "\t")
        assertEquals(listOf(0, 9), listOf(without.cardType, without.pool))
        assertEquals(0.5, without.rate, 1e-9)
    }
}
