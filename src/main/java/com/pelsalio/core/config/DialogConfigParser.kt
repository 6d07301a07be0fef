/*
 * Builds a Dialog from one tab-separated row, with cells trimmed and read by position.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Dialog

class DialogConfigParser : ConfigParser<Dialog> {
    override fun parse(line: String): Dialog {
        val columns = line.split("\t").map { it.trim() }
        // A row needs 11 columns. challenge (10) is a comma list, so 3,5 gives [3, 5]. Its parts
        // are not trimmed, so a space after a comma or an empty cell throws.
        return Dialog(
            id = columns[0].toInt(),
            mainId = columns[1].toInt(),
            takeover = columns[2].toInt(),
            npcName = columns[3],
            desc = columns[4],
            npcPic = columns[5],
            answer1 = columns[6],
            effect = columns[7].toInt(),
            answer2 = columns[8],
            jump = columns[9],
            challenge = columns[10].split(",").map { it.toInt() },
        )
    }
}
