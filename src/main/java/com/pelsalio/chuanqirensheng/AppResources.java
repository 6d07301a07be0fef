/*
 * Groups int constants under five nested holder classes, bool, drawable, string, style and xml, so
 * other code can name a value such as AppResources.drawable.skill_1001 instead of writing the raw
 * number. There are no methods and no logic. Each nested class is a flat list of public static int
 * fields, and the only state is those fields. Every field is non-final, so it holds the declared
 * number only until some code assigns it. Nothing orders the calls: the first read of any field
 * makes the JVM initialize its nested class, and that assigns every literal in that class.
 */
package com.pelsalio.chuanqirensheng;

/**
 * Outer holder with no fields or methods of its own. It only scopes the five nested classes, and
 * final stops anyone from subclassing it.
 */
public final class AppResources {
    /**
     * Five int fields with values from 0x7f050002 to 0x7f050007. Despite the class name none of
     * them is a boolean. has_billing reads as 2131034114, a nonzero int, so a test like
     * has_billing != 0 is true for every field here as declared and says nothing about whatever
     * flag the name suggests.
     */
    public static final class bool {
        /**
         * 0x7f050002 equals 2131034114 in decimal. Because the literal begins with 0x7f it stays
         * below Integer.MAX_VALUE (2147483647), so it is positive. A literal of 0x80000000 or
         * higher written the same way would come out negative.
         */
        public static int has_billing = 0x7f050002;
        /**
         * One above has_billing (0x7f050003). The first three fields here step by exactly one.
         */
        public static int has_google_service = 0x7f050003;
        public static int luntan_activity = 0x7f050004;
        /**
         * Jumps by two from luntan_activity (0x7f050004) to 0x7f050006, so no field in this class
         * holds 0x7f050005. Code that turns an offset from has_billing into a field would find no
         * field at offset 3.
         */
        public static int need_anti_addict_check = 0x7f050006;
        /**
         * The last and highest value in the class, 0x7f050007, which is five above has_billing.
         */
        public static int need_privacy_check = 0x7f050007;

        /**
         * A private constructor means code outside AppResources cannot create an instance of this
         * class. Every member is static, so callers read AppResources.bool.has_billing with no
         * object at all.
         */
        private bool() {}
    }

    /**
     * Holds most of the file's constants. Up to equipment_6001 the values are hex literals; from
     * equipment_6002 on they are decimal. Both are ordinary int literals, and every value shown
     * lies between 0x7f080077 (2131230839) and 2131235641 (0x7f081339). The fields are not final,
     * so they are not compile-time constants: javac cannot inline them, and they cannot be used as
     * case labels in a switch statement. A switch has to compare against them with if/else
     * instead.
     */
    public static final class drawable {
        /**
         * adv_prop1 through adv_prop5 run from 0x7f080077 to 0x7f08007b in steps of one. With the
         * values as declared, adv_prop1 + (n - 1) equals adv_propN for n from 1 to 5; for example,
         * n = 3 gives 0x7f080079, which is adv_prop3.
         */
        public static int adv_prop1 = 0x7f080077;
        public static int adv_prop2 = 0x7f080078;
        public static int adv_prop3 = 0x7f080079;
        public static int adv_prop4 = 0x7f08007a;
        public static int adv_prop5 = 0x7f08007b;
        /**
         * advanced_tutor_icon takes 0x7f08007c, the next slot after adv_prop5, and age_warning
         * follows at 0x7f08007d. The two are one apart even though they belong to no numbered run.
         */
        public static int advanced_tutor_icon = 0x7f08007c;
        public static int age_warning = 0x7f08007d;
        /**
         * The area_ fields are listed as text sorts, not as numbers sort: area_1, area_10 to
         * area_19, area_2, area_20 to area_29, area_3, area_30, then area_4 to area_9. Their
         * values rise by one in that listed order. As a result area_2 is 0x7f080089, eleven above
         * area_1 at 0x7f08007e, and area_1 + 1 gives area_10's value (0x7f08007f), not area_2's.
         */
        public static int area_1 = 0x7f08007e;
        public static int area_10 = 0x7f08007f;
        public static int area_11 = 0x7f080080;
        public static int area_12 = 0x7f080081;
        public static int area_13 = 0x7f080082;
        public static int area_14 = 0x7f080083;
        public static int area_15 = 0x7f080084;
        public static int area_16 = 0x7f080085;
        public static int area_17 = 0x7f080086;
        public static int area_18 = 0x7f080087;
        public static int area_19 = 0x7f080088;
        /**
         * area_2 = 0x7f080089 comes only after the ten fields area_1 and area_10 to area_19, which
         * use 0x7f08007e to 0x7f080088. So from area_1 the step to area_2 is 11, not 1.
         */
        public static int area_2 = 0x7f080089;
        public static int area_20 = 0x7f08008a;
        public static int area_21 = 0x7f08008b;
        public static int area_22 = 0x7f08008c;
        public static int area_23 = 0x7f08008d;
        public static int area_24 = 0x7f08008e;
        public static int area_25 = 0x7f08008f;
        public static int area_26 = 0x7f080090;
        public static int area_27 = 0x7f080091;
        public static int area_28 = 0x7f080092;
        public static int area_29 = 0x7f080093;
        /**
         * area_3 = 0x7f080094 sits between area_29 (0x7f080093) and area_30 (0x7f080095). This
         * follows the text ordering, in which "3" sorts before "30".
         */
        public static int area_3 = 0x7f080094;
        public static int area_30 = 0x7f080095;
        public static int area_4 = 0x7f080096;
        public static int area_5 = 0x7f080097;
        public static int area_6 = 0x7f080098;
        public static int area_7 = 0x7f080099;
        public static int area_8 = 0x7f08009a;
        /**
         * area_9 = 0x7f08009b is the highest area_ value. Thirty area_ fields cover 0x7f08007e to
         * 0x7f08009b, and 0x9b − 0x7e = 29.
         */
        public static int area_9 = 0x7f08009b;
        /**
         * attribute_frame2 = 0x7f08009c, and the next field, battle_attribute_1, starts at
         * 0x7f08009f. No field here uses 0x7f08009d or 0x7f08009e, so neighbouring fields are not
         * always one apart.
         */
        public static int attribute_frame2 = 0x7f08009c;
        /**
         * battle_attribute_ follows the same text ordering as area_: 1, 10, 2, …, 9.
         * battle_attribute_10 (0x7f0800a0) lies between battle_attribute_1 (0x7f08009f) and
         * battle_attribute_2 (0x7f0800a1).
         */
        public static int battle_attribute_1 = 0x7f08009f;
        public static int battle_attribute_10 = 0x7f0800a0;
        public static int battle_attribute_2 = 0x7f0800a1;
        public static int battle_attribute_3 = 0x7f0800a2;
        public static int battle_attribute_4 = 0x7f0800a3;
        public static int battle_attribute_5 = 0x7f0800a4;
        public static int battle_attribute_6 = 0x7f0800a5;
        public static int battle_attribute_7 = 0x7f0800a6;
        public static int battle_attribute_8 = 0x7f0800a7;
        public static int battle_attribute_9 = 0x7f0800a8;
        /**
         * battle_buff_frame (0x7f0800a9) and battle_debuff_frame (0x7f0800aa) are consecutive,
         * with "buff" sorting before "debuff".
         */
        public static int battle_buff_frame = 0x7f0800a9;
        public static int battle_debuff_frame = 0x7f0800aa;
        /**
         * The battle_menu_ values run from 0x7f0800ab to 0x7f0800b0 in text order.
         * battle_menu_speed10 (0x7f0800af) comes before battle_menu_speed3 (0x7f0800b0) because
         * the character "1" sorts before "3".
         */
        public static int battle_menu_help = 0x7f0800ab;
        public static int battle_menu_pause = 0x7f0800ac;
        public static int battle_menu_play = 0x7f0800ad;
        public static int battle_menu_quit = 0x7f0800ae;
        public static int battle_menu_speed10 = 0x7f0800af;
        public static int battle_menu_speed3 = 0x7f0800b0;
        /**
         * Only numbers 2, 3 and 4 have battle_pass fields, at 0x7f0800b1 to 0x7f0800b3. Any code
         * that picks one of these by number has to keep the number between 2 and 4.
         */
        public static int battle_pass2 = 0x7f0800b1;
        public static int battle_pass3 = 0x7f0800b2;
        public static int battle_pass4 = 0x7f0800b3;
        /**
         * lorvidor_get_reward = 0x7f0800b4 falls in the consecutive slot between battle_pass4
         * (0x7f0800b3) and bg_1 (0x7f0800b5). Its value fits the run even though its name breaks
         * the alphabetical order of its neighbours.
         */
        public static int lorvidor_get_reward = 0x7f0800b4;
        /**
         * The bg_ fields exist only for 1, 2 to 5, 7, 9, 10 to 16 and 21 to 26. Listed in text
         * order, their twenty values run without a break from 0x7f0800b5 (bg_1) to 0x7f0800c8
         * (bg_9), so no bg_ number can be turned into its value by arithmetic.
         */
        public static int bg_1 = 0x7f0800b5;
        public static int bg_10 = 0x7f0800b6;
        public static int bg_11 = 0x7f0800b7;
        public static int bg_12 = 0x7f0800b8;
        public static int bg_13 = 0x7f0800b9;
        public static int bg_14 = 0x7f0800ba;
        public static int bg_15 = 0x7f0800bb;
        public static int bg_16 = 0x7f0800bc;
        /**
         * bg_2 = 0x7f0800bd, eight above bg_1. The seven fields bg_10 to bg_16 take the slots in
         * between.
         */
        public static int bg_2 = 0x7f0800bd;
        public static int bg_21 = 0x7f0800be;
        public static int bg_22 = 0x7f0800bf;
        public static int bg_23 = 0x7f0800c0;
        public static int bg_24 = 0x7f0800c1;
        public static int bg_25 = 0x7f0800c2;
        public static int bg_26 = 0x7f0800c3;
        public static int bg_3 = 0x7f0800c4;
        public static int bg_4 = 0x7f0800c5;
        public static int bg_5 = 0x7f0800c6;
        public static int bg_7 = 0x7f0800c7;
        public static int bg_9 = 0x7f0800c8;
        /**
         * bg_pvp = 0x7f0800c9 comes right after bg_9 = 0x7f0800c8, because in text order the
         * letter "p" sorts after the digit "9".
         */
        public static int bg_pvp = 0x7f0800c9;
        /**
         * breakdown_1 to breakdown_8 hold 0x7f0800ca to 0x7f0800d1. With single digits, text order
         * and numeric order agree, so breakdown_n = 0x7f0800c9 + n; for n = 8 that gives
         * 0x7f0800d1.
         */
        public static int breakdown_1 = 0x7f0800ca;
        public static int breakdown_2 = 0x7f0800cb;
        public static int breakdown_3 = 0x7f0800cc;
        public static int breakdown_4 = 0x7f0800cd;
        public static int breakdown_5 = 0x7f0800ce;
        public static int breakdown_6 = 0x7f0800cf;
        public static int breakdown_7 = 0x7f0800d0;
        public static int breakdown_8 = 0x7f0800d1;
        /**
         * buff1_1 starts at 0x7f0800da, nine above breakdown_8 (0x7f0800d1), so no field here uses
         * 0x7f0800d2 to 0x7f0800d9. The buff1_ run then goes 1, 10 to 13, 2 to 9, ending at
         * buff1_9 = 0x7f0800e6, which is 13 values in all.
         */
        public static int buff1_1 = 0x7f0800da;
        public static int buff1_10 = 0x7f0800db;
        public static int buff1_11 = 0x7f0800dc;
        public static int buff1_12 = 0x7f0800dd;
        public static int buff1_13 = 0x7f0800de;
        /**
         * buff1_2 = 0x7f0800df, five above buff1_1, because buff1_10 to buff1_13 sit in between.
         */
        public static int buff1_2 = 0x7f0800df;
        public static int buff1_3 = 0x7f0800e0;
        public static int buff1_4 = 0x7f0800e1;
        public static int buff1_5 = 0x7f0800e2;
        public static int buff1_6 = 0x7f0800e3;
        public static int buff1_7 = 0x7f0800e4;
        public static int buff1_8 = 0x7f0800e5;
        public static int buff1_9 = 0x7f0800e6;
        /**
         * buff2_1 to buff2_50 fill 0x7f0800e7 to 0x7f080118 (0x118 − 0xe7 = 49, so 50 values) in
         * text order. For example buff2_5 = 0x7f080113 is followed directly by buff2_50 =
         * 0x7f080114, and buff2_6 only comes after that.
         */
        public static int buff2_1 = 0x7f0800e7;
        public static int buff2_10 = 0x7f0800e8;
        public static int buff2_11 = 0x7f0800e9;
        public static int buff2_12 = 0x7f0800ea;
        public static int buff2_13 = 0x7f0800eb;
        public static int buff2_14 = 0x7f0800ec;
        public static int buff2_15 = 0x7f0800ed;
        public static int buff2_16 = 0x7f0800ee;
        public static int buff2_17 = 0x7f0800ef;
        public static int buff2_18 = 0x7f0800f0;
        public static int buff2_19 = 0x7f0800f1;
        public static int buff2_2 = 0x7f0800f2;
        public static int buff2_20 = 0x7f0800f3;
        public static int buff2_21 = 0x7f0800f4;
        public static int buff2_22 = 0x7f0800f5;
        public static int buff2_23 = 0x7f0800f6;
        public static int buff2_24 = 0x7f0800f7;
        public static int buff2_25 = 0x7f0800f8;
        public static int buff2_26 = 0x7f0800f9;
        public static int buff2_27 = 0x7f0800fa;
        public static int buff2_28 = 0x7f0800fb;
        public static int buff2_29 = 0x7f0800fc;
        public static int buff2_3 = 0x7f0800fd;
        public static int buff2_30 = 0x7f0800fe;
        public static int buff2_31 = 0x7f0800ff;
        public static int buff2_32 = 0x7f080100;
        public static int buff2_33 = 0x7f080101;
        public static int buff2_34 = 0x7f080102;
        public static int buff2_35 = 0x7f080103;
        public static int buff2_36 = 0x7f080104;
        public static int buff2_37 = 0x7f080105;
        public static int buff2_38 = 0x7f080106;
        public static int buff2_39 = 0x7f080107;
        public static int buff2_4 = 0x7f080108;
        public static int buff2_40 = 0x7f080109;
        public static int buff2_41 = 0x7f08010a;
        public static int buff2_42 = 0x7f08010b;
        public static int buff2_43 = 0x7f08010c;
        public static int buff2_44 = 0x7f08010d;
        public static int buff2_45 = 0x7f08010e;
        public static int buff2_46 = 0x7f08010f;
        public static int buff2_47 = 0x7f080110;
        public static int buff2_48 = 0x7f080111;
        public static int buff2_49 = 0x7f080112;
        /**
         * buff2_5 = 0x7f080113 and the next field buff2_50 = 0x7f080114 are adjacent, because "5"
         * sorts before "50", and "50" sorts before "6".
         */
        public static int buff2_5 = 0x7f080113;
        public static int buff2_50 = 0x7f080114;
        public static int buff2_6 = 0x7f080115;
        public static int buff2_7 = 0x7f080116;
        public static int buff2_8 = 0x7f080117;
        public static int buff2_9 = 0x7f080118;
        /**
         * card_back = 0x7f080119 comes straight after buff2_9 (0x7f080118), continuing the run
         * without a gap.
         */
        public static int card_back = 0x7f080119;
        /**
         * cardeat_1 to cardeat_7 hold 0x7f08011a to 0x7f080120. With single digits, cardeat_n =
         * 0x7f080119 + n; for example cardeat_4 = 0x7f08011d.
         */
        public static int cardeat_1 = 0x7f08011a;
        public static int cardeat_2 = 0x7f08011b;
        public static int cardeat_3 = 0x7f08011c;
        public static int cardeat_4 = 0x7f08011d;
        public static int cardeat_5 = 0x7f08011e;
        public static int cardeat_6 = 0x7f08011f;
        public static int cardeat_7 = 0x7f080120;
        /**
         * chaos_ has eleven fields in text order 1, 10, 11, 2 to 9, covering 0x7f080121 to
         * 0x7f08012b. chaos_2 = 0x7f080124 is three above chaos_1.
         */
        public static int chaos_1 = 0x7f080121;
        public static int chaos_10 = 0x7f080122;
        public static int chaos_11 = 0x7f080123;
        public static int chaos_2 = 0x7f080124;
        public static int chaos_3 = 0x7f080125;
        public static int chaos_4 = 0x7f080126;
        public static int chaos_5 = 0x7f080127;
        public static int chaos_6 = 0x7f080128;
        public static int chaos_7 = 0x7f080129;
        public static int chaos_8 = 0x7f08012a;
        public static int chaos_9 = 0x7f08012b;
        /**
         * cheat_level_line = 0x7f08012c follows chaos_9 (0x7f08012b). In text order "chea" comes
         * after "chao" because "e" sorts after "a".
         */
        public static int cheat_level_line = 0x7f08012c;
        /**
         * The chest_ names mix short and long numbers: 1, 1001 to 1009, 1201 to 1203, 1301 to
         * 1303, 2, 3. Text order puts chest_1001 right after chest_1, so chest_2 = 0x7f08013d is
         * 16 above chest_1 = 0x7f08012d, with the fifteen four-digit fields in between.
         */
        public static int chest_1 = 0x7f08012d;
        public static int chest_1001 = 0x7f08012e;
        public static int chest_1002 = 0x7f08012f;
        public static int chest_1003 = 0x7f080130;
        public static int chest_1004 = 0x7f080131;
        public static int chest_1005 = 0x7f080132;
        public static int chest_1006 = 0x7f080133;
        public static int chest_1007 = 0x7f080134;
        public static int chest_1008 = 0x7f080135;
        public static int chest_1009 = 0x7f080136;
        public static int chest_1201 = 0x7f080137;
        public static int chest_1202 = 0x7f080138;
        public static int chest_1203 = 0x7f080139;
        public static int chest_1301 = 0x7f08013a;
        public static int chest_1302 = 0x7f08013b;
        public static int chest_1303 = 0x7f08013c;
        /**
         * chest_2 = 0x7f08013d follows chest_1303 = 0x7f08013c. That confirms that every
         * chest_1xxx field sorts before chest_2.
         */
        public static int chest_2 = 0x7f08013d;
        public static int chest_3 = 0x7f08013e;
        /**
         * cloud_save_icon (0x7f08013f) and code_frame (0x7f080140) come just before the common_
         * run. No field here holds 0x7f08013e, between chest_3 and cloud_save_icon.
         */
        public static int cloud_save_icon = 0x7f08013f;
        public static int code_frame = 0x7f080140;
        /**
         * The common_ fields run without a gap from 0x7f080141 to 0x7f080167. Names are ordered by
         * character code, and "_" (95) sorts after every digit. So common_button11 (0x7f080147)
         * and common_button22 come before common_button_grey, and common_frame2 to common_frame4
         * come before common_frame_long.
         */
        public static int common_arrow_down = 0x7f080141;
        public static int common_arrow_left = 0x7f080142;
        public static int common_arrow_right = 0x7f080143;
        public static int common_big_frame = 0x7f080144;
        public static int common_blood_empty = 0x7f080145;
        public static int common_blood_line = 0x7f080146;
        /**
         * common_button11 = 0x7f080147 and common_button22 = 0x7f080148 are adjacent even though
         * their number suffixes are far apart. Only the order of the names sets the values.
         */
        public static int common_button11 = 0x7f080147;
        public static int common_button22 = 0x7f080148;
        public static int common_button_grey = 0x7f080149;
        public static int common_card_empty = 0x7f08014a;
        public static int common_card_line = 0x7f08014b;
        public static int common_charge = 0x7f08014c;
        public static int common_choose = 0x7f08014d;
        public static int common_exit = 0x7f08014e;
        public static int common_exp_line = 0x7f08014f;
        /**
         * common_frame = 0x7f080150 is a prefix of common_frame2, so it sorts first. common_frame2
         * to common_frame4 follow at 0x7f080151 to 0x7f080153, then common_frame_long at
         * 0x7f080154.
         */
        public static int common_frame = 0x7f080150;
        public static int common_frame2 = 0x7f080151;
        public static int common_frame3 = 0x7f080152;
        public static int common_frame4 = 0x7f080153;
        public static int common_frame_long = 0x7f080154;
        public static int common_key = 0x7f080155;
        public static int common_label = 0x7f080156;
        public static int common_line = 0x7f080157;
        public static int common_line2 = 0x7f080158;
        public static int common_lock = 0x7f080159;
        public static int common_medal = 0x7f08015a;
        public static int common_menu_vote = 0x7f08015b;
        public static int common_name_frame1 = 0x7f08015c;
        public static int common_name_frame2 = 0x7f08015d;
        public static int common_name_frame3 = 0x7f08015e;
        public static int common_plus = 0x7f08015f;
        public static int common_question = 0x7f080160;
        public static int common_shield_line = 0x7f080161;
        /**
         * common_tab = 0x7f080162 comes before common_tab1 and common_tab2 (0x7f080163 and
         * 0x7f080164), because a shorter name that is a prefix sorts before its extensions.
         */
        public static int common_tab = 0x7f080162;
        public static int common_tab1 = 0x7f080163;
        public static int common_tab2 = 0x7f080164;
        public static int common_tips = 0x7f080165;
        public static int common_window2 = 0x7f080166;
        public static int common_window3 = 0x7f080167;
        /**
         * control1_1 to control1_18 cover 0x7f080168 to 0x7f080179 (0x179 − 0x168 = 17, so 18
         * values) in text order 1, 10 to 18, 2 to 9. So control1_2 = 0x7f080172 is ten above
         * control1_1.
         */
        public static int control1_1 = 0x7f080168;
        public static int control1_10 = 0x7f080169;
        public static int control1_11 = 0x7f08016a;
        public static int control1_12 = 0x7f08016b;
        public static int control1_13 = 0x7f08016c;
        public static int control1_14 = 0x7f08016d;
        public static int control1_15 = 0x7f08016e;
        public static int control1_16 = 0x7f08016f;
        public static int control1_17 = 0x7f080170;
        public static int control1_18 = 0x7f080171;
        /**
         * control1_2 = 0x7f080172 is ten above control1_1 (0x7f080168), because control1_10 to
         * control1_18 occupy the nine slots in between.
         */
        public static int control1_2 = 0x7f080172;
        public static int control1_3 = 0x7f080173;
        public static int control1_4 = 0x7f080174;
        public static int control1_5 = 0x7f080175;
        public static int control1_6 = 0x7f080176;
        public static int control1_7 = 0x7f080177;
        public static int control1_8 = 0x7f080178;
        public static int control1_9 = 0x7f080179;
        /**
         * control2_1 to control2_19 follow straight on from 0x7f08017a to 0x7f08018c, 19 values.
         * Each controlK_ run starts one above the last value of the run before it.
         */
        public static int control2_1 = 0x7f08017a;
        public static int control2_10 = 0x7f08017b;
        public static int control2_11 = 0x7f08017c;
        public static int control2_12 = 0x7f08017d;
        public static int control2_13 = 0x7f08017e;
        public static int control2_14 = 0x7f08017f;
        public static int control2_15 = 0x7f080180;
        public static int control2_16 = 0x7f080181;
        public static int control2_17 = 0x7f080182;
        public static int control2_18 = 0x7f080183;
        public static int control2_19 = 0x7f080184;
        public static int control2_2 = 0x7f080185;
        public static int control2_3 = 0x7f080186;
        public static int control2_4 = 0x7f080187;
        public static int control2_5 = 0x7f080188;
        public static int control2_6 = 0x7f080189;
        public static int control2_7 = 0x7f08018a;
        public static int control2_8 = 0x7f08018b;
        public static int control2_9 = 0x7f08018c;
        /**
         * control3_1 to control3_15 cover 0x7f08018d to 0x7f08019b (14 steps, 15 values), in the
         * same text order, starting one above control2_9.
         */
        public static int control3_1 = 0x7f08018d;
        public static int control3_10 = 0x7f08018e;
        public static int control3_11 = 0x7f08018f;
        public static int control3_12 = 0x7f080190;
        public static int control3_13 = 0x7f080191;
        public static int control3_14 = 0x7f080192;
        public static int control3_15 = 0x7f080193;
        public static int control3_2 = 0x7f080194;
        public static int control3_3 = 0x7f080195;
        public static int control3_4 = 0x7f080196;
        public static int control3_5 = 0x7f080197;
        public static int control3_6 = 0x7f080198;
        public static int control3_7 = 0x7f080199;
        public static int control3_8 = 0x7f08019a;
        public static int control3_9 = 0x7f08019b;
        /**
         * control4_1 to control4_13 cover 0x7f08019c to 0x7f0801a8, 13 values. control4_2 =
         * 0x7f0801a1 sits after control4_10 to control4_13.
         */
        public static int control4_1 = 0x7f08019c;
        public static int control4_10 = 0x7f08019d;
        public static int control4_11 = 0x7f08019e;
        public static int control4_12 = 0x7f08019f;
        public static int control4_13 = 0x7f0801a0;
        public static int control4_2 = 0x7f0801a1;
        public static int control4_3 = 0x7f0801a2;
        public static int control4_4 = 0x7f0801a3;
        public static int control4_5 = 0x7f0801a4;
        public static int control4_6 = 0x7f0801a5;
        public static int control4_7 = 0x7f0801a6;
        public static int control4_8 = 0x7f0801a7;
        public static int control4_9 = 0x7f0801a8;
        /**
         * control5_1 to control5_21 cover 0x7f0801a9 to 0x7f0801bd (0x1bd − 0x1a9 = 20, so 21
         * values). control5_2 = 0x7f0801b4 comes after the eleven fields control5_10 to
         * control5_19 and control5_20, control5_21.
         */
        public static int control5_1 = 0x7f0801a9;
        public static int control5_10 = 0x7f0801aa;
        public static int control5_11 = 0x7f0801ab;
        public static int control5_12 = 0x7f0801ac;
        public static int control5_13 = 0x7f0801ad;
        public static int control5_14 = 0x7f0801ae;
        public static int control5_15 = 0x7f0801af;
        public static int control5_16 = 0x7f0801b0;
        public static int control5_17 = 0x7f0801b1;
        public static int control5_18 = 0x7f0801b2;
        public static int control5_19 = 0x7f0801b3;
        public static int control5_2 = 0x7f0801b4;
        public static int control5_20 = 0x7f0801b5;
        public static int control5_21 = 0x7f0801b6;
        public static int control5_3 = 0x7f0801b7;
        public static int control5_4 = 0x7f0801b8;
        public static int control5_5 = 0x7f0801b9;
        public static int control5_6 = 0x7f0801ba;
        public static int control5_7 = 0x7f0801bb;
        public static int control5_8 = 0x7f0801bc;
        public static int control5_9 = 0x7f0801bd;
        /**
         * damage_num_0 to damage_num_9 use single digits, so text order equals numeric order and
         * damage_num_n = 0x7f0801be + n; for example n = 7 gives 0x7f0801c5. damage_num_minus
         * (0x7f0801c8) and damage_num_plus (0x7f0801c9) follow, because letters sort after digits
         * and "m" sorts before "p".
         */
        public static int damage_num_0 = 0x7f0801be;
        public static int damage_num_1 = 0x7f0801bf;
        public static int damage_num_2 = 0x7f0801c0;
        public static int damage_num_3 = 0x7f0801c1;
        public static int damage_num_4 = 0x7f0801c2;
        public static int damage_num_5 = 0x7f0801c3;
        public static int damage_num_6 = 0x7f0801c4;
        public static int damage_num_7 = 0x7f0801c5;
        public static int damage_num_8 = 0x7f0801c6;
        public static int damage_num_9 = 0x7f0801c7;
        /**
         * damage_num_minus = 0x7f0801c8 is not part of the 0 to 9 formula. The formula with n = 10
         * would give 0x7f0801c8 too, so a caller computing 0x7f0801be + n has to keep n between 0
         * and 9 or it lands on this field instead.
         */
        public static int damage_num_minus = 0x7f0801c8;
        public static int damage_num_plus = 0x7f0801c9;
        /**
         * dead_1 to dead_8 hold 0x7f0801ca to 0x7f0801d1. With single digits, dead_n = 0x7f0801c9
         * + n.
         */
        public static int dead_1 = 0x7f0801ca;
        public static int dead_2 = 0x7f0801cb;
        public static int dead_3 = 0x7f0801cc;
        public static int dead_4 = 0x7f0801cd;
        public static int dead_5 = 0x7f0801ce;
        public static int dead_6 = 0x7f0801cf;
        public static int dead_7 = 0x7f0801d0;
        public static int dead_8 = 0x7f0801d1;
        /**
         * debuff1_1 to debuff1_8 continue at 0x7f0801d2 to 0x7f0801d9, one above dead_8, with no
         * gap.
         */
        public static int debuff1_1 = 0x7f0801d2;
        public static int debuff1_2 = 0x7f0801d3;
        public static int debuff1_3 = 0x7f0801d4;
        public static int debuff1_4 = 0x7f0801d5;
        public static int debuff1_5 = 0x7f0801d6;
        public static int debuff1_6 = 0x7f0801d7;
        public static int debuff1_7 = 0x7f0801d8;
        public static int debuff1_8 = 0x7f0801d9;
        /**
         * debuff2_1 to debuff2_50 cover 0x7f0801da to 0x7f08020b (0x20b − 0x1da = 49, so 50
         * values) in the same text order as buff2_. For example debuff2_5 = 0x7f080206 is followed
         * by debuff2_50 = 0x7f080207.
         */
        public static int debuff2_1 = 0x7f0801da;
        public static int debuff2_10 = 0x7f0801db;
        public static int debuff2_11 = 0x7f0801dc;
        public static int debuff2_12 = 0x7f0801dd;
        public static int debuff2_13 = 0x7f0801de;
        public static int debuff2_14 = 0x7f0801df;
        public static int debuff2_15 = 0x7f0801e0;
        public static int debuff2_16 = 0x7f0801e1;
        public static int debuff2_17 = 0x7f0801e2;
        public static int debuff2_18 = 0x7f0801e3;
        public static int debuff2_19 = 0x7f0801e4;
        public static int debuff2_2 = 0x7f0801e5;
        public static int debuff2_20 = 0x7f0801e6;
        public static int debuff2_21 = 0x7f0801e7;
        public static int debuff2_22 = 0x7f0801e8;
        public static int debuff2_23 = 0x7f0801e9;
        public static int debuff2_24 = 0x7f0801ea;
        public static int debuff2_25 = 0x7f0801eb;
        public static int debuff2_26 = 0x7f0801ec;
        public static int debuff2_27 = 0x7f0801ed;
        public static int debuff2_28 = 0x7f0801ee;
        public static int debuff2_29 = 0x7f0801ef;
        public static int debuff2_3 = 0x7f0801f0;
        public static int debuff2_30 = 0x7f0801f1;
        public static int debuff2_31 = 0x7f0801f2;
        public static int debuff2_32 = 0x7f0801f3;
        public static int debuff2_33 = 0x7f0801f4;
        public static int debuff2_34 = 0x7f0801f5;
        public static int debuff2_35 = 0x7f0801f6;
        public static int debuff2_36 = 0x7f0801f7;
        public static int debuff2_37 = 0x7f0801f8;
        public static int debuff2_38 = 0x7f0801f9;
        public static int debuff2_39 = 0x7f0801fa;
        public static int debuff2_4 = 0x7f0801fb;
        public static int debuff2_40 = 0x7f0801fc;
        public static int debuff2_41 = 0x7f0801fd;
        public static int debuff2_42 = 0x7f0801fe;
        public static int debuff2_43 = 0x7f0801ff;
        public static int debuff2_44 = 0x7f080200;
        public static int debuff2_45 = 0x7f080201;
        public static int debuff2_46 = 0x7f080202;
        public static int debuff2_47 = 0x7f080203;
        public static int debuff2_48 = 0x7f080204;
        public static int debuff2_49 = 0x7f080205;
        public static int debuff2_5 = 0x7f080206;
        public static int debuff2_50 = 0x7f080207;
        public static int debuff2_6 = 0x7f080208;
        public static int debuff2_7 = 0x7f080209;
        public static int debuff2_8 = 0x7f08020a;
        /**
         * debuff2_9 = 0x7f08020b is the last debuff2_ value. The next field, dialog_frame, starts
         * at 0x7f080211, so no field in this class uses 0x7f08020c to 0x7f080210.
         */
        public static int debuff2_9 = 0x7f08020b;
        /**
         * dialog_frame = 0x7f080211, six above debuff2_9. This is one of the places where adjacent
         * declarations are not one apart.
         */
        public static int dialog_frame = 0x7f080211;
        /**
         * dispel1_1 to dispel1_7 hold 0x7f080212 to 0x7f080218, and dispel2_1 to dispel2_7 follow
         * at 0x7f080219 to 0x7f08021f. So dispel2_n = dispel1_n + 7 for n from 1 to 7.
         */
        public static int dispel1_1 = 0x7f080212;
        public static int dispel1_2 = 0x7f080213;
        public static int dispel1_3 = 0x7f080214;
        public static int dispel1_4 = 0x7f080215;
        public static int dispel1_5 = 0x7f080216;
        public static int dispel1_6 = 0x7f080217;
        public static int dispel1_7 = 0x7f080218;
        /**
         * dispel2_1 = 0x7f080219 is seven above dispel1_1 = 0x7f080212, the offset between the two
         * seven-field runs.
         */
        public static int dispel2_1 = 0x7f080219;
        public static int dispel2_2 = 0x7f08021a;
        public static int dispel2_3 = 0x7f08021b;
        public static int dispel2_4 = 0x7f08021c;
        public static int dispel2_5 = 0x7f08021d;
        public static int dispel2_6 = 0x7f08021e;
        public static int dispel2_7 = 0x7f08021f;
        /**
         * dot_frame = 0x7f080220 follows dispel2_7. "do" sorts after "di", so it comes after both
         * dispel runs.
         */
        public static int dot_frame = 0x7f080220;
        /**
         * draw_1 to draw_63 cover 0x7f080221 to 0x7f08025f, 63 values, in text order 1, 10 to 19,
         * 2, 20 to 29, and so on. A single-digit draw_n therefore sits after the ten two-digit
         * names beginning with the same digit, and draw_6 = 0x7f080258 is 55 above draw_1.
         */
        public static int draw_1 = 0x7f080221;
        public static int draw_10 = 0x7f080222;
        public static int draw_11 = 0x7f080223;
        public static int draw_12 = 0x7f080224;
        public static int draw_13 = 0x7f080225;
        public static int draw_14 = 0x7f080226;
        public static int draw_15 = 0x7f080227;
        public static int draw_16 = 0x7f080228;
        public static int draw_17 = 0x7f080229;
        public static int draw_18 = 0x7f08022a;
        public static int draw_19 = 0x7f08022b;
        /**
         * draw_2 = 0x7f08022c is eleven above draw_1 (0x7f080221), because draw_10 to draw_19 take
         * the ten slots in between.
         */
        public static int draw_2 = 0x7f08022c;
        public static int draw_20 = 0x7f08022d;
        public static int draw_21 = 0x7f08022e;
        public static int draw_22 = 0x7f08022f;
        public static int draw_23 = 0x7f080230;
        public static int draw_24 = 0x7f080231;
        public static int draw_25 = 0x7f080232;
        public static int draw_26 = 0x7f080233;
        public static int draw_27 = 0x7f080234;
        public static int draw_28 = 0x7f080235;
        public static int draw_29 = 0x7f080236;
        public static int draw_3 = 0x7f080237;
        public static int draw_30 = 0x7f080238;
        public static int draw_31 = 0x7f080239;
        public static int draw_32 = 0x7f08023a;
        public static int draw_33 = 0x7f08023b;
        public static int draw_34 = 0x7f08023c;
        public static int draw_35 = 0x7f08023d;
        public static int draw_36 = 0x7f08023e;
        public static int draw_37 = 0x7f08023f;
        public static int draw_38 = 0x7f080240;
        public static int draw_39 = 0x7f080241;
        public static int draw_4 = 0x7f080242;
        public static int draw_40 = 0x7f080243;
        public static int draw_41 = 0x7f080244;
        public static int draw_42 = 0x7f080245;
        public static int draw_43 = 0x7f080246;
        public static int draw_44 = 0x7f080247;
        public static int draw_45 = 0x7f080248;
        public static int draw_46 = 0x7f080249;
        public static int draw_47 = 0x7f08024a;
        public static int draw_48 = 0x7f08024b;
        public static int draw_49 = 0x7f08024c;
        public static int draw_5 = 0x7f08024d;
        public static int draw_50 = 0x7f08024e;
        public static int draw_51 = 0x7f08024f;
        public static int draw_52 = 0x7f080250;
        public static int draw_53 = 0x7f080251;
        public static int draw_54 = 0x7f080252;
        public static int draw_55 = 0x7f080253;
        public static int draw_56 = 0x7f080254;
        public static int draw_57 = 0x7f080255;
        public static int draw_58 = 0x7f080256;
        public static int draw_59 = 0x7f080257;
        /**
         * draw_6 = 0x7f080258 comes right after draw_59 (0x7f080257). It is followed by draw_60 to
         * draw_63, which are the only draw_ names in their sixties.
         */
        public static int draw_6 = 0x7f080258;
        public static int draw_60 = 0x7f080259;
        public static int draw_61 = 0x7f08025a;
        public static int draw_62 = 0x7f08025b;
        public static int draw_63 = 0x7f08025c;
        /**
         * draw_7 = 0x7f08025d follows draw_63 = 0x7f08025c directly, since there are no draw_70 to
         * draw_79 fields. draw_8 and draw_9 come next at 0x7f08025e and 0x7f08025f.
         */
        public static int draw_7 = 0x7f08025d;
        public static int draw_8 = 0x7f08025e;
        public static int draw_9 = 0x7f08025f;
        /**
         * draw_icon (0x7f080260) and draw_label (0x7f080261) come after every numbered draw_
         * field, because letters sort after digits.
         */
        public static int draw_icon = 0x7f080260;
        public static int draw_label = 0x7f080261;
        /**
         * drug_1 to drug_8 hold 0x7f080262 to 0x7f080269. With single digits, drug_n = 0x7f080261
         * + n.
         */
        public static int drug_1 = 0x7f080262;
        public static int drug_2 = 0x7f080263;
        public static int drug_3 = 0x7f080264;
        public static int drug_4 = 0x7f080265;
        public static int drug_5 = 0x7f080266;
        public static int drug_6 = 0x7f080267;
        public static int drug_7 = 0x7f080268;
        public static int drug_8 = 0x7f080269;
        /**
         * dungeon_type_frame = 0x7f08026a sorts after drug_8 because "du" follows "dr".
         */
        public static int dungeon_type_frame = 0x7f08026a;
        /**
         * effect11_1 to effect11_6 hold 0x7f08026b to 0x7f080270. effect11_n = 0x7f08026a + n for
         * n from 1 to 6.
         */
        public static int effect11_1 = 0x7f08026b;
        public static int effect11_2 = 0x7f08026c;
        public static int effect11_3 = 0x7f08026d;
        public static int effect11_4 = 0x7f08026e;
        public static int effect11_5 = 0x7f08026f;
        public static int effect11_6 = 0x7f080270;
        /**
         * element_1 and element_2 (0x7f080271, 0x7f080272) and ending_icon (0x7f080273) are
         * consecutive.
         */
        public static int element_1 = 0x7f080271;
        public static int element_2 = 0x7f080272;
        public static int ending_icon = 0x7f080273;
        /**
         * environment_1 to environment_9 use single digits, so environment_n = 0x7f080273 + n; for
         * example environment_9 = 0x7f08027c.
         */
        public static int environment_1 = 0x7f080274;
        public static int environment_2 = 0x7f080275;
        public static int environment_3 = 0x7f080276;
        public static int environment_4 = 0x7f080277;
        public static int environment_5 = 0x7f080278;
        public static int environment_6 = 0x7f080279;
        public static int environment_7 = 0x7f08027a;
        public static int environment_8 = 0x7f08027b;
        public static int environment_9 = 0x7f08027c;
        /**
         * equipment_6001 = 0x7f08027d is the last hex literal in this class. In decimal it is
         * 2131231357 (0x7f080000 = 2131230720, plus 0x27d = 637).
         */
        public static int equipment_6001 = 0x7f08027d;

