/*
 * Holds the file name of each configuration table as a String constant, with no methods or state.
 * Because each field is a static final String set from a literal, javac inlines the value into
 * every class that reads it, so a changed name takes effect only in classes recompiled afterwards.
 */
package com.pelsalio.core.config;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolderKt {
   @NotNull
   public static final String ALLY_FILE_NAME = "ally.txt";
   @NotNull
   public static final String COMMON_FILE_NAME = "common.txt";
   @NotNull
   public static final String LUCKY_FILE_NAME = "lucky.txt";
   @NotNull
   public static final String TOWER_FILE_NAME = "tower.txt";
   @NotNull
   public static final String TURNTABLE_FILE_NAME = "turntable.txt";
   @NotNull
   public static final String DIALOG_FILE_NAME = "dialog.txt";
   @NotNull
   public static final String GUIDE_FILE_NAME = "guide.txt";
   @NotNull
   public static final String TALENT_FILE_NAME = "talent.txt";
   @NotNull
   public static final String TALENT2_FILE_NAME = "talent2.txt";
   @NotNull
   public static final String PVP_FILE_NAME = "pvp.txt";
   @NotNull
   public static final String EVENT_FILE_NAME = "event.txt";
   @NotNull
   public static final String STORY_FILE_NAME = "story.txt";
   @NotNull
   public static final String TASK_FILE_NAME = "task.txt";
   @NotNull
   public static final String POSITION_FILE_NAME = "position.txt";
   @NotNull
   public static final String UNLOCK_FILE_NAME = "unlock.txt";
   @NotNull
   public static final String SKIN_FILE_NAME = "skin.txt";
   @NotNull
   public static final String DIFFICULT_FILE_NAME = "difficult.txt";
   @NotNull
   public static final String POOL_FILE_NAME = "pool.txt";
   @NotNull
   public static final String SELL_FILE_NAME = "sell.txt";
   @NotNull
   public static final String BUFF_FILE_NAME = "buff.txt";
   @NotNull
   public static final String COMBINEDBUFF_FILE_NAME = "combinedbuff.txt";
   @NotNull
   public static final String RACE_FILE_NAME = "race.txt";
   /**
    * The war pass constants point to lorvidor file names.
    */
   @NotNull
   public static final String WAR_PASS_FILE_NAME = "lorvidor.txt";
   @NotNull
   public static final String WAR_PASS2_FILE_NAME = "lorvidor2.txt";
   @NotNull
   public static final String MINI_BATTLE_PASS_FILE_NAME = "minibattlepass.txt";
   @NotNull
   public static final String MISSION_FILE_NAME = "mission.txt";
   @NotNull
   public static final String DRAW_FILE_NAME = "draw.txt";
   /**
    * The only name here with an uppercase letter; on a case-sensitive file system the casing must
    * match the file exactly.
    */
   @NotNull
   public static final String DRAW_TYPE_FILE_NAME = "drawType.txt";
   /**
    * The badge constant names item.txt, not a file called badge, so search by this value when
    * tracing where badge rows come from.
    */
   @NotNull
   public static final String BADGE_FILE_NAME = "item.txt";
   @NotNull
   public static final String SIGN_FILE_NAME = "sign.txt";
   @NotNull
   public static final String DAY_REWARD_FILE_NAME = "dayreward.txt";
   @NotNull
   public static final String GIFT_FILE_NAME = "gift.txt";
   /**
    * Like the badge file, this name does not echo its constant, which says reputation level.
    */
   @NotNull
   public static final String REPUTATION_LEVEL_FILE_NAME = "prestige.txt";
   /**
    * The card constant holds tcgname.txt while the card type constant below holds tcg.txt, so the
    * two are easy to swap by mistake.
    */
   @NotNull
   public static final String TCG_CARD_FILE_NAME = "tcgname.txt";
   @NotNull
   public static final String TCG_CARD_TYPE_FILE_NAME = "tcg.txt";
   @NotNull
   public static final String TCG_AWARD_FILE_NAME = "tcgreward.txt";
   @NotNull
   public static final String VIP_FILE_NAME = "vip.txt";
   @NotNull
   public static final String EQUIPMENT_FILE_NAME = "equipment.txt";
   @NotNull
   public static final String SKILL_FILE_NAME = "skill.txt";
   @NotNull
   public static final String SCROLL_FILE_NAME = "scroll.txt";
}
