/*
 * Keeps a fixed table of size values as public static final floats, each produced once at class
 * load by passing an integer to DpConverter.toDp, with static getters that return the stored
 * floats. Several names repeat a number with a suffix such as Second or Third. Those fields are
 * computed from the same argument but are separate fields, so any one can be retuned alone.
 * Nothing writes the fields after initialization, and the getters do no conversion of their own,
 * so reading a field directly or through its getter gives the same value.
 */
package app.theme;

import app.info.DpConverter;

public final class Dimens {
    /**
     * Fields are assigned in declaration order during static initialization, so DpConverter.toDp
     * runs once per field on the first use of Dimens. If any of those calls throws, class
     * initialization fails with ExceptionInInitializerError, and later accesses throw
     * NoClassDefFoundError.
     */
    public static final float Dp0 = DpConverter.toDp(0);
    public static final float Dp1 = DpConverter.toDp(1);
    /**
     * The (int) casts on integer literals change nothing. Dp2 and Dp0 reach the same toDp
     * overload, so adding or dropping a cast leaves every value as it is.
     */
    public static final float Dp2 = DpConverter.toDp((int) 2);
    public static final float Dp3 = DpConverter.toDp((int) 3);
    public static final float Dp4 = DpConverter.toDp((int) 4);
    public static final float Dp5 = DpConverter.toDp((int) 5);
    public static final float Dp6 = DpConverter.toDp((int) 6);
    /**
     * Same argument as Dp6 but a distinct field. Changing this argument to 8, for example, alters
     * only Dp6Second and getDp6Second while Dp6 keeps the result of toDp(6).
     */
    public static final float Dp6Second = DpConverter.toDp((int) 6);
    public static final float Dp7 = DpConverter.toDp((int) 7);
    public static final float Dp8 = DpConverter.toDp((int) 8);
    public static final float Dp10 = DpConverter.toDp(10);
    public static final float Dp12 = DpConverter.toDp((int) 12);
    /**
     * Dp12 through Dp12Fourth are four fields fed the argument 12. They stay equal only while
     * their four arguments match, since none is defined in terms of another.
     */
    public static final float Dp12Second = DpConverter.toDp((int) 12);
    public static final float Dp12Third = DpConverter.toDp((int) 12);
    public static final float Dp12Fourth = DpConverter.toDp((int) 12);
    public static final float Dp13 = DpConverter.toDp((int) 13);
    public static final float Dp14 = DpConverter.toDp((int) 14);
    /**
     * Three fields, Dp16 to Dp16Third, take the argument 16. Editing one line retunes that name
     * only, so check which name a screen reads before changing it.
     */
    public static final float Dp16 = DpConverter.toDp((int) 16);
    public static final float Dp16Second = DpConverter.toDp((int) 16);
    public static final float Dp16Third = DpConverter.toDp((int) 16);
    public static final float Dp19 = DpConverter.toDp((int) 19);
    /**
     * Five fields take 20, from Dp20 to Dp20Fifth. If Dp20Third were moved to 22, getDp20Third
     * would return toDp(22) and the other four would still return toDp(20).
     */
    public static final float Dp20 = DpConverter.toDp((int) 20);
    public static final float Dp20Second = DpConverter.toDp((int) 20);
    public static final float Dp20Third = DpConverter.toDp((int) 20);
    public static final float Dp20Fourth = DpConverter.toDp((int) 20);
    public static final float Dp20Fifth = DpConverter.toDp((int) 20);
    public static final float Dp22 = DpConverter.toDp((int) 22);
    public static final float Dp22Second = DpConverter.toDp((int) 22);
    /**
     * Dp24 and Dp24Second both start from 24 but are computed by separate toDp calls, so toDp is
     * invoked twice for the same input during class load.
     */
    public static final float Dp24 = DpConverter.toDp((int) 24);
    public static final float Dp24Second = DpConverter.toDp((int) 24);
    public static final float Dp26 = DpConverter.toDp((int) 26);
    public static final float Dp26Second = DpConverter.toDp((int) 26);
    public static final float Dp28 = DpConverter.toDp((int) 28);
    public static final float Dp28Second = DpConverter.toDp((int) 28);
    /**
     * Dp30, Dp30Second and Dp30Third form a trio from 30. A trio costs three conversions at class
     * load and three fields of storage, not one shared value.
     */
    public static final float Dp30 = DpConverter.toDp((int) 30);
    public static final float Dp30Second = DpConverter.toDp((int) 30);
    public static final float Dp30Third = DpConverter.toDp((int) 30);
    public static final float Dp34 = DpConverter.toDp((int) 34);
    /**
     * Dp36 through Dp36Sixth are six fields from the argument 36, the largest group of
     * same-argument names in the table.
     */
    public static final float Dp36 = DpConverter.toDp((int) 36);
    public static final float Dp36Second = DpConverter.toDp((int) 36);
    public static final float Dp36Third = DpConverter.toDp((int) 36);
    public static final float Dp36Fourth = DpConverter.toDp((int) 36);
    public static final float Dp36Fifth = DpConverter.toDp((int) 36);
    public static final float Dp36Sixth = DpConverter.toDp((int) 36);
    /**
     * Dp38 to Dp38Third take 38. No field reads another during initialization, so reordering these
     * lines cannot change any value, only the order of the toDp calls.
     */
    public static final float Dp38 = DpConverter.toDp((int) 38);
    public static final float Dp38Second = DpConverter.toDp((int) 38);
    public static final float Dp38Third = DpConverter.toDp((int) 38);
    /**
     * Dp40, Dp40Second and Dp40Third take 40. Their getters sit near the end of the class, far
     * from these fields, so find them by name rather than by position.
     */
    public static final float Dp40 = DpConverter.toDp((int) 40);
    public static final float Dp40Second = DpConverter.toDp((int) 40);
    public static final float Dp40Third = DpConverter.toDp((int) 40);
    public static final float Dp42 = DpConverter.toDp((int) 42);
    public static final float Dp42Second = DpConverter.toDp((int) 42);
    public static final float Dp42Third = DpConverter.toDp((int) 42);
    public static final float Dp44 = DpConverter.toDp((int) 44);
    public static final float Dp44Second = DpConverter.toDp((int) 44);
    public static final float Dp45 = DpConverter.toDp((int) 45);
    public static final float Dp46 = DpConverter.toDp((int) 46);
    /**
     * Fields run in ascending order of argument, which only sets the order of the toDp calls. A
     * new size can be inserted anywhere without affecting the others.
     */
    public static final float Dp48 = DpConverter.toDp((int) 48);
    public static final float Dp51 = DpConverter.toDp((int) 51);
    public static final float Dp52 = DpConverter.toDp((int) 52);
    public static final float Dp52Second = DpConverter.toDp((int) 52);
    public static final float Dp54 = DpConverter.toDp((int) 54);
    public static final float Dp56 = DpConverter.toDp((int) 56);
    public static final float Dp58 = DpConverter.toDp((int) 58);
    public static final float Dp60 = DpConverter.toDp((int) 60);
    public static final float Dp60Second = DpConverter.toDp((int) 60);
    public static final float Dp62 = DpConverter.toDp((int) 62);
    public static final float Dp64 = DpConverter.toDp((int) 64);
    public static final float Dp66 = DpConverter.toDp((int) 66);
    public static final float Dp68 = DpConverter.toDp((int) 68);
    public static final float Dp68Second = DpConverter.toDp((int) 68);
    public static final float Dp69 = DpConverter.toDp((int) 69);
    public static final float Dp70 = DpConverter.toDp((int) 70);
    public static final float Dp72 = DpConverter.toDp((int) 72);
    public static final float Dp72Second = DpConverter.toDp((int) 72);
    public static final float Dp76 = DpConverter.toDp((int) 76);
    public static final float Dp76Second = DpConverter.toDp((int) 76);
    /**
     * Dp80 to Dp80Third take 80. Each suffix is an independent field, so the suffix carries no
     * meaning in the arithmetic; it only keeps names unique.
     */
    public static final float Dp80 = DpConverter.toDp((int) 80);
    public static final float Dp80Second = DpConverter.toDp((int) 80);
    public static final float Dp80Third = DpConverter.toDp((int) 80);
    public static final float Dp84 = DpConverter.toDp((int) 84);
    public static final float Dp84Second = DpConverter.toDp((int) 84);
    public static final float Dp85 = DpConverter.toDp((int) 85);
    /**
     * Dp88, Dp88Second and Dp88Third are three conversions of 88; retuning one leaves getDp88 and
     * the other two getters on toDp(88).
     */
    public static final float Dp88 = DpConverter.toDp((int) 88);
    public static final float Dp88Second = DpConverter.toDp((int) 88);
    public static final float Dp88Third = DpConverter.toDp((int) 88);
    public static final float Dp90 = DpConverter.toDp((int) 90);
    public static final float Dp90Second = DpConverter.toDp((int) 90);
    public static final float Dp92 = DpConverter.toDp((int) 92);
    public static final float Dp94 = DpConverter.toDp((int) 94);
    public static final float Dp96 = DpConverter.toDp((int) 96);
    public static final float Dp96Second = DpConverter.toDp((int) 96);
    public static final float Dp98 = DpConverter.toDp((int) 98);
    /**
     * Dp100 to Dp100Third take 100. Because the fields are final, a different size at run time
     * needs a new field or a call to toDp elsewhere, not an assignment.
     */
    public static final float Dp100 = DpConverter.toDp((int) 100);
    public static final float Dp100Second = DpConverter.toDp((int) 100);
    public static final float Dp100Third = DpConverter.toDp((int) 100);
    public static final float Dp106 = DpConverter.toDp((int) 106);
    public static final float Dp106Second = DpConverter.toDp((int) 106);
    public static final float Dp110 = DpConverter.toDp((int) 110);
    public static final float Dp110Second = DpConverter.toDp((int) 110);
    public static final float Dp116 = DpConverter.toDp((int) 116);
    public static final float Dp118 = DpConverter.toDp((int) 118);
    public static final float Dp118Second = DpConverter.toDp((int) 118);
    public static final float Dp118Third = DpConverter.toDp((int) 118);
    /**
     * Dp120 through Dp120Fourth are four conversions of 120. Changing all four together keeps them
     * equal; changing fewer splits them into two values.
     */
    public static final float Dp120 = DpConverter.toDp((int) 120);
    public static final float Dp120Second = DpConverter.toDp((int) 120);
    public static final float Dp120Third = DpConverter.toDp((int) 120);
    public static final float Dp120Fourth = DpConverter.toDp((int) 120);
    public static final float Dp122 = DpConverter.toDp((int) 122);
    /**
     * Dp130 to Dp130Fourth take 130, another four-field group with the same rule: equal only while
     * the four arguments agree.
     */
    public static final float Dp130 = DpConverter.toDp((int) 130);
    public static final float Dp130Second = DpConverter.toDp((int) 130);
    public static final float Dp130Third = DpConverter.toDp((int) 130);
    public static final float Dp130Fourth = DpConverter.toDp((int) 130);
    public static final float Dp136 = DpConverter.toDp((int) 136);
    /**
     * Dp140 to Dp140Third take 140. Each is converted once when Dimens initializes, and the stored
     * float is what every later read sees.
     */
    public static final float Dp140 = DpConverter.toDp((int) 140);
    public static final float Dp140Second = DpConverter.toDp((int) 140);
    public static final float Dp140Third = DpConverter.toDp((int) 140);
    public static final float Dp150 = DpConverter.toDp((int) 150);
    public static final float Dp158 = DpConverter.toDp((int) 158);
    public static final float Dp158Second = DpConverter.toDp((int) 158);
    public static final float Dp163 = DpConverter.toDp((int) 163);
    public static final float Dp164 = DpConverter.toDp((int) 164);
    public static final float Dp165 = DpConverter.toDp((int) 165);
    public static final float Dp170 = DpConverter.toDp((int) 170);
    public static final float Dp178 = DpConverter.toDp((int) 178);
    public static final float Dp180 = DpConverter.toDp((int) 180);
    public static final float Dp180Second = DpConverter.toDp((int) 180);
    public static final float Dp182 = DpConverter.toDp((int) 182);
    public static final float Dp185 = DpConverter.toDp((int) 185);
    public static final float Dp190 = DpConverter.toDp((int) 190);
    public static final float Dp198 = DpConverter.toDp((int) 198);
    public static final float Dp200 = DpConverter.toDp((int) 200);
    public static final float Dp210 = DpConverter.toDp((int) 210);
    /**
     * Dp220 to Dp220Fourth take 220. Their getters come first among the getters, though the fields
     * sit late in the table.
     */
    public static final float Dp220 = DpConverter.toDp((int) 220);
    public static final float Dp220Second = DpConverter.toDp((int) 220);
    public static final float Dp220Third = DpConverter.toDp((int) 220);
    public static final float Dp220Fourth = DpConverter.toDp((int) 220);
    public static final float Dp226 = DpConverter.toDp((int) 226);
    public static final float Dp230 = DpConverter.toDp((int) 230);
    public static final float Dp240 = DpConverter.toDp((int) 240);
    public static final float Dp260 = DpConverter.toDp((int) 260);
    public static final float Dp280 = DpConverter.toDp((int) 280);
    public static final float Dp300 = DpConverter.toDp((int) 300);
    public static final float Dp300Second = DpConverter.toDp((int) 300);
    public static final float Dp322 = DpConverter.toDp((int) 322);
    public static final float Dp340 = DpConverter.toDp((int) 340);
    public static final float Dp348 = DpConverter.toDp((int) 348);
    public static final float Dp360 = DpConverter.toDp((int) 360);
    public static final float Dp380 = DpConverter.toDp((int) 380);
    /**
     * Dp400 to Dp400Third take 400. Large and small arguments follow the same path through toDp;
     * no bound is checked here.
     */
    public static final float Dp400 = DpConverter.toDp((int) 400);
    public static final float Dp400Second = DpConverter.toDp((int) 400);
    public static final float Dp400Third = DpConverter.toDp((int) 400);
    public static final float Dp420 = DpConverter.toDp((int) 420);
    public static final float Dp480 = DpConverter.toDp((int) 480);
    public static final float Dp580 = DpConverter.toDp((int) 580);
    public static final float Dp620 = DpConverter.toDp((int) 620);
    public static final float Dp680 = DpConverter.toDp((int) 680);
    /**
     * Dp780 holds the largest argument, 780, and is the last field set. Once class initialization
     * completes, every field, this one included, already holds its final value.
     */
    public static final float Dp780 = DpConverter.toDp((int) 780);

