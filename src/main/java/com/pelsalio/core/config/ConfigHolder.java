/*
 * Declares the configuration store the game reads its tables from. setGameConfig is the one write
 * entry point, storing a table's rows under a string name. Each other method reads back a whole
 * table as a list, one row by int id, or a single numeric setting. The list parameter is List<?>,
 * so the element type is not checked where rows are stored. All list getters are @NotNull, and
 * every by-id lookup except getGiftById is @NotNull as well, so only gift lookups need a null
 * check.
 */
package com.pelsalio.core.config;

import com.pelsalio.core.model.Ally;
import com.pelsalio.core.model.Badge;
import com.pelsalio.core.model.WarPass;
import com.pelsalio.core.model.Buff;
import com.pelsalio.core.model.DayReward;
import com.pelsalio.core.model.Dialog;
import com.pelsalio.core.model.Difficult;
import com.pelsalio.core.model.DrawItem;
import com.pelsalio.core.model.DrawType;
import com.pelsalio.core.model.Equipment;
import com.pelsalio.core.model.Event;
import com.pelsalio.core.model.Gift;
import com.pelsalio.core.model.Guide;
import com.pelsalio.core.model.Mission;
import com.pelsalio.core.model.Pool;
import com.pelsalio.core.model.Pvp;
import com.pelsalio.core.model.Quest;
import com.pelsalio.core.model.Race;
import com.pelsalio.core.model.Sell;
import com.pelsalio.core.model.Sign;
import com.pelsalio.core.model.Skin;
import com.pelsalio.core.model.Story;
import com.pelsalio.core.model.Talent;
import com.pelsalio.core.model.Talent2;
import com.pelsalio.core.model.Title;
import com.pelsalio.core.model.Tower;
import com.pelsalio.core.model.TurnTable;
import com.pelsalio.core.model.Unlock;
import com.pelsalio.core.model.Vip;
import com.pelsalio.core.model.level.ReputationLevel;
import com.pelsalio.core.model.skill.Scroll;
import com.pelsalio.core.model.skill.Skill;
import com.pelsalio.core.model.tcg.TcgAward;
import com.pelsalio.core.model.tcg.TcgCard;
import com.pelsalio.core.model.tcg.TcgCardType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 配置类 table 名称对照表
 */
public interface ConfigHolder {

    /**
     * 设置文件内容到内存中去
     */
    void setGameConfig(@NotNull String name, @NotNull List<?> t);

    /**
     * 新手任务数量
     */
    int getNewQuestCount();

    /**
     * 每日任务数量
     */
    int getDailyQuestCount();

    /**
     * 战令任务数量
     */
    int getWarPassQuestCount();

    /**
     * 首次充值表
     */
    int getFirstChargeAllyId();
    /**
     * Returns a bare int id rather than a Pool row, so resolving the row it names is left to the
     * caller.
     */
    int getFirstEndingAwardPoolId();
    /**
     * The annotation rules out null but not an empty list, so callers should not index into it
     * without a size check.
     */
    @NotNull
    List<Integer> getFirstAllyIds();

    /**
     * common表
     */
    int getInitResource();
    int getInitGold();
    int getMaxOtherUseYourCount();
    int getMaxUseOtherCount();
    /**
     * The rate comes back as an int, so any conversion that multiplies or divides by it stays in
     * integer arithmetic unless the caller widens it.
     */
    int getKeyToDiamondRate();
    int getTextShareAwardNum();
    int getImageShareAwardNum();
    int getShareCodeAwardKeyNum();
    int getMaxOneDayDiamondLimit();
    int getUnlockTalentPageLevel();
    int getRefreshShopCost();
    int getDailyShopRefreshCount();

    /**
     * 天赋表
     */
    @NotNull
    List<Talent> getTalentPool();
    @NotNull
    Talent getTalentById(int id);
    /**
     * 天赋2表
     */
    @NotNull
    List<Talent2> getTalent2Pool();

    /**
     * 卷轴表
     */
    @NotNull
    List<Scroll> getScrollPool();
    @NotNull
    Scroll getScrollById(int id);

    /**
     * 剧情对白表
     */
    @NotNull
    List<Dialog> getDialogPool();

    /**
     * 小导航表
     */
    @NotNull
    List<Guide> getGuidePool();

    /**
     * 英雄表
     */
    @NotNull
    List<Ally> getAllyPool();

    @NotNull
    Ally getAllyById(int id);

    @NotNull
    Race getRaceById(int id);

    /**
     * 池子表
     */
    @NotNull
    List<Pool> getPoolPool();

    @NotNull
    Pool getPoolById(int id);