        /**
         * From here on the values are written in decimal. equipment_6002 = 2131231358 is
         * 0x7f08027e, exactly one above equipment_6001, so the run continues unbroken across the
         * change of notation.
         */
        public static int equipment_6002 = 2131231358;
        public static int equipment_6003 = 2131231359;
        public static int equipment_6004 = 2131231360;
        public static int equipment_6005 = 2131231361;
        public static int equipment_6006 = 2131231362;
        public static int equipment_6007 = 2131231363;
        public static int equipment_6008 = 2131231364;
        public static int equipment_6009 = 2131231365;
        public static int equipment_6010 = 2131231366;
        public static int equipment_6011 = 2131231367;
        /**
         * equipment_6012 = 2131231368. For 6001 to 6156 every four-digit suffix has a field and
         * text order equals numeric order, so equipment_n = 2131231357 + (n − 6001); for n = 6012
         * that gives 2131231368.
         */
        public static int equipment_6012 = 2131231368;
        public static int equipment_6013 = 2131231369;
        public static int equipment_6014 = 2131231370;
        public static int equipment_6015 = 2131231371;
        public static int equipment_6016 = 2131231372;
        public static int equipment_6017 = 2131231373;
        public static int equipment_6018 = 2131231374;
        public static int equipment_6019 = 2131231375;
        public static int equipment_6020 = 2131231376;
        public static int equipment_6021 = 2131231377;
        public static int equipment_6022 = 2131231378;
        public static int equipment_6023 = 2131231379;
        public static int equipment_6024 = 2131231380;
        public static int equipment_6025 = 2131231381;
        public static int equipment_6026 = 2131231382;
        public static int equipment_6027 = 2131231383;
        public static int equipment_6028 = 2131231384;
        public static int equipment_6029 = 2131231385;
        public static int equipment_6030 = 2131231386;
        public static int equipment_6031 = 2131231387;
        public static int equipment_6032 = 2131231388;
        public static int equipment_6033 = 2131231389;
        public static int equipment_6034 = 2131231390;
        public static int equipment_6035 = 2131231391;
        public static int equipment_6036 = 2131231392;
        public static int equipment_6037 = 2131231393;
        public static int equipment_6038 = 2131231394;
        public static int equipment_6039 = 2131231395;
        public static int equipment_6040 = 2131231396;
        public static int equipment_6041 = 2131231397;
        public static int equipment_6042 = 2131231398;
        public static int equipment_6043 = 2131231399;
        public static int equipment_6044 = 2131231400;
        public static int equipment_6045 = 2131231401;
        public static int equipment_6046 = 2131231402;
        public static int equipment_6047 = 2131231403;
        public static int equipment_6048 = 2131231404;
        public static int equipment_6049 = 2131231405;
        public static int equipment_6050 = 2131231406;
        public static int equipment_6051 = 2131231407;
        public static int equipment_6052 = 2131231408;
        public static int equipment_6053 = 2131231409;
        public static int equipment_6054 = 2131231410;
        public static int equipment_6055 = 2131231411;
        public static int equipment_6056 = 2131231412;
        public static int equipment_6057 = 2131231413;
        public static int equipment_6058 = 2131231414;
        public static int equipment_6059 = 2131231415;
        public static int equipment_6060 = 2131231416;
        public static int equipment_6061 = 2131231417;
        public static int equipment_6062 = 2131231418;
        public static int equipment_6063 = 2131231419;
        public static int equipment_6064 = 2131231420;
        public static int equipment_6065 = 2131231421;
        public static int equipment_6066 = 2131231422;
        public static int equipment_6067 = 2131231423;
        public static int equipment_6068 = 2131231424;
        public static int equipment_6069 = 2131231425;
        public static int equipment_6070 = 2131231426;
        public static int equipment_6071 = 2131231427;
        public static int equipment_6072 = 2131231428;
        public static int equipment_6073 = 2131231429;
        public static int equipment_6074 = 2131231430;
        public static int equipment_6075 = 2131231431;
        public static int equipment_6076 = 2131231432;
        public static int equipment_6077 = 2131231433;
        public static int equipment_6078 = 2131231434;
        public static int equipment_6079 = 2131231435;
        public static int equipment_6080 = 2131231436;
        /**
         * equipment_6081 = 2131231437, matching the formula 2131231357 + 80. The formula holds
         * across the whole equipment run.
         */
        public static int equipment_6081 = 2131231437;
        public static int equipment_6082 = 2131231438;
        public static int equipment_6083 = 2131231439;
        public static int equipment_6084 = 2131231440;
        public static int equipment_6085 = 2131231441;
        public static int equipment_6086 = 2131231442;
        public static int equipment_6087 = 2131231443;
        public static int equipment_6088 = 2131231444;
        public static int equipment_6089 = 2131231445;
        public static int equipment_6090 = 2131231446;
        public static int equipment_6091 = 2131231447;
        public static int equipment_6092 = 2131231448;
        public static int equipment_6093 = 2131231449;
        public static int equipment_6094 = 2131231450;
        public static int equipment_6095 = 2131231451;
        public static int equipment_6096 = 2131231452;
        public static int equipment_6097 = 2131231453;
        public static int equipment_6098 = 2131231454;
        public static int equipment_6099 = 2131231455;
        public static int equipment_6100 = 2131231456;
        public static int equipment_6101 = 2131231457;
        public static int equipment_6102 = 2131231458;
        public static int equipment_6103 = 2131231459;
        public static int equipment_6104 = 2131231460;
        public static int equipment_6105 = 2131231461;
        public static int equipment_6106 = 2131231462;
        public static int equipment_6107 = 2131231463;
        public static int equipment_6108 = 2131231464;
        public static int equipment_6109 = 2131231465;
        public static int equipment_6110 = 2131231466;
        public static int equipment_6111 = 2131231467;
        public static int equipment_6112 = 2131231468;
        public static int equipment_6113 = 2131231469;
        public static int equipment_6114 = 2131231470;
        public static int equipment_6115 = 2131231471;
        public static int equipment_6116 = 2131231472;
        public static int equipment_6117 = 2131231473;
        public static int equipment_6118 = 2131231474;
        public static int equipment_6119 = 2131231475;
        public static int equipment_6120 = 2131231476;
        public static int equipment_6121 = 2131231477;
        public static int equipment_6122 = 2131231478;
        public static int equipment_6123 = 2131231479;
        public static int equipment_6124 = 2131231480;
        public static int equipment_6125 = 2131231481;
        public static int equipment_6126 = 2131231482;
        public static int equipment_6127 = 2131231483;
        public static int equipment_6128 = 2131231484;
        public static int equipment_6129 = 2131231485;
        public static int equipment_6130 = 2131231486;
        public static int equipment_6131 = 2131231487;
        public static int equipment_6132 = 2131231488;
        public static int equipment_6133 = 2131231489;
        public static int equipment_6134 = 2131231490;
        public static int equipment_6135 = 2131231491;
        public static int equipment_6136 = 2131231492;
        public static int equipment_6137 = 2131231493;
        public static int equipment_6138 = 2131231494;
        public static int equipment_6139 = 2131231495;
        public static int equipment_6140 = 2131231496;
        public static int equipment_6141 = 2131231497;
        public static int equipment_6142 = 2131231498;
        public static int equipment_6143 = 2131231499;
        public static int equipment_6144 = 2131231500;
        public static int equipment_6145 = 2131231501;
        public static int equipment_6146 = 2131231502;
        public static int equipment_6147 = 2131231503;
        public static int equipment_6148 = 2131231504;
        public static int equipment_6149 = 2131231505;
        public static int equipment_6150 = 2131231506;
        public static int equipment_6151 = 2131231507;
        public static int equipment_6152 = 2131231508;
        public static int equipment_6153 = 2131231509;
        public static int equipment_6154 = 2131231510;
        public static int equipment_6155 = 2131231511;
        /**
         * equipment_6156 = 2131231512 = 2131231357 + 155, the last numbered equipment field.
         */
        public static int equipment_6156 = 2131231512;
        /**
         * equipment_frame (2131231513) and equipment_frame_unlock (2131231514) follow
         * equipment_6156 directly, since letters sort after digits.
         */
        public static int equipment_frame = 2131231513;
        public static int equipment_frame_unlock = 2131231514;
        /**
         * equipment_type1 to equipment_type6 hold 2131231515 to 2131231520. equipment_typeN =
         * 2131231514 + N.
         */
        public static int equipment_type1 = 2131231515;
        public static int equipment_type2 = 2131231516;
        public static int equipment_type3 = 2131231517;
        public static int equipment_type4 = 2131231518;
        public static int equipment_type5 = 2131231519;
        public static int equipment_type6 = 2131231520;
        /**
         * equipon_1 to equipon_8 hold 2131231521 to 2131231528. equipon_n = 2131231520 + n.
         */
        public static int equipon_1 = 2131231521;
        public static int equipon_2 = 2131231522;
        public static int equipon_3 = 2131231523;
        public static int equipon_4 = 2131231524;
        public static int equipon_5 = 2131231525;
        public static int equipon_6 = 2131231526;
        public static int equipon_7 = 2131231527;
        public static int equipon_8 = 2131231528;
        /**
         * The event_ fields start at 2131231529 and continue one by one. Their six-digit suffixes
         * skip many numbers (there is no event_100018), but the values do not skip, so
         * event_100019 = 2131231546 is one above event_100017 = 2131231545. The suffix cannot be
         * turned into the value by arithmetic; code has to use the field itself.
         */
        public static int event_100001 = 2131231529;
        public static int event_100002 = 2131231530;
        public static int event_100003 = 2131231531;
        public static int event_100004 = 2131231532;
        public static int event_100005 = 2131231533;
        public static int event_100006 = 2131231534;
        public static int event_100007 = 2131231535;
        public static int event_100008 = 2131231536;
        public static int event_100009 = 2131231537;
        public static int event_100010 = 2131231538;
        public static int event_100011 = 2131231539;
        public static int event_100012 = 2131231540;
        public static int event_100013 = 2131231541;
        public static int event_100014 = 2131231542;
        public static int event_100015 = 2131231543;
        public static int event_100016 = 2131231544;
        /**
         * event_100017 = 2131231545 is followed by event_100019 = 2131231546. The suffix jumps by
         * two while the value steps by one.
         */
        public static int event_100017 = 2131231545;
        public static int event_100019 = 2131231546;
        public static int event_100020 = 2131231547;
        public static int event_100021 = 2131231548;
        public static int event_100022 = 2131231549;
        public static int event_100023 = 2131231550;
        public static int event_100024 = 2131231551;
        public static int event_100025 = 2131231552;
        public static int event_100026 = 2131231553;
        public static int event_100027 = 2131231554;
        public static int event_100028 = 2131231555;
        public static int event_100029 = 2131231556;
        public static int event_100030 = 2131231557;
        /**
         * event_100032 = 2131231558 follows event_100030 = 2131231557. From here the suffixes jump
         * by two for a while (100032, 100034, 100036) while the values still step by one.
         */
        public static int event_100032 = 2131231558;
        public static int event_100034 = 2131231559;
        public static int event_100036 = 2131231560;
        public static int event_100037 = 2131231561;
        public static int event_100038 = 2131231562;
        public static int event_100039 = 2131231563;
        public static int event_100040 = 2131231564;
        public static int event_100041 = 2131231565;
        public static int event_100042 = 2131231566;
        public static int event_100043 = 2131231567;
        public static int event_100044 = 2131231568;
        public static int event_100046 = 2131231569;
        public static int event_100048 = 2131231570;
        public static int event_100050 = 2131231571;
        public static int event_100052 = 2131231572;
        public static int event_100054 = 2131231573;
        public static int event_100055 = 2131231574;
        public static int event_100056 = 2131231575;
        public static int event_100057 = 2131231576;
        /**
         * event_100060 = 2131231577 follows event_100057 = 2131231576. The suffix jumps by three,
         * the value by one.
         */
        public static int event_100060 = 2131231577;
        public static int event_100063 = 2131231578;
        public static int event_100067 = 2131231579;
        public static int event_100071 = 2131231580;
        public static int event_100074 = 2131231581;
        public static int event_100075 = 2131231582;
        public static int event_100076 = 2131231583;
        public static int event_100077 = 2131231584;
        public static int event_100078 = 2131231585;
        public static int event_100079 = 2131231586;
        public static int event_100080 = 2131231587;
        public static int event_100082 = 2131231588;
        public static int event_100084 = 2131231589;
        public static int event_100086 = 2131231590;
        public static int event_100087 = 2131231591;
        public static int event_100088 = 2131231592;
        public static int event_100089 = 2131231593;
        public static int event_100090 = 2131231594;
        public static int event_100092 = 2131231595;
        public static int event_100094 = 2131231596;
        public static int event_100096 = 2131231597;
        public static int event_100097 = 2131231598;
        public static int event_100098 = 2131231599;
        public static int event_100100 = 2131231600;
        public static int event_100102 = 2131231601;
        public static int event_100103 = 2131231602;
        public static int event_100104 = 2131231603;
        public static int event_100105 = 2131231604;
        public static int event_100106 = 2131231605;
        public static int event_100107 = 2131231606;
        public static int event_100108 = 2131231607;
        /**
         * event_100111 = 2131231608 follows event_100108 = 2131231607. The suffixes run in steps
         * of three up to event_100123, and each value is still one above the last.
         */
        public static int event_100111 = 2131231608;
        public static int event_100114 = 2131231609;
        public static int event_100117 = 2131231610;
        public static int event_100120 = 2131231611;
        public static int event_100123 = 2131231612;
        public static int event_100124 = 2131231613;
        public static int event_100125 = 2131231614;
        public static int event_100126 = 2131231615;
        public static int event_100127 = 2131231616;
        public static int event_100128 = 2131231617;
        public static int event_100129 = 2131231618;
        public static int event_100130 = 2131231619;
        public static int event_100131 = 2131231620;
        public static int event_100132 = 2131231621;
        public static int event_100133 = 2131231622;
        public static int event_100134 = 2131231623;
        public static int event_100135 = 2131231624;
        public static int event_100136 = 2131231625;
        public static int event_100137 = 2131231626;
        public static int event_100138 = 2131231627;
        public static int event_100139 = 2131231628;
        public static int event_100140 = 2131231629;
        public static int event_100141 = 2131231630;
        public static int event_100142 = 2131231631;
        public static int event_100143 = 2131231632;
        public static int event_100144 = 2131231633;
        public static int event_100145 = 2131231634;
        public static int event_100146 = 2131231635;
        public static int event_100147 = 2131231636;
        public static int event_100148 = 2131231637;
        public static int event_100149 = 2131231638;
        public static int event_100150 = 2131231639;
        public static int event_100151 = 2131231640;
        public static int event_100152 = 2131231641;
        public static int event_100153 = 2131231642;
        public static int event_100154 = 2131231643;
        public static int event_100155 = 2131231644;
        public static int event_100156 = 2131231645;
        public static int event_100157 = 2131231646;
        public static int event_100158 = 2131231647;
        public static int event_100159 = 2131231648;
        public static int event_100160 = 2131231649;
        public static int event_100161 = 2131231650;
        public static int event_100162 = 2131231651;
        public static int event_100163 = 2131231652;
        public static int event_100164 = 2131231653;
        public static int event_100165 = 2131231654;
        public static int event_100166 = 2131231655;
        public static int event_100167 = 2131231656;
        public static int event_100168 = 2131231657;
        public static int event_100169 = 2131231658;
        public static int event_100170 = 2131231659;
        public static int event_100171 = 2131231660;
        public static int event_100172 = 2131231661;
        public static int event_100173 = 2131231662;
        public static int event_100174 = 2131231663;
        public static int event_100175 = 2131231664;
        public static int event_100176 = 2131231665;
        public static int event_100177 = 2131231666;
        public static int event_100178 = 2131231667;
        public static int event_100179 = 2131231668;
        public static int event_100180 = 2131231669;
        public static int event_100181 = 2131231670;
        public static int event_100182 = 2131231671;
        public static int event_100183 = 2131231672;
        public static int event_100184 = 2131231673;
        public static int event_100185 = 2131231674;
        public static int event_100186 = 2131231675;
        public static int event_100187 = 2131231676;
        public static int event_100188 = 2131231677;
        public static int event_100189 = 2131231678;
        public static int event_100190 = 2131231679;
        public static int event_100191 = 2131231680;
        public static int event_100192 = 2131231681;
        public static int event_100193 = 2131231682;
        public static int event_100194 = 2131231683;
        public static int event_100195 = 2131231684;
        public static int event_100196 = 2131231685;
        public static int event_100197 = 2131231686;
        public static int event_100198 = 2131231687;
        public static int event_100199 = 2131231688;
        public static int event_100200 = 2131231689;
        public static int event_100201 = 2131231690;
        public static int event_100202 = 2131231691;
        public static int event_100203 = 2131231692;
        public static int event_100204 = 2131231693;
        public static int event_100205 = 2131231694;
        public static int event_100206 = 2131231695;
        public static int event_100207 = 2131231696;
        public static int event_100208 = 2131231697;
        public static int event_100209 = 2131231698;
        public static int event_100210 = 2131231699;
        public static int event_100211 = 2131231700;
        public static int event_100212 = 2131231701;
        public static int event_100213 = 2131231702;
        public static int event_100214 = 2131231703;
        public static int event_100215 = 2131231704;
        public static int event_100216 = 2131231705;
        public static int event_100217 = 2131231706;
        public static int event_100218 = 2131231707;
        public static int event_100219 = 2131231708;
        public static int event_100220 = 2131231709;
        public static int event_100221 = 2131231710;
        public static int event_100222 = 2131231711;
        public static int event_100223 = 2131231712;
        public static int event_100224 = 2131231713;
        public static int event_100225 = 2131231714;
        public static int event_100226 = 2131231715;
        public static int event_100227 = 2131231716;
        public static int event_100228 = 2131231717;
        public static int event_100229 = 2131231718;
        public static int event_100230 = 2131231719;
        public static int event_100231 = 2131231720;
        public static int event_100232 = 2131231721;
        public static int event_100233 = 2131231722;
        public static int event_100234 = 2131231723;
        public static int event_100235 = 2131231724;
        public static int event_100236 = 2131231725;
        public static int event_100237 = 2131231726;
        public static int event_100238 = 2131231727;
        public static int event_100239 = 2131231728;
        public static int event_100240 = 2131231729;
        public static int event_100241 = 2131231730;
        public static int event_100242 = 2131231731;
        public static int event_100243 = 2131231732;
        public static int event_100244 = 2131231733;
        public static int event_100245 = 2131231734;
        public static int event_100246 = 2131231735;
        /**
         * event_100248 = 2131231736 follows event_100246 = 2131231735. There is no field for
         * suffix 100247.
         */
        public static int event_100248 = 2131231736;
        public static int event_100249 = 2131231737;
        public static int event_100250 = 2131231738;
        public static int event_100251 = 2131231739;
        public static int event_100252 = 2131231740;
        public static int event_100253 = 2131231741;
        public static int event_100254 = 2131231742;
        public static int event_100255 = 2131231743;
        public static int event_100256 = 2131231744;
        public static int event_100257 = 2131231745;
        public static int event_100258 = 2131231746;
        public static int event_100259 = 2131231747;
        public static int event_100260 = 2131231748;
        public static int event_100261 = 2131231749;
        public static int event_100262 = 2131231750;
        public static int event_100263 = 2131231751;
        public static int event_100264 = 2131231752;
        public static int event_100265 = 2131231753;
        public static int event_100266 = 2131231754;
        public static int event_100267 = 2131231755;
        public static int event_100268 = 2131231756;
        public static int event_100269 = 2131231757;
        public static int event_100270 = 2131231758;
        public static int event_100271 = 2131231759;
        public static int event_100272 = 2131231760;
        public static int event_100273 = 2131231761;
        public static int event_100274 = 2131231762;
        public static int event_100275 = 2131231763;
        public static int event_100276 = 2131231764;
        public static int event_100277 = 2131231765;
        public static int event_100278 = 2131231766;
        public static int event_100279 = 2131231767;
        public static int event_100280 = 2131231768;
        public static int event_100281 = 2131231769;
        public static int event_100282 = 2131231770;
        public static int event_100283 = 2131231771;
        public static int event_100284 = 2131231772;
        public static int event_100285 = 2131231773;
        public static int event_100286 = 2131231774;
        public static int event_100287 = 2131231775;
        public static int event_100288 = 2131231776;
        public static int event_100289 = 2131231777;
        public static int event_100290 = 2131231778;
        public static int event_100291 = 2131231779;
        public static int event_100292 = 2131231780;
        public static int event_100293 = 2131231781;
        public static int event_100294 = 2131231782;
        public static int event_100295 = 2131231783;
        public static int event_100296 = 2131231784;
        public static int event_100297 = 2131231785;
        public static int event_100298 = 2131231786;
        public static int event_100299 = 2131231787;
        public static int event_100300 = 2131231788;
        public static int event_100301 = 2131231789;
        public static int event_100302 = 2131231790;
        public static int event_100303 = 2131231791;
        public static int event_100304 = 2131231792;
        public static int event_100305 = 2131231793;
        public static int event_100306 = 2131231794;
        public static int event_100307 = 2131231795;
        public static int event_100308 = 2131231796;
        public static int event_100309 = 2131231797;
        public static int event_100310 = 2131231798;
        public static int event_100311 = 2131231799;
        public static int event_100312 = 2131231800;
        public static int event_100313 = 2131231801;
        public static int event_100314 = 2131231802;
        public static int event_100315 = 2131231803;
        public static int event_100316 = 2131231804;
        public static int event_100317 = 2131231805;
        public static int event_100318 = 2131231806;
        public static int event_100319 = 2131231807;
        public static int event_100320 = 2131231808;
        public static int event_100321 = 2131231809;
        public static int event_100322 = 2131231810;
        /**
         * event_100324 = 2131231811 follows event_100322 = 2131231810.
         */
        public static int event_100324 = 2131231811;
        public static int event_100325 = 2131231812;
        public static int event_100326 = 2131231813;
        public static int event_100327 = 2131231814;
        public static int event_100328 = 2131231815;
        public static int event_100329 = 2131231816;
        public static int event_100330 = 2131231817;
        public static int event_100331 = 2131231818;
        public static int event_100332 = 2131231819;
        public static int event_100333 = 2131231820;
        public static int event_100334 = 2131231821;
        public static int event_100335 = 2131231822;
        public static int event_100336 = 2131231823;
        public static int event_100337 = 2131231824;
        public static int event_100338 = 2131231825;
        public static int event_100339 = 2131231826;
        public static int event_100340 = 2131231827;
        public static int event_100341 = 2131231828;
        public static int event_100342 = 2131231829;
        public static int event_100343 = 2131231830;
        public static int event_100344 = 2131231831;
        public static int event_100345 = 2131231832;
        public static int event_100346 = 2131231833;
        public static int event_100347 = 2131231834;
        public static int event_100348 = 2131231835;
        public static int event_100349 = 2131231836;
        public static int event_100350 = 2131231837;
        public static int event_100351 = 2131231838;
        public static int event_100352 = 2131231839;
        public static int event_100353 = 2131231840;
        public static int event_100354 = 2131231841;
        public static int event_100355 = 2131231842;
        public static int event_100356 = 2131231843;
        public static int event_100357 = 2131231844;
        public static int event_100358 = 2131231845;
        public static int event_100359 = 2131231846;
        public static int event_100360 = 2131231847;
        public static int event_100361 = 2131231848;
        public static int event_100362 = 2131231849;
        public static int event_100363 = 2131231850;
        public static int event_100364 = 2131231851;
        public static int event_100365 = 2131231852;
        public static int event_100366 = 2131231853;
        public static int event_100367 = 2131231854;
        public static int event_100368 = 2131231855;
        public static int event_100369 = 2131231856;
        public static int event_100370 = 2131231857;
        public static int event_100371 = 2131231858;
        public static int event_100372 = 2131231859;
        public static int event_100373 = 2131231860;
        public static int event_100374 = 2131231861;
        public static int event_100375 = 2131231862;
        public static int event_100376 = 2131231863;
        public static int event_100377 = 2131231864;
        public static int event_100378 = 2131231865;
        public static int event_100379 = 2131231866;
        public static int event_100380 = 2131231867;
        public static int event_100381 = 2131231868;
        public static int event_100382 = 2131231869;
        public static int event_100383 = 2131231870;