    /**
     * Getters return the stored field without calling toDp again. Reading getDp220 many times
     * costs no conversion and gives the value fixed at class load.
     */
    public static final float getDp220() {
        return Dp220;
    }

    public static final float getDp220Second() {
        return Dp220Second;
    }

    public static final float getDp220Third() {
        return Dp220Third;
    }

    /**
     * Returns Dp220Fourth, not Dp220. With matching arguments both give the same float, but if
     * only one argument changes, getDp220 and getDp220Fourth diverge.
     */
    public static final float getDp220Fourth() {
        return Dp220Fourth;
    }

    /**
     * The getters follow an order that is not the fields' order. That order has no effect, since
     * each getter only reads its own field.
     */
    public static final float getDp480() {
        return Dp480;
    }

    public static final float getDp680() {
        return Dp680;
    }

    /**
     * getDp400, getDp400Second and getDp400Third each read their own field. Calling the wrong one
     * still returns toDp(400) today, but not after one argument is retuned.
     */
    public static final float getDp400() {
        return Dp400;
    }

    public static final float getDp400Second() {
        return Dp400Second;
    }

    public static final float getDp400Third() {
        return Dp400Third;
    }

    /**
     * Static and final on a final class, so callers bind straight to this method and no subclass
     * can change what it returns.
     */
    public static final float getDp16() {
        return Dp16;
    }