    /**
     * Keyed by a string instead of an int id and typed List<Object>, so callers must cast each
     * element to the type they expect.
     */
    @NotNull
    List<Object> getPoolByKeyAny(@NotNull String keyAny);

    /**
     * 主事件表
     */
    @NotNull
    List<Event> getEventPool();
    @NotNull
    Event getEventById(int id);

    /**
     * 剧情表
     */
    @NotNull
    List<Story> getStoryPool();
    /**
     * 任务表
     */
    @NotNull
    List<Quest> getGameTaskPool();
    @NotNull
    Quest getGameTaskById(int id);

    /**
     * 玩法解锁表
     */
    @NotNull
    List<Unlock> getUnlockPool();
    @NotNull
    Unlock getUnlockById(int id);

    /**
     * 称号表
    */
    @NotNull
    List<Title> getTitlePool();

    /**
     * 装备表
     */
    @NotNull
    List<Equipment> getEquipPool();
    @NotNull
    Equipment getEquipById(int id);

    /**
     * 时装表
     */
    @NotNull
    List<Skin> getSkinPool();

    /**
     * 关卡表
     */
    @NotNull
    List<Difficult> getDifficultPool();

    /**
     * 物品表
     */
    @NotNull
    List<Sell> getSellPool();

    /**
     * 技能表
     */
    @NotNull
    List<Skill> getSkillPool();

    @NotNull
    Skill getSkillById(int id);

    /**
     * buff表
     */
    @NotNull
    List<Buff> getBuffPool();

    @NotNull
    Buff getBuffById(int id);

    /**
     * combinebuff表
     */
    @NotNull
    List<Buff> getCombinedBuffPool();

    /**
     * Returns rows of the same Race type that getRaceById above looks up one at a time.
     */
    @NotNull
    List<Race> getRacePool();

    /**
     * war pass表
     */
    @NotNull
    List<WarPass> getWarPassPool();

    /**
     * war pass2表
     */
    @NotNull
    List<WarPass> getWarPass2Pool();

    /**
     * Mini war pass表
     */
    @NotNull
    List<WarPass> getMiniWarPassPool();

    /**
     * 任务表
     */
    @NotNull
    List<Mission> getMissionPool();

    /**
     * 抽卡池表
     */
    @NotNull
    List<DrawItem> getDrawPool();

    @NotNull
    List<DrawType> getDrawTypePool();

    /**
     * 对抗赛pvp排行榜
     */
    @NotNull
    List<Pvp> getPvpPool();

    /**
     * 礼包table
     */
    @NotNull
    List<Gift> getGiftPool();
    @Nullable
    Gift getGiftById(int id);

    @NotNull
    List<Sign> getSignPool();

    @NotNull
    List<DayReward> getDayRewardPool();

    /**
     * 徽章table
     */
    @NotNull
    List<Badge> getBadgePool();

    /**
     * 声望等级table
     */
    @NotNull
    List<ReputationLevel> getReputationLevelPool();

    /**
     * No valid range for index is declared here, so which indexes are accepted depends on the
     * implementation.
     */
    @NotNull
    List<Integer> getShopDataByIndex(int index);

    @NotNull
    List<Integer> getExpensiveLotteryCosts();

    @NotNull
    List<Integer> getCheapLotteryCosts();

    double getConstA();

    double getConstB();

    @NotNull
    List<Tower> getTowerPool();
    // 通过层数获取钥匙数
    int getTowerAwardKey(int level);

    /**
     * The three per-tier counts share the same level and star parameters; the caller chooses the
     * method by tier rather than passing the tier as an argument.
     */
    int getGreenAllyNum(int level, int star);
    int getBlueAllyNum(int level, int star);
    int getOrangeAllyNum(int level, int star);


    /**
     * 知名度礼包
     */
    int getFamousDiamond();

    /**
     * 幸运转盘表
     */
    @NotNull
    List<TurnTable> getTurnTablePool();

    int getAllyCouponRate();
    int getDrawEnsurePool();

    @NotNull
    List<TcgCard> getTcgCardPool();

    @NotNull
    TcgCard getTcgCardById(int id);

    @NotNull
    List<TcgCardType> getTcgCardTypePool();

    @NotNull
    List<TcgAward> getTcgAwardPool();

    /**
     * 结局表
     */
    int getEndingAwardLevel(int id);
    /**
     * Keyed by the same ending id as getEndingAwardLevel, with star as a second key.
     */
    int getEndingAwardDiamond(int id, int star);

    @NotNull
    List<Vip> getVipPool();

    /**
     * Returns plain Integer values, not Ally rows, unlike getAllyPool.
     */
    @NotNull
    List<Integer> getGreenAllyPool();
    @NotNull
    List<Integer> getBlueAllyPool();

    @NotNull
    List<Integer> getOrangeAllyPool();
}
