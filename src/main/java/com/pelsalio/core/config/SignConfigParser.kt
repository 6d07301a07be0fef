/*
 * Parses one tab-separated sign-in line into a Sign of three whole numbers: id, day and reward.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Sign

class SignConfigParser : ConfigParser<Sign> {
    override fun parse(line: String): Sign {
        val columns = line.split("\t").map { it.trim() }
        return Sign(id = columns[0].toInt(), day = columns[1].toInt(), reward = columns[2].toInt())
    }
}