        /**
         * event_100384 = 2131231871 continues from event_100383 = 2131231870, one above it, across
         * the blank line.
         */
        public static int event_100384 = 2131231871;
        public static int event_100385 = 2131231872;
        public static int event_100386 = 2131231873;
        public static int event_100387 = 2131231874;
        public static int event_100388 = 2131231875;
        public static int event_100389 = 2131231876;
        /**
         * event_100391 = 2131231877 follows event_100389 = 2131231876.
         */
        public static int event_100391 = 2131231877;
        public static int event_100392 = 2131231878;
        public static int event_100393 = 2131231879;
        public static int event_100394 = 2131231880;
        public static int event_100395 = 2131231881;
        public static int event_100396 = 2131231882;
        public static int event_100397 = 2131231883;
        public static int event_100398 = 2131231884;
        public static int event_100399 = 2131231885;
        public static int event_100400 = 2131231886;
        public static int event_100401 = 2131231887;
        public static int event_100402 = 2131231888;
        public static int event_100403 = 2131231889;
        public static int event_100404 = 2131231890;
        public static int event_100405 = 2131231891;
        public static int event_100406 = 2131231892;
        public static int event_100408 = 2131231893;
        public static int event_100409 = 2131231894;
        public static int event_100410 = 2131231895;
        public static int event_100411 = 2131231896;
        public static int event_100412 = 2131231897;
        /**
         * event_100430 = 2131231898 follows event_100412 = 2131231897. The suffix jumps by 18
         * while the value moves by one.
         */
        public static int event_100430 = 2131231898;
        public static int event_100431 = 2131231899;
        public static int event_100432 = 2131231900;
        public static int event_100433 = 2131231901;
        public static int event_100434 = 2131231902;
        public static int event_100435 = 2131231903;
        public static int event_100438 = 2131231904;
        public static int event_100439 = 2131231905;
        public static int event_100440 = 2131231906;
        public static int event_100441 = 2131231907;
        public static int event_100442 = 2131231908;
        public static int event_100443 = 2131231909;
        public static int event_100444 = 2131231910;
        public static int event_100445 = 2131231911;
        public static int event_100446 = 2131231912;
        public static int event_100447 = 2131231913;
        public static int event_100448 = 2131231914;
        public static int event_100449 = 2131231915;
        public static int event_100450 = 2131231916;
        public static int event_100451 = 2131231917;
        public static int event_100452 = 2131231918;
        public static int event_100453 = 2131231919;
        public static int event_100454 = 2131231920;
        /**
         * event_100474 = 2131231921 follows event_100454 = 2131231920. The suffix jumps by 20, the
         * value by one.
         */
        public static int event_100474 = 2131231921;
        public static int event_100477 = 2131231922;
        public static int event_100485 = 2131231923;
        public static int event_100487 = 2131231924;
        public static int event_100488 = 2131231925;
        public static int event_100489 = 2131231926;
        public static int event_100490 = 2131231927;
        public static int event_100492 = 2131231928;
        public static int event_100500 = 2131231929;
        public static int event_100502 = 2131231930;
        public static int event_100504 = 2131231931;
        public static int event_100506 = 2131231932;
        public static int event_100507 = 2131231933;
        public static int event_100510 = 2131231934;
        public static int event_100513 = 2131231935;
        public static int event_100514 = 2131231936;
        public static int event_100518 = 2131231937;
        public static int event_100520 = 2131231938;
        /**
         * event_100533 = 2131231939 follows event_100520 = 2131231938.
         */
        public static int event_100533 = 2131231939;
        public static int event_100534 = 2131231940;
        public static int event_100535 = 2131231941;
        public static int event_100536 = 2131231942;
        public static int event_100537 = 2131231943;
        public static int event_100538 = 2131231944;
        public static int event_100539 = 2131231945;
        public static int event_100540 = 2131231946;
        public static int event_100541 = 2131231947;
        public static int event_100542 = 2131231948;
        public static int event_100543 = 2131231949;
        public static int event_100544 = 2131231950;
        public static int event_100545 = 2131231951;
        public static int event_100546 = 2131231952;
        public static int event_100552 = 2131231953;
        public static int event_100553 = 2131231954;
        public static int event_100554 = 2131231955;
        public static int event_100555 = 2131231956;
        public static int event_100556 = 2131231957;
        public static int event_100557 = 2131231958;
        public static int event_100558 = 2131231959;
        public static int event_100559 = 2131231960;
        public static int event_100567 = 2131231961;
        public static int event_100568 = 2131231962;
        public static int event_100569 = 2131231963;
        public static int event_100570 = 2131231964;
        public static int event_100571 = 2131231965;
        public static int event_100572 = 2131231966;
        public static int event_100573 = 2131231967;
        public static int event_100574 = 2131231968;
        public static int event_100575 = 2131231969;
        public static int event_100576 = 2131231970;
        public static int event_100577 = 2131231971;
        public static int event_100578 = 2131231972;
        public static int event_100579 = 2131231973;
        public static int event_100580 = 2131231974;
        public static int event_100581 = 2131231975;
        public static int event_100582 = 2131231976;
        public static int event_100583 = 2131231977;
        public static int event_100584 = 2131231978;
        public static int event_100585 = 2131231979;
        public static int event_100586 = 2131231980;
        public static int event_100587 = 2131231981;
        public static int event_100588 = 2131231982;
        public static int event_100589 = 2131231983;
        public static int event_100590 = 2131231984;
        public static int event_100591 = 2131231985;
        public static int event_100592 = 2131231986;
        public static int event_100593 = 2131231987;
        public static int event_100594 = 2131231988;
        public static int event_100595 = 2131231989;
        public static int event_100596 = 2131231990;
        public static int event_100597 = 2131231991;
        public static int event_100598 = 2131231992;
        public static int event_100599 = 2131231993;
        /**
         * event_100606 = 2131231994 follows event_100599 = 2131231993.
         */
        public static int event_100606 = 2131231994;
        public static int event_100607 = 2131231995;
        public static int event_100608 = 2131231996;
        public static int event_100609 = 2131231997;
        public static int event_100610 = 2131231998;
        /**
         * event_110001 = 2131231999 follows event_100610 = 2131231998. The change of suffix block
         * from 100xxx to 110xxx does not interrupt the one-step run.
         */
        public static int event_110001 = 2131231999;
        public static int event_110002 = 2131232000;
        public static int event_110003 = 2131232001;
        public static int event_110004 = 2131232002;
        public static int event_110005 = 2131232003;
        public static int event_110006 = 2131232004;
        public static int event_110007 = 2131232005;
        public static int event_110008 = 2131232006;
        public static int event_110009 = 2131232007;
        public static int event_110010 = 2131232008;
        public static int event_110011 = 2131232009;
        public static int event_110013 = 2131232010;
        public static int event_110014 = 2131232011;
        public static int event_110015 = 2131232012;
        public static int event_110016 = 2131232013;
        public static int event_110021 = 2131232014;
        public static int event_110022 = 2131232015;
        public static int event_110023 = 2131232016;
        public static int event_110028 = 2131232017;
        public static int event_110029 = 2131232018;
        public static int event_110031 = 2131232019;
        public static int event_110033 = 2131232020;
        public static int event_110035 = 2131232021;
        public static int event_110036 = 2131232022;
        public static int event_110037 = 2131232023;
        public static int event_110038 = 2131232024;
        public static int event_110039 = 2131232025;
        public static int event_110040 = 2131232026;
        public static int event_110041 = 2131232027;
        public static int event_110043 = 2131232028;
        public static int event_110045 = 2131232029;
        public static int event_110047 = 2131232030;
        public static int event_110049 = 2131232031;
        public static int event_110051 = 2131232032;
        public static int event_110052 = 2131232033;
        public static int event_110054 = 2131232034;
        public static int event_110055 = 2131232035;
        public static int event_110056 = 2131232036;
        public static int event_110057 = 2131232037;
        /**
         * event_110077 = 2131232038 follows event_110057 = 2131232037.
         */
        public static int event_110077 = 2131232038;
        public static int event_110078 = 2131232039;
        public static int event_110081 = 2131232040;
        public static int event_110083 = 2131232041;
        public static int event_110085 = 2131232042;
        public static int event_110086 = 2131232043;
        public static int event_110087 = 2131232044;
        public static int event_110088 = 2131232045;
        public static int event_110089 = 2131232046;
        public static int event_110095 = 2131232047;
        public static int event_110096 = 2131232048;
        public static int event_110097 = 2131232049;
        public static int event_110102 = 2131232050;
        public static int event_110103 = 2131232051;
        public static int event_110104 = 2131232052;
        public static int event_110105 = 2131232053;
        public static int event_110106 = 2131232054;
        public static int event_110123 = 2131232055;
        public static int event_110125 = 2131232056;
        public static int event_110126 = 2131232057;
        public static int event_110127 = 2131232058;
        public static int event_110128 = 2131232059;
        public static int event_110129 = 2131232060;
        public static int event_110130 = 2131232061;
        public static int event_110143 = 2131232062;
        public static int event_110144 = 2131232063;
        public static int event_110145 = 2131232064;
        public static int event_110146 = 2131232065;
        public static int event_110147 = 2131232066;
        public static int event_110148 = 2131232067;
        public static int event_110149 = 2131232068;
        public static int event_110150 = 2131232069;
        public static int event_110151 = 2131232070;
        public static int event_110157 = 2131232071;
        public static int event_110158 = 2131232072;
        public static int event_110159 = 2131232073;
        public static int event_110160 = 2131232074;
        public static int event_110161 = 2131232075;
        public static int event_110162 = 2131232076;
        public static int event_110163 = 2131232077;
        public static int event_110166 = 2131232078;
        public static int event_110167 = 2131232079;
        public static int event_110168 = 2131232080;
        public static int event_110169 = 2131232081;
        public static int event_110172 = 2131232082;
        public static int event_110173 = 2131232083;
        public static int event_110174 = 2131232084;
        public static int event_110175 = 2131232085;
        public static int event_110176 = 2131232086;
        public static int event_110177 = 2131232087;
        public static int event_110178 = 2131232088;
        public static int event_110179 = 2131232089;
        public static int event_110180 = 2131232090;
        public static int event_110181 = 2131232091;
        public static int event_110182 = 2131232092;
        public static int event_110183 = 2131232093;
        public static int event_110189 = 2131232094;
        public static int event_110190 = 2131232095;
        public static int event_110191 = 2131232096;
        public static int event_110196 = 2131232097;
        public static int event_110201 = 2131232098;
        public static int event_110202 = 2131232099;
        public static int event_110203 = 2131232100;
        public static int event_110204 = 2131232101;
        public static int event_110205 = 2131232102;
        public static int event_110206 = 2131232103;
        public static int event_110207 = 2131232104;
        public static int event_110208 = 2131232105;
        public static int event_110209 = 2131232106;
        public static int event_110210 = 2131232107;
        public static int event_110211 = 2131232108;
        public static int event_110212 = 2131232109;
        public static int event_110213 = 2131232110;
        public static int event_110214 = 2131232111;
        public static int event_110215 = 2131232112;
        public static int event_110216 = 2131232113;
        public static int event_110217 = 2131232114;
        public static int event_110218 = 2131232115;
        public static int event_110219 = 2131232116;
        public static int event_110220 = 2131232117;
        public static int event_110221 = 2131232118;
        public static int event_110222 = 2131232119;
        public static int event_110223 = 2131232120;
        public static int event_110224 = 2131232121;
        public static int event_110225 = 2131232122;
        public static int event_110226 = 2131232123;
        public static int event_110227 = 2131232124;
        public static int event_110228 = 2131232125;
        public static int event_110229 = 2131232126;
        public static int event_110230 = 2131232127;
        public static int event_110231 = 2131232128;
        public static int event_110232 = 2131232129;
        public static int event_110233 = 2131232130;
        public static int event_110234 = 2131232131;
        public static int event_110235 = 2131232132;
        public static int event_110236 = 2131232133;
        public static int event_110237 = 2131232134;
        public static int event_110238 = 2131232135;
        public static int event_110239 = 2131232136;
        public static int event_110240 = 2131232137;
        public static int event_110241 = 2131232138;
        public static int event_110242 = 2131232139;
        public static int event_110243 = 2131232140;
        public static int event_110244 = 2131232141;
        public static int event_110245 = 2131232142;
        public static int event_110246 = 2131232143;
        public static int event_110247 = 2131232144;
        public static int event_110248 = 2131232145;
        public static int event_110249 = 2131232146;
        public static int event_110250 = 2131232147;
        public static int event_110251 = 2131232148;
        public static int event_110252 = 2131232149;
        public static int event_110253 = 2131232150;
        public static int event_110254 = 2131232151;
        public static int event_110255 = 2131232152;
        public static int event_110256 = 2131232153;
        public static int event_110257 = 2131232154;
        public static int event_110258 = 2131232155;
        public static int event_110259 = 2131232156;
        public static int event_110260 = 2131232157;
        public static int event_110261 = 2131232158;
        public static int event_110262 = 2131232159;
        public static int event_110263 = 2131232160;
        public static int event_110264 = 2131232161;
        public static int event_110265 = 2131232162;
        public static int event_110266 = 2131232163;
        public static int event_110267 = 2131232164;
        public static int event_110268 = 2131232165;
        public static int event_110269 = 2131232166;
        public static int event_110270 = 2131232167;
        public static int event_110271 = 2131232168;
        public static int event_110272 = 2131232169;
        public static int event_110273 = 2131232170;
        public static int event_110274 = 2131232171;
        public static int event_110275 = 2131232172;
        public static int event_110276 = 2131232173;
        public static int event_110277 = 2131232174;
        public static int event_110278 = 2131232175;
        public static int event_110279 = 2131232176;
        public static int event_110280 = 2131232177;
        public static int event_110281 = 2131232178;
        public static int event_110282 = 2131232179;
        public static int event_110283 = 2131232180;
        public static int event_110284 = 2131232181;
        public static int event_110285 = 2131232182;
        public static int event_110286 = 2131232183;
        public static int event_110287 = 2131232184;
        public static int event_110288 = 2131232185;
        public static int event_110289 = 2131232186;
        public static int event_110290 = 2131232187;
        public static int event_110291 = 2131232188;
        public static int event_110292 = 2131232189;
        public static int event_110293 = 2131232190;
        public static int event_110294 = 2131232191;
        public static int event_110295 = 2131232192;
        public static int event_110296 = 2131232193;
        public static int event_110297 = 2131232194;
        public static int event_110298 = 2131232195;
        public static int event_110299 = 2131232196;
        public static int event_110300 = 2131232197;
        public static int event_110301 = 2131232198;
        public static int event_110302 = 2131232199;
        public static int event_110303 = 2131232200;
        public static int event_110304 = 2131232201;
        public static int event_110305 = 2131232202;
        public static int event_110306 = 2131232203;
        public static int event_110307 = 2131232204;
        public static int event_110308 = 2131232205;
        public static int event_110309 = 2131232206;
        public static int event_110310 = 2131232207;
        public static int event_110311 = 2131232208;
        public static int event_110312 = 2131232209;
        public static int event_110313 = 2131232210;
        public static int event_110314 = 2131232211;
        public static int event_110315 = 2131232212;
        public static int event_110316 = 2131232213;
        public static int event_110317 = 2131232214;
        public static int event_110318 = 2131232215;
        public static int event_110319 = 2131232216;
        public static int event_110320 = 2131232217;
        public static int event_110321 = 2131232218;
        public static int event_110322 = 2131232219;
        public static int event_110323 = 2131232220;
        public static int event_110324 = 2131232221;
        public static int event_110325 = 2131232222;
        public static int event_110326 = 2131232223;
        public static int event_110327 = 2131232224;
        public static int event_110328 = 2131232225;
        public static int event_110329 = 2131232226;
        public static int event_110330 = 2131232227;
        public static int event_110331 = 2131232228;
        public static int event_110332 = 2131232229;
        public static int event_110333 = 2131232230;
        public static int event_110334 = 2131232231;
        public static int event_110335 = 2131232232;
        public static int event_110336 = 2131232233;
        public static int event_110337 = 2131232234;
        public static int event_110338 = 2131232235;
        public static int event_110339 = 2131232236;
        public static int event_110340 = 2131232237;
        public static int event_110341 = 2131232238;
        public static int event_110342 = 2131232239;
        public static int event_110343 = 2131232240;
        public static int event_110344 = 2131232241;
        public static int event_110345 = 2131232242;
        public static int event_110346 = 2131232243;
        public static int event_110347 = 2131232244;
        public static int event_110348 = 2131232245;
        public static int event_110349 = 2131232246;
        public static int event_110350 = 2131232247;
        public static int event_110351 = 2131232248;
        public static int event_110352 = 2131232249;
        public static int event_110353 = 2131232250;
        public static int event_110354 = 2131232251;
        public static int event_110355 = 2131232252;
        public static int event_110356 = 2131232253;
        public static int event_110357 = 2131232254;
        public static int event_110358 = 2131232255;
        public static int event_110359 = 2131232256;
        public static int event_110360 = 2131232257;
        public static int event_110361 = 2131232258;
        public static int event_110362 = 2131232259;
        public static int event_110363 = 2131232260;
        public static int event_110364 = 2131232261;
        public static int event_110365 = 2131232262;
        public static int event_110366 = 2131232263;
        public static int event_110367 = 2131232264;
        public static int event_110368 = 2131232265;
        public static int event_110369 = 2131232266;
        public static int event_110370 = 2131232267;
        public static int event_110371 = 2131232268;
        public static int event_110372 = 2131232269;
        public static int event_110373 = 2131232270;
        public static int event_110374 = 2131232271;
        public static int event_110375 = 2131232272;
        public static int event_110376 = 2131232273;
        public static int event_110377 = 2131232274;
        public static int event_110378 = 2131232275;
        public static int event_110379 = 2131232276;
        public static int event_110380 = 2131232277;
        public static int event_110381 = 2131232278;
        public static int event_110382 = 2131232279;
        public static int event_110383 = 2131232280;
        public static int event_110384 = 2131232281;
        public static int event_110385 = 2131232282;
        public static int event_110386 = 2131232283;
        public static int event_110387 = 2131232284;
        public static int event_110388 = 2131232285;
        public static int event_110389 = 2131232286;
        public static int event_110390 = 2131232287;
        public static int event_110391 = 2131232288;
        public static int event_110392 = 2131232289;
        public static int event_110393 = 2131232290;
        public static int event_110394 = 2131232291;
        public static int event_110395 = 2131232292;
        public static int event_110396 = 2131232293;
        public static int event_110397 = 2131232294;
        public static int event_110398 = 2131232295;
        public static int event_110399 = 2131232296;
        public static int event_110400 = 2131232297;
        public static int event_110401 = 2131232298;
        public static int event_110403 = 2131232299;
        public static int event_110404 = 2131232300;
        /**
         * event_110425 = 2131232301 follows event_110404 = 2131232300.
         */
        public static int event_110425 = 2131232301;
        public static int event_110433 = 2131232302;
        public static int event_110434 = 2131232303;
        public static int event_110440 = 2131232304;
        public static int event_110441 = 2131232305;
        public static int event_110442 = 2131232306;
        /**
         * event_110578 = 2131232307 is the last 110xxx field, and event_120001 = 2131232308
         * follows on the next line.
         */
        public static int event_110578 = 2131232307;
        /**
         * event_120001 = 2131232308 begins the 120xxx suffixes, one above event_110578.
         */
        public static int event_120001 = 2131232308;
        public static int event_120002 = 2131232309;
        public static int event_120003 = 2131232310;
        public static int event_120004 = 2131232311;
        public static int event_120006 = 2131232312;
        public static int event_120007 = 2131232313;
        public static int event_120008 = 2131232314;
        public static int event_120009 = 2131232315;
        public static int event_120010 = 2131232316;
        public static int event_120011 = 2131232317;
        public static int event_120012 = 2131232318;
        public static int event_120013 = 2131232319;
        public static int event_120014 = 2131232320;
        public static int event_120015 = 2131232321;
        public static int event_120016 = 2131232322;
        public static int event_120022 = 2131232323;
        public static int event_120024 = 2131232324;
        public static int event_120025 = 2131232325;
        public static int event_120027 = 2131232326;
        public static int event_120028 = 2131232327;
        public static int event_120029 = 2131232328;
        public static int event_120030 = 2131232329;
        public static int event_120032 = 2131232330;
        public static int event_120034 = 2131232331;
        public static int event_120036 = 2131232332;
        public static int event_120037 = 2131232333;
        public static int event_120038 = 2131232334;
        public static int event_120039 = 2131232335;
        public static int event_120040 = 2131232336;
        public static int event_120041 = 2131232337;
        public static int event_120042 = 2131232338;
        public static int event_120043 = 2131232339;
        /**
         * event_120054 = 2131232340 follows event_120043 = 2131232339.
         */
        public static int event_120054 = 2131232340;
        public static int event_120055 = 2131232341;
        public static int event_120056 = 2131232342;
        public static int event_120057 = 2131232343;
        public static int event_120078 = 2131232344;
        public static int event_120079 = 2131232345;
        public static int event_120082 = 2131232346;
        public static int event_120084 = 2131232347;
        public static int event_120086 = 2131232348;
        public static int event_120087 = 2131232349;
        public static int event_120094 = 2131232350;
        public static int event_120097 = 2131232351;
        public static int event_120098 = 2131232352;
        public static int event_120103 = 2131232353;
        public static int event_120104 = 2131232354;
        public static int event_120105 = 2131232355;
        public static int event_120106 = 2131232356;
        public static int event_120123 = 2131232357;
        public static int event_120124 = 2131232358;
        public static int event_120127 = 2131232359;
        public static int event_120128 = 2131232360;
        public static int event_120142 = 2131232361;
        public static int event_120143 = 2131232362;
        public static int event_120144 = 2131232363;
        public static int event_120145 = 2131232364;
        public static int event_120146 = 2131232365;
        public static int event_120147 = 2131232366;
        public static int event_120148 = 2131232367;
        public static int event_120149 = 2131232368;
        public static int event_120150 = 2131232369;
        public static int event_120157 = 2131232370;
        public static int event_120158 = 2131232371;
        public static int event_120167 = 2131232372;
        public static int event_120168 = 2131232373;
        public static int event_120174 = 2131232374;
        public static int event_120175 = 2131232375;
        public static int event_120176 = 2131232376;
        public static int event_120177 = 2131232377;
        public static int event_120178 = 2131232378;
        public static int event_120179 = 2131232379;
        public static int event_120180 = 2131232380;
        public static int event_120181 = 2131232381;
        public static int event_120182 = 2131232382;
        public static int event_120183 = 2131232383;
        public static int event_120184 = 2131232384;
        public static int event_120185 = 2131232385;
        public static int event_120189 = 2131232386;
        public static int event_120191 = 2131232387;
        public static int event_120192 = 2131232388;
        public static int event_120196 = 2131232389;
        public static int event_120201 = 2131232390;
        public static int event_120202 = 2131232391;
        public static int event_120203 = 2131232392;
        public static int event_120204 = 2131232393;
        public static int event_120205 = 2131232394;
        public static int event_120206 = 2131232395;
        public static int event_120207 = 2131232396;
        public static int event_120208 = 2131232397;
        public static int event_120209 = 2131232398;
        public static int event_120210 = 2131232399;
        public static int event_120211 = 2131232400;
        public static int event_120212 = 2131232401;
        public static int event_120213 = 2131232402;
        public static int event_120214 = 2131232403;

