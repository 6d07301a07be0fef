package com.pelsalio.core.config

import com.pelsalio.core.model.Skin

class SkinConfigParser : ConfigParser<Skin> {
    override fun parse(line: String): Skin {
        // Needs 8 columns. effectType parses Ints and effectNum parses Doubles, and either
        // throws on an empty cell.
        val fields = line.split("	")
        return Skin(
            id = fields[0].trim().toInt(),
            pic = fields[1].trim(),
            type = fields[2].trim().toInt(),
            quality = fields[3].trim().toInt(),
            effectType = fields[4].trim().split(",").map { it.toInt() },
            effectNum = fields[5].trim().split(",").map { it.toDouble() },
            name = fields[6].trim(),
            tips = fields[7].trim()
        )
    }
}
