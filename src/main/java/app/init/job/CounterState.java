/*
 * Compose-annotated holder for one mutable integer, readable and writable through the public field
 * or through the accessors.
 */
package app.init.job;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CounterState {
    public static final int $stable = 8;
    /**
     * The field is public, so writes may bypass setValue.
     */
    public int value;

    public CounterState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int i) {
        this.value = i;
    }
}
