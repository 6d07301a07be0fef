/*
 * Keeps the player's skills in a list store persisted under "by", passing sameMainId and
 * mergeSkill to it as the match and merge functions. The methods here find an entry by index,
 * write a new Skill into data, and then call save(). starUp2 checks resources from the default
 * config before it spends diamonds and cards on a star.
 */
package app.skill.preset

import androidx.compose.runtime.mutableStateListOf
import app.battle3.ConfigHolder
import app.store.ListStore
import app.store.SerializedStateList
import app.game.screens.ToastUtil
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.music.SoundEffect
import reward.RewardManager
import ui.effects.BattleStatTracker

class SkillList(
    private val holder: ListStore<Skill> = SerializedStateList(
        "by",
        Skill.serializer(),
        mutableStateListOf(),
        { cur, add -> sameMainId(cur, add) },
        { cur, add -> mergeSkill(cur, add) }
    )
) : ListStore<Skill> by holder {

    fun toggleSelect(target: Skill) {
        GameCore.getInstance().onBattleEffect(SoundEffect.EquipItem)
        // Matches by id and toggles only the first hit. If nothing matches, it neither changes the
        // list nor saves.
        data.indexOfFirst { it.id == target.id }.takeIf { it != -1 }
            ?.let { data[it] = data[it].switchSelect() }
            ?.also { save() }
    }

    fun replace(target: Skill) {
        // Matches by uuid, not id, and swaps in the whole passed object.
        data.indexOfFirst { it.uuid == target.uuid }.takeIf { it != -1 }
            ?.let { data[it] = target }
            ?.also { save() }
    }


    // Returns the upgraded skill from data. If any check fails, it shows a toast and returns the
    // argument unchanged. The checks run in order: diamonds, starUpNum of zero, card count, then
    // star limit.
    fun starUp2(skill: Skill): Skill {
        val scroll = ConfigHolder.getDefaultConfig().gameConfig.getScrollById(skill.id)
        val resourceManager = RewardManager
        if (resourceManager.diamond.value < scroll.starUpResourceNum) {
            //钻石不足
            ToastUtil.show(GameApp.instance.getWrapString(R.string.diamond_not_enough))
            return skill
        }
        if (scroll.starUpNum == 0) {
            //已满星
            ToastUtil.show(GameApp.instance.getWrapString(R.string.already_max_star_tips))
            return skill
        }
        // One card must be left over: with num 5, a starUpNum of 4 passes and leaves 1, while 5 is
        // refused.
        if (scroll.starUpNum > skill.num - 1) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.card_not_enough))
            return skill
        }
        if (scroll.star >= scroll.starLimit) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.already_max_star_tips))
            return skill
        }
        GameCore.getInstance().onBattleEffect(SoundEffect.UpgradeItem)
        BattleStatTracker.record(BattleStatTracker.starUpKey(), BattleStatTracker.currentValue())
        resourceManager.addDiamond(-scroll.starUpResourceNum)
        data.indexOfFirst { it.id == skill.id }
            .takeIf { it != -1 }
            ?.let {

                // The consumed cards are removed first, and then starUp is applied to the reduced
                // copy.
                data[it] = data[it].copy(
                    num = data[it].num - scroll.starUpNum
                ).starUp()
                save()
                // This return exits starUp2 itself, not just the let block.
                return data[it]
            }
        return skill
    }

    override fun remove(value: Skill){
        return holder.remove(value)
    }

    companion object {

        fun sameMainId(cur: Skill, add: Skill) = cur.mainId == add.mainId


        /**
         * Counts add up, the higher level wins, and new comes from add. With cur (id 10, level 2,
         * num 3) and add (id 11, level 3, num 1), the result has id 11, level 3, num 4. When
         * levels are equal, cur's id is kept.
         */
        fun mergeSkill(cur: Skill, add: Skill): Skill {
            val merged = cur.copy(new = add.new, num = cur.num + add.num)
                .copy(level = maxOf(cur.level, add.level))
            return merged.copy(id = if (add.level > cur.level) add.id else cur.id)
        }
    }
}