    public static final float getDp16Second() {
        return Dp16Second;
    }

    public static final float getDp16Third() {
        return Dp16Third;
    }

    /**
     * Reads Dp20 only. Of the five fields built from 20, this getter follows just the first one's
     * argument.
     */
    public static final float getDp20() {
        return Dp20;
    }

    public static final float getDp20Second() {
        return Dp20Second;
    }

    public static final float getDp20Third() {
        return Dp20Third;
    }

    public static final float getDp20Fourth() {
        return Dp20Fourth;
    }

    public static final float getDp20Fifth() {
        return Dp20Fifth;
    }

    public static final float getDp28() {
        return Dp28;
    }

    public static final float getDp28Second() {
        return Dp28Second;
    }

    public static final float getDp30() {
        return Dp30;
    }

    public static final float getDp30Second() {
        return Dp30Second;
    }

    public static final float getDp30Third() {
        return Dp30Third;
    }

    public static final float getDp34() {
        return Dp34;
    }

    /**
     * Returns Dp36, the first of the six fields fed 36. The other five each have their own getter
     * below.
     */
    public static final float getDp36() {
        return Dp36;
    }

    public static final float getDp36Second() {
        return Dp36Second;
    }

    public static final float getDp36Third() {
        return Dp36Third;
    }

    public static final float getDp36Fourth() {
        return Dp36Fourth;
    }

