package com.pelsalio.core.config

import com.pelsalio.core.model.Sell

class SellConfigParser : ConfigParser<Sell> {
    override fun parse(line: String): Sell {
        // At least 23 tab-separated columns are required. An empty sameClass cell splits to [""]
        // and fails toInt.
        val fields = line.split("	")
        // cannotSell is true for every column-19 value except 1.
        return Sell(
            id = fields[0].trim().toInt(),
            name = fields[1].trim(),
            type = fields[2].trim().toInt(),
            level = fields[3].trim().toInt(),
            image = fields[4].trim(),
            attrType1 = fields[5].trim().toInt(),
            attrValue1 = fields[6].trim().toInt(),
            attrRange1 = fields[7].trim().toDouble(),
            attrType2 = fields[8].trim().toInt(),
            attrValue2 = fields[9].trim().toInt(),
            attrType3 = fields[10].trim().toInt(),
            attrValue3 = fields[11].trim().toInt(),
            suitSkill = fields[12].trim(),
            sameClass = fields[13].trim().split(",").map { it.toInt() },
            description = fields[14].trim(),
            disappear = fields[15].trim().toInt(),
            changed = fields[16].trim().toInt(),
            price = fields[17].trim().toInt(),
            vip = fields[18].trim(),
            cannotSell = fields[19].trim().toInt() != 1,
            playerId = fields[20].trim().toInt(),
            originalSkill = fields[21].trim(),
            originalSkillId = fields[22].trim().toInt()
        )
    }
}
