/*
 * Parses a tab-separated guide line into a Guide. timingParams and logicNum are comma lists that
 * may be empty, and the other numeric cells must be whole numbers.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Guide

class GuideConfigParser : ConfigParser<Guide> {
    override fun parse(line: String): Guide {
        val columns = line.split("\t").map { it.trim() }
        return Guide(
            id = columns[0].toInt(),
            triggerTiming = columns[1].toInt(),
            timingParams = columns[2].toIntList(),
            logic = columns[3].toInt(),
            logicNum = columns[4].toIntList(),
            content = columns[5],
            time = columns[6].toInt(),
            priority = columns[7].toInt(),
        )
    }
}