    public static final float getDp36Fifth() {
        return Dp36Fifth;
    }

    /**
     * Returns Dp36Sixth. If its argument moved from 36 to 32, only this getter would change, to
     * the result of toDp(32).
     */
    public static final float getDp36Sixth() {
        return Dp36Sixth;
    }

    public static final float getDp44() {
        return Dp44;
    }

    public static final float getDp44Second() {
        return Dp44Second;
    }

    public static final float getDp52() {
        return Dp52;
    }

    public static final float getDp52Second() {
        return Dp52Second;
    }

    public static final float getDp58() {
        return Dp58;
    }

    public static final float getDp68() {
        return Dp68;
    }

    public static final float getDp68Second() {
        return Dp68Second;
    }

    public static final float getDp72() {
        return Dp72;
    }

    public static final float getDp72Second() {
        return Dp72Second;
    }

    public static final float getDp94() {
        return Dp94;
    }

    public static final float getDp116() {
        return Dp116;
    }

    public static final float getDp38() {
        return Dp38;
    }

    public static final float getDp38Second() {
        return Dp38Second;
    }

    public static final float getDp38Third() {
        return Dp38Third;
    }

    public static final float getDp92() {
        return Dp92;
    }

    /**
     * Reads Dp120. The fields Dp120Second through Dp120Fourth are read by the next three getters,
     * each tied to its own argument.
     */
    public static final float getDp120() {
        return Dp120;
    }

