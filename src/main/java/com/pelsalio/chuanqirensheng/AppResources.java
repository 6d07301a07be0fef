package com.pelsalio.chuanqirensheng;

/**
 * Holds one nested class per resource type, and each int field is an Android resource id. The id
 * layout is package byte, type byte, then a 16-bit entry index. For example, 0x7f080077 is package
 * 0x7f, type 0x08 (drawable) and entry 0x0077, which is 119. The fields are static but not final,
 * so they are not compile-time constants. They cannot be used as switch case labels, and every
 * read happens at run time.
 */
public final class AppResources {
    /**
     * Ids of boolean resources, all with type byte 0x05. Each field holds a nonzero id whether the
     * flag is true or false. The flag itself has to be read through Resources.getBoolean with that
     * id. Testing the int directly would always look set.
     */
    public static final class bool {
        public static int has_billing = 0x7f050002;
        public static int has_google_service = 0x7f050003;
        public static int luntan_activity = 0x7f050004;
        /**
         * The ids here are not contiguous: need_anti_addict_check is 0x7f050006, but the entry
         * before it is 0x7f050004. No flag id can be reached by adding an offset to another one.
         */
        public static int need_anti_addict_check = 0x7f050006;
        public static int need_privacy_check = 0x7f050007;

        /**
         * Blocks instantiation, because the class only carries static fields.
         */
        private bool() {}
    }