        /**
         * event_120216 = 2131232404 follows event_120214 = 2131232403. There is no event_120215
         * field.
         */
        public static int event_120216 = 2131232404;
        public static int event_120217 = 2131232405;
        public static int event_120219 = 2131232406;
        public static int event_120220 = 2131232407;
        public static int event_120221 = 2131232408;
        public static int event_120222 = 2131232409;
        public static int event_120223 = 2131232410;
        public static int event_120225 = 2131232411;
        public static int event_120226 = 2131232412;
        public static int event_120227 = 2131232413;
        public static int event_120228 = 2131232414;
        public static int event_120229 = 2131232415;
        public static int event_120231 = 2131232416;
        public static int event_120232 = 2131232417;
        public static int event_120233 = 2131232418;
        public static int event_120234 = 2131232419;
        public static int event_120235 = 2131232420;
        public static int event_120236 = 2131232421;
        public static int event_120237 = 2131232422;
        public static int event_120238 = 2131232423;
        public static int event_120239 = 2131232424;
        public static int event_120240 = 2131232425;
        public static int event_120241 = 2131232426;
        public static int event_120242 = 2131232427;
        public static int event_120243 = 2131232428;
        public static int event_120244 = 2131232429;
        public static int event_120245 = 2131232430;
        public static int event_120246 = 2131232431;
        public static int event_120247 = 2131232432;
        public static int event_120248 = 2131232433;
        public static int event_120249 = 2131232434;
        public static int event_120250 = 2131232435;
        public static int event_120251 = 2131232436;
        public static int event_120252 = 2131232437;
        public static int event_120253 = 2131232438;
        public static int event_120254 = 2131232439;
        public static int event_120255 = 2131232440;
        public static int event_120257 = 2131232441;
        public static int event_120258 = 2131232442;
        public static int event_120259 = 2131232443;
        public static int event_120260 = 2131232444;
        public static int event_120261 = 2131232445;
        public static int event_120262 = 2131232446;
        public static int event_120263 = 2131232447;
        public static int event_120264 = 2131232448;
        public static int event_120265 = 2131232449;
        public static int event_120266 = 2131232450;
        public static int event_120267 = 2131232451;
        public static int event_120268 = 2131232452;
        public static int event_120269 = 2131232453;
        public static int event_120270 = 2131232454;
        public static int event_120271 = 2131232455;
        public static int event_120272 = 2131232456;
        public static int event_120274 = 2131232457;
        public static int event_120275 = 2131232458;
        public static int event_120276 = 2131232459;
        public static int event_120277 = 2131232460;
        public static int event_120278 = 2131232461;
        public static int event_120279 = 2131232462;
        public static int event_120280 = 2131232463;
        public static int event_120281 = 2131232464;
        public static int event_120282 = 2131232465;
        public static int event_120283 = 2131232466;
        public static int event_120284 = 2131232467;
        public static int event_120285 = 2131232468;
        public static int event_120286 = 2131232469;
        public static int event_120287 = 2131232470;
        public static int event_120288 = 2131232471;
        public static int event_120289 = 2131232472;
        public static int event_120290 = 2131232473;
        public static int event_120291 = 2131232474;
        public static int event_120292 = 2131232475;
        public static int event_120293 = 2131232476;
        public static int event_120294 = 2131232477;
        public static int event_120295 = 2131232478;
        public static int event_120297 = 2131232479;
        public static int event_120298 = 2131232480;
        public static int event_120299 = 2131232481;
        public static int event_120300 = 2131232482;
        public static int event_120301 = 2131232483;
        public static int event_120302 = 2131232484;
        public static int event_120303 = 2131232485;
        public static int event_120304 = 2131232486;
        public static int event_120305 = 2131232487;
        public static int event_120306 = 2131232488;
        public static int event_120308 = 2131232489;
        public static int event_120309 = 2131232490;
        public static int event_120310 = 2131232491;
        public static int event_120311 = 2131232492;
        public static int event_120312 = 2131232493;
        public static int event_120313 = 2131232494;
        public static int event_120314 = 2131232495;
        public static int event_120315 = 2131232496;
        public static int event_120316 = 2131232497;
        public static int event_120317 = 2131232498;
        public static int event_120318 = 2131232499;
        public static int event_120319 = 2131232500;
        public static int event_120320 = 2131232501;
        public static int event_120321 = 2131232502;
        public static int event_120322 = 2131232503;
        public static int event_120323 = 2131232504;
        public static int event_120324 = 2131232505;
        public static int event_120325 = 2131232506;
        public static int event_120326 = 2131232507;
        public static int event_120327 = 2131232508;
        public static int event_120328 = 2131232509;
        public static int event_120329 = 2131232510;
        public static int event_120330 = 2131232511;
        public static int event_120333 = 2131232512;
        public static int event_120334 = 2131232513;
        public static int event_120335 = 2131232514;
        public static int event_120336 = 2131232515;
        public static int event_120337 = 2131232516;
        public static int event_120338 = 2131232517;
        public static int event_120339 = 2131232518;
        public static int event_120340 = 2131232519;
        public static int event_120341 = 2131232520;
        public static int event_120342 = 2131232521;
        public static int event_120343 = 2131232522;
        public static int event_120344 = 2131232523;
        public static int event_120346 = 2131232524;
        public static int event_120347 = 2131232525;
        public static int event_120348 = 2131232526;
        public static int event_120349 = 2131232527;
        public static int event_120350 = 2131232528;
        public static int event_120351 = 2131232529;
        public static int event_120352 = 2131232530;
        public static int event_120353 = 2131232531;
        public static int event_120354 = 2131232532;
        public static int event_120355 = 2131232533;
        public static int event_120356 = 2131232534;
        public static int event_120357 = 2131232535;
        public static int event_120358 = 2131232536;
        public static int event_120359 = 2131232537;
        public static int event_120360 = 2131232538;
        public static int event_120361 = 2131232539;
        public static int event_120362 = 2131232540;
        public static int event_120363 = 2131232541;
        public static int event_120364 = 2131232542;
        public static int event_120365 = 2131232543;
        public static int event_120366 = 2131232544;
        public static int event_120367 = 2131232545;
        public static int event_120368 = 2131232546;
        public static int event_120369 = 2131232547;
        public static int event_120370 = 2131232548;
        public static int event_120371 = 2131232549;
        public static int event_120372 = 2131232550;
        public static int event_120373 = 2131232551;
        public static int event_120374 = 2131232552;
        public static int event_120375 = 2131232553;
        public static int event_120377 = 2131232554;
        public static int event_120378 = 2131232555;
        public static int event_120379 = 2131232556;
        public static int event_120380 = 2131232557;
        public static int event_120381 = 2131232558;
        public static int event_120382 = 2131232559;
        public static int event_120383 = 2131232560;
        public static int event_120384 = 2131232561;
        public static int event_120385 = 2131232562;
        public static int event_120386 = 2131232563;
        public static int event_120387 = 2131232564;
        public static int event_120388 = 2131232565;
        public static int event_120389 = 2131232566;
        public static int event_120390 = 2131232567;
        public static int event_120391 = 2131232568;
        public static int event_120392 = 2131232569;
        public static int event_120393 = 2131232570;
        public static int event_120394 = 2131232571;
        public static int event_120395 = 2131232572;
        public static int event_120396 = 2131232573;
        public static int event_120397 = 2131232574;
        public static int event_120398 = 2131232575;
        public static int event_120399 = 2131232576;
        public static int event_120400 = 2131232577;
        public static int event_120401 = 2131232578;
        public static int event_120402 = 2131232579;
        public static int event_120403 = 2131232580;
        public static int event_120404 = 2131232581;
        public static int event_120405 = 2131232582;
        public static int event_120406 = 2131232583;
        public static int event_120407 = 2131232584;
        public static int event_120408 = 2131232585;
        public static int event_120409 = 2131232586;
        public static int event_120410 = 2131232587;
        public static int event_120411 = 2131232588;
        public static int event_120412 = 2131232589;
        public static int event_120413 = 2131232590;
        public static int event_120414 = 2131232591;
        public static int event_120416 = 2131232592;
        public static int event_120418 = 2131232593;
        public static int event_120419 = 2131232594;
        public static int event_120420 = 2131232595;
        public static int event_120421 = 2131232596;
        public static int event_120422 = 2131232597;
        public static int event_120423 = 2131232598;
        public static int event_120427 = 2131232599;
        public static int event_120437 = 2131232600;
        public static int event_120438 = 2131232601;
        public static int event_120444 = 2131232602;
        public static int event_120447 = 2131232603;
        public static int event_120452 = 2131232604;
        public static int event_120453 = 2131232605;
        /**
         * event_120502 = 2131232606 follows event_120453 = 2131232605.
         */
        public static int event_120502 = 2131232606;
        public static int event_120517 = 2131232607;
        public static int event_120527 = 2131232608;
        public static int event_120561 = 2131232609;
        public static int event_120568 = 2131232610;
        public static int event_120597 = 2131232611;
        public static int event_120606 = 2131232612;
        public static int event_120607 = 2131232613;
        public static int event_120608 = 2131232614;
        public static int event_120609 = 2131232615;
        public static int event_120610 = 2131232616;
        public static int event_120611 = 2131232617;
        /**
         * event_900001 to event_900010 hold 2131232618 to 2131232627 and close the event_ fields.
         * For this short run, event_900000 + k has the value 2131232617 + k.
         */
        public static int event_900001 = 2131232618;
        public static int event_900002 = 2131232619;
        public static int event_900003 = 2131232620;
        public static int event_900004 = 2131232621;
        public static int event_900005 = 2131232622;
        public static int event_900006 = 2131232623;
        public static int event_900007 = 2131232624;
        public static int event_900008 = 2131232625;
        public static int event_900009 = 2131232626;
        public static int event_900010 = 2131232627;
        /**
         * famous_icon = 2131232709 is 82 above event_900010 (2131232627), so no field in this
         * class uses 2131232628 to 2131232708.
         */
        public static int famous_icon = 2131232709;
        /**
         * first_charge_image, first_charge_label and first_charge_text hold 2131232710 to
         * 2131232712, sorted by the letters after first_charge_.
         */
        public static int first_charge_image = 2131232710;
        public static int first_charge_label = 2131232711;
        public static int first_charge_text = 2131232712;
        /**
         * five_1 to five_17 cover 2131232713 to 2131232729 in text order 1, 10 to 17, 2 to 9.
         * five_2 = 2131232722 is nine above five_1.
         */
        public static int five_1 = 2131232713;
        public static int five_10 = 2131232714;
        public static int five_11 = 2131232715;
        public static int five_12 = 2131232716;
        public static int five_13 = 2131232717;
        public static int five_14 = 2131232718;
        public static int five_15 = 2131232719;
        public static int five_16 = 2131232720;
        public static int five_17 = 2131232721;
        public static int five_2 = 2131232722;
        public static int five_3 = 2131232723;
        public static int five_4 = 2131232724;
        public static int five_5 = 2131232725;
        public static int five_6 = 2131232726;
        public static int five_7 = 2131232727;
        public static int five_8 = 2131232728;
        public static int five_9 = 2131232729;
        /**
         * flame_1 to flame_8 hold 2131232730 to 2131232737. flame_n = 2131232729 + n.
         */
        public static int flame_1 = 2131232730;
        public static int flame_2 = 2131232731;
        public static int flame_3 = 2131232732;
        public static int flame_4 = 2131232733;
        public static int flame_5 = 2131232734;
        public static int flame_6 = 2131232735;
        public static int flame_7 = 2131232736;
        public static int flame_8 = 2131232737;
        /**
         * game_bg = 2131232738, then the gift_ fields start at the next value.
         */
        public static int game_bg = 2131232738;
        /**
         * gift_ suffixes of different lengths are ordered as text: 1, 10, 101 to 103, 11, 12, 1211
         * to 1215, 13, 2, 3, 4, 40001 to 40022, 5 to 9, then the lettered names. So gift_2 =
         * 2131232752 is 13 above gift_1 = 2131232739.
         */
        public static int gift_1 = 2131232739;
        public static int gift_10 = 2131232740;
        /**
         * gift_101 to gift_103 (2131232741 to 2131232743) sit between gift_10 and gift_11 because
         * "10" is a prefix of "101", and "101" sorts before "11".
         */
        public static int gift_101 = 2131232741;
        public static int gift_102 = 2131232742;
        public static int gift_103 = 2131232743;
        public static int gift_11 = 2131232744;
        public static int gift_12 = 2131232745;
        /**
         * gift_1211 to gift_1215 (2131232746 to 2131232750) come after gift_12 and before gift_13,
         * for the same prefix reason.
         */
        public static int gift_1211 = 2131232746;
        public static int gift_1212 = 2131232747;
        public static int gift_1213 = 2131232748;
        public static int gift_1214 = 2131232749;
        public static int gift_1215 = 2131232750;
        public static int gift_13 = 2131232751;
        public static int gift_2 = 2131232752;
        public static int gift_3 = 2131232753;
        public static int gift_4 = 2131232754;
        /**
         * gift_40001 = 2131232755 follows gift_4 = 2131232754. The five-digit suffixes then skip
         * 40014, 40015, 40017, 40018 and 40020, with no gaps in the values.
         */
        public static int gift_40001 = 2131232755;
        public static int gift_40002 = 2131232756;
        public static int gift_40003 = 2131232757;
        public static int gift_40004 = 2131232758;
        public static int gift_40005 = 2131232759;
        public static int gift_40006 = 2131232760;
        public static int gift_40007 = 2131232761;
        public static int gift_40008 = 2131232762;
        public static int gift_40009 = 2131232763;
        public static int gift_40010 = 2131232764;
        public static int gift_40011 = 2131232765;
        public static int gift_40012 = 2131232766;
        public static int gift_40013 = 2131232767;
        public static int gift_40016 = 2131232768;
        public static int gift_40019 = 2131232769;
        public static int gift_40021 = 2131232770;
        public static int gift_40022 = 2131232771;
        public static int gift_5 = 2131232772;
        public static int gift_6 = 2131232773;
        public static int gift_7 = 2131232774;
        public static int gift_8 = 2131232775;
        public static int gift_9 = 2131232776;
        /**
         * The four lettered gift_ fields (2131232777 to 2131232780) come after gift_9, because
         * letters sort after digits.
         */
        public static int gift_qun = 2131232777;
        public static int gift_shu = 2131232778;
        public static int gift_wei = 2131232779;
        public static int gift_wu = 2131232780;
        /**
         * guide_icon (2131232781) comes before guide_icon2 (2131232782) because it is a prefix of
         * it.
         */
        public static int guide_icon = 2131232781;
        public static int guide_icon2 = 2131232782;
        /**
         * heal_1 to heal_11 in text order 1, 10, 11, 2 to 9 cover 2131232783 to 2131232793, and
         * heal_icon follows at 2131232794.
         */
        public static int heal_1 = 2131232783;
        public static int heal_10 = 2131232784;
        public static int heal_11 = 2131232785;
        public static int heal_2 = 2131232786;
        public static int heal_3 = 2131232787;
        public static int heal_4 = 2131232788;
        public static int heal_5 = 2131232789;
        public static int heal_6 = 2131232790;
        public static int heal_7 = 2131232791;
        public static int heal_8 = 2131232792;
        public static int heal_9 = 2131232793;
        public static int heal_icon = 2131232794;
        /**
         * hero_frame2 = 2131232795 comes before its _blue, _green and _orange variants, and
         * hero_starup follows at 2131232799.
         */
        public static int hero_frame2 = 2131232795;
        public static int hero_frame2_blue = 2131232796;
        public static int hero_frame2_green = 2131232797;
        public static int hero_frame2_orange = 2131232798;
        public static int hero_starup = 2131232799;
        /**
         * hesitate_1 to hesitate_10 hold 2131232800 to 2131232809, with hesitate_10 second. The
         * next field, huangtian_1, starts at 2131232811, so no field here uses 2131232810.
         */
        public static int hesitate_1 = 2131232800;
        public static int hesitate_10 = 2131232801;
        public static int hesitate_2 = 2131232802;
        public static int hesitate_3 = 2131232803;
        public static int hesitate_4 = 2131232804;
        public static int hesitate_5 = 2131232805;
        public static int hesitate_6 = 2131232806;
        public static int hesitate_7 = 2131232807;
        public static int hesitate_8 = 2131232808;
        public static int hesitate_9 = 2131232809;
        /**
         * huangtian_1 to huangtian_36 cover 2131232811 to 2131232846 (35 steps, 36 values) in text
         * order. huangtian_2 = 2131232822 is eleven above huangtian_1.
         */
        public static int huangtian_1 = 2131232811;
        public static int huangtian_10 = 2131232812;
        public static int huangtian_11 = 2131232813;
        public static int huangtian_12 = 2131232814;
        public static int huangtian_13 = 2131232815;
        public static int huangtian_14 = 2131232816;
        public static int huangtian_15 = 2131232817;
        public static int huangtian_16 = 2131232818;
        public static int huangtian_17 = 2131232819;
        public static int huangtian_18 = 2131232820;
        public static int huangtian_19 = 2131232821;
        public static int huangtian_2 = 2131232822;
        public static int huangtian_20 = 2131232823;
        public static int huangtian_21 = 2131232824;
        public static int huangtian_22 = 2131232825;
        public static int huangtian_23 = 2131232826;
        public static int huangtian_24 = 2131232827;
        public static int huangtian_25 = 2131232828;
        public static int huangtian_26 = 2131232829;
        public static int huangtian_27 = 2131232830;
        public static int huangtian_28 = 2131232831;
        public static int huangtian_29 = 2131232832;
        public static int huangtian_3 = 2131232833;
        public static int huangtian_30 = 2131232834;
        public static int huangtian_31 = 2131232835;
        public static int huangtian_32 = 2131232836;
        public static int huangtian_33 = 2131232837;
        public static int huangtian_34 = 2131232838;
        public static int huangtian_35 = 2131232839;
        public static int huangtian_36 = 2131232840;
        public static int huangtian_4 = 2131232841;
        public static int huangtian_5 = 2131232842;
        public static int huangtian_6 = 2131232843;
        public static int huangtian_7 = 2131232844;
        public static int huangtian_8 = 2131232845;
        public static int huangtian_9 = 2131232846;
        /**
         * icon_badge = 2131232912 is 66 above huangtian_9 (2131232846). This is another place
         * where adjacent declarations are not one apart.
         */
        public static int icon_badge = 2131232912;
        public static int icon_billing_order = 2131232913;
        public static int icon_exp = 2131232914;
        public static int icon_hero = 2131232915;
        public static int icon_hero2 = 2131232916;
        public static int icon_launcher = 2131232917;
        public static int icon_more = 2131232918;
        public static int icon_new_task = 2131232919;
        public static int icon_quest = 2131232920;
        public static int icon_setting = 2131232921;
        public static int icon_share_circle = 2131232922;
        public static int icon_share_qq = 2131232923;
        public static int icon_share_wechat = 2131232924;
        public static int icon_shop = 2131232925;
        public static int icon_sign = 2131232926;
        public static int icon_skills = 2131232927;
        public static int icon_status = 2131232928;
        public static int icon_talent = 2131232929;
        public static int illustration_icon = 2131232930;
        /**
         * item2_quality_0 to item2_quality_3 (2131232931 to 2131232934) come before every item_
         * field. The character "2" (50) sorts before "_" (95).
         */
        public static int item2_quality_0 = 2131232931;
        public static int item2_quality_1 = 2131232932;
        public static int item2_quality_2 = 2131232933;
        public static int item2_quality_3 = 2131232934;
        /**
         * item_19991 = 2131232935 comes before item_901 = 2131232936 because the text "19991"
         * sorts before "901". The order of these values does not follow the size of the numbers in
         * the names.
         */
        public static int item_19991 = 2131232935;
        public static int item_901 = 2131232936;
        public static int item_902 = 2131232937;
        public static int item_903 = 2131232938;
        public static int item_904 = 2131232939;
        public static int item_905 = 2131232940;
        public static int item_906 = 2131232941;
        public static int item_907 = 2131232942;
        public static int item_908 = 2131232943;
        /**
         * The item_lorvidor fields hold 2131232944 to 2131232947. item_frame_new (2131232948)
         * comes after them even though "f" sorts before "l", so this part of the class is not in
         * strict text order.
         */
        public static int item_lorvidor = 2131232944;
        public static int item_lorvidor2 = 2131232945;
        public static int item_lorvidor2_icon = 2131232946;
        public static int item_lorvidor_icon = 2131232947;
        public static int item_frame_new = 2131232948;
        /**
         * item_quality_0 to item_quality_3 hold 2131232949 to 2131232952. item_quality_q =
         * 2131232949 + q, parallel to item2_quality_q = 2131232931 + q.
         */
        public static int item_quality_0 = 2131232949;
        public static int item_quality_1 = 2131232950;
        public static int item_quality_2 = 2131232951;
        public static int item_quality_3 = 2131232952;
        /**
         * The lottery_ fields hold 2131232953 to 2131232959, in text order with lottery_decor_
         * first and lottery_ui last.
         */
        public static int lottery_decor_1 = 2131232953;
        public static int lottery_decor_2 = 2131232954;
        public static int lottery_icon1 = 2131232955;
        public static int lottery_icon2 = 2131232956;
        public static int lottery_money = 2131232957;
        public static int lottery_top = 2131232958;
        public static int lottery_ui = 2131232959;
        /**
         * main_frame1 = 2131232972 is 13 above lottery_ui (2131232959). main_frame_1 follows at
         * 2131232973, because "1" sorts before "_".
         */
        public static int main_frame1 = 2131232972;
        public static int main_frame_1 = 2131232973;
        /**
         * menu_button = 2131232984 is 11 above main_frame_1. The menu_ fields then step by one
         * through menu_refresh at 2131232988.
         */
        public static int menu_button = 2131232984;
        public static int menu_filter = 2131232985;
        public static int menu_info = 2131232986;
        public static int menu_rank = 2131232987;
        public static int menu_refresh = 2131232988;
        /**
         * minibattlepass_exp (2131232989), month_rank_row_frame (2131232990) and the monthly_
         * fields (2131232991 to 2131233002) run without a gap. "month_" sorts before "monthly"
         * because "_" sorts before "l".
         */
        public static int minibattlepass_exp = 2131232989;
        public static int month_rank_row_frame = 2131232990;
        public static int monthly_batch_buy_slider_thumb = 2131232991;
        public static int monthly_batch_buy_slider_track = 2131232992;
        public static int monthly_icon = 2131232993;
        /**
         * monthly_rank_crown_1 to _3 hold 2131232994 to 2131232996. monthly_rank_top_bg comes
         * before its _1 to _3 variants (2131232998 to 2131233001) as their shared prefix.
         */
        public static int monthly_rank_crown_1 = 2131232994;
        public static int monthly_rank_crown_2 = 2131232995;
        public static int monthly_rank_crown_3 = 2131232996;
        public static int monthly_rank_rank_badge = 2131232997;
        public static int monthly_rank_top_bg = 2131232998;
        public static int monthly_rank_top_bg_1 = 2131232999;
        public static int monthly_rank_top_bg_2 = 2131233000;
        public static int monthly_rank_top_bg_3 = 2131233001;
        public static int monthly_rank_top_label = 2131233002;
        /**
         * morale_1 to morale_10 hold 2131233003 to 2131233012, with morale_10 (2131233004) second
         * in text order.
         */
        public static int morale_1 = 2131233003;
        public static int morale_10 = 2131233004;
        public static int morale_2 = 2131233005;
        public static int morale_3 = 2131233006;
        public static int morale_4 = 2131233007;
        public static int morale_5 = 2131233008;
        public static int morale_6 = 2131233009;
        public static int morale_7 = 2131233010;
        public static int morale_8 = 2131233011;
        public static int morale_9 = 2131233012;
        /**
         * more_code_input (2131233013) and more_exchangecode_frame (2131233014) follow morale_9.
         * "mor" plus "e" sorts after "mor" plus "a".
         */
        public static int more_code_input = 2131233013;
        public static int more_exchangecode_frame = 2131233014;
        /**
         * new_ad_icon = 2131233053 is 39 above more_exchangecode_frame (2131233014), another jump
         * between neighbouring fields.
         */
        public static int new_ad_icon = 2131233053;
        public static int new_gold_buy = 2131233054;
        /**
         * new_quest_1 to new_quest_15 cover 2131233055 to 2131233069 in text order. new_quest_2 =
         * 2131233062 sits after new_quest_10 to new_quest_15.
         */
        public static int new_quest_1 = 2131233055;
        public static int new_quest_10 = 2131233056;
        public static int new_quest_11 = 2131233057;
        public static int new_quest_12 = 2131233058;
        public static int new_quest_13 = 2131233059;
        public static int new_quest_14 = 2131233060;
        public static int new_quest_15 = 2131233061;
        public static int new_quest_2 = 2131233062;
        public static int new_quest_3 = 2131233063;
        public static int new_quest_4 = 2131233064;
        public static int new_quest_5 = 2131233065;
        public static int new_quest_6 = 2131233066;
        public static int new_quest_7 = 2131233067;
        public static int new_quest_8 = 2131233068;
        public static int new_quest_9 = 2131233069;
        /**
         * next_1 to next_8 hold 2131233070 to 2131233077. next_n = 2131233069 + n.
         */
        public static int next_1 = 2131233070;
        public static int next_2 = 2131233071;
        public static int next_3 = 2131233072;
        public static int next_4 = 2131233073;
        public static int next_5 = 2131233074;
        public static int next_6 = 2131233075;
        public static int next_7 = 2131233076;
        public static int next_8 = 2131233077;
        /**
         * npc_1 = 2131233091 is 14 above next_8 (2131233077). npc_1 to npc_9 then step by one, so
         * npc_n = 2131233090 + n.
         */
        public static int npc_1 = 2131233091;
        public static int npc_2 = 2131233092;
        public static int npc_3 = 2131233093;
        public static int npc_4 = 2131233094;
        public static int npc_5 = 2131233095;
        public static int npc_6 = 2131233096;
        public static int npc_7 = 2131233097;
        public static int npc_8 = 2131233098;
        public static int npc_9 = 2131233099;
        /**
         * number_0 to number_9 use single digits from 0, so number_n = 2131233100 + n for n from 0
         * to 9; for example number_6 = 2131233106. Adding 10 would give package_1's value instead,
         * so n has to stay within 0 to 9.
         */
        public static int number_0 = 2131233100;
        public static int number_1 = 2131233101;
        public static int number_2 = 2131233102;
        public static int number_3 = 2131233103;
        public static int number_4 = 2131233104;
        public static int number_5 = 2131233105;
        public static int number_6 = 2131233106;
        public static int number_7 = 2131233107;
        public static int number_8 = 2131233108;
        public static int number_9 = 2131233109;
        /**
         * package_1 to package_9 hold 2131233110 to 2131233118. package_n = 2131233109 + n,
         * continuing straight after number_9.
         */
        public static int package_1 = 2131233110;
        public static int package_2 = 2131233111;
        public static int package_3 = 2131233112;
        public static int package_4 = 2131233113;
        public static int package_5 = 2131233114;
        public static int package_6 = 2131233115;
        public static int package_7 = 2131233116;
        public static int package_8 = 2131233117;
        public static int package_9 = 2131233118;
        /**
         * panic_1 to panic_9 hold 2131233119 to 2131233127. panic_n = 2131233118 + n.
         */
        public static int panic_1 = 2131233119;
        public static int panic_2 = 2131233120;
        public static int panic_3 = 2131233121;
        public static int panic_4 = 2131233122;
        public static int panic_5 = 2131233123;
        public static int panic_6 = 2131233124;
        public static int panic_7 = 2131233125;
        public static int panic_8 = 2131233126;
        public static int panic_9 = 2131233127;
        /**
         * pay_1 to pay_7 hold 2131233128 to 2131233134. pay_n = 2131233127 + n.
         */
        public static int pay_1 = 2131233128;
        public static int pay_2 = 2131233129;
        public static int pay_3 = 2131233130;
        public static int pay_4 = 2131233131;
        public static int pay_5 = 2131233132;
        public static int pay_6 = 2131233133;
        public static int pay_7 = 2131233134;
        /**
         * peak_1 to peak_10 hold 2131233135 to 2131233144 in text order, so peak_10 = 2131233136
         * sits between peak_1 and peak_2.
         */
        public static int peak_1 = 2131233135;
        public static int peak_10 = 2131233136;
        public static int peak_2 = 2131233137;
        public static int peak_3 = 2131233138;
        public static int peak_4 = 2131233139;

		/**
		 * From here the lines use tab indentation and padded spacing before "=". Layout has no
		 * effect on the values: peak_5 = 2131233140 is still one above peak_4.
		 */
		public static int peak_5                            = 2131233140;
		public static int peak_6                            = 2131233141;
		public static int peak_7                            = 2131233142;
		public static int peak_8                            = 2131233143;
		public static int peak_9                            = 2131233144;
		/**
		 * physics_1 to physics_8 hold 2131233145 to 2131233152. physics_n = 2131233144 + n.
		 */
		public static int physics_1                         = 2131233145;
		public static int physics_2                         = 2131233146;
		public static int physics_3                         = 2131233147;
		public static int physics_4                         = 2131233148;
		public static int physics_5                         = 2131233149;
		public static int physics_6                         = 2131233150;
		public static int physics_7                         = 2131233151;
		public static int physics_8                         = 2131233152;
		/**
		 * These names use the spelling "reuslt", and Java names are matched exactly, so any
		 * reference must use that spelling. Nine play numbers (14 to 16, 21 to 26) each get three
		 * fields, 27 in all, covering 2131233153 to 2131233179 (2131233153 + 26).
		 */
		public static int play_14_reuslt1                   = 2131233153;
		public static int play_14_reuslt2                   = 2131233154;
		public static int play_14_reuslt3                   = 2131233155;
		public static int play_15_reuslt1                   = 2131233156;
		public static int play_15_reuslt2                   = 2131233157;
		public static int play_15_reuslt3                   = 2131233158;
		public static int play_16_reuslt1                   = 2131233159;
		public static int play_16_reuslt2                   = 2131233160;
		public static int play_16_reuslt3                   = 2131233161;
		/**
		 * play_21_reuslt1 = 2131233162 follows play_16_reuslt3 = 2131233161. The play numbers jump
		 * from 16 to 21 while the values step by one.
		 */
		public static int play_21_reuslt1                   = 2131233162;
		public static int play_21_reuslt2                   = 2131233163;
		public static int play_21_reuslt3                   = 2131233164;
		public static int play_22_reuslt1                   = 2131233165;
		public static int play_22_reuslt2                   = 2131233166;
		public static int play_22_reuslt3                   = 2131233167;
		public static int play_23_reuslt1                   = 2131233168;
		public static int play_23_reuslt2                   = 2131233169;
		public static int play_23_reuslt3                   = 2131233170;
		public static int play_24_reuslt1                   = 2131233171;
		public static int play_24_reuslt2                   = 2131233172;
		public static int play_24_reuslt3                   = 2131233173;
		public static int play_25_reuslt1                   = 2131233174;
		public static int play_25_reuslt2                   = 2131233175;
		public static int play_25_reuslt3                   = 2131233176;
		public static int play_26_reuslt1                   = 2131233177;
		public static int play_26_reuslt2                   = 2131233178;
		public static int play_26_reuslt3                   = 2131233179;
		/**
		 * poison_1 to poison_8 hold 2131233180 to 2131233187. poison_n = 2131233179 + n.
		 */
		public static int poison_1                          = 2131233180;
		public static int poison_2                          = 2131233181;
		public static int poison_3                          = 2131233182;
		public static int poison_4                          = 2131233183;
		public static int poison_5                          = 2131233184;
		public static int poison_6                          = 2131233185;
		public static int poison_7                          = 2131233186;
		public static int poison_8                          = 2131233187;
		/**
		 * The pvp_ fields cover 2131233188 to 2131233196, sorted by the text after "pvp_".
		 * pvp_batch_buy_slider_bar and _dot come first, and pvp_shop_icon comes last.
		 */
		public static int pvp_batch_buy_slider_bar          = 2131233188;
		public static int pvp_batch_buy_slider_dot          = 2131233189;
		public static int pvp_diamond_icon                  = 2131233190;
		public static int pvp_enter_icon                    = 2131233191;
		public static int pvp_entrance_icon                 = 2131233192;
		public static int pvp_icon                          = 2131233193;
		public static int pvp_quest_icon                    = 2131233194;
		public static int pvp_rank_icon                     = 2131233195;
		public static int pvp_shop_icon                     = 2131233196;
		/**
		 * rank_icon = 2131233197 comes right after the pvp_ run.
		 */
		public static int rank_icon                         = 2131233197;
		/**
		 * real_1 to real_10 hold 2131233198 to 2131233207, with real_10 second. real_money_icon =
		 * 2131233208 follows because letters sort after digits.
		 */
		public static int real_1                            = 2131233198;
		public static int real_10                           = 2131233199;
		public static int real_2                            = 2131233200;
		public static int real_3                            = 2131233201;
		public static int real_4                            = 2131233202;
		public static int real_5                            = 2131233203;
		public static int real_6                            = 2131233204;
		public static int real_7                            = 2131233205;
		public static int real_8                            = 2131233206;
		public static int real_9                            = 2131233207;
		public static int real_money_icon                   = 2131233208;
		/**
		 * red_icon (2131233209) and reputation_icon (2131233210) sit between the real_ and reward_
		 * fields.
		 */
		public static int red_icon                          = 2131233209;
		public static int reputation_icon                   = 2131233210;
		/**
		 * reward_1 to reward_16 cover 2131233211 to 2131233226 in text order. reward_2 =
		 * 2131233219 sits after reward_10 to reward_16.
		 */
		public static int reward_1                          = 2131233211;
		public static int reward_10                         = 2131233212;
		public static int reward_11                         = 2131233213;
		public static int reward_12                         = 2131233214;
		public static int reward_13                         = 2131233215;
		public static int reward_14                         = 2131233216;
		public static int reward_15                         = 2131233217;
		public static int reward_16                         = 2131233218;
		public static int reward_2                          = 2131233219;
		public static int reward_3                          = 2131233220;
		public static int reward_4                          = 2131233221;
		public static int reward_5                          = 2131233222;
		public static int reward_6                          = 2131233223;
		public static int reward_7                          = 2131233224;
		public static int reward_8                          = 2131233225;
		public static int reward_9                          = 2131233226;
		/**
		 * The rewarditem_ fields come after every reward_ field, because "_" (95) sorts before "i"
		 * (105). rewarditem_1 to rewarditem_35 cover 2131233227 to 2131233261 (2131233227 + 34).
		 */
		public static int rewarditem_1                      = 2131233227;
		public static int rewarditem_10                     = 2131233228;
		public static int rewarditem_11                     = 2131233229;
		public static int rewarditem_12                     = 2131233230;
		public static int rewarditem_13                     = 2131233231;
		public static int rewarditem_14                     = 2131233232;
		public static int rewarditem_15                     = 2131233233;
		public static int rewarditem_16                     = 2131233234;
		public static int rewarditem_17                     = 2131233235;
		public static int rewarditem_18                     = 2131233236;
		public static int rewarditem_19                     = 2131233237;
		public static int rewarditem_2                      = 2131233238;
		public static int rewarditem_20                     = 2131233239;
		public static int rewarditem_21                     = 2131233240;
		public static int rewarditem_22                     = 2131233241;
		public static int rewarditem_23                     = 2131233242;
		public static int rewarditem_24                     = 2131233243;
		public static int rewarditem_25                     = 2131233244;
		public static int rewarditem_26                     = 2131233245;
		public static int rewarditem_27                     = 2131233246;
		public static int rewarditem_28                     = 2131233247;
		public static int rewarditem_29                     = 2131233248;
		public static int rewarditem_3                      = 2131233249;
		public static int rewarditem_30                     = 2131233250;
		public static int rewarditem_31                     = 2131233251;
		public static int rewarditem_32                     = 2131233252;
		public static int rewarditem_33                     = 2131233253;
		public static int rewarditem_34                     = 2131233254;
		public static int rewarditem_35                     = 2131233255;
		public static int rewarditem_4                      = 2131233256;
		public static int rewarditem_5                      = 2131233257;
		public static int rewarditem_6                      = 2131233258;
		public static int rewarditem_7                      = 2131233259;
		public static int rewarditem_8                      = 2131233260;
		public static int rewarditem_9                      = 2131233261;
		/**
		 * role1_1 to role1_6, role2_1 to role2_9 and role3_1 to role3_10 run back to back from
		 * 2131233262 to 2131233286. role2_1 = 2131233268 is six above role1_1.
		 */
		public static int role1_1                           = 2131233262;
		public static int role1_2                           = 2131233263;
		public static int role1_3                           = 2131233264;
		public static int role1_4                           = 2131233265;
		public static int role1_5                           = 2131233266;
		public static int role1_6                           = 2131233267;
		public static int role2_1                           = 2131233268;
		public static int role2_2                           = 2131233269;
		public static int role2_3                           = 2131233270;
		public static int role2_4                           = 2131233271;
		public static int role2_5                           = 2131233272;
		public static int role2_6                           = 2131233273;
		public static int role2_7                           = 2131233274;
		public static int role2_8                           = 2131233275;
		public static int role2_9                           = 2131233276;
		public static int role3_1                           = 2131233277;
		public static int role3_10                          = 2131233278;
		public static int role3_2                           = 2131233279;
		public static int role3_3                           = 2131233280;
		public static int role3_4                           = 2131233281;
		public static int role3_5                           = 2131233282;
		public static int role3_6                           = 2131233283;
		public static int role3_7                           = 2131233284;
		public static int role3_8                           = 2131233285;
		public static int role3_9                           = 2131233286;
		/**
		 * role_1 = 2131233287 is followed by role_1001 at 2131233288, and role_1_headicon comes
		 * only much later at 2131233824, because "0" sorts before "_". From 1001 to 1251 each
		 * role_n has a _headicon partner, so role_n = 2131233288 + 2 × (n − 1001) and its headicon
		 * is one higher.
		 */
		public static int role_1                            = 2131233287;
		/**
		 * role_1001 = 2131233288 and role_1001_headicon = 2131233289 start the paired run. Each
		 * later pair begins two above the previous one.
		 */
		public static int role_1001                         = 2131233288;
		public static int role_1001_headicon                = 2131233289;
		public static int role_1002                         = 2131233290;
		public static int role_1002_headicon                = 2131233291;
		public static int role_1003                         = 2131233292;
		public static int role_1003_headicon                = 2131233293;
		public static int role_1004                         = 2131233294;
		public static int role_1004_headicon                = 2131233295;
		public static int role_1005                         = 2131233296;
		public static int role_1005_headicon                = 2131233297;
		public static int role_1006                         = 2131233298;
		public static int role_1006_headicon                = 2131233299;
		public static int role_1007                         = 2131233300;
		public static int role_1007_headicon                = 2131233301;
		public static int role_1008                         = 2131233302;
		public static int role_1008_headicon                = 2131233303;
		public static int role_1009                         = 2131233304;
		public static int role_1009_headicon                = 2131233305;
		public static int role_1010                         = 2131233306;
		public static int role_1010_headicon                = 2131233307;
		public static int role_1011                         = 2131233308;
		public static int role_1011_headicon                = 2131233309;
		public static int role_1012                         = 2131233310;
		public static int role_1012_headicon                = 2131233311;
		public static int role_1013                         = 2131233312;
		public static int role_1013_headicon                = 2131233313;
		public static int role_1014                         = 2131233314;
		public static int role_1014_headicon                = 2131233315;
		public static int role_1015                         = 2131233316;
		public static int role_1015_headicon                = 2131233317;
		public static int role_1016                         = 2131233318;
		public static int role_1016_headicon                = 2131233319;
		public static int role_1017                         = 2131233320;
		public static int role_1017_headicon                = 2131233321;
		public static int role_1018                         = 2131233322;
		public static int role_1018_headicon                = 2131233323;
		public static int role_1019                         = 2131233324;
		public static int role_1019_headicon                = 2131233325;
		public static int role_1020                         = 2131233326;
		public static int role_1020_headicon                = 2131233327;
		public static int role_1021                         = 2131233328;
		public static int role_1021_headicon                = 2131233329;
		public static int role_1022                         = 2131233330;
		public static int role_1022_headicon                = 2131233331;
		public static int role_1023                         = 2131233332;
		public static int role_1023_headicon                = 2131233333;
		public static int role_1024                         = 2131233334;
		public static int role_1024_headicon                = 2131233335;
		public static int role_1025                         = 2131233336;
		public static int role_1025_headicon                = 2131233337;
		public static int role_1026                         = 2131233338;
		public static int role_1026_headicon                = 2131233339;
		public static int role_1027                         = 2131233340;
		public static int role_1027_headicon                = 2131233341;
		public static int role_1028                         = 2131233342;
		public static int role_1028_headicon                = 2131233343;
		public static int role_1029                         = 2131233344;
		public static int role_1029_headicon                = 2131233345;
		public static int role_1030                         = 2131233346;
		public static int role_1030_headicon                = 2131233347;
		public static int role_1031                         = 2131233348;
		public static int role_1031_headicon                = 2131233349;
		public static int role_1032                         = 2131233350;
		public static int role_1032_headicon                = 2131233351;
		public static int role_1033                         = 2131233352;
		public static int role_1033_headicon                = 2131233353;
		/**
		 * role_1034 = 2131233354, which matches 2131233288 + 2 × 33 = 2131233354. Its headicon is
		 * 2131233355.
		 */
		public static int role_1034                         = 2131233354;
		public static int role_1034_headicon                = 2131233355;
		public static int role_1035                         = 2131233356;
		public static int role_1035_headicon                = 2131233357;
		public static int role_1036                         = 2131233358;
		public static int role_1036_headicon                = 2131233359;
		public static int role_1037                         = 2131233360;
		public static int role_1037_headicon                = 2131233361;
		public static int role_1038                         = 2131233362;
		public static int role_1038_headicon                = 2131233363;
		public static int role_1039                         = 2131233364;
		public static int role_1039_headicon                = 2131233365;
		public static int role_1040                         = 2131233366;
		public static int role_1040_headicon                = 2131233367;
		public static int role_1041                         = 2131233368;
		public static int role_1041_headicon                = 2131233369;
		public static int role_1042                         = 2131233370;
		public static int role_1042_headicon                = 2131233371;
		public static int role_1043                         = 2131233372;
		public static int role_1043_headicon                = 2131233373;
		public static int role_1044                         = 2131233374;
		public static int role_1044_headicon                = 2131233375;
		public static int role_1045                         = 2131233376;
		public static int role_1045_headicon                = 2131233377;
		public static int role_1046                         = 2131233378;
		public static int role_1046_headicon                = 2131233379;
		public static int role_1047                         = 2131233380;
		public static int role_1047_headicon                = 2131233381;
		public static int role_1048                         = 2131233382;
		public static int role_1048_headicon                = 2131233383;
		public static int role_1049                         = 2131233384;
		public static int role_1049_headicon                = 2131233385;
		public static int role_1050                         = 2131233386;
		public static int role_1050_headicon                = 2131233387;
		public static int role_1051                         = 2131233388;
		public static int role_1051_headicon                = 2131233389;
		public static int role_1052                         = 2131233390;
		public static int role_1052_headicon                = 2131233391;
		public static int role_1053                         = 2131233392;
		public static int role_1053_headicon                = 2131233393;
		public static int role_1054                         = 2131233394;
		public static int role_1054_headicon                = 2131233395;
		public static int role_1055                         = 2131233396;
		public static int role_1055_headicon                = 2131233397;
		public static int role_1056                         = 2131233398;
		public static int role_1056_headicon                = 2131233399;
		public static int role_1057                         = 2131233400;
		public static int role_1057_headicon                = 2131233401;
		public static int role_1058                         = 2131233402;
		public static int role_1058_headicon                = 2131233403;
		public static int role_1059                         = 2131233404;
		public static int role_1059_headicon                = 2131233405;
		public static int role_1060                         = 2131233406;
		public static int role_1060_headicon                = 2131233407;
		public static int role_1061                         = 2131233408;
		public static int role_1061_headicon                = 2131233409;
		public static int role_1062                         = 2131233410;
		public static int role_1062_headicon                = 2131233411;
		public static int role_1063                         = 2131233412;
		public static int role_1063_headicon                = 2131233413;
		public static int role_1064                         = 2131233414;
		public static int role_1064_headicon                = 2131233415;
		public static int role_1065                         = 2131233416;
		public static int role_1065_headicon                = 2131233417;
		public static int role_1066                         = 2131233418;
		public static int role_1066_headicon                = 2131233419;
		public static int role_1067                         = 2131233420;
		public static int role_1067_headicon                = 2131233421;
		public static int role_1068                         = 2131233422;
		public static int role_1068_headicon                = 2131233423;
		public static int role_1069                         = 2131233424;
		public static int role_1069_headicon                = 2131233425;
		public static int role_1070                         = 2131233426;
		public static int role_1070_headicon                = 2131233427;
		public static int role_1071                         = 2131233428;
		public static int role_1071_headicon                = 2131233429;
		public static int role_1072                         = 2131233430;
		public static int role_1072_headicon                = 2131233431;
		public static int role_1073                         = 2131233432;
		public static int role_1073_headicon                = 2131233433;
		public static int role_1074                         = 2131233434;
		public static int role_1074_headicon                = 2131233435;
		public static int role_1075                         = 2131233436;
		public static int role_1075_headicon                = 2131233437;
		public static int role_1076                         = 2131233438;
		public static int role_1076_headicon                = 2131233439;
		public static int role_1077                         = 2131233440;
		public static int role_1077_headicon                = 2131233441;
		public static int role_1078                         = 2131233442;
		public static int role_1078_headicon                = 2131233443;
		public static int role_1079                         = 2131233444;
		public static int role_1079_headicon                = 2131233445;
		public static int role_1080                         = 2131233446;
		public static int role_1080_headicon                = 2131233447;
		public static int role_1081                         = 2131233448;
		public static int role_1081_headicon                = 2131233449;
		public static int role_1082                         = 2131233450;
		public static int role_1082_headicon                = 2131233451;
		public static int role_1083                         = 2131233452;
		public static int role_1083_headicon                = 2131233453;
		/**
		 * role_1084 = 2131233454 = 2131233288 + 2 × 83. The pair formula still holds here.
		 */
		public static int role_1084                         = 2131233454;
		public static int role_1084_headicon                = 2131233455;
		public static int role_1085                         = 2131233456;
		public static int role_1085_headicon                = 2131233457;
		public static int role_1086                         = 2131233458;
		public static int role_1086_headicon                = 2131233459;
		public static int role_1087                         = 2131233460;
		public static int role_1087_headicon                = 2131233461;
		public static int role_1088                         = 2131233462;
		public static int role_1088_headicon                = 2131233463;
		public static int role_1089                         = 2131233464;
		public static int role_1089_headicon                = 2131233465;
		public static int role_1090                         = 2131233466;
		public static int role_1090_headicon                = 2131233467;
		public static int role_1091                         = 2131233468;
		public static int role_1091_headicon                = 2131233469;
		public static int role_1092                         = 2131233470;
		public static int role_1092_headicon                = 2131233471;
		public static int role_1093                         = 2131233472;
		public static int role_1093_headicon                = 2131233473;
		public static int role_1094                         = 2131233474;
		public static int role_1094_headicon                = 2131233475;
		public static int role_1095                         = 2131233476;
		public static int role_1095_headicon                = 2131233477;
		public static int role_1096                         = 2131233478;
		public static int role_1096_headicon                = 2131233479;
		public static int role_1097                         = 2131233480;
		public static int role_1097_headicon                = 2131233481;
		public static int role_1098                         = 2131233482;
		public static int role_1098_headicon                = 2131233483;
		public static int role_1099                         = 2131233484;
		public static int role_1099_headicon                = 2131233485;
		public static int role_1100                         = 2131233486;
		public static int role_1100_headicon                = 2131233487;
		public static int role_1101                         = 2131233488;
		public static int role_1101_headicon                = 2131233489;
		public static int role_1102                         = 2131233490;
		public static int role_1102_headicon                = 2131233491;
		public static int role_1103                         = 2131233492;
		public static int role_1103_headicon                = 2131233493;
		public static int role_1104                         = 2131233494;
		public static int role_1104_headicon                = 2131233495;
		public static int role_1105                         = 2131233496;
		public static int role_1105_headicon                = 2131233497;
		public static int role_1106                         = 2131233498;
		public static int role_1106_headicon                = 2131233499;
		public static int role_1107                         = 2131233500;
		public static int role_1107_headicon                = 2131233501;
		public static int role_1108                         = 2131233502;
		public static int role_1108_headicon                = 2131233503;
		public static int role_1109                         = 2131233504;
		public static int role_1109_headicon                = 2131233505;
		public static int role_1110                         = 2131233506;
		public static int role_1110_headicon                = 2131233507;
		public static int role_1111                         = 2131233508;
		public static int role_1111_headicon                = 2131233509;
		public static int role_1112                         = 2131233510;
		public static int role_1112_headicon                = 2131233511;
		public static int role_1113                         = 2131233512;
		public static int role_1113_headicon                = 2131233513;
		public static int role_1114                         = 2131233514;
		public static int role_1114_headicon                = 2131233515;
		public static int role_1115                         = 2131233516;
		public static int role_1115_headicon                = 2131233517;
		public static int role_1116                         = 2131233518;
		public static int role_1116_headicon                = 2131233519;
		public static int role_1117                         = 2131233520;
		public static int role_1117_headicon                = 2131233521;
		public static int role_1118                         = 2131233522;
		public static int role_1118_headicon                = 2131233523;
		public static int role_1119                         = 2131233524;
		public static int role_1119_headicon                = 2131233525;
		public static int role_1120                         = 2131233526;
		public static int role_1120_headicon                = 2131233527;
		public static int role_1121                         = 2131233528;
		public static int role_1121_headicon                = 2131233529;
		public static int role_1122                         = 2131233530;
		public static int role_1122_headicon                = 2131233531;
		public static int role_1123                         = 2131233532;
		public static int role_1123_headicon                = 2131233533;
		public static int role_1124                         = 2131233534;
		public static int role_1124_headicon                = 2131233535;
		public static int role_1125                         = 2131233536;
		public static int role_1125_headicon                = 2131233537;
		public static int role_1126                         = 2131233538;
		public static int role_1126_headicon                = 2131233539;
		public static int role_1127                         = 2131233540;
		public static int role_1127_headicon                = 2131233541;
		public static int role_1128                         = 2131233542;
		public static int role_1128_headicon                = 2131233543;
		public static int role_1129                         = 2131233544;
		public static int role_1129_headicon                = 2131233545;
		public static int role_1130                         = 2131233546;
		public static int role_1130_headicon                = 2131233547;
		public static int role_1131                         = 2131233548;
		public static int role_1131_headicon                = 2131233549;
		public static int role_1132                         = 2131233550;
		public static int role_1132_headicon                = 2131233551;
		public static int role_1133                         = 2131233552;
		public static int role_1133_headicon                = 2131233553;
		/**
		 * role_1134 = 2131233554 = 2131233288 + 2 × 133, with role_1134_headicon at 2131233555.
		 */
		public static int role_1134                         = 2131233554;
		public static int role_1134_headicon                = 2131233555;
		public static int role_1135                         = 2131233556;
		public static int role_1135_headicon                = 2131233557;
		public static int role_1136                         = 2131233558;
		public static int role_1136_headicon                = 2131233559;
		public static int role_1137                         = 2131233560;
		public static int role_1137_headicon                = 2131233561;
		public static int role_1138                         = 2131233562;
		public static int role_1138_headicon                = 2131233563;
		public static int role_1139                         = 2131233564;
		public static int role_1139_headicon                = 2131233565;
		public static int role_1140                         = 2131233566;
		public static int role_1140_headicon                = 2131233567;
		public static int role_1141                         = 2131233568;
		public static int role_1141_headicon                = 2131233569;
		public static int role_1142                         = 2131233570;
		public static int role_1142_headicon                = 2131233571;
		public static int role_1143                         = 2131233572;
		public static int role_1143_headicon                = 2131233573;
		public static int role_1144                         = 2131233574;
		public static int role_1144_headicon                = 2131233575;
		public static int role_1145                         = 2131233576;
		public static int role_1145_headicon                = 2131233577;
		public static int role_1146                         = 2131233578;
		public static int role_1146_headicon                = 2131233579;
		public static int role_1147                         = 2131233580;
		public static int role_1147_headicon                = 2131233581;
		public static int role_1148                         = 2131233582;
		public static int role_1148_headicon                = 2131233583;
		public static int role_1149                         = 2131233584;
		public static int role_1149_headicon                = 2131233585;
		public static int role_1150                         = 2131233586;
		public static int role_1150_headicon                = 2131233587;
		public static int role_1151                         = 2131233588;
		public static int role_1151_headicon                = 2131233589;
		public static int role_1152                         = 2131233590;
		public static int role_1152_headicon                = 2131233591;
		public static int role_1153                         = 2131233592;
		public static int role_1153_headicon                = 2131233593;
		public static int role_1154                         = 2131233594;
		public static int role_1154_headicon                = 2131233595;
		public static int role_1155                         = 2131233596;
		public static int role_1155_headicon                = 2131233597;
		public static int role_1156                         = 2131233598;
		public static int role_1156_headicon                = 2131233599;
		public static int role_1157                         = 2131233600;
		public static int role_1157_headicon                = 2131233601;
		public static int role_1158                         = 2131233602;
		public static int role_1158_headicon                = 2131233603;
		public static int role_1159                         = 2131233604;
		public static int role_1159_headicon                = 2131233605;
		public static int role_1160                         = 2131233606;
		public static int role_1160_headicon                = 2131233607;
		public static int role_1161                         = 2131233608;
		public static int role_1161_headicon                = 2131233609;
		public static int role_1162                         = 2131233610;
		public static int role_1162_headicon                = 2131233611;
		public static int role_1163                         = 2131233612;
		public static int role_1163_headicon                = 2131233613;
		public static int role_1164                         = 2131233614;
		public static int role_1164_headicon                = 2131233615;
		public static int role_1165                         = 2131233616;
		public static int role_1165_headicon                = 2131233617;
		public static int role_1166                         = 2131233618;
		public static int role_1166_headicon                = 2131233619;
		public static int role_1167                         = 2131233620;
		public static int role_1167_headicon                = 2131233621;
		public static int role_1168                         = 2131233622;
		public static int role_1168_headicon                = 2131233623;
		public static int role_1169                         = 2131233624;
		public static int role_1169_headicon                = 2131233625;
		/**
		 * role_1170 = 2131233626 = 2131233288 + 2 × 169. Its headicon partner, 2131233627, is
		 * declared just after the doc comment that follows this line.
		 */
		public static int role_1170                         = 2131233626;