    public static final float getDp120Second() {
        return Dp120Second;
    }

    public static final float getDp120Third() {
        return Dp120Third;
    }

    public static final float getDp120Fourth() {
        return Dp120Fourth;
    }

    public static final float getDp46() {
        return Dp46;
    }

    public static final float getDp60() {
        return Dp60;
    }

    public static final float getDp60Second() {
        return Dp60Second;
    }

    public static final float getDp80() {
        return Dp80;
    }

    public static final float getDp80Second() {
        return Dp80Second;
    }

    public static final float getDp80Third() {
        return Dp80Third;
    }

    public static final float getDp98() {
        return Dp98;
    }

    public static final float getDp110() {
        return Dp110;
    }

    public static final float getDp110Second() {
        return Dp110Second;
    }

    /**
     * Returns Dp130. The four getters for 130 return equal floats only while the four field
     * arguments stay at 130.
     */
    public static final float getDp130() {
        return Dp130;
    }

    public static final float getDp130Second() {
        return Dp130Second;
    }

    public static final float getDp130Third() {
        return Dp130Third;
    }

    public static final float getDp130Fourth() {
        return Dp130Fourth;
    }

    public static final float getDp230() {
        return Dp230;
    }

    /**
     * Returns the result of toDp(0) as stored at class load; what that value is depends only on
     * DpConverter.
     */
    public static final float getDp0() {
        return Dp0;
    }

