/*
 * Holds shared integer error codes as compile-time constants.
 */
package codes;

public final class ErrorCodes {

    public static final int NETWORK_ERROR = 10;

    public static final int CODE_10001 = 10001;
}
