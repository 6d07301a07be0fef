/*
 * Contract for the login flow. It exposes the login dialog's visibility as an observable
 * MutableState, so UI code can watch or toggle it. Login can be started generically or completed
 * with a channel, openId and token. The rest of the interface covers logout, account binding and
 * read-only queries for session status, user details and privacy consent. Nickname, account and
 * token may be null, for example before a login.
 */
package app.login;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginHandler {
    /**
     * 显示登录对话框
     */
    void showLoginDialog(@NotNull FragmentActivity activity);

    /**
     * 获取对话框的显示状态
     */
    @NotNull
    MutableState<Boolean> getDialogState();
    
    /**
     * 启动登录
     */
    void startLogin(@NotNull FragmentActivity activity);

    /**
     * 使用指定渠道完成登录
     * @param channel 渠道标识
     */
    void login(@NotNull String channel, @NotNull String openId, @NotNull String token, @NotNull FragmentActivity activity);
    
    /**
     * 退出登录
     */
    void logout();
    
    /**
     * Binds an account, using the given activity like the other UI-facing operations.
     */
    void bindAccount(@NotNull FragmentActivity activity);
    
    /**
     * 检查是否已登录
     */
    boolean isLoggedIn();
    
    /**
     * 检查是否为游客模式
     */
    boolean isGuest();
    
    /**
     * 获取登录渠道
     */
    @NotNull
    String getChannel();
    
    /**
     * 获取用户昵称
     * @return 用户昵称，可能为null
     */
    @Nullable
    String getNickname();
    
    /**
     * 获取用户账号
     * @return 用户账号，可能为null
     */
    @Nullable
    String getAccount();
    
    /**
     * 获取用户令牌
     * @return 用户令牌，可能为null
     */
    @Nullable
    String getToken();
    
    /**
     * 检查隐私政策是否已同意
     * @return 如果用户已同意隐私政策则返回true，否则返回false
     */
    boolean isPrivacyAccepted();
}