    /**
     * 扁平化的存储和访问资源
     */
        public static int role_1170_headicon = 2131233627;
        /**
         * role_1171 = 2131233628 continues the paired run, two above role_1170. From here the
         * lines go back to space indentation, which does not affect any value.
         */
        public static int role_1171 = 2131233628;
        public static int role_1171_headicon = 2131233629;
        public static int role_1172 = 2131233630;
        public static int role_1172_headicon = 2131233631;
        public static int role_1173 = 2131233632;
        public static int role_1173_headicon = 2131233633;
        public static int role_1174 = 2131233634;
        public static int role_1174_headicon = 2131233635;
        public static int role_1175 = 2131233636;
        public static int role_1175_headicon = 2131233637;
        public static int role_1176 = 2131233638;
        public static int role_1176_headicon = 2131233639;
        public static int role_1177 = 2131233640;
        public static int role_1177_headicon = 2131233641;
        public static int role_1178 = 2131233642;
        public static int role_1178_headicon = 2131233643;
        public static int role_1179 = 2131233644;
        public static int role_1179_headicon = 2131233645;
        public static int role_1180 = 2131233646;
        public static int role_1180_headicon = 2131233647;
        public static int role_1181 = 2131233648;
        public static int role_1181_headicon = 2131233649;
        public static int role_1182 = 2131233650;
        public static int role_1182_headicon = 2131233651;
        public static int role_1183 = 2131233652;
        public static int role_1183_headicon = 2131233653;
        public static int role_1184 = 2131233654;
        public static int role_1184_headicon = 2131233655;
        public static int role_1185 = 2131233656;
        public static int role_1185_headicon = 2131233657;
        public static int role_1186 = 2131233658;
        public static int role_1186_headicon = 2131233659;
        public static int role_1187 = 2131233660;
        public static int role_1187_headicon = 2131233661;
        public static int role_1188 = 2131233662;
        public static int role_1188_headicon = 2131233663;
        public static int role_1189 = 2131233664;
        public static int role_1189_headicon = 2131233665;
        public static int role_1190 = 2131233666;
        public static int role_1190_headicon = 2131233667;
        public static int role_1191 = 2131233668;
        public static int role_1191_headicon = 2131233669;
        public static int role_1192 = 2131233670;
        public static int role_1192_headicon = 2131233671;
        public static int role_1193 = 2131233672;
        public static int role_1193_headicon = 2131233673;
        public static int role_1194 = 2131233674;
        public static int role_1194_headicon = 2131233675;
        public static int role_1195 = 2131233676;
        public static int role_1195_headicon = 2131233677;
        public static int role_1196 = 2131233678;
        public static int role_1196_headicon = 2131233679;
        public static int role_1197 = 2131233680;
        public static int role_1197_headicon = 2131233681;
        public static int role_1198 = 2131233682;
        public static int role_1198_headicon = 2131233683;
        public static int role_1199 = 2131233684;
        public static int role_1199_headicon = 2131233685;
        public static int role_1200 = 2131233686;
        public static int role_1200_headicon = 2131233687;
        public static int role_1201 = 2131233688;
        public static int role_1201_headicon = 2131233689;
        public static int role_1202 = 2131233690;
        public static int role_1202_headicon = 2131233691;
        public static int role_1203 = 2131233692;
        public static int role_1203_headicon = 2131233693;
        public static int role_1204 = 2131233694;
        public static int role_1204_headicon = 2131233695;
        public static int role_1205 = 2131233696;
        public static int role_1205_headicon = 2131233697;
        public static int role_1206 = 2131233698;
        public static int role_1206_headicon = 2131233699;
        public static int role_1207 = 2131233700;
        public static int role_1207_headicon = 2131233701;
        public static int role_1208 = 2131233702;
        public static int role_1208_headicon = 2131233703;
        public static int role_1209 = 2131233704;
        public static int role_1209_headicon = 2131233705;
        public static int role_1210 = 2131233706;
        public static int role_1210_headicon = 2131233707;
        public static int role_1211 = 2131233708;
        public static int role_1211_headicon = 2131233709;
        public static int role_1212 = 2131233710;
        public static int role_1212_headicon = 2131233711;
        public static int role_1213 = 2131233712;
        public static int role_1213_headicon = 2131233713;
        public static int role_1214 = 2131233714;
        public static int role_1214_headicon = 2131233715;
        public static int role_1215 = 2131233716;
        public static int role_1215_headicon = 2131233717;
        public static int role_1216 = 2131233718;
        public static int role_1216_headicon = 2131233719;
        public static int role_1217 = 2131233720;
        public static int role_1217_headicon = 2131233721;
        public static int role_1218 = 2131233722;
        public static int role_1218_headicon = 2131233723;
        public static int role_1219 = 2131233724;
        public static int role_1219_headicon = 2131233725;
        public static int role_1220 = 2131233726;
        public static int role_1220_headicon = 2131233727;
        public static int role_1221 = 2131233728;
        public static int role_1221_headicon = 2131233729;
        /**
         * role_1222 = 2131233730 = 2131233288 + 2 × 221, and role_1222_headicon is 2131233731.
         */
        public static int role_1222 = 2131233730;
        public static int role_1222_headicon = 2131233731;
        public static int role_1223 = 2131233732;
        public static int role_1223_headicon = 2131233733;
        public static int role_1224 = 2131233734;
        public static int role_1224_headicon = 2131233735;
        public static int role_1225 = 2131233736;
        public static int role_1225_headicon = 2131233737;
        public static int role_1226 = 2131233738;
        public static int role_1226_headicon = 2131233739;
        public static int role_1227 = 2131233740;
        public static int role_1227_headicon = 2131233741;
        public static int role_1228 = 2131233742;
        public static int role_1228_headicon = 2131233743;
        public static int role_1229 = 2131233744;
        public static int role_1229_headicon = 2131233745;
        public static int role_1230 = 2131233746;
        public static int role_1230_headicon = 2131233747;
        public static int role_1231 = 2131233748;
        public static int role_1231_headicon = 2131233749;
        public static int role_1232 = 2131233750;
        public static int role_1232_headicon = 2131233751;
        public static int role_1233 = 2131233752;
        public static int role_1233_headicon = 2131233753;
        public static int role_1234 = 2131233754;
        public static int role_1234_headicon = 2131233755;
        public static int role_1235 = 2131233756;
        public static int role_1235_headicon = 2131233757;
        public static int role_1236 = 2131233758;
        public static int role_1236_headicon = 2131233759;
        public static int role_1237 = 2131233760;
        public static int role_1237_headicon = 2131233761;
        public static int role_1238 = 2131233762;
        public static int role_1238_headicon = 2131233763;
        public static int role_1239 = 2131233764;
        public static int role_1239_headicon = 2131233765;
        public static int role_1240 = 2131233766;
        public static int role_1240_headicon = 2131233767;
        public static int role_1241 = 2131233768;
        public static int role_1241_headicon = 2131233769;
        public static int role_1242 = 2131233770;
        public static int role_1242_headicon = 2131233771;
        public static int role_1243 = 2131233772;
        public static int role_1243_headicon = 2131233773;
        public static int role_1244 = 2131233774;
        public static int role_1244_headicon = 2131233775;
        public static int role_1245 = 2131233776;
        public static int role_1245_headicon = 2131233777;
        public static int role_1246 = 2131233778;
        public static int role_1246_headicon = 2131233779;
        public static int role_1247 = 2131233780;
        public static int role_1247_headicon = 2131233781;
        public static int role_1248 = 2131233782;
        public static int role_1248_headicon = 2131233783;
        public static int role_1249 = 2131233784;
        public static int role_1249_headicon = 2131233785;
        public static int role_1250 = 2131233786;
        public static int role_1250_headicon = 2131233787;
        /**
         * role_1251 = 2131233788 and its headicon 2131233789 are the last pair that fits
         * 2131233288 + 2 × (n − 1001), with n − 1001 = 250.
         */
        public static int role_1251 = 2131233788;
        public static int role_1251_headicon = 2131233789;
        /**
         * role_1252 = 2131233790 has no _headicon partner, and role_1253 follows at 2131233791.
         * From this point the two-step pair formula no longer gives the right value.
         */
        public static int role_1252 = 2131233790;
        public static int role_1253 = 2131233791;
        /**
         * role_1254 and role_1255 have headicon partners again (2131233792 to 2131233795), so
         * pairs and singles mix between role_1252 and role_1256.
         */
        public static int role_1254 = 2131233792;
        public static int role_1254_headicon = 2131233793;
        public static int role_1255 = 2131233794;
        public static int role_1255_headicon = 2131233795;
        /**
         * role_1256 to role_1283 have no headicon fields and step by one from 2131233796 to
         * 2131233823. role_n = 2131233796 + (n − 1256) for this stretch; for example role_1283 =
         * 2131233823.
         */
        public static int role_1256 = 2131233796;
        public static int role_1257 = 2131233797;
        public static int role_1258 = 2131233798;
        public static int role_1259 = 2131233799;
        public static int role_1260 = 2131233800;
        public static int role_1261 = 2131233801;
        public static int role_1262 = 2131233802;
        public static int role_1263 = 2131233803;
        public static int role_1264 = 2131233804;
        public static int role_1265 = 2131233805;
        public static int role_1266 = 2131233806;
        public static int role_1267 = 2131233807;
        public static int role_1268 = 2131233808;
        public static int role_1269 = 2131233809;
        public static int role_1270 = 2131233810;
        public static int role_1271 = 2131233811;
        public static int role_1272 = 2131233812;
        public static int role_1273 = 2131233813;
        public static int role_1274 = 2131233814;
        public static int role_1275 = 2131233815;
        public static int role_1276 = 2131233816;
        public static int role_1277 = 2131233817;
        public static int role_1278 = 2131233818;
        public static int role_1279 = 2131233819;
        public static int role_1280 = 2131233820;
        public static int role_1281 = 2131233821;
        public static int role_1282 = 2131233822;
        public static int role_1283 = 2131233823;
        /**
         * role_1_headicon = 2131233824 comes after every role_1NNN field, because "_" sorts after
         * all digits. role_2 and role_3 with their headicons follow at 2131233825 to 2131233828.
         */
        public static int role_1_headicon = 2131233824;
        public static int role_2 = 2131233825;
        public static int role_2_headicon = 2131233826;
        public static int role_3 = 2131233827;
        public static int role_3_headicon = 2131233828;
        /**
         * sell_label (2131233829) and sell_month_card_frame (2131233830) start the s names,
         * followed by the setting and setup fields up to setup_on at 2131233833.
         */
        public static int sell_label = 2131233829;
        public static int sell_month_card_frame = 2131233830;
        public static int setting_icon = 2131233831;
        public static int setup_off = 2131233832;
        public static int setup_on = 2131233833;
        /**
         * seven_day_icon, share_code_icon and share_rewards_icon hold 2131233834 to 2131233836.
         */
        public static int seven_day_icon = 2131233834;
        public static int share_code_icon = 2131233835;
        public static int share_rewards_icon = 2131233836;
        /**
         * The shield0_ to shield5_ runs each have 15 fields in text order 1, 10 to 15, 2 to 9.
         * Each run starts 15 above the one before, so shieldK_1 = 2131233837 + 15 × K; for example
         * shield3_1 = 2131233882.
         */
        public static int shield0_1 = 2131233837;
        public static int shield0_10 = 2131233838;
        public static int shield0_11 = 2131233839;
        public static int shield0_12 = 2131233840;
        public static int shield0_13 = 2131233841;
        public static int shield0_14 = 2131233842;
        public static int shield0_15 = 2131233843;
        public static int shield0_2 = 2131233844;
        public static int shield0_3 = 2131233845;
        public static int shield0_4 = 2131233846;
        public static int shield0_5 = 2131233847;
        public static int shield0_6 = 2131233848;
        public static int shield0_7 = 2131233849;
        public static int shield0_8 = 2131233850;
        public static int shield0_9 = 2131233851;
        /**
         * shield1_1 = 2131233852 = 2131233837 + 15, which confirms the 15-value stride between
         * shield runs.
         */
        public static int shield1_1 = 2131233852;
        public static int shield1_10 = 2131233853;
        public static int shield1_11 = 2131233854;
        public static int shield1_12 = 2131233855;
        public static int shield1_13 = 2131233856;
        public static int shield1_14 = 2131233857;
        public static int shield1_15 = 2131233858;
        public static int shield1_2 = 2131233859;
        public static int shield1_3 = 2131233860;
        public static int shield1_4 = 2131233861;
        public static int shield1_5 = 2131233862;
        public static int shield1_6 = 2131233863;
        public static int shield1_7 = 2131233864;
        public static int shield1_8 = 2131233865;
        public static int shield1_9 = 2131233866;
        public static int shield2_1 = 2131233867;
        public static int shield2_10 = 2131233868;
        public static int shield2_11 = 2131233869;
        public static int shield2_12 = 2131233870;
        public static int shield2_13 = 2131233871;
        public static int shield2_14 = 2131233872;
        public static int shield2_15 = 2131233873;
        public static int shield2_2 = 2131233874;
        public static int shield2_3 = 2131233875;
        public static int shield2_4 = 2131233876;
        public static int shield2_5 = 2131233877;
        public static int shield2_6 = 2131233878;
        public static int shield2_7 = 2131233879;
        public static int shield2_8 = 2131233880;
        public static int shield2_9 = 2131233881;
        public static int shield3_1 = 2131233882;
        public static int shield3_10 = 2131233883;
        public static int shield3_11 = 2131233884;
        public static int shield3_12 = 2131233885;
        public static int shield3_13 = 2131233886;
        public static int shield3_14 = 2131233887;
        public static int shield3_15 = 2131233888;
        public static int shield3_2 = 2131233889;
        public static int shield3_3 = 2131233890;
        public static int shield3_4 = 2131233891;
        public static int shield3_5 = 2131233892;
        public static int shield3_6 = 2131233893;
        public static int shield3_7 = 2131233894;
        public static int shield3_8 = 2131233895;
        public static int shield3_9 = 2131233896;
        public static int shield4_1 = 2131233897;
        public static int shield4_10 = 2131233898;
        public static int shield4_11 = 2131233899;
        public static int shield4_12 = 2131233900;
        public static int shield4_13 = 2131233901;
        public static int shield4_14 = 2131233902;
        public static int shield4_15 = 2131233903;
        public static int shield4_2 = 2131233904;
        public static int shield4_3 = 2131233905;
        public static int shield4_4 = 2131233906;
        public static int shield4_5 = 2131233907;
        public static int shield4_6 = 2131233908;
        public static int shield4_7 = 2131233909;
        public static int shield4_8 = 2131233910;
        public static int shield4_9 = 2131233911;
        /**
         * shield5_1 = 2131233912 = 2131233837 + 75. shield5_9 = 2131233926 is the last shield
         * value.
         */
        public static int shield5_1 = 2131233912;
        public static int shield5_10 = 2131233913;
        public static int shield5_11 = 2131233914;
        public static int shield5_12 = 2131233915;
        public static int shield5_13 = 2131233916;
        public static int shield5_14 = 2131233917;
        public static int shield5_15 = 2131233918;
        public static int shield5_2 = 2131233919;
        public static int shield5_3 = 2131233920;
        public static int shield5_4 = 2131233921;
        public static int shield5_5 = 2131233922;
        public static int shield5_6 = 2131233923;
        public static int shield5_7 = 2131233924;
        public static int shield5_8 = 2131233925;
        public static int shield5_9 = 2131233926;
        /**
         * The shop_ fields hold 2131233927 to 2131233930, ending with shop_title.
         */
        public static int shop_discount = 2131233927;
        public static int shop_draw_frame = 2131233928;
        public static int shop_name_frame = 2131233929;
        public static int shop_title = 2131233930;
        /**
         * skill_1001 to skill_1278 are all four-digit with no skipped suffix, so skill_n =
         * 2131233931 + (n − 1001); for example skill_1196 = 2131234126. Longer skill_ suffixes
         * later in this class sort differently.
         */
        public static int skill_1001 = 2131233931;
        public static int skill_1002 = 2131233932;
        public static int skill_1003 = 2131233933;
        public static int skill_1004 = 2131233934;
        public static int skill_1005 = 2131233935;
        public static int skill_1006 = 2131233936;
        public static int skill_1007 = 2131233937;
        public static int skill_1008 = 2131233938;
        public static int skill_1009 = 2131233939;
        public static int skill_1010 = 2131233940;
        public static int skill_1011 = 2131233941;
        public static int skill_1012 = 2131233942;
        public static int skill_1013 = 2131233943;
        public static int skill_1014 = 2131233944;
        public static int skill_1015 = 2131233945;
        public static int skill_1016 = 2131233946;
        public static int skill_1017 = 2131233947;
        public static int skill_1018 = 2131233948;
        public static int skill_1019 = 2131233949;
        public static int skill_1020 = 2131233950;
        public static int skill_1021 = 2131233951;
        public static int skill_1022 = 2131233952;
        public static int skill_1023 = 2131233953;
        public static int skill_1024 = 2131233954;
        public static int skill_1025 = 2131233955;
        public static int skill_1026 = 2131233956;
        public static int skill_1027 = 2131233957;
        public static int skill_1028 = 2131233958;
        public static int skill_1029 = 2131233959;
        public static int skill_1030 = 2131233960;
        public static int skill_1031 = 2131233961;
        public static int skill_1032 = 2131233962;
        public static int skill_1033 = 2131233963;
        public static int skill_1034 = 2131233964;
        public static int skill_1035 = 2131233965;
        public static int skill_1036 = 2131233966;
        public static int skill_1037 = 2131233967;
        public static int skill_1038 = 2131233968;
        public static int skill_1039 = 2131233969;
        public static int skill_1040 = 2131233970;
        public static int skill_1041 = 2131233971;
        public static int skill_1042 = 2131233972;
        public static int skill_1043 = 2131233973;
        public static int skill_1044 = 2131233974;
        public static int skill_1045 = 2131233975;
        public static int skill_1046 = 2131233976;
        public static int skill_1047 = 2131233977;
        public static int skill_1048 = 2131233978;
        public static int skill_1049 = 2131233979;
        public static int skill_1050 = 2131233980;
        public static int skill_1051 = 2131233981;
        public static int skill_1052 = 2131233982;
        public static int skill_1053 = 2131233983;
        public static int skill_1054 = 2131233984;
        public static int skill_1055 = 2131233985;
        public static int skill_1056 = 2131233986;
        public static int skill_1057 = 2131233987;
        public static int skill_1058 = 2131233988;
        public static int skill_1059 = 2131233989;
        public static int skill_1060 = 2131233990;
        public static int skill_1061 = 2131233991;
        public static int skill_1062 = 2131233992;
        public static int skill_1063 = 2131233993;
        public static int skill_1064 = 2131233994;
        public static int skill_1065 = 2131233995;
        public static int skill_1066 = 2131233996;
        public static int skill_1067 = 2131233997;
        public static int skill_1068 = 2131233998;
        public static int skill_1069 = 2131233999;
        /**
         * skill_1070 = 2131234000 = 2131233931 + 69, still on the four-digit formula.
         */
        public static int skill_1070 = 2131234000;
        public static int skill_1071 = 2131234001;
        public static int skill_1072 = 2131234002;
        public static int skill_1073 = 2131234003;
        public static int skill_1074 = 2131234004;
        public static int skill_1075 = 2131234005;
        public static int skill_1076 = 2131234006;
        public static int skill_1077 = 2131234007;
        public static int skill_1078 = 2131234008;
        public static int skill_1079 = 2131234009;
        public static int skill_1080 = 2131234010;
        public static int skill_1081 = 2131234011;
        public static int skill_1082 = 2131234012;
        public static int skill_1083 = 2131234013;
        public static int skill_1084 = 2131234014;
        public static int skill_1085 = 2131234015;
        public static int skill_1086 = 2131234016;
        public static int skill_1087 = 2131234017;
        public static int skill_1088 = 2131234018;
        public static int skill_1089 = 2131234019;
        public static int skill_1090 = 2131234020;
        public static int skill_1091 = 2131234021;
        public static int skill_1092 = 2131234022;
        public static int skill_1093 = 2131234023;
        public static int skill_1094 = 2131234024;
        public static int skill_1095 = 2131234025;
        public static int skill_1096 = 2131234026;
        public static int skill_1097 = 2131234027;
        public static int skill_1098 = 2131234028;
        public static int skill_1099 = 2131234029;
        public static int skill_1100 = 2131234030;
        public static int skill_1101 = 2131234031;
        public static int skill_1102 = 2131234032;
        public static int skill_1103 = 2131234033;
        public static int skill_1104 = 2131234034;
        public static int skill_1105 = 2131234035;
        public static int skill_1106 = 2131234036;
        public static int skill_1107 = 2131234037;
        public static int skill_1108 = 2131234038;
        public static int skill_1109 = 2131234039;
        public static int skill_1110 = 2131234040;
        public static int skill_1111 = 2131234041;
        public static int skill_1112 = 2131234042;
        public static int skill_1113 = 2131234043;
        public static int skill_1114 = 2131234044;
        public static int skill_1115 = 2131234045;
        public static int skill_1116 = 2131234046;
        public static int skill_1117 = 2131234047;
        public static int skill_1118 = 2131234048;
        public static int skill_1119 = 2131234049;
        public static int skill_1120 = 2131234050;
        public static int skill_1121 = 2131234051;
        public static int skill_1122 = 2131234052;
        public static int skill_1123 = 2131234053;
        public static int skill_1124 = 2131234054;
        public static int skill_1125 = 2131234055;
        public static int skill_1126 = 2131234056;
        public static int skill_1127 = 2131234057;
        public static int skill_1128 = 2131234058;
        public static int skill_1129 = 2131234059;
        public static int skill_1130 = 2131234060;
        public static int skill_1131 = 2131234061;
        public static int skill_1132 = 2131234062;
        public static int skill_1133 = 2131234063;
        public static int skill_1134 = 2131234064;
        public static int skill_1135 = 2131234065;
        public static int skill_1136 = 2131234066;
        public static int skill_1137 = 2131234067;
        public static int skill_1138 = 2131234068;
        public static int skill_1139 = 2131234069;
        public static int skill_1140 = 2131234070;
        public static int skill_1141 = 2131234071;
        public static int skill_1142 = 2131234072;
        public static int skill_1143 = 2131234073;
        public static int skill_1144 = 2131234074;
        public static int skill_1145 = 2131234075;
        public static int skill_1146 = 2131234076;
        public static int skill_1147 = 2131234077;
        public static int skill_1148 = 2131234078;
        public static int skill_1149 = 2131234079;
        public static int skill_1150 = 2131234080;
        public static int skill_1151 = 2131234081;
        public static int skill_1152 = 2131234082;
        public static int skill_1153 = 2131234083;
        public static int skill_1154 = 2131234084;
        public static int skill_1155 = 2131234085;
        public static int skill_1156 = 2131234086;
        public static int skill_1157 = 2131234087;
        public static int skill_1158 = 2131234088;
        public static int skill_1159 = 2131234089;
        public static int skill_1160 = 2131234090;
        public static int skill_1161 = 2131234091;
        public static int skill_1162 = 2131234092;
        public static int skill_1163 = 2131234093;
        public static int skill_1164 = 2131234094;
        public static int skill_1165 = 2131234095;
        public static int skill_1166 = 2131234096;
        public static int skill_1167 = 2131234097;
        public static int skill_1168 = 2131234098;
        public static int skill_1169 = 2131234099;
        public static int skill_1170 = 2131234100;
        public static int skill_1171 = 2131234101;
        public static int skill_1172 = 2131234102;
        public static int skill_1173 = 2131234103;
        public static int skill_1174 = 2131234104;
        public static int skill_1175 = 2131234105;
        public static int skill_1176 = 2131234106;
        public static int skill_1177 = 2131234107;
        public static int skill_1178 = 2131234108;
        public static int skill_1179 = 2131234109;
        public static int skill_1180 = 2131234110;
        public static int skill_1181 = 2131234111;
        public static int skill_1182 = 2131234112;
        public static int skill_1183 = 2131234113;
        public static int skill_1184 = 2131234114;
        public static int skill_1185 = 2131234115;
        public static int skill_1186 = 2131234116;
        public static int skill_1187 = 2131234117;
        public static int skill_1188 = 2131234118;
        public static int skill_1189 = 2131234119;
        public static int skill_1190 = 2131234120;
        public static int skill_1191 = 2131234121;
        public static int skill_1192 = 2131234122;
        public static int skill_1193 = 2131234123;
        public static int skill_1194 = 2131234124;
        public static int skill_1195 = 2131234125;
        public static int skill_1196 = 2131234126;

