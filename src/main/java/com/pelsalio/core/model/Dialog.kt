package com.pelsalio.core.model

/**
 * 对话 (dialog.txt): the lines with one mainId play in id order; answer1/answer2 are the two
 * choices ("0" none)
 */
data class Dialog(
    override val id: Int = 0,
    val mainId: Int = 0,
    val takeover: Int = 0,
    val npcName: String = "0",
    val desc: String = "",
    val npcPic: String = "0",
    val answer1: String = "0",
    val effect: Int = 0,
    val answer2: String = "0",
    val jump: String = "",
    val challenge: List<Int> = emptyList(),
) : ConfigData
