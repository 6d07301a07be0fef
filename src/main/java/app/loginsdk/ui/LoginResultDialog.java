/*
 * Compose UI that decides whether to show a notice dialog and handles its callback. Each
 * composition reads the last acknowledged message id, stored as "ua", and compares it with the
 * current game state. It then shows a PanelDialog styled by DialogStyle. The dialog's callback
 * either clears the show flag and records the message id, or, for an unverified state, shows a
 * toast and leaves the dialog up. Because the stored "ua" is written back, an acknowledged message
 * is not shown again on later compositions.
 */
package app.loginsdk.ui;

import app.dialog.PanelDialogKt;
import app.game.screens.ToastUtil;
import app.login.LoginData;
import app.prefs.KeyValueStore;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.pelsalio.chuanqirensheng.R;
import com.pelsalio.chuanqirensheng.application.GameApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class LoginResultDialog {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void Content(@Nullable Composer change, final int $changed) {
        // The restart group lets Compose re-run only this function; the scope is closed and
        // registered at the end.
        Composer $composer2 = change.startRestartGroup(-524294005);
        // With no changed inputs and skipping allowed, the previous output is reused.
        if ($changed == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-524294005, $changed, -1, "com.pelsalio.chuanqirensheng.sub.loginsdk.ui.LoginResultDialog (LoginResultDialog.kt:30)");
            }
            // The last acknowledged message id defaults to 0, so the first message with id above 0
            // qualifies.
            int ua = KeyValueStore.getInt("ua", 0);
            GameApp.Companion companion = GameApp.Companion;
            // 未验证时总是弹窗；否则仅在非调试、需要显示且 ua 小于记录值时弹窗
            if (!companion.getInstance().getGameState().getValue().getVerified()
                    || !companion.isDebugEnabled() && companion.getInstance().getGameState().getValue().getShowDialog()
                    && ua < companion.getInstance().getGameState().getValue().getMessageId()) {
                $composer2.startReplaceGroup(1849434622);
                // The callback is created once and remembered, so recompositions pass the same
                // instance to PanelDialog.
                Object it$iv$iv = $composer2.rememberedValue();
                if (it$iv$iv == Composer.Companion.getEmpty()) {
                    Object value$iv$iv = new Function0() {
                        @Override
                        public final Object invoke() {
                            return LoginResultDialog.Content$lambda$2$lambda$1();
                        }
                    };
                    $composer2.updateRememberedValue(value$iv$iv);
                    it$iv$iv = value$iv$iv;
                }
                $composer2.endReplaceGroup();
                DialogStyle dialogStyle = DialogStyle.INSTANCE;
                // The remembered callback goes to PanelDialog as its first argument, with content
                // and actions taken from DialogStyle.
                PanelDialogKt.PanelDialog((Function0) it$iv$iv, dialogStyle.getContent(), false, null, dialogStyle.getActions(), $composer2, 24630, 12);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers how to recompose this scope later, by calling Content again with the same
            // changed flags.
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return LoginResultDialog.Content$lambda$3($changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Callback for the dialog. Example: messageId is 5 and the stored "ua" is 0, so the dialog
     * shows. Once verified, the callback copies the state with the show flag false and stores 5.
     * Then 5 < 5 is false and the dialog stays hidden.
     */
    public static final Unit Content$lambda$2$lambda$1() {
        GameApp.Companion companion = GameApp.Companion;
        if (companion.getInstance().getGameState().getValue().getVerified()) {
            // The state is replaced with a copy rather than mutated, so observers of the state
            // holder see the change; only the third field is altered.
            LoginData state = companion.getInstance().getGameState().getValue(); companion.getInstance().getGameState().setValue(state.copy(state.getTime(), state.getVerified(), false, state.getDialogText(), state.getButtonText(), state.getButtonLink(), state.getMessageId(), state.countValue(), state.getTop50Record(), state.getNeedPostAntiCheat(), state.getOtherUseMyShareCount(), state.getCustomServiceTips(), state.getCanShowAifadian(), state.getMelmeZoActivity()));
            KeyValueStore.putInt("ua", companion.getInstance().getGameState().getValue().getMessageId());
        } else {
            // When unverified, only a toast appears; the dialog condition still holds, so it keeps
            // showing.
            ToastUtil.show(companion.getInstance().getWrapString(R.string.please_shut_down));
        }
        return Unit.INSTANCE;
    }

    public static final Unit Content$lambda$3(int i, Composer composer, int i2) {
        // Sets the lowest changed bit before re-invoking Content.
        Content(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
