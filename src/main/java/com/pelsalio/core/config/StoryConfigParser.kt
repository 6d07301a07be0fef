package com.pelsalio.core.config

import com.pelsalio.core.model.Story

class StoryConfigParser : ConfigParser<Story> {
    override fun parse(line: String): Story {
        // types and dungeons stay raw strings. An empty missions cell splits to [""] and throws.
        val fields = line.split("	")
        return Story(
            id = fields[0].trim().toInt(),
            name = fields[1].trim(),
            level = fields[2].trim().toInt(),
            types = fields[3].trim(),
            dungeons = fields[4].trim(),
            missions = fields[5].trim().split(",").map { it.toInt() }
        )
    }
}