    public static final float getDp1() {
        return Dp1;
    }

    public static final float getDp2() {
        return Dp2;
    }

    public static final float getDp3() {
        return Dp3;
    }

    public static final float getDp4() {
        return Dp4;
    }

    public static final float getDp5() {
        return Dp5;
    }

    public static final float getDp6() {
        return Dp6;
    }

    /**
     * Reads Dp6Second, which is separate from getDp6 just above even though both fields were built
     * from 6.
     */
    public static final float getDp6Second() {
        return Dp6Second;
    }

    public static final float getDp7() {
        return Dp7;
    }

    public static final float getDp8() {
        return Dp8;
    }

    public static final float getDp10() {
        return Dp10;
    }

    /**
     * Reads Dp12. Four getters exist for the argument 12, so a caller's choice of name decides
     * which line's argument it follows.
     */
    public static final float getDp12() {
        return Dp12;
    }

    public static final float getDp12Second() {
        return Dp12Second;
    }

    public static final float getDp12Third() {
        return Dp12Third;
    }

    public static final float getDp12Fourth() {
        return Dp12Fourth;
    }

    public static final float getDp13() {
        return Dp13;
    }

    public static final float getDp14() {
        return Dp14;
    }

    public static final float getDp19() {
        return Dp19;
    }

    public static final float getDp22() {
        return Dp22;
    }

    public static final float getDp22Second() {
        return Dp22Second;
    }

    public static final float getDp24() {
        return Dp24;
    }

    public static final float getDp24Second() {
        return Dp24Second;
    }

    public static final float getDp26() {
        return Dp26;
    }

    public static final float getDp26Second() {
        return Dp26Second;
    }

    public static final float getDp42() {
        return Dp42;
    }

    public static final float getDp42Second() {
        return Dp42Second;
    }

    public static final float getDp42Third() {
        return Dp42Third;
    }

    public static final float getDp45() {
        return Dp45;
    }

    public static final float getDp48() {
        return Dp48;
    }

    public static final float getDp51() {
        return Dp51;
    }

    public static final float getDp64() {
        return Dp64;
    }

    public static final float getDp66() {
        return Dp66;
    }

    public static final float getDp69() {
        return Dp69;
    }

    public static final float getDp84() {
        return Dp84;
    }

    public static final float getDp90() {
        return Dp90;
    }

    public static final float getDp90Second() {
        return Dp90Second;
    }

    public static final float getDp96() {
        return Dp96;
    }

    public static final float getDp96Second() {
        return Dp96Second;
    }

    /**
     * Reads Dp100. Any access to Dimens first runs all the field conversions, so this first call
     * may trigger class initialization.
     */
    public static final float getDp100() {
        return Dp100;
    }

    public static final float getDp100Second() {
        return Dp100Second;
    }

    public static final float getDp100Third() {
        return Dp100Third;
    }

    public static final float getDp150() {
        return Dp150;
    }

    public static final float getDp165() {
        return Dp165;
    }

    public static final float getDp170() {
        return Dp170;
    }

