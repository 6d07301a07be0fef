package com.pelsalio.core.config

import com.pelsalio.core.model.Common

class CommonConfigParser : ConfigParser<Common> {
    override fun parse(line: String): Common {
        val columns = line.split("\t").map { it.trim() }
        // num stays text: the getters read it as a number or a comma list.
        return Common(id = columns[0].toInt(), num = columns[1])
    }
}
