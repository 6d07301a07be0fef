/*
 * Parses one tab-separated VIP line into a Vip by position. name, desc and pic stay text, and the
 * other seven cells, id included, must be whole numbers.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Vip

class VipConfigParser : ConfigParser<Vip> {
    override fun parse(line: String): Vip {
        val columns = line.split("\t").map { it.trim() }
        return Vip(
            id = columns[0].toInt(),
            level = columns[1].toInt(),
            name = columns[2],
            desc = columns[3],
            num = columns[4].toInt(),
            currentNum = columns[5].toInt(),
            effectType = columns[6].toInt(),
            effectId = columns[7].toInt(),
            effectNum = columns[8].toInt(),
            pic = columns[9],
        )
    }
}
