/*
 * Keeps one observable list of stories that is restored from the cached "d0" value, matched
 * against the game config's story pool, and rewritten whenever the player picks a story.
 * loadStories has to fill the list before the lookups run, because getSelectedStory falls back to
 * first() and throws on an empty list. selectStory refuses to act while a save exists. Otherwise
 * it moves the selection, reinitializes the squad, updates the in-memory cache at once, and writes
 * to storage on a background dispatcher.
 */
package app.story

import androidx.compose.runtime.mutableStateListOf
import app.battle3.BattleViewModelProvider
import app.concurrency.SingleThreadDispatchers
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.prefs.KeyValueStore
import app.resource.SquadManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Story
import continuegame.SaveManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import unlock.UnlockChecker

/**
 * 故事列表的加载、选择与保存
 */
object StorySelection {

    // 最初先从本地存储初始化，如果找不到则按照默认赋初值storyPool
    private val storyList = mutableStateListOf<Story>()

    fun loadStories() {
        // A missing entry reads as null, which leads to an empty saved list.
        val d0 = KeyValueStore.cache()["d0"] as String?
        // 开始将保存的值为准
        val saved: List<Story> = if (!d0.isNullOrEmpty()) {
            // The key salt for "d0" is removed from the decoded text before it is parsed as JSON.
            val codec = StringCodec.decode(d0)?.replace(KeyValueStore.keySalt("d0"), "") ?: ""
            KeyValueStore.json().decodeFromString<List<Story>?>(codec) ?: emptyList()
        } else {
            emptyList()
        }
        // 只沿用保存的选中状态，其余以storyPool为准
        storyList.addAll(
            saved.mapNotNull { savedStory ->
                BattleViewModelProvider.getViewModel().gameConfig.storyPool.find { it.id == savedStory.id }
                    ?.copy(selected = savedStory.selected)
            }
        )
        // 如果结果是空的，就赋初值
        if (storyList.isEmpty()) {
            // This step only runs when the saved data matched no pool story.
            storyList.addAll(BattleViewModelProvider.getViewModel().gameConfig.storyPool)
        }
        // 新增的故事追加到列表之后
        BattleViewModelProvider.getViewModel().gameConfig.storyPool.forEach { story ->
            if (storyList.none { it.id == story.id }) {
                // Pool stories missing from the saved data go to the end, so the saved order stays
                // first.
                storyList.add(story)
            }
        }
        // 如果读档时没有选择一个，就默认选择第一个故事
        if (storyList.none { it.selected }) {
            // This assumes the pool holds at least one story; with an empty pool, the index access
            // fails.
            storyList[0] = storyList[0].copy(selected = true)
        }
    }

    fun rewardAmount(): Int {
        // If the story with id 4 is selected, this returns 1000; otherwise, or when the list is
        // empty, it returns 200. The empty check skips getSelectedStory, which would throw.
        return if (storyList.isNotEmpty() && isStoryFourSelected()) 1000 else 200
    }

    fun getStoryList() = storyList

    fun getSelectedStory(): Story {
        return getStoryList().find { it.selected } ?: getStoryList().first()
    }

    /** 事件是否属于当前选中故事的故事包 */
    fun matchesUnlock(event: Event): Boolean {
        return event.storyBag == getSelectedStory().unlockId
    }

    /** 已解锁故事的解锁id */
    fun getUnlockIds(): List<Int> {
        // Filtering keeps the list order, and each unlock is looked up by the story's unlockId.
        return storyList.filter { story ->
            val unlock = BattleViewModelProvider.getViewModel().gameConfig.getUnlockById(story.unlockId)
            UnlockChecker.isUnlocked(unlock)
        }.map { it.unlockId }
    }

    fun isStoryFourSelected() = getSelectedStory().id == 4

    /**
     * 主角：武将表的第一个武将（故事四没有主角，由玩家带入的第一个武将当主将）。
     */
    fun getSelectedHero(): Ally = BattleViewModelProvider.getViewModel().gameConfig.allyPool.first()

    fun selectStory(story: Story) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            if (SaveManager.hasSave()) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.finish_game_tips))
            } else {
                // Each element is replaced by index so the state list reports the change, and only
                // stories whose id matches end up selected.
                getStoryList().forEachIndexed { index, it ->
                    getStoryList()[index] = it.copy(selected = story.id == it.id)
                }
                SquadManager.initGame()
                val compiledStory = Json.encodeToString<List<Story>>(getStoryList())
                val codec = StringCodec.encode(compiledStory) ?: ""
                // The cache is written right away so later reads see the new choice before the
                // background save finishes.
                KeyValueStore.cache()["d0"] = codec
                GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
                    KeyValueStore.saveStringValue("d0", codec)
                }
            }
        }
    }
}
