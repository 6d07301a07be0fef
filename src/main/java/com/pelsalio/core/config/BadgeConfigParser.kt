package com.pelsalio.core.config

import com.pelsalio.core.model.Badge

class BadgeConfigParser : ConfigParser<Badge> {
    override fun parse(line: String): Badge {
        val columns = line.split("\t").map { it.trim() }
        // A row needs six columns. An empty or non-integer hp or atk cell throws.
        return Badge(
            id = columns[0].toInt(),
            name = columns[1],
            hp = columns[2].toInt(),
            atk = columns[3].toInt(),
            details = columns[4],
            effect = columns[5]
        )
    }
}
