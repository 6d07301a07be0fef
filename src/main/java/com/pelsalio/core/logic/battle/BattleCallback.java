/*
 * Links the battle logic to its host in both directions. The getters and the extra checks supply
 * what the battle reads: learned and upgraded skills, the level id, game speed, debug settings,
 * and the win and fail flags. The on methods report events outward. onBattleUIUpdate and
 * onBattleEnd take a Continuation and return Object, which is how Kotlin suspend functions look
 * from Java, so the battle can wait on the host there. Java code must follow the coroutine calling
 * convention rather than treat them as plain calls.
 */
package com.pelsalio.core.logic.battle;

import com.pelsalio.core.debug.CoreDebugConfig;
import com.pelsalio.core.model.GameSpeed;
import com.pelsalio.core.model.environment.Environment;
import com.pelsalio.core.model.info.BattleInfo;
import com.pelsalio.core.model.property.Property;
import com.pelsalio.core.model.role.Role;
import com.pelsalio.core.model.skill.Skill;
import com.pelsalio.core.music.SoundEffect;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BattleCallback {

    /**
     * 已学习的战斗树技能列表
     */
    @NotNull
    List<Skill> getLearnedBattleTreeSkillPool();

    /**
     * 词条升级列表
     */
    @NotNull
    List<Pair<String, Skill>> getUpgradeSkillPool();

    /**
     * 提取额外属性：是否通关 todo 可配置化
     */
    boolean extraIsGameWin();

    /**
     * 提取额外属性：是否失败 todo 可配置化
     */
    boolean extraIsGameFailed();

    /**
     * 获取关卡id
     */
    int getCurrentDifficultLevel();

    @NotNull
    GameSpeed gameSpeed();

    @NotNull
    CoreDebugConfig getDebugConfig();

    /**
     * 战斗提示词条
     */
    void onToast(@NotNull String text);

    /**
     * 战斗中角色永久属性改变
     */
    void onPermanentDiff(@NotNull Role role, @NotNull Property property);

    /**
     * 角色释放技能
     */
    void onCastSkill(@NotNull Skill skill);

    /**
     * 记录关键战斗信息
     */
    void onBattleInfo(@NotNull BattleInfo battleInfo);

    /**
     * 战斗界面刷新
     */
    @Nullable
    Object onBattleUIUpdate(@NotNull BattleField field, @NotNull Continuation<? super Unit> $completion);

    /**
     * 战斗音效
     */
    void onBattleEffect(@NotNull SoundEffect effect);

    /**
     * 战斗回合开始
     */
    void onTurnBegin();

    /**
     * 战斗结束
     */
    @Nullable
    Object onBattleEnd(boolean isWin, int turnCount, @NotNull List<Role> humanList, @NotNull List<Role> enemyList, @NotNull Continuation<? super Unit> $completion);

    /**
     * 战斗环境改变
     */
    void onEnvironmentUpdate(@NotNull Environment environment);
}
