package com.pelsalio.core.config

import com.pelsalio.core.model.Pool

class PoolConfigParser : ConfigParser<Pool> {
    override fun parse(line: String): Pool {
        val columns = line.split("\t").map { it.trim() }
        // type, pool and num are read at the same index; rate and quality may be shorter.
        return Pool(
            id = columns[0].toInt(),
            type = columns[1].toIntList(),
            pool = columns[2].toIntList(),
            num = columns[3].toIntList(),
            rate = columns[4].toIntList(),
            quality = columns[5].toIntList(),
            extraNum = columns[6].toIntList(),
            totalNum = columns[7].toInt(),
        )
    }
}
