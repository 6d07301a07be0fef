/*
 * Describes the object that reacts when a battle ends. It exposes two observable Compose flags for
 * panel and dialog visibility, takes the end signal with an optional battle setup, and accepts
 * hero and enemy role lists to update, replace or clear. DefaultArgs lets a caller invoke
 * onGameOver with setup left at its default.
 */
package app.battle2;

import androidx.compose.runtime.MutableState;

import app.ending.BattleSetup;

import com.pelsalio.core.model.role.Role;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 游戏结束监听器
public interface GameOverListener {

    // 面板显示状态
    @NotNull
    MutableState<Boolean> getPanelVisible();

    //对话框显示
    @NotNull
    MutableState<Boolean> getDialogVisible();

    // 游戏结束信号
    void onGameOver(@Nullable BattleSetup setup);

    // 更新角色列表
    void updateRoles(@NotNull List<Role> heroes, @NotNull List<Role> enemies);

    // 替换角色列表
    void replaceRoles(@NotNull List<Role> heroes, @NotNull List<Role> enemies);

    //清空角色
    void clearRoles();

    // onGameOver 的默认参数处理：掩码第 1 位置位时 setup 取 null
    final class DefaultArgs {
        /**
         * Any non-null marker throws UnsupportedOperationException before the listener is called.
         * Otherwise mask 1 (or any odd mask) delivers null, and mask 0 delivers setup unchanged.
         */
        public static void onGameOver(GameOverListener listener, BattleSetup setup, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGameOver");
            }
            listener.onGameOver((mask & 1) != 0 ? null : setup);
        }
    }
}
