/*
 * Holds a single int compile-time constant with the value 50.
 */
package app.limits;

/**
 * Limits
 */
public final class Limits {

    public static final int fifty = 50;
}