        /**
         * skill_1197 = 2131234127 continues one above skill_1196 across the blank line.
         */
        public static int skill_1197 = 2131234127;
        public static int skill_1198 = 2131234128;
        public static int skill_1199 = 2131234129;
        public static int skill_1200 = 2131234130;
        public static int skill_1201 = 2131234131;
        public static int skill_1202 = 2131234132;
        public static int skill_1203 = 2131234133;
        public static int skill_1204 = 2131234134;
        public static int skill_1205 = 2131234135;
        public static int skill_1206 = 2131234136;
        public static int skill_1207 = 2131234137;
        public static int skill_1208 = 2131234138;
        public static int skill_1209 = 2131234139;
        public static int skill_1210 = 2131234140;
        public static int skill_1211 = 2131234141;
        public static int skill_1212 = 2131234142;
        public static int skill_1213 = 2131234143;
        public static int skill_1214 = 2131234144;
        public static int skill_1215 = 2131234145;
        public static int skill_1216 = 2131234146;
        public static int skill_1217 = 2131234147;
        public static int skill_1218 = 2131234148;
        public static int skill_1219 = 2131234149;
        public static int skill_1220 = 2131234150;
        public static int skill_1221 = 2131234151;
        public static int skill_1222 = 2131234152;
        public static int skill_1223 = 2131234153;
        public static int skill_1224 = 2131234154;
        public static int skill_1225 = 2131234155;
        public static int skill_1226 = 2131234156;
        public static int skill_1227 = 2131234157;
        public static int skill_1228 = 2131234158;
        public static int skill_1229 = 2131234159;
        public static int skill_1230 = 2131234160;
        public static int skill_1231 = 2131234161;
        public static int skill_1232 = 2131234162;
        public static int skill_1233 = 2131234163;
        public static int skill_1234 = 2131234164;
        public static int skill_1235 = 2131234165;
        public static int skill_1236 = 2131234166;
        public static int skill_1237 = 2131234167;
        public static int skill_1238 = 2131234168;
        public static int skill_1239 = 2131234169;
        public static int skill_1240 = 2131234170;
        public static int skill_1241 = 2131234171;
        public static int skill_1242 = 2131234172;
        public static int skill_1243 = 2131234173;
        public static int skill_1244 = 2131234174;
        public static int skill_1245 = 2131234175;
        public static int skill_1246 = 2131234176;
        public static int skill_1247 = 2131234177;
        public static int skill_1248 = 2131234178;
        public static int skill_1249 = 2131234179;
        public static int skill_1250 = 2131234180;
        public static int skill_1251 = 2131234181;
        public static int skill_1252 = 2131234182;
        public static int skill_1253 = 2131234183;
        public static int skill_1254 = 2131234184;
        public static int skill_1255 = 2131234185;
        public static int skill_1256 = 2131234186;
        public static int skill_1257 = 2131234187;
        public static int skill_1258 = 2131234188;
        public static int skill_1259 = 2131234189;
        public static int skill_1260 = 2131234190;
        public static int skill_1261 = 2131234191;
        public static int skill_1262 = 2131234192;
        public static int skill_1263 = 2131234193;
        public static int skill_1264 = 2131234194;
        public static int skill_1265 = 2131234195;
        public static int skill_1266 = 2131234196;
        public static int skill_1267 = 2131234197;
        public static int skill_1268 = 2131234198;
        public static int skill_1269 = 2131234199;
        public static int skill_1270 = 2131234200;
        public static int skill_1271 = 2131234201;
        public static int skill_1272 = 2131234202;
        public static int skill_1273 = 2131234203;
        public static int skill_1274 = 2131234204;
        public static int skill_1275 = 2131234205;
        public static int skill_1276 = 2131234206;
        public static int skill_1277 = 2131234207;
        /**
         * skill_1278 = 2131234208 = 2131233931 + 277 ends the four-digit run. skill_30011 comes
         * next at 2131234209 because "1278" sorts before "30011".
         */
        public static int skill_1278 = 2131234208;
        /**
         * The skill_300gk fields come in groups of five (k = 1 to 5) for g = 1 to 23. The value is
         * 2131234209 + 5 × (g − 1) + (k − 1); for example skill_30125 (g = 12, k = 5) = 2131234209
         * + 55 + 4 = 2131234268.
         */
        public static int skill_30011 = 2131234209;
        public static int skill_30012 = 2131234210;
        public static int skill_30013 = 2131234211;
        public static int skill_30014 = 2131234212;
        public static int skill_30015 = 2131234213;
        public static int skill_30021 = 2131234214;
        public static int skill_30022 = 2131234215;
        public static int skill_30023 = 2131234216;
        public static int skill_30024 = 2131234217;
        public static int skill_30025 = 2131234218;
        public static int skill_30031 = 2131234219;
        public static int skill_30032 = 2131234220;
        public static int skill_30033 = 2131234221;
        public static int skill_30034 = 2131234222;
        public static int skill_30035 = 2131234223;
        public static int skill_30041 = 2131234224;
        public static int skill_30042 = 2131234225;
        public static int skill_30043 = 2131234226;
        public static int skill_30044 = 2131234227;
        public static int skill_30045 = 2131234228;
        public static int skill_30051 = 2131234229;
        public static int skill_30052 = 2131234230;
        public static int skill_30053 = 2131234231;
        public static int skill_30054 = 2131234232;
        public static int skill_30055 = 2131234233;
        public static int skill_30061 = 2131234234;
        public static int skill_30062 = 2131234235;
        public static int skill_30063 = 2131234236;
        public static int skill_30064 = 2131234237;
        public static int skill_30065 = 2131234238;
        public static int skill_30071 = 2131234239;
        public static int skill_30072 = 2131234240;
        public static int skill_30073 = 2131234241;
        public static int skill_30074 = 2131234242;
        public static int skill_30075 = 2131234243;
        public static int skill_30081 = 2131234244;
        public static int skill_30082 = 2131234245;
        public static int skill_30083 = 2131234246;
        public static int skill_30084 = 2131234247;
        public static int skill_30085 = 2131234248;
        public static int skill_30091 = 2131234249;
        public static int skill_30092 = 2131234250;
        public static int skill_30093 = 2131234251;
        public static int skill_30094 = 2131234252;
        public static int skill_30095 = 2131234253;
        public static int skill_30101 = 2131234254;
        public static int skill_30102 = 2131234255;
        public static int skill_30103 = 2131234256;
        public static int skill_30104 = 2131234257;
        public static int skill_30105 = 2131234258;
        public static int skill_30111 = 2131234259;
        public static int skill_30112 = 2131234260;
        public static int skill_30113 = 2131234261;
        public static int skill_30114 = 2131234262;
        public static int skill_30115 = 2131234263;
        /**
         * skill_30121 = 2131234264 = 2131234209 + 5 × 11, the first of group 12.
         */
        public static int skill_30121 = 2131234264;
        public static int skill_30122 = 2131234265;
        public static int skill_30123 = 2131234266;
        public static int skill_30124 = 2131234267;
        public static int skill_30125 = 2131234268;
        public static int skill_30131 = 2131234269;
        public static int skill_30132 = 2131234270;
        public static int skill_30133 = 2131234271;
        public static int skill_30134 = 2131234272;
        public static int skill_30135 = 2131234273;
        public static int skill_30141 = 2131234274;
        public static int skill_30142 = 2131234275;
        public static int skill_30143 = 2131234276;
        public static int skill_30144 = 2131234277;
        public static int skill_30145 = 2131234278;
        public static int skill_30151 = 2131234279;
        public static int skill_30152 = 2131234280;
        public static int skill_30153 = 2131234281;
        public static int skill_30154 = 2131234282;
        public static int skill_30155 = 2131234283;
        public static int skill_30161 = 2131234284;
        public static int skill_30162 = 2131234285;
        public static int skill_30163 = 2131234286;
        public static int skill_30164 = 2131234287;
        public static int skill_30165 = 2131234288;
        public static int skill_30171 = 2131234289;
        public static int skill_30172 = 2131234290;
        public static int skill_30173 = 2131234291;
        public static int skill_30174 = 2131234292;
        public static int skill_30175 = 2131234293;
        public static int skill_30181 = 2131234294;
        public static int skill_30182 = 2131234295;
        public static int skill_30183 = 2131234296;
        public static int skill_30184 = 2131234297;
        public static int skill_30185 = 2131234298;
        public static int skill_30191 = 2131234299;
        public static int skill_30192 = 2131234300;
        public static int skill_30193 = 2131234301;
        public static int skill_30194 = 2131234302;
        public static int skill_30195 = 2131234303;
        public static int skill_30201 = 2131234304;
        public static int skill_30202 = 2131234305;
        public static int skill_30203 = 2131234306;
        public static int skill_30204 = 2131234307;
        public static int skill_30205 = 2131234308;
        public static int skill_30211 = 2131234309;
        public static int skill_30212 = 2131234310;
        public static int skill_30213 = 2131234311;
        public static int skill_30214 = 2131234312;
        public static int skill_30215 = 2131234313;
        public static int skill_30221 = 2131234314;
        public static int skill_30222 = 2131234315;
        public static int skill_30223 = 2131234316;
        public static int skill_30224 = 2131234317;
        public static int skill_30225 = 2131234318;
        public static int skill_30231 = 2131234319;
        public static int skill_30232 = 2131234320;
        public static int skill_30233 = 2131234321;
        public static int skill_30234 = 2131234322;
        public static int skill_30235 = 2131234323;
        /**
         * The skill_400gk fields use the same five-per-group scheme for g = 1 to 9, starting at
         * 2131234324. For example skill_40095 = 2131234324 + 40 + 4 = 2131234368.
         */
        public static int skill_40011 = 2131234324;
        public static int skill_40012 = 2131234325;
        public static int skill_40013 = 2131234326;
        public static int skill_40014 = 2131234327;
        public static int skill_40015 = 2131234328;
        public static int skill_40021 = 2131234329;
        public static int skill_40022 = 2131234330;
        public static int skill_40023 = 2131234331;
        public static int skill_40024 = 2131234332;
        public static int skill_40025 = 2131234333;
        public static int skill_40031 = 2131234334;
        public static int skill_40032 = 2131234335;
        public static int skill_40033 = 2131234336;
        public static int skill_40034 = 2131234337;
        public static int skill_40035 = 2131234338;
        public static int skill_40041 = 2131234339;
        public static int skill_40042 = 2131234340;
        public static int skill_40043 = 2131234341;
        public static int skill_40044 = 2131234342;
        public static int skill_40045 = 2131234343;
        public static int skill_40051 = 2131234344;
        public static int skill_40052 = 2131234345;
        public static int skill_40053 = 2131234346;
        public static int skill_40054 = 2131234347;
        public static int skill_40055 = 2131234348;
        public static int skill_40061 = 2131234349;
        public static int skill_40062 = 2131234350;
        public static int skill_40063 = 2131234351;
        public static int skill_40064 = 2131234352;
        public static int skill_40065 = 2131234353;
        public static int skill_40071 = 2131234354;
        public static int skill_40072 = 2131234355;
        public static int skill_40073 = 2131234356;
        public static int skill_40074 = 2131234357;
        public static int skill_40075 = 2131234358;
        public static int skill_40081 = 2131234359;
        public static int skill_40082 = 2131234360;
        public static int skill_40083 = 2131234361;
        public static int skill_40084 = 2131234362;
        public static int skill_40085 = 2131234363;
        public static int skill_40091 = 2131234364;
        public static int skill_40092 = 2131234365;
        public static int skill_40093 = 2131234366;
        public static int skill_40094 = 2131234367;
        public static int skill_40095 = 2131234368;
        /**
         * skill_4101 = 2131234369 follows skill_40095 because "4009" sorts before "4101".
         * skill_4101 to skill_4110 then step by one.
         */
        public static int skill_4101 = 2131234369;
        public static int skill_4102 = 2131234370;
        public static int skill_4103 = 2131234371;
        public static int skill_4104 = 2131234372;
        public static int skill_4105 = 2131234373;
        public static int skill_4106 = 2131234374;
        public static int skill_4107 = 2131234375;
        public static int skill_4108 = 2131234376;
        public static int skill_4109 = 2131234377;
        public static int skill_4110 = 2131234378;
        /**
         * skill_49100 to skill_49107 hold 2131234379 to 2131234386.
         */
        public static int skill_49100 = 2131234379;
        public static int skill_49101 = 2131234380;
        public static int skill_49102 = 2131234381;
        public static int skill_49103 = 2131234382;
        public static int skill_49104 = 2131234383;
        public static int skill_49105 = 2131234384;
        public static int skill_49106 = 2131234385;
        public static int skill_49107 = 2131234386;
        /**
         * Five-digit skill_500xx and four-digit skill_50xx names interleave by text order.
         * skill_50009 = 2131234395 is followed by skill_5001 = 2131234396, then skill_50010 =
         * 2131234397, because "5000" sorts before "5001", and "5001" is a prefix of "50010".
         */
        public static int skill_50001 = 2131234387;
        public static int skill_50002 = 2131234388;
        public static int skill_50003 = 2131234389;
        public static int skill_50004 = 2131234390;
        public static int skill_50005 = 2131234391;
        public static int skill_50006 = 2131234392;
        public static int skill_50007 = 2131234393;
        public static int skill_50008 = 2131234394;
        public static int skill_50009 = 2131234395;
        /**
         * skill_5001 = 2131234396 lies between skill_50009 and skill_50010, so the four-digit
         * skill_50xx fields cannot be found by counting from skill_5001.
         */
        public static int skill_5001 = 2131234396;
        public static int skill_50010 = 2131234397;
        public static int skill_50011 = 2131234398;
        public static int skill_50012 = 2131234399;
        public static int skill_50013 = 2131234400;
        public static int skill_50014 = 2131234401;
        public static int skill_50015 = 2131234402;
        public static int skill_50016 = 2131234403;
        public static int skill_50017 = 2131234404;
        public static int skill_50018 = 2131234405;
        public static int skill_50019 = 2131234406;
        public static int skill_5002 = 2131234407;
        public static int skill_50020 = 2131234408;
        public static int skill_50021 = 2131234409;
        public static int skill_50022 = 2131234410;
        public static int skill_50023 = 2131234411;
        public static int skill_50024 = 2131234412;
        public static int skill_50025 = 2131234413;
        public static int skill_50026 = 2131234414;
        public static int skill_50027 = 2131234415;
        public static int skill_50028 = 2131234416;
        public static int skill_50029 = 2131234417;
        public static int skill_5003 = 2131234418;
        public static int skill_50030 = 2131234419;
        public static int skill_50031 = 2131234420;
        public static int skill_50032 = 2131234421;
        public static int skill_50033 = 2131234422;
        public static int skill_50034 = 2131234423;
        public static int skill_50035 = 2131234424;
        public static int skill_50036 = 2131234425;
        public static int skill_50037 = 2131234426;
        public static int skill_50038 = 2131234427;
        public static int skill_50039 = 2131234428;
        public static int skill_5004 = 2131234429;
        public static int skill_50040 = 2131234430;
        public static int skill_50041 = 2131234431;
        /**
         * skill_5005 = 2131234432 comes after skill_50041 (2131234431), the last five-digit name.
         * From here skill_5005 to skill_5064 step by one, so skill_n = 2131234432 + (n − 5005).
         */
        public static int skill_5005 = 2131234432;
        public static int skill_5006 = 2131234433;
        public static int skill_5007 = 2131234434;
        public static int skill_5008 = 2131234435;
        public static int skill_5009 = 2131234436;
        public static int skill_5010 = 2131234437;
        public static int skill_5011 = 2131234438;
        public static int skill_5012 = 2131234439;
        public static int skill_5013 = 2131234440;
        public static int skill_5014 = 2131234441;
        public static int skill_5015 = 2131234442;
        public static int skill_5016 = 2131234443;
        public static int skill_5017 = 2131234444;
        public static int skill_5018 = 2131234445;
        public static int skill_5019 = 2131234446;
        public static int skill_5020 = 2131234447;
        public static int skill_5021 = 2131234448;
        public static int skill_5022 = 2131234449;
        public static int skill_5023 = 2131234450;
        public static int skill_5024 = 2131234451;
        public static int skill_5025 = 2131234452;
        public static int skill_5026 = 2131234453;
        public static int skill_5027 = 2131234454;
        public static int skill_5028 = 2131234455;
        public static int skill_5029 = 2131234456;
        public static int skill_5030 = 2131234457;
        public static int skill_5031 = 2131234458;
        public static int skill_5032 = 2131234459;
        public static int skill_5033 = 2131234460;
        public static int skill_5034 = 2131234461;
        public static int skill_5035 = 2131234462;
        public static int skill_5036 = 2131234463;
        public static int skill_5037 = 2131234464;
        public static int skill_5038 = 2131234465;
        public static int skill_5039 = 2131234466;
        public static int skill_5040 = 2131234467;
        public static int skill_5041 = 2131234468;
        public static int skill_5042 = 2131234469;
        public static int skill_5043 = 2131234470;
        public static int skill_5044 = 2131234471;
        public static int skill_5045 = 2131234472;
        public static int skill_5046 = 2131234473;
        public static int skill_5047 = 2131234474;
        public static int skill_5048 = 2131234475;
        public static int skill_5049 = 2131234476;
        public static int skill_5050 = 2131234477;
        public static int skill_5051 = 2131234478;
        public static int skill_5052 = 2131234479;
        public static int skill_5053 = 2131234480;
        public static int skill_5054 = 2131234481;
        public static int skill_5055 = 2131234482;
        public static int skill_5056 = 2131234483;
        public static int skill_5057 = 2131234484;
        public static int skill_5058 = 2131234485;
        public static int skill_5059 = 2131234486;
        public static int skill_5060 = 2131234487;
        public static int skill_5061 = 2131234488;
        public static int skill_5062 = 2131234489;
        public static int skill_5063 = 2131234490;
        public static int skill_5064 = 2131234491;
        /**
         * skill_7001 = 2131234492 starts a run where skill_n = 2131234492 + (n − 7001) up to
         * skill_7138 = 2131234629. The run continues at skill_7139 further down the class.
         */
        public static int skill_7001 = 2131234492;
        public static int skill_7002 = 2131234493;
        public static int skill_7003 = 2131234494;
        public static int skill_7004 = 2131234495;
        public static int skill_7005 = 2131234496;
        public static int skill_7006 = 2131234497;
        public static int skill_7007 = 2131234498;
        public static int skill_7008 = 2131234499;
        public static int skill_7009 = 2131234500;
        public static int skill_7010 = 2131234501;
        public static int skill_7011 = 2131234502;
        public static int skill_7012 = 2131234503;
        public static int skill_7013 = 2131234504;
        public static int skill_7014 = 2131234505;
        public static int skill_7015 = 2131234506;
        public static int skill_7016 = 2131234507;
        public static int skill_7017 = 2131234508;
        public static int skill_7018 = 2131234509;
        public static int skill_7019 = 2131234510;
        public static int skill_7020 = 2131234511;
        public static int skill_7021 = 2131234512;
        public static int skill_7022 = 2131234513;
        public static int skill_7023 = 2131234514;
        public static int skill_7024 = 2131234515;
        public static int skill_7025 = 2131234516;
        public static int skill_7026 = 2131234517;
        public static int skill_7027 = 2131234518;
        public static int skill_7028 = 2131234519;
        public static int skill_7029 = 2131234520;
        public static int skill_7030 = 2131234521;
        public static int skill_7031 = 2131234522;
        public static int skill_7032 = 2131234523;
        public static int skill_7033 = 2131234524;
        public static int skill_7034 = 2131234525;
        public static int skill_7035 = 2131234526;
        public static int skill_7036 = 2131234527;
        public static int skill_7037 = 2131234528;
        public static int skill_7038 = 2131234529;
        public static int skill_7039 = 2131234530;
        public static int skill_7040 = 2131234531;
        public static int skill_7041 = 2131234532;
        public static int skill_7042 = 2131234533;
        public static int skill_7043 = 2131234534;
        public static int skill_7044 = 2131234535;
        public static int skill_7045 = 2131234536;
        public static int skill_7046 = 2131234537;
        public static int skill_7047 = 2131234538;
        public static int skill_7048 = 2131234539;
        public static int skill_7049 = 2131234540;
        public static int skill_7050 = 2131234541;
        public static int skill_7051 = 2131234542;
        public static int skill_7052 = 2131234543;
        public static int skill_7053 = 2131234544;
        public static int skill_7054 = 2131234545;
        public static int skill_7055 = 2131234546;
        public static int skill_7056 = 2131234547;
        public static int skill_7057 = 2131234548;
        public static int skill_7058 = 2131234549;
        public static int skill_7059 = 2131234550;
        public static int skill_7060 = 2131234551;
        public static int skill_7061 = 2131234552;
        public static int skill_7062 = 2131234553;
        public static int skill_7063 = 2131234554;
        public static int skill_7064 = 2131234555;
        public static int skill_7065 = 2131234556;
        public static int skill_7066 = 2131234557;
        public static int skill_7067 = 2131234558;
        public static int skill_7068 = 2131234559;
        public static int skill_7069 = 2131234560;
        public static int skill_7070 = 2131234561;
        public static int skill_7071 = 2131234562;
        public static int skill_7072 = 2131234563;
        public static int skill_7073 = 2131234564;
        public static int skill_7074 = 2131234565;
        public static int skill_7075 = 2131234566;
        public static int skill_7076 = 2131234567;
        public static int skill_7077 = 2131234568;
        public static int skill_7078 = 2131234569;
        public static int skill_7079 = 2131234570;
        public static int skill_7080 = 2131234571;
        public static int skill_7081 = 2131234572;
        public static int skill_7082 = 2131234573;
        public static int skill_7083 = 2131234574;
        public static int skill_7084 = 2131234575;
        public static int skill_7085 = 2131234576;
        public static int skill_7086 = 2131234577;
        public static int skill_7087 = 2131234578;
        public static int skill_7088 = 2131234579;
        public static int skill_7089 = 2131234580;
        public static int skill_7090 = 2131234581;
        public static int skill_7091 = 2131234582;
        public static int skill_7092 = 2131234583;
        public static int skill_7093 = 2131234584;
        public static int skill_7094 = 2131234585;
        public static int skill_7095 = 2131234586;
        public static int skill_7096 = 2131234587;
        public static int skill_7097 = 2131234588;
        public static int skill_7098 = 2131234589;
        public static int skill_7099 = 2131234590;
        public static int skill_7100 = 2131234591;
        public static int skill_7101 = 2131234592;
        public static int skill_7102 = 2131234593;
        public static int skill_7103 = 2131234594;
        public static int skill_7104 = 2131234595;
        public static int skill_7105 = 2131234596;
        public static int skill_7106 = 2131234597;
        public static int skill_7107 = 2131234598;
        public static int skill_7108 = 2131234599;
        public static int skill_7109 = 2131234600;
        public static int skill_7110 = 2131234601;
        public static int skill_7111 = 2131234602;
        public static int skill_7112 = 2131234603;
        public static int skill_7113 = 2131234604;
        public static int skill_7114 = 2131234605;
        public static int skill_7115 = 2131234606;
        public static int skill_7116 = 2131234607;
        public static int skill_7117 = 2131234608;
        public static int skill_7118 = 2131234609;
        public static int skill_7119 = 2131234610;
        public static int skill_7120 = 2131234611;
        public static int skill_7121 = 2131234612;
        public static int skill_7122 = 2131234613;
        public static int skill_7123 = 2131234614;
        public static int skill_7124 = 2131234615;
        public static int skill_7125 = 2131234616;
        public static int skill_7126 = 2131234617;
        public static int skill_7127 = 2131234618;
        public static int skill_7128 = 2131234619;
        public static int skill_7129 = 2131234620;
        public static int skill_7130 = 2131234621;
        public static int skill_7131 = 2131234622;
        public static int skill_7132 = 2131234623;
        public static int skill_7133 = 2131234624;
        public static int skill_7134 = 2131234625;
        public static int skill_7135 = 2131234626;
        public static int skill_7136 = 2131234627;
        public static int skill_7137 = 2131234628;
        public static int skill_7138 = 2131234629;

