/*
 * Lists the sound effects; isBattle defaults to false, and only the entries from Damage1 through
 * SkillWinOrDirectDeath pass true, marking them as battle sounds.
 */
package com.pelsalio.core.music

/**
 * 音效, isBattle: played in battle, where the battle speed scales it
 */
enum class SoundEffect(val isBattle: Boolean = false) {
    Click, StartGame, SelectEvent, EventWin, EventFail, BuyGood, UpgradeTalent, TriggerSkill, EquipItem,
    UpgradeItem, DuringDialog, GameOver, GainAward, UserMoney, LotteryRing,
    Damage1(true), Damage2(true), Damage3(true), Damage4(true), Damage5(true), Dispel(true), Control(true),
    Heal(true), HealAlly(true), AvoidDeath(true), RealDie(true), ReliveAlly(true), GetBuff(true), GetDebuff(true),
    BattleWin(true), BattleFailed(true), Shield(true), SkillWinOrDirectDeath(true),
}
