/*
 * Turns one tab-separated line of the buff table into a Buff, reading trimmed cells by position.
 * Any number other than 1 in columns 5 and 6 becomes false.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Buff

class BuffConfigParser : ConfigParser<Buff> {
    override fun parse(line: String): Buff {
        val columns = line.split("\t").map { it.trim() }
        // buffType 1 good, 2 bad; canDispel and isShow are 1 for yes.
        return Buff(
            id = columns[0].toInt(),
            name = columns[1],
            buffType = columns[2].toInt(),
            controlType = columns[3].toInt(),
            maxLayer = columns[4].toInt(),
            canDispel = columns[5].toInt() == 1,
            isShow = columns[6].toInt() == 1,
            icon = columns[7],
            desc = columns[8],
        )
    }
}
