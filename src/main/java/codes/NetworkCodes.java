/*
 * Holds a server error code as a compile-time int constant.
 */
package codes;

public final class NetworkCodes {

    public static final int SERVER_ERROR = 10011;
}
