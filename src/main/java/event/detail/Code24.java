/*
 * Holds the constant 24 as a compile-time int value.
 */
package event.detail;

public final class Code24 {

    public static final int value = 24;
}