        /**
         * From here the declaration order stops following the values. skill_80021 = 2131234855 is
         * declared before skill_7139 = 2131234630, and skill_80011 to skill_80015 (2131234850 to
         * 2131234854) are declared even later. Every initializer is a literal and none reads
         * another field, so declaration order has no effect on the values.
         */
        public static int skill_80021 = 2131234855;
        public static int skill_80022 = 2131234856;
        public static int skill_80023 = 2131234857;
        public static int skill_80024 = 2131234858;
        public static int skill_80025 = 2131234859;
        public static int skill_80031 = 2131234860;
        public static int skill_80032 = 2131234861;
        public static int skill_80033 = 2131234862;
        public static int skill_80034 = 2131234863;
        public static int skill_80035 = 2131234864;
        public static int skill_80041 = 2131234865;
        public static int skill_80042 = 2131234866;
        public static int skill_80043 = 2131234867;
        public static int skill_80044 = 2131234868;
        public static int skill_80045 = 2131234869;
        /**
         * skill_80051 = 2131234870. For the skill_800gk fields, value = 2131234850 + 5 × (g − 1) +
         * (k − 1), with g = 5 and k = 1 here; this includes skill_80011 to skill_80015 declared
         * later.
         */
        public static int skill_80051 = 2131234870;
        public static int skill_80052 = 2131234871;
        public static int skill_80053 = 2131234872;
        public static int skill_80054 = 2131234873;
        public static int skill_80055 = 2131234874;
        public static int skill_80061 = 2131234875;
        public static int skill_80062 = 2131234876;
        public static int skill_80063 = 2131234877;
        public static int skill_80064 = 2131234878;
        public static int skill_80065 = 2131234879;
        public static int skill_80071 = 2131234880;
        public static int skill_80072 = 2131234881;
        public static int skill_80073 = 2131234882;
        public static int skill_80074 = 2131234883;
        public static int skill_80075 = 2131234884;
        public static int skill_80081 = 2131234885;
        public static int skill_80082 = 2131234886;
        public static int skill_80083 = 2131234887;
        public static int skill_80084 = 2131234888;
        public static int skill_80085 = 2131234889;
        public static int skill_80091 = 2131234890;
        public static int skill_80092 = 2131234891;
        public static int skill_80093 = 2131234892;
        public static int skill_80094 = 2131234893;
        public static int skill_80095 = 2131234894;
        public static int skill_80101 = 2131234895;
        public static int skill_80102 = 2131234896;
        public static int skill_80103 = 2131234897;
        public static int skill_80104 = 2131234898;
        public static int skill_80105 = 2131234899;
        public static int skill_80111 = 2131234900;
        public static int skill_80112 = 2131234901;
        public static int skill_80113 = 2131234902;
        public static int skill_80114 = 2131234903;
        public static int skill_80115 = 2131234904;
        public static int skill_80121 = 2131234905;
        public static int skill_80122 = 2131234906;
        public static int skill_80123 = 2131234907;
        public static int skill_80124 = 2131234908;
        public static int skill_80125 = 2131234909;
        public static int skill_80131 = 2131234910;
        public static int skill_80132 = 2131234911;
        public static int skill_80133 = 2131234912;
        public static int skill_80134 = 2131234913;
        public static int skill_80135 = 2131234914;
        public static int skill_80141 = 2131234915;
        public static int skill_80142 = 2131234916;
        public static int skill_80143 = 2131234917;
        public static int skill_80144 = 2131234918;
        public static int skill_80145 = 2131234919;
        public static int skill_80151 = 2131234920;
        public static int skill_80152 = 2131234921;
        public static int skill_80153 = 2131234922;
        public static int skill_80154 = 2131234923;
        public static int skill_80155 = 2131234924;
        public static int skill_80161 = 2131234925;
        public static int skill_80162 = 2131234926;
        public static int skill_80163 = 2131234927;
        public static int skill_80164 = 2131234928;
        public static int skill_80165 = 2131234929;
        public static int skill_80171 = 2131234930;
        public static int skill_80172 = 2131234931;
        public static int skill_80173 = 2131234932;
        public static int skill_80174 = 2131234933;
        /**
         * skill_80175 = 2131234934 = 2131234850 + 80 + 4 is the highest skill_800gk value.
         */
        public static int skill_80175 = 2131234934;
        /**
         * skill_9001 to skill_9090 hold 2131234935 to 2131235024, so skill_n = 2131234935 + (n −
         * 9001) for that range.
         */
        public static int skill_9001 = 2131234935;
        public static int skill_9002 = 2131234936;
        public static int skill_9003 = 2131234937;
        public static int skill_9004 = 2131234938;
        public static int skill_9005 = 2131234939;
        public static int skill_9006 = 2131234940;
        public static int skill_9007 = 2131234941;
        public static int skill_9008 = 2131234942;
        public static int skill_9009 = 2131234943;
        public static int skill_9010 = 2131234944;
        public static int skill_9011 = 2131234945;
        public static int skill_9012 = 2131234946;
        public static int skill_9013 = 2131234947;
        public static int skill_9014 = 2131234948;
        public static int skill_9015 = 2131234949;
        public static int skill_9016 = 2131234950;
        public static int skill_9017 = 2131234951;
        public static int skill_9018 = 2131234952;
        public static int skill_9019 = 2131234953;
        public static int skill_9020 = 2131234954;
        public static int skill_9021 = 2131234955;
        public static int skill_9022 = 2131234956;
        public static int skill_9023 = 2131234957;
        public static int skill_9024 = 2131234958;
        public static int skill_9025 = 2131234959;
        public static int skill_9026 = 2131234960;
        public static int skill_9027 = 2131234961;
        public static int skill_9028 = 2131234962;
        public static int skill_9029 = 2131234963;
        public static int skill_9030 = 2131234964;
        public static int skill_9031 = 2131234965;
        public static int skill_9032 = 2131234966;
        public static int skill_9033 = 2131234967;
        public static int skill_9034 = 2131234968;
        public static int skill_9035 = 2131234969;
        public static int skill_9036 = 2131234970;
        public static int skill_9037 = 2131234971;
        public static int skill_9038 = 2131234972;
        public static int skill_9039 = 2131234973;
        public static int skill_9040 = 2131234974;
        public static int skill_9041 = 2131234975;
        public static int skill_9042 = 2131234976;
        public static int skill_9043 = 2131234977;
        public static int skill_9044 = 2131234978;
        public static int skill_9045 = 2131234979;
        public static int skill_9046 = 2131234980;
        public static int skill_9047 = 2131234981;
        public static int skill_9048 = 2131234982;
        public static int skill_9049 = 2131234983;
        public static int skill_9050 = 2131234984;
        public static int skill_9051 = 2131234985;
        public static int skill_9052 = 2131234986;
        public static int skill_9053 = 2131234987;
        public static int skill_9054 = 2131234988;
        public static int skill_9055 = 2131234989;
        public static int skill_9056 = 2131234990;
        public static int skill_9057 = 2131234991;
        public static int skill_9058 = 2131234992;
        public static int skill_9059 = 2131234993;
        public static int skill_9060 = 2131234994;
        public static int skill_9061 = 2131234995;
        public static int skill_9062 = 2131234996;
        public static int skill_9063 = 2131234997;
        public static int skill_9064 = 2131234998;
        public static int skill_9065 = 2131234999;
        public static int skill_9066 = 2131235000;
        public static int skill_9067 = 2131235001;
        public static int skill_9068 = 2131235002;
        public static int skill_9069 = 2131235003;
        public static int skill_9070 = 2131235004;
        public static int skill_9071 = 2131235005;
        public static int skill_9072 = 2131235006;
        public static int skill_9073 = 2131235007;
        public static int skill_9074 = 2131235008;
        public static int skill_9075 = 2131235009;
        public static int skill_9076 = 2131235010;
        public static int skill_9077 = 2131235011;
        public static int skill_9078 = 2131235012;
        public static int skill_9079 = 2131235013;
        public static int skill_9080 = 2131235014;
        public static int skill_9081 = 2131235015;
        public static int skill_9082 = 2131235016;
        public static int skill_9083 = 2131235017;
        public static int skill_9084 = 2131235018;
        public static int skill_9085 = 2131235019;
        public static int skill_9086 = 2131235020;
        public static int skill_9087 = 2131235021;
        public static int skill_9088 = 2131235022;
        public static int skill_9089 = 2131235023;
        /**
         * skill_9090 = 2131235024 is the last of the first 9xxx stretch. No field is named
         * skill_9091 to skill_9100.
         */
        public static int skill_9090 = 2131235024;
        /**
         * skill_9101 = 2131235025 follows skill_9090 = 2131235024 directly, although the suffix
         * skips ten numbers. From 9101 on, skill_n = 2131235025 + (n − 9101).
         */
        public static int skill_9101 = 2131235025;
        public static int skill_9102 = 2131235026;
        public static int skill_9103 = 2131235027;
        public static int skill_9104 = 2131235028;
        public static int skill_9105 = 2131235029;
        public static int skill_9106 = 2131235030;
        public static int skill_9107 = 2131235031;
        public static int skill_9108 = 2131235032;
        public static int skill_9109 = 2131235033;
        public static int skill_9110 = 2131235034;
        public static int skill_9111 = 2131235035;
        public static int skill_9112 = 2131235036;
        public static int skill_9113 = 2131235037;
        public static int skill_9114 = 2131235038;
        public static int skill_9115 = 2131235039;
        public static int skill_9116 = 2131235040;
        public static int skill_9117 = 2131235041;
        public static int skill_9118 = 2131235042;
        public static int skill_9119 = 2131235043;
        public static int skill_9120 = 2131235044;
        public static int skill_9121 = 2131235045;
        public static int skill_9122 = 2131235046;
        public static int skill_9123 = 2131235047;
        public static int skill_9124 = 2131235048;
        public static int skill_9125 = 2131235049;
        public static int skill_9126 = 2131235050;
        public static int skill_9127 = 2131235051;
        public static int skill_9128 = 2131235052;
        public static int skill_9129 = 2131235053;
        public static int skill_9130 = 2131235054;
        public static int skill_9131 = 2131235055;
        public static int skill_9132 = 2131235056;
        public static int skill_9133 = 2131235057;
        public static int skill_9134 = 2131235058;
        public static int skill_9135 = 2131235059;
        public static int skill_9136 = 2131235060;
        public static int skill_9137 = 2131235061;
        public static int skill_9138 = 2131235062;
        public static int skill_9139 = 2131235063;
        public static int skill_9140 = 2131235064;
        public static int skill_9141 = 2131235065;
        public static int skill_9142 = 2131235066;
        public static int skill_9143 = 2131235067;
        public static int skill_9144 = 2131235068;
        public static int skill_9145 = 2131235069;
        public static int skill_9146 = 2131235070;
        public static int skill_9147 = 2131235071;
        public static int skill_9148 = 2131235072;
        public static int skill_9149 = 2131235073;
        public static int skill_9150 = 2131235074;
        public static int skill_9151 = 2131235075;
        public static int skill_9152 = 2131235076;
        public static int skill_9153 = 2131235077;
        public static int skill_9154 = 2131235078;
        public static int skill_9155 = 2131235079;
        public static int skill_9156 = 2131235080;
        public static int skill_9157 = 2131235081;
        public static int skill_9158 = 2131235082;
        public static int skill_9159 = 2131235083;
        public static int skill_9160 = 2131235084;
        public static int skill_9161 = 2131235085;
        public static int skill_9162 = 2131235086;
        public static int skill_9163 = 2131235087;
        public static int skill_9164 = 2131235088;
        public static int skill_9165 = 2131235089;
        public static int skill_9166 = 2131235090;
        public static int skill_9167 = 2131235091;
        public static int skill_9168 = 2131235092;
        public static int skill_9169 = 2131235093;
        public static int skill_9170 = 2131235094;
        public static int skill_9171 = 2131235095;
        public static int skill_9172 = 2131235096;
        public static int skill_9173 = 2131235097;
        public static int skill_9174 = 2131235098;
        public static int skill_9175 = 2131235099;
        public static int skill_9176 = 2131235100;
        public static int skill_9177 = 2131235101;
        public static int skill_9178 = 2131235102;
        public static int skill_9179 = 2131235103;
        public static int skill_9180 = 2131235104;
        public static int skill_9181 = 2131235105;
        public static int skill_9182 = 2131235106;
        public static int skill_9183 = 2131235107;
        public static int skill_9184 = 2131235108;
        public static int skill_9185 = 2131235109;
        public static int skill_9186 = 2131235110;
        public static int skill_9187 = 2131235111;
        public static int skill_9188 = 2131235112;
        public static int skill_9189 = 2131235113;
        public static int skill_9190 = 2131235114;
        public static int skill_9191 = 2131235115;
        public static int skill_9192 = 2131235116;
        public static int skill_9193 = 2131235117;
        public static int skill_9194 = 2131235118;
        public static int skill_9195 = 2131235119;
        public static int skill_9196 = 2131235120;
        public static int skill_9197 = 2131235121;
        public static int skill_9198 = 2131235122;
        public static int skill_9199 = 2131235123;
        public static int skill_9200 = 2131235124;
        public static int skill_9201 = 2131235125;
        public static int skill_9202 = 2131235126;
        public static int skill_9203 = 2131235127;
        public static int skill_9204 = 2131235128;
        public static int skill_9205 = 2131235129;
        public static int skill_9206 = 2131235130;
        public static int skill_9207 = 2131235131;
        /**
         * skill_9208 = 2131235132 = 2131235025 + 107. The skill_9xxx run continues after the
         * skill_7139 and skill_80011 blocks that follow.
         */
        public static int skill_9208 = 2131235132;
        /**
         * skill_7139 = 2131234630 is one above skill_7138, which is declared much earlier, and
         * lower than the skill_9208 line before it. skill_7139 to skill_7358 step by one, so
         * skill_n = 2131234630 + (n − 7139).
         */
        public static int skill_7139 = 2131234630;
        public static int skill_7140 = 2131234631;
        public static int skill_7141 = 2131234632;
        public static int skill_7142 = 2131234633;
        public static int skill_7143 = 2131234634;
        public static int skill_7144 = 2131234635;
        public static int skill_7145 = 2131234636;
        public static int skill_7146 = 2131234637;
        public static int skill_7147 = 2131234638;
        public static int skill_7148 = 2131234639;
        public static int skill_7149 = 2131234640;
        public static int skill_7150 = 2131234641;
        public static int skill_7151 = 2131234642;
        public static int skill_7152 = 2131234643;
        public static int skill_7153 = 2131234644;
        public static int skill_7154 = 2131234645;
        public static int skill_7155 = 2131234646;
        public static int skill_7156 = 2131234647;
        public static int skill_7157 = 2131234648;
        public static int skill_7158 = 2131234649;
        public static int skill_7159 = 2131234650;
        public static int skill_7160 = 2131234651;
        public static int skill_7161 = 2131234652;
        public static int skill_7162 = 2131234653;
        public static int skill_7163 = 2131234654;
        public static int skill_7164 = 2131234655;
        public static int skill_7165 = 2131234656;
        public static int skill_7166 = 2131234657;
        public static int skill_7167 = 2131234658;
        public static int skill_7168 = 2131234659;
        public static int skill_7169 = 2131234660;
        public static int skill_7170 = 2131234661;
        public static int skill_7171 = 2131234662;
        public static int skill_7172 = 2131234663;
        public static int skill_7173 = 2131234664;
        public static int skill_7174 = 2131234665;
        public static int skill_7175 = 2131234666;
        public static int skill_7176 = 2131234667;
        public static int skill_7177 = 2131234668;
        public static int skill_7178 = 2131234669;
        public static int skill_7179 = 2131234670;
        public static int skill_7180 = 2131234671;
        public static int skill_7181 = 2131234672;
        public static int skill_7182 = 2131234673;
        public static int skill_7183 = 2131234674;
        public static int skill_7184 = 2131234675;
        public static int skill_7185 = 2131234676;
        public static int skill_7186 = 2131234677;
        public static int skill_7187 = 2131234678;
        public static int skill_7188 = 2131234679;
        public static int skill_7189 = 2131234680;
        public static int skill_7190 = 2131234681;
        public static int skill_7191 = 2131234682;
        public static int skill_7192 = 2131234683;
        public static int skill_7193 = 2131234684;
        public static int skill_7194 = 2131234685;
        public static int skill_7195 = 2131234686;
        public static int skill_7196 = 2131234687;
        public static int skill_7197 = 2131234688;
        public static int skill_7198 = 2131234689;
        public static int skill_7199 = 2131234690;
        public static int skill_7200 = 2131234691;
        public static int skill_7201 = 2131234692;
        public static int skill_7202 = 2131234693;
        public static int skill_7203 = 2131234694;
        public static int skill_7204 = 2131234695;
        public static int skill_7205 = 2131234696;
        public static int skill_7206 = 2131234697;
        public static int skill_7207 = 2131234698;
        public static int skill_7208 = 2131234699;
        public static int skill_7209 = 2131234700;
        public static int skill_7210 = 2131234701;
        public static int skill_7211 = 2131234702;
        public static int skill_7212 = 2131234703;
        public static int skill_7213 = 2131234704;
        public static int skill_7214 = 2131234705;
        public static int skill_7215 = 2131234706;
        public static int skill_7216 = 2131234707;
        public static int skill_7217 = 2131234708;
        public static int skill_7218 = 2131234709;
        public static int skill_7219 = 2131234710;
        public static int skill_7220 = 2131234711;
        public static int skill_7221 = 2131234712;
        public static int skill_7222 = 2131234713;
        public static int skill_7223 = 2131234714;
        public static int skill_7224 = 2131234715;
        public static int skill_7225 = 2131234716;
        public static int skill_7226 = 2131234717;
        public static int skill_7227 = 2131234718;
        public static int skill_7228 = 2131234719;
        public static int skill_7229 = 2131234720;
        public static int skill_7230 = 2131234721;
        public static int skill_7231 = 2131234722;
        public static int skill_7232 = 2131234723;
        public static int skill_7233 = 2131234724;
        public static int skill_7234 = 2131234725;
        public static int skill_7235 = 2131234726;
        public static int skill_7236 = 2131234727;
        public static int skill_7237 = 2131234728;
        public static int skill_7238 = 2131234729;
        public static int skill_7239 = 2131234730;
        public static int skill_7240 = 2131234731;
        public static int skill_7241 = 2131234732;
        public static int skill_7242 = 2131234733;
        public static int skill_7243 = 2131234734;
        public static int skill_7244 = 2131234735;
        public static int skill_7245 = 2131234736;
        public static int skill_7246 = 2131234737;
        public static int skill_7247 = 2131234738;
        public static int skill_7248 = 2131234739;
        public static int skill_7249 = 2131234740;
        public static int skill_7250 = 2131234741;
        public static int skill_7251 = 2131234742;
        public static int skill_7252 = 2131234743;
        public static int skill_7253 = 2131234744;
        public static int skill_7254 = 2131234745;
        public static int skill_7255 = 2131234746;
        public static int skill_7256 = 2131234747;
        public static int skill_7257 = 2131234748;
        public static int skill_7258 = 2131234749;
        public static int skill_7259 = 2131234750;
        public static int skill_7260 = 2131234751;
        public static int skill_7261 = 2131234752;
        public static int skill_7262 = 2131234753;
        public static int skill_7263 = 2131234754;
        public static int skill_7264 = 2131234755;
        public static int skill_7265 = 2131234756;
        public static int skill_7266 = 2131234757;
        public static int skill_7267 = 2131234758;
        public static int skill_7268 = 2131234759;
        public static int skill_7269 = 2131234760;
        public static int skill_7270 = 2131234761;
        public static int skill_7271 = 2131234762;
        public static int skill_7272 = 2131234763;
        public static int skill_7273 = 2131234764;
        public static int skill_7274 = 2131234765;
        public static int skill_7275 = 2131234766;
        public static int skill_7276 = 2131234767;
        public static int skill_7277 = 2131234768;
        public static int skill_7278 = 2131234769;
        public static int skill_7279 = 2131234770;
        public static int skill_7280 = 2131234771;
        public static int skill_7281 = 2131234772;
        public static int skill_7282 = 2131234773;
        public static int skill_7283 = 2131234774;
        public static int skill_7284 = 2131234775;
        public static int skill_7285 = 2131234776;
        public static int skill_7286 = 2131234777;
        public static int skill_7287 = 2131234778;
        public static int skill_7288 = 2131234779;
        public static int skill_7289 = 2131234780;
        public static int skill_7290 = 2131234781;
        public static int skill_7291 = 2131234782;
        public static int skill_7292 = 2131234783;
        public static int skill_7293 = 2131234784;
        public static int skill_7294 = 2131234785;
        public static int skill_7295 = 2131234786;
        public static int skill_7296 = 2131234787;
        public static int skill_7297 = 2131234788;
        public static int skill_7298 = 2131234789;
        public static int skill_7299 = 2131234790;
        public static int skill_7300 = 2131234791;
        public static int skill_7301 = 2131234792;
        public static int skill_7302 = 2131234793;
        public static int skill_7303 = 2131234794;
        public static int skill_7304 = 2131234795;
        public static int skill_7305 = 2131234796;
        public static int skill_7306 = 2131234797;
        public static int skill_7307 = 2131234798;
        public static int skill_7308 = 2131234799;
        public static int skill_7309 = 2131234800;
        public static int skill_7310 = 2131234801;
        public static int skill_7311 = 2131234802;
        public static int skill_7312 = 2131234803;
        public static int skill_7313 = 2131234804;
        public static int skill_7314 = 2131234805;
        public static int skill_7315 = 2131234806;
        public static int skill_7316 = 2131234807;
        public static int skill_7317 = 2131234808;
        public static int skill_7318 = 2131234809;
        public static int skill_7319 = 2131234810;
        public static int skill_7320 = 2131234811;
        public static int skill_7321 = 2131234812;
        public static int skill_7322 = 2131234813;
        public static int skill_7323 = 2131234814;
        public static int skill_7324 = 2131234815;
        public static int skill_7325 = 2131234816;
        public static int skill_7326 = 2131234817;
        public static int skill_7327 = 2131234818;
        public static int skill_7328 = 2131234819;
        public static int skill_7329 = 2131234820;
        public static int skill_7330 = 2131234821;
        public static int skill_7331 = 2131234822;
        public static int skill_7332 = 2131234823;
        public static int skill_7333 = 2131234824;
        public static int skill_7334 = 2131234825;
        public static int skill_7335 = 2131234826;
        public static int skill_7336 = 2131234827;
        public static int skill_7337 = 2131234828;
        public static int skill_7338 = 2131234829;
        public static int skill_7339 = 2131234830;
        public static int skill_7340 = 2131234831;
        public static int skill_7341 = 2131234832;
        public static int skill_7342 = 2131234833;
        public static int skill_7343 = 2131234834;
        public static int skill_7344 = 2131234835;
        public static int skill_7345 = 2131234836;
        public static int skill_7346 = 2131234837;
        public static int skill_7347 = 2131234838;
        public static int skill_7348 = 2131234839;
        public static int skill_7349 = 2131234840;
        public static int skill_7350 = 2131234841;
        public static int skill_7351 = 2131234842;
        public static int skill_7352 = 2131234843;
        public static int skill_7353 = 2131234844;
        public static int skill_7354 = 2131234845;
        public static int skill_7355 = 2131234846;
        public static int skill_7356 = 2131234847;
        public static int skill_7357 = 2131234848;
        /**
         * skill_7358 = 2131234849 = 2131234630 + 219. skill_80011 follows at 2131234850.
         */
        public static int skill_7358 = 2131234849;
        /**
         * skill_80011 to skill_80015 (2131234850 to 2131234854) are group 1 of the skill_800gk
         * scheme. They are declared here, apart from skill_80021, which holds the next value,
         * 2131234855.
         */
        public static int skill_80011 = 2131234850;
        public static int skill_80012 = 2131234851;
        public static int skill_80013 = 2131234852;
        public static int skill_80014 = 2131234853;
        public static int skill_80015 = 2131234854;

        /**
         * skill_9209 = 2131235133 continues one above skill_9208. The skill_9xxx run resumes here
         * up to skill_9270 = 2131235194.
         */
        public static int skill_9209 = 2131235133;
        public static int skill_9210 = 2131235134;
        public static int skill_9211 = 2131235135;
        public static int skill_9212 = 2131235136;
        public static int skill_9213 = 2131235137;
        public static int skill_9214 = 2131235138;
        public static int skill_9215 = 2131235139;
        public static int skill_9216 = 2131235140;
        public static int skill_9217 = 2131235141;
        public static int skill_9218 = 2131235142;
        public static int skill_9219 = 2131235143;
        public static int skill_9220 = 2131235144;
        public static int skill_9221 = 2131235145;
        public static int skill_9222 = 2131235146;
        public static int skill_9223 = 2131235147;
        public static int skill_9224 = 2131235148;
        public static int skill_9225 = 2131235149;
        public static int skill_9226 = 2131235150;
        public static int skill_9227 = 2131235151;
        public static int skill_9228 = 2131235152;
        public static int skill_9229 = 2131235153;
        public static int skill_9230 = 2131235154;
        public static int skill_9231 = 2131235155;
        public static int skill_9232 = 2131235156;
        public static int skill_9233 = 2131235157;
        public static int skill_9234 = 2131235158;
        public static int skill_9235 = 2131235159;
        public static int skill_9236 = 2131235160;
        public static int skill_9237 = 2131235161;
        public static int skill_9238 = 2131235162;
        public static int skill_9239 = 2131235163;
        public static int skill_9240 = 2131235164;
        public static int skill_9241 = 2131235165;
        public static int skill_9242 = 2131235166;
        public static int skill_9243 = 2131235167;
        public static int skill_9244 = 2131235168;
        public static int skill_9245 = 2131235169;
        public static int skill_9246 = 2131235170;
        public static int skill_9247 = 2131235171;
        public static int skill_9248 = 2131235172;
        public static int skill_9249 = 2131235173;
        public static int skill_9250 = 2131235174;
        public static int skill_9251 = 2131235175;
        public static int skill_9252 = 2131235176;
        public static int skill_9253 = 2131235177;
        public static int skill_9254 = 2131235178;
        public static int skill_9255 = 2131235179;
        public static int skill_9256 = 2131235180;
        public static int skill_9257 = 2131235181;
        public static int skill_9258 = 2131235182;
        public static int skill_9259 = 2131235183;
        public static int skill_9260 = 2131235184;
        public static int skill_9261 = 2131235185;
        public static int skill_9262 = 2131235186;
        public static int skill_9263 = 2131235187;
        public static int skill_9264 = 2131235188;
        public static int skill_9265 = 2131235189;
        public static int skill_9266 = 2131235190;
        public static int skill_9267 = 2131235191;
        public static int skill_9268 = 2131235192;
        public static int skill_9269 = 2131235193;
        public static int skill_9270 = 2131235194;
        /**
         * skin_10000 to skin_10015 each have a _headicon partner, so skin_n = 2131235195 + 2 × (n
         * − 10000) and the headicon is one higher. For example skin_10015 = 2131235225 and
         * skin_10015_headicon = 2131235226.
         */
        public static int skin_10000 = 2131235195;
        public static int skin_10000_headicon = 2131235196;
        public static int skin_10001 = 2131235197;
        public static int skin_10001_headicon = 2131235198;
        public static int skin_10002 = 2131235199;
        public static int skin_10002_headicon = 2131235200;
        public static int skin_10003 = 2131235201;
        public static int skin_10003_headicon = 2131235202;
        public static int skin_10004 = 2131235203;
        public static int skin_10004_headicon = 2131235204;
        public static int skin_10005 = 2131235205;
        public static int skin_10005_headicon = 2131235206;
        public static int skin_10006 = 2131235207;
        public static int skin_10006_headicon = 2131235208;
        public static int skin_10007 = 2131235209;
        public static int skin_10007_headicon = 2131235210;
        public static int skin_10008 = 2131235211;
        public static int skin_10008_headicon = 2131235212;
        public static int skin_10009 = 2131235213;
        public static int skin_10009_headicon = 2131235214;
        public static int skin_10010 = 2131235215;
        public static int skin_10010_headicon = 2131235216;
        public static int skin_10011 = 2131235217;
        public static int skin_10011_headicon = 2131235218;
        public static int skin_10012 = 2131235219;
        public static int skin_10012_headicon = 2131235220;
        public static int skin_10013 = 2131235221;
        public static int skin_10013_headicon = 2131235222;
        public static int skin_10014 = 2131235223;
        public static int skin_10014_headicon = 2131235224;
        public static int skin_10015 = 2131235225;
        public static int skin_10015_headicon = 2131235226;
        /**
         * skin_icon = 2131235227 follows the last skin headicon, because letters sort after
         * digits.
         */
        public static int skin_icon = 2131235227;
        /**
         * soft_guide_frame (2131235228) and soft_guide_role (2131235229) sit before the sp runs.
         */
        public static int soft_guide_frame = 2131235228;
        public static int soft_guide_role = 2131235229;
        /**
         * sp1_ to sp7_ have different lengths (16, 8, 13, 9, 26, 11 and 8 fields), each in text
         * order, running back to back from 2131235230 to 2131235320. A run's start depends on the
         * lengths of all runs before it.
         */
        public static int sp1_1 = 2131235230;
        public static int sp1_10 = 2131235231;
        public static int sp1_11 = 2131235232;
        public static int sp1_12 = 2131235233;
        public static int sp1_13 = 2131235234;
        public static int sp1_14 = 2131235235;
        public static int sp1_15 = 2131235236;
        public static int sp1_16 = 2131235237;
        public static int sp1_2 = 2131235238;
        public static int sp1_3 = 2131235239;
        public static int sp1_4 = 2131235240;
        public static int sp1_5 = 2131235241;
        public static int sp1_6 = 2131235242;
        public static int sp1_7 = 2131235243;
        public static int sp1_8 = 2131235244;
        public static int sp1_9 = 2131235245;
        /**
         * sp2_1 = 2131235246 = 2131235230 + 16, the length of the sp1_ run.
         */
        public static int sp2_1 = 2131235246;
        public static int sp2_2 = 2131235247;
        public static int sp2_3 = 2131235248;
        public static int sp2_4 = 2131235249;
        public static int sp2_5 = 2131235250;
        public static int sp2_6 = 2131235251;
        public static int sp2_7 = 2131235252;
        public static int sp2_8 = 2131235253;
        public static int sp3_1 = 2131235254;
        public static int sp3_10 = 2131235255;
        public static int sp3_11 = 2131235256;
        public static int sp3_12 = 2131235257;
        public static int sp3_13 = 2131235258;
        public static int sp3_2 = 2131235259;
        public static int sp3_3 = 2131235260;
        public static int sp3_4 = 2131235261;
        public static int sp3_5 = 2131235262;
        public static int sp3_6 = 2131235263;
        public static int sp3_7 = 2131235264;
        public static int sp3_8 = 2131235265;
        public static int sp3_9 = 2131235266;
        public static int sp4_1 = 2131235267;
        public static int sp4_2 = 2131235268;
        public static int sp4_3 = 2131235269;
        public static int sp4_4 = 2131235270;
        public static int sp4_5 = 2131235271;
        public static int sp4_6 = 2131235272;
        public static int sp4_7 = 2131235273;
        public static int sp4_8 = 2131235274;
        public static int sp4_9 = 2131235275;
        /**
         * sp5_1 = 2131235276. sp5_ is the longest of these runs, with 26 fields covering
         * 2131235276 to 2131235301.
         */
        public static int sp5_1 = 2131235276;
        public static int sp5_10 = 2131235277;
        public static int sp5_11 = 2131235278;
        public static int sp5_12 = 2131235279;
        public static int sp5_13 = 2131235280;
        public static int sp5_14 = 2131235281;
        public static int sp5_15 = 2131235282;
        public static int sp5_16 = 2131235283;
        public static int sp5_17 = 2131235284;
        public static int sp5_18 = 2131235285;
        public static int sp5_19 = 2131235286;
        public static int sp5_2 = 2131235287;
        public static int sp5_20 = 2131235288;
        public static int sp5_21 = 2131235289;
        public static int sp5_22 = 2131235290;
        public static int sp5_23 = 2131235291;
        public static int sp5_24 = 2131235292;
        public static int sp5_25 = 2131235293;
        public static int sp5_26 = 2131235294;
        public static int sp5_3 = 2131235295;
        public static int sp5_4 = 2131235296;
        public static int sp5_5 = 2131235297;
        public static int sp5_6 = 2131235298;
        public static int sp5_7 = 2131235299;
        public static int sp5_8 = 2131235300;
        public static int sp5_9 = 2131235301;
        public static int sp6_1 = 2131235302;
        public static int sp6_10 = 2131235303;
        public static int sp6_11 = 2131235304;
        public static int sp6_2 = 2131235305;
        public static int sp6_3 = 2131235306;
        public static int sp6_4 = 2131235307;
        public static int sp6_5 = 2131235308;
        public static int sp6_6 = 2131235309;
        public static int sp6_7 = 2131235310;
        public static int sp6_8 = 2131235311;
        public static int sp6_9 = 2131235312;
        public static int sp7_1 = 2131235313;
        public static int sp7_2 = 2131235314;
        public static int sp7_3 = 2131235315;
        public static int sp7_4 = 2131235316;
        public static int sp7_5 = 2131235317;
        public static int sp7_6 = 2131235318;
        public static int sp7_7 = 2131235319;
        public static int sp7_8 = 2131235320;
        /**
         * spell_1 to spell_7 hold 2131235321 to 2131235327, and splash_background follows at
         * 2131235328.
         */
        public static int spell_1 = 2131235321;
        public static int spell_2 = 2131235322;
        public static int spell_3 = 2131235323;
        public static int spell_4 = 2131235324;
        public static int spell_5 = 2131235325;
        public static int spell_6 = 2131235326;
        public static int spell_7 = 2131235327;
        public static int splash_background = 2131235328;
        /**
         * star (2131235329) is a prefix of the rest of this group, so it comes first, then star2
         * and the starup fields. starup1 to starup15 (2131235331 to 2131235345) all come before
         * starup_1 (2131235346), because "1" sorts before "_".
         */
        public static int star = 2131235329;
        public static int star2 = 2131235330;
        public static int starup1 = 2131235331;
        public static int starup10 = 2131235332;
        public static int starup11 = 2131235333;
        public static int starup12 = 2131235334;
        public static int starup13 = 2131235335;
        public static int starup14 = 2131235336;
        public static int starup15 = 2131235337;
        public static int starup2 = 2131235338;
        public static int starup3 = 2131235339;
        public static int starup4 = 2131235340;
        public static int starup5 = 2131235341;
        public static int starup6 = 2131235342;
        public static int starup7 = 2131235343;
        public static int starup8 = 2131235344;
        public static int starup9 = 2131235345;
        /**
         * starup_1 to starup_7 hold 2131235346 to 2131235352. They are a separate run from starup1
         * to starup15.
         */
        public static int starup_1 = 2131235346;
        public static int starup_2 = 2131235347;
        public static int starup_3 = 2131235348;
        public static int starup_4 = 2131235349;
        public static int starup_5 = 2131235350;
        public static int starup_6 = 2131235351;
        public static int starup_7 = 2131235352;
        /**
         * story1_logo to story4_logo hold 2131235353 to 2131235356. story1_logo + (n − 1) is
         * storyN_logo for n from 1 to 4.
         */
        public static int story1_logo = 2131235353;
        public static int story2_logo = 2131235354;
        public static int story3_logo = 2131235355;
        public static int story4_logo = 2131235356;
        /**
         * strategy_1 to strategy_12 cover 2131235357 to 2131235368 in text order, so strategy_2 =
         * 2131235361 comes after strategy_10 to strategy_12.
         */
        public static int strategy_1 = 2131235357;
        public static int strategy_10 = 2131235358;
        public static int strategy_11 = 2131235359;
        public static int strategy_12 = 2131235360;
        public static int strategy_2 = 2131235361;
        public static int strategy_3 = 2131235362;
        public static int strategy_4 = 2131235363;
        public static int strategy_5 = 2131235364;
        public static int strategy_6 = 2131235365;
        public static int strategy_7 = 2131235366;
        public static int strategy_8 = 2131235367;
        public static int strategy_9 = 2131235368;
        /**
         * talent2_icon = 2131235369 comes before talent_base = 2131235370 because "2" sorts before
         * "_".
         */
        public static int talent2_icon = 2131235369;
        public static int talent_base = 2131235370;
        public static int talent_learned = 2131235371;
        /**
         * talent_page_1 to talent_page_6 hold 2131235372 to 2131235377. talent_page_n = 2131235371
         * + n.
         */
        public static int talent_page_1 = 2131235372;
        public static int talent_page_2 = 2131235373;
        public static int talent_page_3 = 2131235374;
        public static int talent_page_4 = 2131235375;
        public static int talent_page_5 = 2131235376;
        public static int talent_page_6 = 2131235377;
        public static int task_complete = 2131235378;
        /**
         * tcg_1 to tcg_200 cover 2131235379 to 2131235578, 200 values, in text order. tcg_100 =
         * 2131235381 is only two above tcg_1, and tcg_2 = 2131235490 is 111 above it.
         */
        public static int tcg_1 = 2131235379;
        public static int tcg_10 = 2131235380;
        /**
         * tcg_100 = 2131235381 directly follows tcg_10. tcg_101 to tcg_109 then fill the next nine
         * slots before tcg_11.
         */
        public static int tcg_100 = 2131235381;
        public static int tcg_101 = 2131235382;
        public static int tcg_102 = 2131235383;
        public static int tcg_103 = 2131235384;
        public static int tcg_104 = 2131235385;
        public static int tcg_105 = 2131235386;
        public static int tcg_106 = 2131235387;
        public static int tcg_107 = 2131235388;
        public static int tcg_108 = 2131235389;
        public static int tcg_109 = 2131235390;
        public static int tcg_11 = 2131235391;
        public static int tcg_110 = 2131235392;
        public static int tcg_111 = 2131235393;
        public static int tcg_112 = 2131235394;
        public static int tcg_113 = 2131235395;
        public static int tcg_114 = 2131235396;
        public static int tcg_115 = 2131235397;
        public static int tcg_116 = 2131235398;
        public static int tcg_117 = 2131235399;
        public static int tcg_118 = 2131235400;
        public static int tcg_119 = 2131235401;
        public static int tcg_12 = 2131235402;
        public static int tcg_120 = 2131235403;
        public static int tcg_121 = 2131235404;
        public static int tcg_122 = 2131235405;
        public static int tcg_123 = 2131235406;
        public static int tcg_124 = 2131235407;
        public static int tcg_125 = 2131235408;
        public static int tcg_126 = 2131235409;
        public static int tcg_127 = 2131235410;
        public static int tcg_128 = 2131235411;
        public static int tcg_129 = 2131235412;
        public static int tcg_13 = 2131235413;
        public static int tcg_130 = 2131235414;
        public static int tcg_131 = 2131235415;
        public static int tcg_132 = 2131235416;
        public static int tcg_133 = 2131235417;
        public static int tcg_134 = 2131235418;
        public static int tcg_135 = 2131235419;
        public static int tcg_136 = 2131235420;
        public static int tcg_137 = 2131235421;
        public static int tcg_138 = 2131235422;
        public static int tcg_139 = 2131235423;
        public static int tcg_14 = 2131235424;
        public static int tcg_140 = 2131235425;
        public static int tcg_141 = 2131235426;
        public static int tcg_142 = 2131235427;
        public static int tcg_143 = 2131235428;
        public static int tcg_144 = 2131235429;
        public static int tcg_145 = 2131235430;
        public static int tcg_146 = 2131235431;
        public static int tcg_147 = 2131235432;
        public static int tcg_148 = 2131235433;
        public static int tcg_149 = 2131235434;
        public static int tcg_15 = 2131235435;
        public static int tcg_150 = 2131235436;
        public static int tcg_151 = 2131235437;
        public static int tcg_152 = 2131235438;
        public static int tcg_153 = 2131235439;
        public static int tcg_154 = 2131235440;
        public static int tcg_155 = 2131235441;
        public static int tcg_156 = 2131235442;
        public static int tcg_157 = 2131235443;
        public static int tcg_158 = 2131235444;
        public static int tcg_159 = 2131235445;
        public static int tcg_16 = 2131235446;
        public static int tcg_160 = 2131235447;
        public static int tcg_161 = 2131235448;
        public static int tcg_162 = 2131235449;
        public static int tcg_163 = 2131235450;
        public static int tcg_164 = 2131235451;
        public static int tcg_165 = 2131235452;
        public static int tcg_166 = 2131235453;
        public static int tcg_167 = 2131235454;
        public static int tcg_168 = 2131235455;
        public static int tcg_169 = 2131235456;
        public static int tcg_17 = 2131235457;
        public static int tcg_170 = 2131235458;
        public static int tcg_171 = 2131235459;
        public static int tcg_172 = 2131235460;
        public static int tcg_173 = 2131235461;
        public static int tcg_174 = 2131235462;
        public static int tcg_175 = 2131235463;
        public static int tcg_176 = 2131235464;
        public static int tcg_177 = 2131235465;
        public static int tcg_178 = 2131235466;
        public static int tcg_179 = 2131235467;
        public static int tcg_18 = 2131235468;
        public static int tcg_180 = 2131235469;
        public static int tcg_181 = 2131235470;
        public static int tcg_182 = 2131235471;
        public static int tcg_183 = 2131235472;
        public static int tcg_184 = 2131235473;
        public static int tcg_185 = 2131235474;
        public static int tcg_186 = 2131235475;
        public static int tcg_187 = 2131235476;
        public static int tcg_188 = 2131235477;
        public static int tcg_189 = 2131235478;
        public static int tcg_19 = 2131235479;
        public static int tcg_190 = 2131235480;
        public static int tcg_191 = 2131235481;
        public static int tcg_192 = 2131235482;
        public static int tcg_193 = 2131235483;
        public static int tcg_194 = 2131235484;
        public static int tcg_195 = 2131235485;
        public static int tcg_196 = 2131235486;
        public static int tcg_197 = 2131235487;
        public static int tcg_198 = 2131235488;
        public static int tcg_199 = 2131235489;
        /**
         * tcg_2 = 2131235490 follows tcg_199. tcg_20 and tcg_200 come straight after it, then
         * tcg_21.
         */
        public static int tcg_2 = 2131235490;
        public static int tcg_20 = 2131235491;
        public static int tcg_200 = 2131235492;
        public static int tcg_21 = 2131235493;
        public static int tcg_22 = 2131235494;
        public static int tcg_23 = 2131235495;
        public static int tcg_24 = 2131235496;
        public static int tcg_25 = 2131235497;
        public static int tcg_26 = 2131235498;
        public static int tcg_27 = 2131235499;
        public static int tcg_28 = 2131235500;
        public static int tcg_29 = 2131235501;
        public static int tcg_3 = 2131235502;
        public static int tcg_30 = 2131235503;
        public static int tcg_31 = 2131235504;
        public static int tcg_32 = 2131235505;
        public static int tcg_33 = 2131235506;
        public static int tcg_34 = 2131235507;
        public static int tcg_35 = 2131235508;
        public static int tcg_36 = 2131235509;
        public static int tcg_37 = 2131235510;
        public static int tcg_38 = 2131235511;
        public static int tcg_39 = 2131235512;
        public static int tcg_4 = 2131235513;
        public static int tcg_40 = 2131235514;
        public static int tcg_41 = 2131235515;
        public static int tcg_42 = 2131235516;
        public static int tcg_43 = 2131235517;
        public static int tcg_44 = 2131235518;
        public static int tcg_45 = 2131235519;
        public static int tcg_46 = 2131235520;
        public static int tcg_47 = 2131235521;
        public static int tcg_48 = 2131235522;
        public static int tcg_49 = 2131235523;
        public static int tcg_5 = 2131235524;
        public static int tcg_50 = 2131235525;
        public static int tcg_51 = 2131235526;
        public static int tcg_52 = 2131235527;
        public static int tcg_53 = 2131235528;
        public static int tcg_54 = 2131235529;
        public static int tcg_55 = 2131235530;
        public static int tcg_56 = 2131235531;
        public static int tcg_57 = 2131235532;
        public static int tcg_58 = 2131235533;
        public static int tcg_59 = 2131235534;
        public static int tcg_6 = 2131235535;
        public static int tcg_60 = 2131235536;
        public static int tcg_61 = 2131235537;
        public static int tcg_62 = 2131235538;
        public static int tcg_63 = 2131235539;
        public static int tcg_64 = 2131235540;
        public static int tcg_65 = 2131235541;
        public static int tcg_66 = 2131235542;
        public static int tcg_67 = 2131235543;
        public static int tcg_68 = 2131235544;
        public static int tcg_69 = 2131235545;
        public static int tcg_7 = 2131235546;
        public static int tcg_70 = 2131235547;
        public static int tcg_71 = 2131235548;
        public static int tcg_72 = 2131235549;
        public static int tcg_73 = 2131235550;
        public static int tcg_74 = 2131235551;
        public static int tcg_75 = 2131235552;
        public static int tcg_76 = 2131235553;
        public static int tcg_77 = 2131235554;
        public static int tcg_78 = 2131235555;
        public static int tcg_79 = 2131235556;
        public static int tcg_8 = 2131235557;
        public static int tcg_80 = 2131235558;
        public static int tcg_81 = 2131235559;
        public static int tcg_82 = 2131235560;
        public static int tcg_83 = 2131235561;
        public static int tcg_84 = 2131235562;
        public static int tcg_85 = 2131235563;
        public static int tcg_86 = 2131235564;
        public static int tcg_87 = 2131235565;
        public static int tcg_88 = 2131235566;
        public static int tcg_89 = 2131235567;
        public static int tcg_9 = 2131235568;
        public static int tcg_90 = 2131235569;
        public static int tcg_91 = 2131235570;
        public static int tcg_92 = 2131235571;
        public static int tcg_93 = 2131235572;
        public static int tcg_94 = 2131235573;
        public static int tcg_95 = 2131235574;
        public static int tcg_96 = 2131235575;
        public static int tcg_97 = 2131235576;
        public static int tcg_98 = 2131235577;
        public static int tcg_99 = 2131235578;
        /**
         * tcg_icon = 2131235579 follows tcg_99. The next field, title_1, starts at 2131235581, so
         * no field here uses 2131235580.
         */
        public static int tcg_icon = 2131235579;
        /**
         * title_1 to title_40 cover 2131235581 to 2131235620 in text order. title_4 = 2131235614
         * is followed directly by title_40 = 2131235615.
         */
        public static int title_1 = 2131235581;
        public static int title_10 = 2131235582;
        public static int title_11 = 2131235583;
        public static int title_12 = 2131235584;
        public static int title_13 = 2131235585;
        public static int title_14 = 2131235586;
        public static int title_15 = 2131235587;
        public static int title_16 = 2131235588;
        public static int title_17 = 2131235589;
        public static int title_18 = 2131235590;
        public static int title_19 = 2131235591;
        public static int title_2 = 2131235592;
        public static int title_20 = 2131235593;
        public static int title_21 = 2131235594;
        public static int title_22 = 2131235595;
        public static int title_23 = 2131235596;
        public static int title_24 = 2131235597;
        public static int title_25 = 2131235598;
        public static int title_26 = 2131235599;
        public static int title_27 = 2131235600;
        public static int title_28 = 2131235601;
        public static int title_29 = 2131235602;
        public static int title_3 = 2131235603;
        public static int title_30 = 2131235604;
        public static int title_31 = 2131235605;
        public static int title_32 = 2131235606;
        public static int title_33 = 2131235607;
        public static int title_34 = 2131235608;
        public static int title_35 = 2131235609;
        public static int title_36 = 2131235610;
        public static int title_37 = 2131235611;
        public static int title_38 = 2131235612;
        public static int title_39 = 2131235613;
        public static int title_4 = 2131235614;
        public static int title_40 = 2131235615;
        public static int title_5 = 2131235616;
        public static int title_6 = 2131235617;
        public static int title_7 = 2131235618;
        public static int title_8 = 2131235619;
        public static int title_9 = 2131235620;
        /**
         * top_title_frame = 2131235623 is three above title_9 (2131235620). The tower_ fields and
         * tutor_icon follow one by one up to 2131235630.
         */
        public static int top_title_frame = 2131235623;
        /**
         * tower_battle1 to tower_battle4 hold 2131235624 to 2131235627, followed by tower_frame
         * and tower_icon.
         */
        public static int tower_battle1 = 2131235624;
        public static int tower_battle2 = 2131235625;
        public static int tower_battle3 = 2131235626;
        public static int tower_battle4 = 2131235627;
        public static int tower_frame = 2131235628;
        public static int tower_icon = 2131235629;
        public static int tutor_icon = 2131235630;
        /**
         * Only unbreakable_1 and unbreakable_10 to unbreakable_19 have fields: 2131235631, then
         * 2131235632 to 2131235641. unbreakable_19 is the highest value in this class.
         */
        public static int unbreakable_1 = 2131235631;
        public static int unbreakable_10 = 2131235632;
        public static int unbreakable_11 = 2131235633;
        public static int unbreakable_12 = 2131235634;
        public static int unbreakable_13 = 2131235635;
        public static int unbreakable_14 = 2131235636;
        public static int unbreakable_15 = 2131235637;
        public static int unbreakable_16 = 2131235638;
        public static int unbreakable_17 = 2131235639;
        public static int unbreakable_18 = 2131235640;
        public static int unbreakable_19 = 2131235641;
    }