    public static final float getDp180() {
        return Dp180;
    }

    public static final float getDp180Second() {
        return Dp180Second;
    }

    public static final float getDp190() {
        return Dp190;
    }

    public static final float getDp200() {
        return Dp200;
    }

    public static final float getDp260() {
        return Dp260;
    }

    /**
     * Reads Dp300, built from 300. getDp300Second reads a separate field converted from the same
     * argument.
     */
    public static final float getDp300() {
        return Dp300;
    }

    public static final float getDp300Second() {
        return Dp300Second;
    }

    public static final float getDp360() {
        return Dp360;
    }

    public static final float getDp380() {
        return Dp380;
    }

    public static final float getDp420() {
        return Dp420;
    }

    public static final float getDp620() {
        return Dp620;
    }

    /**
     * Reads Dp780, the last field initialized. Class initialization finishes before any getter
     * returns, so the value is already set.
     */
    public static final float getDp780() {
        return Dp780;
    }

    public static final float getDp182() {
        return Dp182;
    }

    public static final float getDp70() {
        return Dp70;
    }

    /**
     * Reads Dp158. Its partner Dp158Second is read by the getter that follows and tracks its own
     * argument.
     */
    public static final float getDp158() {
        return Dp158;
    }

    public static final float getDp158Second() {
        return Dp158Second;
    }

    public static final float getDp62() {
        return Dp62;
    }

    public static final float getDp84Second() {
        return Dp84Second;
    }

    public static final float getDp85() {
        return Dp85;
    }

    public static final float getDp118() {
        return Dp118;
    }

    public static final float getDp118Second() {
        return Dp118Second;
    }

    public static final float getDp118Third() {
        return Dp118Third;
    }

    public static final float getDp54() {
        return Dp54;
    }

    public static final float getDp88() {
        return Dp88;
    }

    public static final float getDp88Second() {
        return Dp88Second;
    }

    public static final float getDp88Third() {
        return Dp88Third;
    }

    public static final float getDp106() {
        return Dp106;
    }

    public static final float getDp106Second() {
        return Dp106Second;
    }

    public static final float getDp122() {
        return Dp122;
    }

    public static final float getDp136() {
        return Dp136;
    }

    /**
     * Returns Dp140. The three getters for 140 read three separate floats, each from its own toDp
     * call.
     */
    public static final float getDp140() {
        return Dp140;
    }

    public static final float getDp140Second() {
        return Dp140Second;
    }

    public static final float getDp140Third() {
        return Dp140Third;
    }

    public static final float getDp163() {
        return Dp163;
    }

    public static final float getDp164() {
        return Dp164;
    }

    public static final float getDp178() {
        return Dp178;
    }

    public static final float getDp185() {
        return Dp185;
    }

    public static final float getDp198() {
        return Dp198;
    }

    public static final float getDp210() {
        return Dp210;
    }

    public static final float getDp226() {
        return Dp226;
    }

    public static final float getDp240() {
        return Dp240;
    }

    public static final float getDp280() {
        return Dp280;
    }

    public static final float getDp322() {
        return Dp322;
    }

    public static final float getDp340() {
        return Dp340;
    }

    public static final float getDp348() {
        return Dp348;
    }

    /**
     * Reads Dp40, declared mid-table though its getter is near the end. Position in the file has
     * no bearing on the value.
     */
    public static final float getDp40() {
        return Dp40;
    }

    public static final float getDp40Second() {
        return Dp40Second;
    }

    public static final float getDp40Third() {
        return Dp40Third;
    }

    public static final float getDp56() {
        return Dp56;
    }

    public static final float getDp76() {
        return Dp76;
    }

    public static final float getDp76Second() {
        return Dp76Second;
    }

    /**
     * Reads Dp580, converted from 580 at class load. As with every getter here, no argument is
     * taken and nothing is recomputed.
     */
    public static final float getDp580() {
        return Dp580;
    }
}
