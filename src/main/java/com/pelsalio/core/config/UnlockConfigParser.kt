/*
 * Parses one tab-separated unlock line into an Unlock. conditionType and conditionNum are comma
 * lists that may be empty, and name, icon, url and desc stay trimmed text.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Unlock

class UnlockConfigParser : ConfigParser<Unlock> {
    override fun parse(line: String): Unlock {
        val columns = line.split("\t").map { it.trim() }
        return Unlock(
            id = columns[0].toInt(),
            name = columns[1],
            icon = columns[2],
            conditionType = columns[3].toIntList(),
            conditionNum = columns[4].toIntList(),
            url = columns[5],
            desc = columns[6],
        )
    }
}
