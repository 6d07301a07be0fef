package com.pelsalio.core.config

import com.pelsalio.core.model.Sell

class SellConfigParser : ConfigParser<Sell> {
    /**
     * A malformed number throws NumberFormatException instead of taking a default, so a header row
     * or a blank numeric cell stops the parse. priceDollar accepts a dot decimal such as 4.99 but
     * not 4,99. googleItemId and the text columns may be empty.
     */
    override fun parse(line: String): Sell {
        // At least 23 tab-separated columns are required. An empty condition cell splits to [""]
        // and fails toInt.
        val fields = line.split("	")
        // canRefresh is true for every column-19 value except 1.
        return Sell(
            id = fields[0].trim().toInt(),
            name = fields[1].trim(),
            type = fields[2].trim().toInt(),
            regularType = fields[3].trim().toInt(),
            desc2 = fields[4].trim(),
            priceType = fields[5].trim().toInt(),
            price = fields[6].trim().toInt(),
            priceDollar = fields[7].trim().toDouble(),
            storage = fields[8].trim().toInt(),
            storageType = fields[9].trim().toInt(),
            itemId = fields[10].trim().toInt(),
            num = fields[11].trim().toInt(),
            pic = fields[12].trim(),
            condition = fields[13].trim().split(",").map { it.toInt() },
            desc = fields[14].trim(),
            unlock = fields[15].trim().toInt(),
            itemType = fields[16].trim().toInt(),
            priority = fields[17].trim().toInt(),
            title = fields[18].trim(),
            canRefresh = fields[19].trim().toInt() != 1,
            showCondition = fields[20].trim().toInt(),
            googleItemId = fields[21].trim(),
            itemId2 = fields[22].trim().toInt()
        )
    }
}
