/*
 * Holds one shared numeric default size constant for login dialogs.
 */
package app.login;

public final class DialogDefaults {
    public static final int DEFAULT_SIZE = 150;
}
