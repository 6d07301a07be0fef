/*
 * Declares a list-of-T contract backed by a Compose SnapshotStateList: calls to change, save or
 * flush it, plus the serializer, storage key, merge and equality functions an implementation
 * supplies.
 */
package app.store;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListStore<T> {
    @NotNull
    SnapshotStateList<T> getData();

    void add(@NotNull T item);

    void addAll(@NotNull List<? extends T> items);

    void remove(@NotNull T item);

    void reset();

    void setUnNew();

    void save();

    /**
     * Suspend function seen from Java: callers pass a Continuation, and the Object result may be
     * the suspension marker rather than a finished value.
     */
    @Nullable
    Object flush(@NotNull Continuation<? super Unit> $completion);

    @NotNull
    KSerializer<T> getSerializer();

    @NotNull
    String getStorageKey();

    @NotNull
    Function2<T, T, T> getMerger();

    @NotNull
    Function2<T, T, Boolean> getEquality();

    boolean isDirty();
}