    /**
     * Holds the string constants. Only about is a hex literal (0x7f12001b). The others are
     * decimal, for example confirm = 2131886282 = 0x7f1200ca. Every value lies between 0x7f12001b
     * and year_end = 2131887407 (0x7f12052f).
     */
    public static final class string {
        /**
         * about = 0x7f12001b, which is 2131886107 in decimal (0x7f120000 = 2131886080, plus 27).
         */
        public static int about = 0x7f12001b;
        /**
         * The fields from here to monthly_draw_tab_rank are neither in name order nor in value
         * order. confirm = 2131886282 is followed by larger values, and do_select = 2131886368
         * comes after monthly_draw_probability_orange_weight_boost = 2131886778.
         */
        public static int confirm = 2131886282;
        public static int famous_rank = 2131886487;
        public static int gain_award = 2131886514;
        public static int go = 2131886545;
        public static int go_share = 2131886548;
        public static int life_record = 2131886665;
        public static int like_num = 2131886667;
        public static int lottery_title1 = 2131886686;
        public static int main_page_url = 2131886708;
        public static int monthly_draw_probability_orange_weight_boost = 2131886778;
        /**
         * do_select = 2131886368 is smaller than main_page_url two lines up. Values cannot be
         * assumed to rise down this block.
         */
        public static int do_select = 2131886368;
        public static int explain = 2131886479;
        public static int gain_diamond = 2131886518;
        public static int get_key = 2131886543;
        public static int gold = 2131886551;
        /**
         * monthly_draw_probability_pity = 2131886779 is one above
         * monthly_draw_probability_orange_weight_boost. From here to monthly_draw_tab_rank the
         * values rise one by one in name order.
         */
        public static int monthly_draw_probability_pity = 2131886779;
        public static int monthly_draw_quality_blue = 2131886780;
        public static int monthly_draw_quality_green = 2131886781;
        public static int monthly_draw_quality_orange = 2131886782;
        public static int monthly_draw_quality_red = 2131886783;
        public static int monthly_draw_quality_star_with_suffix = 2131886784;
        public static int monthly_draw_quality_with_suffix = 2131886785;
        public static int monthly_draw_rank_name = 2131886786;
        public static int monthly_draw_rank_tips = 2131886787;
        public static int monthly_draw_rank_title = 2131886788;
        public static int monthly_draw_reward = 2131886789;
        public static int monthly_draw_score = 2131886790;
        public static int monthly_draw_score_rank_title = 2131886791;
        public static int monthly_draw_settlement_hint = 2131886792;
        public static int monthly_draw_settlement_left_time = 2131886793;
        public static int monthly_draw_tab_draw = 2131886794;
        public static int monthly_draw_tab_package = 2131886795;
        public static int monthly_draw_tab_pass = 2131886796;
        public static int monthly_draw_tab_rank = 2131886797;
        /**
         * already_got = 2131886130 is lower than every string value above it except about.
         */
        public static int already_got = 2131886130;
        public static int award_got_toast = 2131886148;
        public static int gain_award_short = 2131886515;
        public static int key_not_enough = 2131886646;
        /**
         * lorvidor_not_enough to lorvidor_unlock2 hold 2131886207 to 2131886209, consecutive, but
         * declared in the middle of unrelated names.
         */
        public static int lorvidor_not_enough = 2131886207;
        public static int lorvidor_unlock1 = 2131886208;
        public static int lorvidor_unlock2 = 2131886209;
        public static int mini_battle_pass_tips = 2131886745;
        public static int mini_battle_pass_title = 2131886746;
        /**
         * monthly_draw_debug_ally_card to monthly_draw_debug_total run from 2131886752 to
         * 2131886767 in name order.
         */
        public static int monthly_draw_debug_ally_card = 2131886752;
        public static int monthly_draw_debug_ally_stats = 2131886753;
        public static int monthly_draw_debug_done = 2131886754;
        public static int monthly_draw_debug_duration = 2131886755;
        public static int monthly_draw_debug_entry = 2131886756;
        public static int monthly_draw_debug_hero = 2131886757;
        public static int monthly_draw_debug_hero_stats = 2131886758;
        public static int monthly_draw_debug_no_result = 2131886759;
        public static int monthly_draw_debug_quality_item = 2131886760;
        public static int monthly_draw_debug_quality_section_title = 2131886761;
        public static int monthly_draw_debug_result_type = 2131886762;
        public static int monthly_draw_debug_section_title = 2131886763;
        public static int monthly_draw_debug_skill_card = 2131886764;
        public static int monthly_draw_debug_skill_stats = 2131886765;
        public static int monthly_draw_debug_title = 2131886766;
        public static int monthly_draw_debug_total = 2131886767;
        public static int monthly_draw_drawing_tips = 2131886768;
        public static int monthly_draw_ended = 2131886769;
        public static int monthly_draw_event_not_ended = 2131886770;
        public static int monthly_draw_featured = 2131886771;
        /**
         * monthly_draw_no_activity = 2131886775, then monthly_draw_tab_task jumps to 2131886798,
         * because the values in between belong to monthly_draw_ fields declared further up.
         */
        public static int monthly_draw_no_activity = 2131886775;
        public static int monthly_draw_tab_task = 2131886798;
        public static int monthly_draw_title = 2131886799;
        public static int monthly_draw_total = 2131886800;
        /**
         * From more (2131886801) to the end of this class the fields are listed in name order.
         */
        public static int more = 2131886801;
        public static int music_on = 2131886868;
        public static int music_paused = 2131886869;
        public static int my_fortune = 2131886870;
        public static int name = 2131886871;
        public static int net_error_retry = 2131886875;
        public static int network_error = 2131886876;
        public static int new_game = 2131886877;
        public static int new_quest = 2131886878;
        public static int new_quest_title = 2131886879;
        public static int new_task_award = 2131886880;
        public static int new_task_chapter = 2131886881;
        public static int new_task_progress = 2131886882;
        public static int new_task_tab1 = 2131886883;
        public static int new_task_tab2 = 2131886884;
        public static int new_task_tab3 = 2131886885;
        public static int new_task_tab4 = 2131886886;
        public static int new_task_tab5 = 2131886887;
        public static int next_level = 2131886888;
        public static int next_page = 2131886889;
        public static int next_turn_award = 2131886890;
        public static int no_alive_ally = 2131886892;
        public static int no_claimable_award = 2131886893;
        public static int no_cloud_save = 2131886894;
        public static int no_collected = 2131886895;
        public static int no_dead_ally = 2131886896;
        public static int no_event = 2131886898;
        public static int no_hurt_ally = 2131886899;
        public static int no_records_yet = 2131886900;
        public static int no_requires = 2131886901;
        public static int no_role_to_battle_tips = 2131886902;
        public static int no_save = 2131886903;
        public static int no_tcg_toast = 2131886904;
        public static int no_title = 2131886905;
        public static int none = 2131886906;
        public static int none_ending = 2131886907;
        public static int normal_shield_blocks = 2131886909;
        public static int normal_speed = 2131886910;
        public static int not_complete_yet = 2131886911;
        public static int not_effect = 2131886912;
        public static int not_enough_day = 2131886913;
        public static int not_go = 2131886914;
        public static int not_have_yet = 2131886915;
        public static int not_login = 2131886916;
        public static int number = 2131886918;
        public static int one_click_select_battle = 2131886919;
        public static int one_day_ending_diamond_limitation = 2131886920;
        public static int one_time_quest = 2131886921;
        public static int only_one_master_tips = 2131886923;
        public static int orange_quality = 2131886924;
        public static int order = 2131886925;
        public static int order_confirming = 2131886926;
        public static int order_error = 2131886927;
        public static int order_id = 2131886928;
        public static int order_money = 2131886929;
        public static int pack_error = 2131886931;
        public static int package_content = 2131886932;
        public static int pause = 2131886939;
        public static int pay_blocking_tips = 2131886940;
        public static int pay_cancel = 2131886941;
        public static int pay_error = 2131886942;
        public static int pay_ok = 2131886943;
        public static int permission_content = 2131886944;
        public static int permission_tips = 2131886945;
        public static int platform_channel = 2131886947;
        /**
         * play_content_1 to play_content_19 cover 2131886948 to 2131886966 in text order, so
         * play_content_2 = 2131886959 comes after play_content_10 to play_content_19.
         */
        public static int play_content_1 = 2131886948;
        public static int play_content_10 = 2131886949;
        public static int play_content_11 = 2131886950;
        public static int play_content_12 = 2131886951;
        public static int play_content_13 = 2131886952;
        public static int play_content_14 = 2131886953;
        public static int play_content_15 = 2131886954;
        public static int play_content_16 = 2131886955;
        public static int play_content_17 = 2131886956;
        public static int play_content_18 = 2131886957;
        public static int play_content_19 = 2131886958;
        public static int play_content_2 = 2131886959;
        public static int play_content_3 = 2131886960;
        public static int play_content_4 = 2131886961;
        public static int play_content_5 = 2131886962;
        public static int play_content_6 = 2131886963;
        public static int play_content_7 = 2131886964;
        public static int play_content_8 = 2131886965;
        public static int play_content_9 = 2131886966;
        /**
         * play_name suffixes mix numbers and sub-names. play_name14 = 2131886975 comes before
         * play_name14_content_1 to _3 and play_name14_result_1 to _3 (2131886976 to 2131886981),
         * because it is their prefix and "c" sorts before "r". play_name15 follows at 2131886982.
         */
        public static int play_name1 = 2131886967;
        public static int play_name10 = 2131886968;
        public static int play_name101 = 2131886969;
        public static int play_name102 = 2131886970;
        public static int play_name103 = 2131886971;
        public static int play_name11 = 2131886972;
        public static int play_name12 = 2131886973;
        public static int play_name13 = 2131886974;
        public static int play_name14 = 2131886975;
        public static int play_name14_content_1 = 2131886976;
        public static int play_name14_content_2 = 2131886977;
        public static int play_name14_content_3 = 2131886978;
        public static int play_name14_result_1 = 2131886979;
        public static int play_name14_result_2 = 2131886980;
        public static int play_name14_result_3 = 2131886981;
        public static int play_name15 = 2131886982;
        public static int play_name15_content_1 = 2131886983;
        public static int play_name15_content_2 = 2131886984;
        public static int play_name15_content_3 = 2131886985;
        public static int play_name15_result_1 = 2131886986;
        public static int play_name15_result_2 = 2131886987;
        public static int play_name15_result_3 = 2131886988;
        public static int play_name16 = 2131886989;
        public static int play_name16_content_1 = 2131886990;
        public static int play_name16_content_2 = 2131886991;
        public static int play_name16_content_3 = 2131886992;
        public static int play_name16_result_1 = 2131886993;
        public static int play_name16_result_2 = 2131886994;
        public static int play_name16_result_3 = 2131886995;
        /**
         * play_name2 = 2131886996 comes after every play_name1x name. play_name21 to play_name26
         * then hold 2131886997 to 2131887002.
         */
        public static int play_name2 = 2131886996;
        public static int play_name21 = 2131886997;
        public static int play_name22 = 2131886998;
        public static int play_name23 = 2131886999;
        public static int play_name24 = 2131887000;
        public static int play_name25 = 2131887001;
        public static int play_name26 = 2131887002;
        public static int play_name3 = 2131887003;
        public static int play_name4 = 2131887004;
        public static int play_name5 = 2131887005;
        public static int play_name6 = 2131887006;
        public static int play_name7 = 2131887007;
        public static int play_name8 = 2131887008;
        public static int play_name9 = 2131887009;
        /**
         * play_text1 to play_text26 follow the same text order. play_text2 = 2131887018 comes
         * after play_text16 = 2131887017.
         */
        public static int play_text1 = 2131887010;
        public static int play_text10 = 2131887011;
        public static int play_text11 = 2131887012;
        public static int play_text12 = 2131887013;
        public static int play_text13 = 2131887014;
        public static int play_text14 = 2131887015;
        public static int play_text15 = 2131887016;
        public static int play_text16 = 2131887017;
        public static int play_text2 = 2131887018;
        public static int play_text21 = 2131887019;
        public static int play_text22 = 2131887020;
        public static int play_text23 = 2131887021;
        public static int play_text24 = 2131887022;
        public static int play_text25 = 2131887023;
        public static int play_text26 = 2131887024;
        public static int play_text3 = 2131887025;
        public static int play_text4 = 2131887026;
        public static int play_text5 = 2131887027;
        public static int play_text6 = 2131887028;
        public static int play_text7 = 2131887029;
        public static int play_text8 = 2131887030;
        public static int play_text9 = 2131887031;
        public static int please_confirm = 2131887032;
        public static int please_shut_down = 2131887033;
        public static int policy_element1 = 2131887034;
        public static int policy_element2 = 2131887035;
        public static int policy_element3 = 2131887036;
        public static int policy_element4 = 2131887037;
        public static int policy_element5 = 2131887038;
        public static int pool_title = 2131887039;
        public static int prev_page = 2131887040;
        public static int privacy_agreements = 2131887041;
        public static int produce = 2131887042;
        /**
         * prop1_tips to prop5_tips step by two (2131887044, 2131887046, …, 2131887052), so no
         * field here holds the odd values in between. prop5_tips = prop1_tips + 8.
         */
        public static int prop1_tips = 2131887044;
        public static int prop2_tips = 2131887046;
        public static int prop3_tips = 2131887048;
        public static int prop4_tips = 2131887050;
        public static int prop5_tips = 2131887052;
        public static int property_demand = 2131887054;
        public static int purple_quality = 2131887055;
        public static int pvp = 2131887056;
        public static int pvp_ally_error = 2131887057;
        public static int pvp_choose_enemy = 2131887058;
        public static int pvp_diamond = 2131887059;
        public static int pvp_diamond_not_enough = 2131887060;
        public static int pvp_diamond_tips = 2131887061;
        public static int pvp_error_ally = 2131887062;
        public static int pvp_mock = 2131887063;
        public static int pvp_num_limit = 2131887064;
        public static int pvp_quest = 2131887065;
        public static int pvp_rank = 2131887066;
        public static int pvp_rank1 = 2131887067;
        public static int pvp_rank2 = 2131887068;
        public static int pvp_score = 2131887069;
        public static int pvp_score_tips = 2131887070;
        public static int pvp_shop = 2131887071;
        public static int pvp_upgrade = 2131887072;
        public static int quality = 2131887073;
        public static int quality_high = 2131887074;
        public static int quality_max = 2131887075;
        public static int quality_normal = 2131887076;
        public static int quest = 2131887077;
        public static int quest_not_done_toast = 2131887078;
        public static int quit = 2131887079;
        public static int quit_battle_content = 2131887080;
        public static int quit_battle_title = 2131887081;
        public static int quit_event_content = 2131887082;
        public static int quit_event_title = 2131887083;
        public static int quit_game_toast = 2131887084;
        public static int quit_guide_tips = 2131887085;
        public static int quit_life_content = 2131887086;
        public static int quit_life_title = 2131887087;
        public static int quit_page = 2131887088;
        public static int quit_pvp_content = 2131887089;
        public static int quit_pvp_title = 2131887090;
        public static int quit_tips = 2131887091;
        /**
         * race_desc_1 = 2131887102 is 11 above quit_tips (2131887091). race_desc_1 to race_desc_9
         * then step by one.
         */
        public static int race_desc_1 = 2131887102;
        public static int race_desc_2 = 2131887103;
        public static int race_desc_3 = 2131887104;
        public static int race_desc_4 = 2131887105;
        public static int race_desc_5 = 2131887106;
        public static int race_desc_6 = 2131887107;
        public static int race_desc_7 = 2131887108;
        public static int race_desc_8 = 2131887109;
        public static int race_desc_9 = 2131887110;
        public static int rank_star_title = 2131887114;
        public static int rank_title = 2131887115;
        public static int rate = 2131887116;
        public static int reach_max_refresh = 2131887117;
        public static int reach_max_refresh2 = 2131887118;
        public static int read_write_permission = 2131887119;
        public static int ready_to_share = 2131887120;
        public static int real_damage = 2131887121;
        public static int real_money_dollar = 2131887122;
        public static int real_money_not_enough = 2131887123;
        public static int real_money_not_enough_content = 2131887124;
        public static int real_money_tips = 2131887125;
        public static int real_money_title = 2131887126;
        public static int real_money_unit = 2131887127;
        public static int record_warning1 = 2131887128;
        public static int record_warning2 = 2131887129;
        public static int record_warning3 = 2131887130;
        public static int refresh = 2131887134;
        public static int refresh_cost = 2131887135;
        public static int refresh_cost2 = 2131887136;
        public static int refresh_shop = 2131887137;
        public static int relive_ally = 2131887140;
        public static int replace = 2131887141;
        public static int reputation = 2131887142;
        /**
         * reputation1 to reputation8 hold 2131887143 to 2131887150. reputationN = 2131887142 + N,
         * where 2131887142 is the value of reputation itself.
         */
        public static int reputation1 = 2131887143;
        public static int reputation2 = 2131887144;
        public static int reputation3 = 2131887145;
        public static int reputation4 = 2131887146;
        public static int reputation5 = 2131887147;
        public static int reputation6 = 2131887148;
        public static int reputation7 = 2131887149;
        public static int reputation8 = 2131887150;
        public static int reputation_award = 2131887151;
        public static int reputation_level_not_enough = 2131887152;
        public static int reputation_name = 2131887153;
        public static int reputation_tips = 2131887154;
        public static int reputation_title = 2131887155;
        public static int reset_lottery = 2131887156;
        public static int reset_lottery_tips = 2131887157;
        public static int resource = 2131887158;
        public static int resource_desc_1 = 2131887159;
        public static int resource_desc_2 = 2131887160;
        public static int return_text = 2131887161;
        public static int review_result_toast = 2131887162;
        public static int review_text = 2131887163;
        public static int role_prop1 = 2131887164;
        public static int role_prop2 = 2131887165;
        public static int role_prop3 = 2131887166;
        public static int role_prop4 = 2131887167;
        public static int role_prop5 = 2131887168;
        public static int root_tips = 2131887169;
        public static int round_tips = 2131887170;
        public static int routine_quest = 2131887171;
        public static int rules = 2131887172;
        public static int save_dump_tips = 2131887173;
        public static int save_upload_time = 2131887174;
        public static int save_use_tips = 2131887175;
        public static int saving_end_tips = 2131887176;
        public static int saving_tips = 2131887177;
        public static int see_you_again = 2131887182;
        public static int select_ally = 2131887183;
        public static int select_exchange_num_tips = 2131887184;
        public static int select_story = 2131887185;
        public static int select_story_title = 2131887186;
        public static int sell_storage = 2131887188;
        public static int sell_storage_tips = 2131887189;
        /**
         * serverUrl is in camel case, unlike the names around it. Java names are case sensitive,
         * so references must use it exactly as written.
         */
        public static int serverUrl = 2131887190;
        public static int setting = 2131887191;
        public static int setting_text_color = 2131887192;
        public static int seven_day_title = 2131887193;
        public static int share = 2131887194;
        public static int share_award_tips = 2131887195;
        public static int share_code = 2131887196;
        public static int share_code_already_used_by_you = 2131887197;
        public static int share_code_can_not_use_your_own = 2131887198;
        public static int share_platform_tips = 2131887199;
        public static int share_target2 = 2131887200;
        public static int share_target3 = 2131887201;
        public static int share_tips = 2131887202;
        public static int shared_count = 2131887203;
        public static int shield = 2131887204;
        public static int sign_title = 2131887207;
        public static int single_ally_need_tips = 2131887209;
        public static int single_draw = 2131887212;
        public static int skill_coupon = 2131887213;
        public static int skill_extra_skill_buff = 2131887216;
        public static int skill_extra_skill_debuff = 2131887217;
        public static int skill_illustration = 2131887218;
        /**
         * skill_label1 to skill_label8 hold 2131887219 to 2131887226, so skill_labelN = 2131887218
         * + N.
         */
        public static int skill_label1 = 2131887219;
        public static int skill_label2 = 2131887220;
        public static int skill_label3 = 2131887221;
        public static int skill_label4 = 2131887222;
        public static int skill_label5 = 2131887223;
        public static int skill_label6 = 2131887224;
        public static int skill_label7 = 2131887225;
        public static int skill_label8 = 2131887226;
        public static int skill_sheet1 = 2131887227;
        public static int skill_sheet2 = 2131887228;
        public static int skill_sheet3 = 2131887229;
        public static int skill_sheet4 = 2131887230;
        /**
         * skill_tag1 to skill_tag17 follow text order, so skill_tag2 = 2131887240 comes after
         * skill_tag10 to skill_tag17.
         */
        public static int skill_tag1 = 2131887231;
        public static int skill_tag10 = 2131887232;
        public static int skill_tag11 = 2131887233;
        public static int skill_tag12 = 2131887234;
        public static int skill_tag13 = 2131887235;
        public static int skill_tag14 = 2131887236;
        public static int skill_tag15 = 2131887237;
        public static int skill_tag16 = 2131887238;
        public static int skill_tag17 = 2131887239;
        public static int skill_tag2 = 2131887240;
        public static int skill_tag3 = 2131887241;
        public static int skill_tag4 = 2131887242;
        public static int skill_tag5 = 2131887243;
        public static int skill_tag6 = 2131887244;
        public static int skill_tag7 = 2131887245;
        public static int skill_tag8 = 2131887246;
        public static int skill_tag9 = 2131887247;
        public static int skills = 2131887254;
        public static int skin = 2131887255;
        public static int sold_out = 2131887257;
        public static int sound_effect_on = 2131887258;
        public static int sound_effect_paused = 2131887259;
        public static int special_skill_info = 2131887260;
        public static int spring_code = 2131887263;
        public static int star = 2131887264;
        public static int star_level = 2131887265;
        public static int star_max = 2131887266;
        public static int star_up = 2131887267;
        public static int start = 2131887268;
        public static int start_battle = 2131887269;
        public static int start_game = 2131887270;
        public static int statistic = 2131887275;
        public static int status = 2131887276;
        public static int stories = 2131887278;
        public static int story_end_done = 2131887279;
        public static int story_end_not_done = 2131887280;
        public static int story_records_max_tips = 2131887281;
        public static int sync_error = 2131887285;
        public static int sync_tips = 2131887286;
        public static int talent2 = 2131887288;
        public static int talent2_learn = 2131887289;
        public static int talent2_level_max = 2131887290;
        public static int talent2_level_up = 2131887291;
        public static int talent_condition1 = 2131887292;
        public static int talent_condition2 = 2131887293;
        public static int talent_condition3 = 2131887294;
        public static int talent_level = 2131887295;
        public static int talent_rank_title = 2131887296;
        public static int talent_resource_not_enough = 2131887297;
        public static int talent_title = 2131887298;
        public static int talent_total_level = 2131887299;
        public static int talent_total_progress = 2131887300;
        public static int task_refresh_left_time = 2131887301;
        public static int tcg_collect_item = 2131887302;
        public static int tcg_sheet1 = 2131887303;
        public static int tcg_sheet2 = 2131887304;
        public static int tcg_title = 2131887305;
        public static int temp_save = 2131887306;
        public static int time_error_tips = 2131887308;
        public static int time_left = 2131887309;
        public static int time_left_day = 2131887310;
        public static int title_level = 2131887311;
        public static int title_level_up = 2131887312;
        public static int title_up_content = 2131887313;
        public static int today_pk = 2131887314;
        public static int today_pvp_num = 2131887315;
        public static int too_many_use_save_tips = 2131887316;
        public static int top_like_count_one_day = 2131887319;
        public static int top_share_award_tips = 2131887320;
        public static int total_cost = 2131887321;
        public static int total_damage = 2131887322;
        public static int touch_ad_tips = 2131887323;
        public static int tower_ally_not_match = 2131887324;
        public static int tower_auto_continue = 2131887325;
        public static int tower_auto_continue_countdown = 2131887326;
        public static int tower_auto_continue_tips = 2131887327;
        public static int tower_fight_tips = 2131887328;
        public static int tower_level = 2131887329;
        public static int tower_mode = 2131887330;
        public static int tower_not_done = 2131887331;
        public static int tower_not_done_tips = 2131887332;
        public static int tower_score = 2131887333;
        public static int tower_tab1 = 2131887334;
        public static int tower_tab2 = 2131887335;
        public static int tower_tab3 = 2131887336;
        public static int tower_tips3 = 2131887337;
        public static int tower_tips4 = 2131887338;
        public static int tower_type1 = 2131887339;
        public static int tower_type2 = 2131887340;
        public static int tower_type3 = 2131887341;
        public static int tower_type4 = 2131887342;
        public static int tree_level_info = 2131887343;
        public static int triple_speed = 2131887345;
        public static int turn = 2131887346;
        public static int turn_off_dialog = 2131887347;
        public static int turn_off_music = 2131887348;
        public static int turn_off_sound = 2131887349;
        public static int tutor = 2131887350;
        /**
         * tutor = 2131887350 is a prefix of the rest, so it comes first. tutor1, tutor10 and
         * tutor11 follow, then tutor2 to tutor9. tutor_title1 to tutor_title11 use the same order
         * from 2131887362.
         */
        public static int tutor1 = 2131887351;
        public static int tutor10 = 2131887352;
        public static int tutor11 = 2131887353;
        public static int tutor2 = 2131887354;
        public static int tutor3 = 2131887355;
        public static int tutor4 = 2131887356;
        public static int tutor5 = 2131887357;
        public static int tutor6 = 2131887358;
        public static int tutor7 = 2131887359;
        public static int tutor8 = 2131887360;
        public static int tutor9 = 2131887361;
        public static int tutor_title1 = 2131887362;
        public static int tutor_title10 = 2131887363;
        public static int tutor_title11 = 2131887364;
        public static int tutor_title2 = 2131887365;
        public static int tutor_title3 = 2131887366;
        public static int tutor_title4 = 2131887367;
        public static int tutor_title5 = 2131887368;
        public static int tutor_title6 = 2131887369;
        public static int tutor_title7 = 2131887370;
        public static int tutor_title8 = 2131887371;
        public static int tutor_title9 = 2131887372;
        public static int undiscovered = 2131887374;
        public static int unit_price = 2131887375;
        public static int unlock_all_gain = 2131887376;
        public static int unlock_difficult_tips = 2131887377;
        public static int unlock_gain_now = 2131887378;
        public static int unlock_mini_battle_pass = 2131887379;
        public static int unlock_success = 2131887380;
        public static int unlock_warpass = 2131887381;
        public static int unlock_warpass2 = 2131887382;
        public static int unlocked_tips = 2131887383;
        public static int upload_cloud_save = 2131887385;
        public static int upload_cloud_save_ok = 2131887386;
        public static int upload_exception = 2131887387;
        public static int use = 2131887388;
        public static int use_cloud_save = 2131887389;
        public static int use_cloud_save_tips = 2131887390;
        public static int user_cloud_save_title = 2131887391;
        public static int version_code = 2131887392;
        public static int vip = 2131887393;
        public static int vip_ally_title = 2131887394;
        public static int vip_level_not_enough = 2131887395;
        public static int wait = 2131887396;
        public static int war_pass2_exp = 2131887397;
        public static int war_pass2_tips = 2131887398;
        public static int war_pass_exp = 2131887399;
        public static int war_pass_tips = 2131887400;
        public static int warpass2_unlocked = 2131887401;
        public static int warpass_unlocked = 2131887402;
        public static int win = 2131887403;
        public static int win_over = 2131887404;
        /**
         * x10_speed = 2131887405 comes before x5_speed = 2131887406 because the text "x1" sorts
         * before "x5".
         */
        public static int x10_speed = 2131887405;
        public static int x5_speed = 2131887406;
        /**
         * year_end = 2131887407 is the last and highest string value.
         */
        public static int year_end = 2131887407;

        /**
         * Private constructor, so this holder cannot be instantiated from outside AppResources.
         */
        private string() {}
    }

    /**
     * Three style constants. StartingWindowTheme = 2131952093 is 0x7f1301dd.
     */
    public static final class style {
        /**
         * StartingWindowTheme = 2131952093 (0x7f1301dd). Its upper-case name sorts before the
         * Theme_ names, which follow at 2131952266.
         */
        public static int StartingWindowTheme = 2131952093;
        /**
         * Theme_Composed = 2131952266 (0x7f13028a). Theme_Composed_NoActionBar is one above it
         * because it extends the same name.
         */
        public static int Theme_Composed = 2131952266;
        public static int Theme_Composed_NoActionBar = 2131952267;

        /**
         * Private constructor, like the other holders. The three fields are reached only through
         * the class name.
         */
        private style() {}
    }

    /**
     * Four xml constants. locales_config = 2132082688 is exactly 0x7f150000, and the other three
     * are 5, 6 and 7 above it.
     */
    public static final class xml {
        public static int locales_config = 2132082688;
        /**
         * network_config = 2132082693 = 0x7f150005. No field in this class holds offsets 1 to 4
         * between locales_config and this value.
         */
        public static int network_config = 2132082693;
        public static int network_security_config = 2132082694;
        public static int pangle_file_paths = 2132082695;

        /**
         * Private constructor, so the xml holder is never instantiated; its fields are read
         * statically.
         */
        private xml() {}
    }
}
