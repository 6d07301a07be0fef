/*
 * Holds eight menu id constants, each equal to the number in its name; values such as 36 and 38
 * have no constant.
 */
package ids;

public final class MenuIds {

    public static final int MENU_31 = 31;

    public static final int MENU_32 = 32;

    public static final int MENU_33 = 33;

    public static final int MENU_34 = 34;

    public static final int MENU_35 = 35;

    public static final int MENU_37 = 37;

    public static final int MENU_39 = 39;

    public static final int MENU_44 = 44;
}