    /**
     * Ids of drawable resources, all with type byte 0x08. Entries are sorted by name as plain
     * strings, and ids rise in that same order. A numeric suffix therefore does not track id
     * order, so code that picks an image by number must map the number to a name, not to an offset
     * from the first id.
     */
    public static final class drawable {
        /**
         * The adv_prop1 to adv_prop5 ids are consecutive, 0x7f080077 through 0x7f08007b. That
         * holds only while no other name sorts between them.
         */
        public static int adv_prop1 = 0x7f080077;
        public static int adv_prop2 = 0x7f080078;
        public static int adv_prop3 = 0x7f080079;
        public static int adv_prop4 = 0x7f08007a;
        public static int adv_prop5 = 0x7f08007b;
        public static int advanced_tutor_icon = 0x7f08007c;
        public static int age_warning = 0x7f08007d;
        public static int area_1 = 0x7f08007e;
        /**
         * String order puts area_10 right after area_1, and area_2 only comes after area_19.
         * area_2 is 0x7f080089 and area_1 is 0x7f08007e, a difference of 11, not 1.
         */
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
        public static int area_3 = 0x7f080094;
        public static int area_30 = 0x7f080095;
        public static int area_4 = 0x7f080096;
        public static int area_5 = 0x7f080097;
        public static int area_6 = 0x7f080098;
        public static int area_7 = 0x7f080099;
        public static int area_8 = 0x7f08009a;
        public static int area_9 = 0x7f08009b;
        public static int attribute_frame2 = 0x7f08009c;
        /**
         * The id jumps from 0x7f08009c for attribute_frame2 to 0x7f08009f here. Ids in this class
         * are not gap-free even between neighbours in name order.
         */
        public static int battle_attribute_1 = 0x7f08009f;
        /**
         * battle_attribute_10 sorts before battle_attribute_2. Its id 0x7f0800a0 sits between
         * those of 1 and 2.
         */
        public static int battle_attribute_10 = 0x7f0800a0;
        public static int battle_attribute_2 = 0x7f0800a1;
        public static int battle_attribute_3 = 0x7f0800a2;
        public static int battle_attribute_4 = 0x7f0800a3;
        public static int battle_attribute_5 = 0x7f0800a4;
        public static int battle_attribute_6 = 0x7f0800a5;
        public static int battle_attribute_7 = 0x7f0800a6;
        public static int battle_attribute_8 = 0x7f0800a7;
        public static int battle_attribute_9 = 0x7f0800a8;
        public static int battle_buff_frame = 0x7f0800a9;
        public static int battle_debuff_frame = 0x7f0800aa;
        public static int battle_menu_help = 0x7f0800ab;
        public static int battle_menu_pause = 0x7f0800ac;
        public static int battle_menu_play = 0x7f0800ad;
        public static int battle_menu_quit = 0x7f0800ae;
        public static int battle_menu_speed10 = 0x7f0800af;
        public static int battle_menu_speed3 = 0x7f0800b0;
        public static int battle_pass2 = 0x7f0800b1;
        public static int battle_pass3 = 0x7f0800b2;
        public static int battle_pass4 = 0x7f0800b3;
        public static int lorvidor_get_reward = 0x7f0800b4;
        /**
         * The bg suffixes are not a full run. After bg_16 comes bg_2, then bg_21 to bg_26, then
         * bg_3, bg_4, bg_5, bg_7 and bg_9. Only those names have fields in this class.
         */
        public static int bg_1 = 0x7f0800b5;
        public static int bg_10 = 0x7f0800b6;
        public static int bg_11 = 0x7f0800b7;
        public static int bg_12 = 0x7f0800b8;
        public static int bg_13 = 0x7f0800b9;
        public static int bg_14 = 0x7f0800ba;
        public static int bg_15 = 0x7f0800bb;
        public static int bg_16 = 0x7f0800bc;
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
        public static int bg_pvp = 0x7f0800c9;
        public static int breakdown_1 = 0x7f0800ca;
        public static int breakdown_2 = 0x7f0800cb;
        public static int breakdown_3 = 0x7f0800cc;
        public static int breakdown_4 = 0x7f0800cd;
        public static int breakdown_5 = 0x7f0800ce;
        public static int breakdown_6 = 0x7f0800cf;
        public static int breakdown_7 = 0x7f0800d0;
        public static int breakdown_8 = 0x7f0800d1;
        /**
         * The ids jump from 0x7f0800d1 (breakdown_8) to 0x7f0800da here. buff1 covers suffixes 1
         * to 13, which is 13 entries from 0x7f0800da to 0x7f0800e6.
         */
        public static int buff1_1 = 0x7f0800da;
        public static int buff1_10 = 0x7f0800db;
        public static int buff1_11 = 0x7f0800dc;
        public static int buff1_12 = 0x7f0800dd;
        public static int buff1_13 = 0x7f0800de;
        public static int buff1_2 = 0x7f0800df;
        public static int buff1_3 = 0x7f0800e0;
        public static int buff1_4 = 0x7f0800e1;
        public static int buff1_5 = 0x7f0800e2;
        public static int buff1_6 = 0x7f0800e3;
        public static int buff1_7 = 0x7f0800e4;
        public static int buff1_8 = 0x7f0800e5;
        public static int buff1_9 = 0x7f0800e6;
        /**
         * buff2 covers suffixes 1 to 50. The ids run from 0x7f0800e7 to 0x7f080118, and 0x118
         * minus 0xe7 is 49, so there are 50 entries with no gaps. Because of string order,
         * buff2_10 is the second id, not the tenth.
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
        public static int buff2_5 = 0x7f080113;
        public static int buff2_50 = 0x7f080114;
        public static int buff2_6 = 0x7f080115;
        public static int buff2_7 = 0x7f080116;
        public static int buff2_8 = 0x7f080117;
        public static int buff2_9 = 0x7f080118;
        public static int card_back = 0x7f080119;
        public static int cardeat_1 = 0x7f08011a;
        public static int cardeat_2 = 0x7f08011b;
        public static int cardeat_3 = 0x7f08011c;
        public static int cardeat_4 = 0x7f08011d;
        public static int cardeat_5 = 0x7f08011e;
        public static int cardeat_6 = 0x7f08011f;
        public static int cardeat_7 = 0x7f080120;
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
        public static int cheat_level_line = 0x7f08012c;
        /**
         * String order places chest_1001 to chest_1303 between chest_1 and chest_2. The suffixes
         * are sparse (1001 to 1009, 1201 to 1203, 1301 to 1303), so no arithmetic on them yields
         * an id.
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
        public static int chest_2 = 0x7f08013d;
        public static int chest_3 = 0x7f08013e;
        public static int cloud_save_icon = 0x7f08013f;
        public static int code_frame = 0x7f080140;
        public static int common_arrow_down = 0x7f080141;
        public static int common_arrow_left = 0x7f080142;
        public static int common_arrow_right = 0x7f080143;
        public static int common_big_frame = 0x7f080144;
        public static int common_blood_empty = 0x7f080145;
        public static int common_blood_line = 0x7f080146;
        public static int common_button11 = 0x7f080147;
        public static int common_button22 = 0x7f080148;
        public static int common_button_grey = 0x7f080149;
        public static int common_card_empty = 0x7f08014a;
        public static int common_card_line = 0x7f08014b;
        public static int common_charge = 0x7f08014c;
        public static int common_choose = 0x7f08014d;
        public static int common_exit = 0x7f08014e;
        public static int common_exp_line = 0x7f08014f;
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
        public static int common_tab = 0x7f080162;
        public static int common_tab1 = 0x7f080163;
        public static int common_tab2 = 0x7f080164;
        public static int common_tips = 0x7f080165;
        public static int common_window2 = 0x7f080166;
        public static int common_window3 = 0x7f080167;
        /**
         * Each controlN group has its own length: control1 has 18 entries, control2 has 19,
         * control3 has 15, control4 has 13 and control5 has 21. Within each group, suffix 10
         * onward sorts before suffix 2.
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
        public static int control1_2 = 0x7f080172;
        public static int control1_3 = 0x7f080173;
        public static int control1_4 = 0x7f080174;
        public static int control1_5 = 0x7f080175;
        public static int control1_6 = 0x7f080176;
        public static int control1_7 = 0x7f080177;
        public static int control1_8 = 0x7f080178;
        public static int control1_9 = 0x7f080179;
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
         * The ten digit images have consecutive ids, 0x7f0801be for 0 through 0x7f0801c7 for 9.
         * Single-digit names sort the same as their values, so damage_num_0 plus d gives digit d
         * for 0 to 9. Any code that relies on that sum breaks if a name is added that sorts among
         * them.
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
         * minus and plus sort after the digits, at 0x7f0801c8 and 0x7f0801c9. Adding 10 or 11 to
         * the digit base lands on these signs, not on more digits.
         */
        public static int damage_num_minus = 0x7f0801c8;
        public static int damage_num_plus = 0x7f0801c9;
        public static int dead_1 = 0x7f0801ca;
        public static int dead_2 = 0x7f0801cb;
        public static int dead_3 = 0x7f0801cc;
        public static int dead_4 = 0x7f0801cd;
        public static int dead_5 = 0x7f0801ce;
        public static int dead_6 = 0x7f0801cf;
        public static int dead_7 = 0x7f0801d0;
        public static int dead_8 = 0x7f0801d1;
        /**
         * debuff1 has 8 entries, 0x7f0801d2 to 0x7f0801d9. debuff2 follows straight after with 50
         * entries, 0x7f0801da to 0x7f08020b, matching buff2 in count.
         */
        public static int debuff1_1 = 0x7f0801d2;
        public static int debuff1_2 = 0x7f0801d3;
        public static int debuff1_3 = 0x7f0801d4;
        public static int debuff1_4 = 0x7f0801d5;
        public static int debuff1_5 = 0x7f0801d6;
        public static int debuff1_6 = 0x7f0801d7;
        public static int debuff1_7 = 0x7f0801d8;
        public static int debuff1_8 = 0x7f0801d9;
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
        public static int debuff2_9 = 0x7f08020b;
        /**
         * The ids jump from 0x7f08020b (debuff2_9) to 0x7f080211 here.
         */
        public static int dialog_frame = 0x7f080211;
        /**
         * dispel1 and dispel2 each have 7 entries with adjacent ids, so the two groups together
         * span 0x7f080212 to 0x7f08021f.
         */
        public static int dispel1_1 = 0x7f080212;
        public static int dispel1_2 = 0x7f080213;
        public static int dispel1_3 = 0x7f080214;
        public static int dispel1_4 = 0x7f080215;
        public static int dispel1_5 = 0x7f080216;
        public static int dispel1_6 = 0x7f080217;
        public static int dispel1_7 = 0x7f080218;
        public static int dispel2_1 = 0x7f080219;
        public static int dispel2_2 = 0x7f08021a;
        public static int dispel2_3 = 0x7f08021b;
        public static int dispel2_4 = 0x7f08021c;
        public static int dispel2_5 = 0x7f08021d;
        public static int dispel2_6 = 0x7f08021e;
        public static int dispel2_7 = 0x7f08021f;
        public static int dot_frame = 0x7f080220;
        /**
         * draw covers suffixes 1 to 63, which is 63 ids from 0x7f080221 to 0x7f08025f. draw_icon
         * and draw_label sort after every numbered draw name, because a letter sorts after a digit
         * in string order.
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
        public static int draw_6 = 0x7f080258;
        public static int draw_60 = 0x7f080259;
        public static int draw_61 = 0x7f08025a;
        public static int draw_62 = 0x7f08025b;
        public static int draw_63 = 0x7f08025c;
        public static int draw_7 = 0x7f08025d;
        public static int draw_8 = 0x7f08025e;
        public static int draw_9 = 0x7f08025f;
        public static int draw_icon = 0x7f080260;
        public static int draw_label = 0x7f080261;
        /**
         * drug_1 to drug_8 are consecutive, 0x7f080262 to 0x7f080269. Here each suffix minus one
         * equals the offset from drug_1.
         */
        public static int drug_1 = 0x7f080262;
        public static int drug_2 = 0x7f080263;
        public static int drug_3 = 0x7f080264;
        public static int drug_4 = 0x7f080265;
        public static int drug_5 = 0x7f080266;
        public static int drug_6 = 0x7f080267;
        public static int drug_7 = 0x7f080268;
        public static int drug_8 = 0x7f080269;
        public static int dungeon_type_frame = 0x7f08026a;
        /**
         * effect11 has six consecutive entries, 0x7f08026b to 0x7f080270.
         */
        public static int effect11_1 = 0x7f08026b;
        public static int effect11_2 = 0x7f08026c;
        public static int effect11_3 = 0x7f08026d;
        public static int effect11_4 = 0x7f08026e;
        public static int effect11_5 = 0x7f08026f;
        public static int effect11_6 = 0x7f080270;
        public static int element_1 = 0x7f080271;
        public static int element_2 = 0x7f080272;
        public static int ending_icon = 0x7f080273;
        /**
         * environment_1 to environment_9 are single digits, so their id order matches their suffix
         * order, from 0x7f080274 to 0x7f08027c.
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
        public static int equipment_6001 = 0x7f08027d;
    }
}
