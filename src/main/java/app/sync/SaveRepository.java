package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.CommonResult;

/**
 * Kotlin suspend functions as seen from Java. Each takes a Continuation and returns either its
 * result or a suspension marker, hence Object.
 */
public interface SaveRepository {
    @Nullable
    Object fetchConfig(@NotNull Continuation<? super CommonResult> continuation);

    @Nullable
    Object fetchSnapshot(@NotNull Continuation<? super DialogSlots> continuation);

    @Nullable
    Object fetchStatus(@NotNull Continuation<? super CommonResult> continuation);

    @Nullable
    Object update(@NotNull DialogSlots dialogSlots, @NotNull Continuation<? super Unit> continuation);
}
