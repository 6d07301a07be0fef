/*
 * Maps one tab-separated gift line to a Gift by cell position. priceDollar is the only decimal
 * cell, and every other numeric cell must be a whole number. Text cells such as icon, pic and
 * label_pic are kept trimmed but otherwise unchanged.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Gift

class GiftConfigParser : ConfigParser<Gift> {
    override fun parse(line: String): Gift {
        val columns = line.split("\t").map { it.trim() }
        return Gift(
            id = columns[0].toInt(),
            name = columns[1],
            icon = columns[2],
            content = columns[3],
            pic = columns[4],
            label_pic = columns[5],
            poolId = columns[6].toInt(),
            price = columns[7].toInt(),
            priceDollar = columns[8].toDouble(),
            unlockId = columns[9].toInt(),
            limitTime = columns[10].toInt(),
            triggerType = columns[11].toInt(),
            limitBuy = columns[12].toInt(),
            priority = columns[13].toInt(),
        )
    }
}
