/*
 * Maps resource names to plain int IDs in four nested holder classes, one for each resource kind:
 * drawable images, the launcher mipmap, raw audio files and strings. Nothing here computes or
 * calls anything. Callers read a static field such as R_2.raw.game_bg and pass the int to whatever
 * loads the resource. Each nested class keeps its values in its own numeric band, and the bands
 * rise from drawable through mipmap and raw to string, so a field of one kind never equals a field
 * of another. In drawable and raw, values climb by exactly one per field in listing order, and
 * that order sorts names character by character, not by the numbers in their suffixes.
 */
package com.pelsalio.chuanqirensheng;

/*
 * Generated resource-ID class. It holds the integer ID constants for drawables, mipmaps,
 * raw files and string resources.
 */
public final class R_2 {

    /** Drawable resource IDs */
    public static final class drawable {
        /**
         * Java allows this private constructor to be called only from inside R_2, and nothing in
         * R_2 calls it. drawable therefore cannot be instantiated and serves purely as a namespace
         * for its static fields, which hold no per-instance data.
         */
        private drawable() {
        }

        /**
         * This is the lowest drawable ID in the class, and every later drawable equals this value
         * plus its position after it in the list. For example, unbreakable_9, eight places down,
         * is 2131235642 + 8 = 2131235650. The field is static but not final, so it is not a
         * compile-time constant. It cannot serve as a switch case label, and each read loads the
         * field's current value at runtime instead of a value inlined at compile time.
         */
        public static int unbreakable_2 = 2131235642;
        /**
         * This field sits between unbreakable_2 and unbreakable_3 because names are compared
         * character by character: "unbreakable_2" is a prefix of "unbreakable_20" and so comes
         * first, and '2' sorts before '3'. As a result, unbreakable_2 + 1 gives this field's
         * value, 2131235643, not the next-numbered image. Take each ID from its own field rather
         * than deriving it by adding a frame offset to a neighbour.
         */
        public static int unbreakable_20 = 2131235643;
        public static int unbreakable_3 = 2131235644;
        public static int unbreakable_4 = 2131235645;
        public static int unbreakable_5 = 2131235646;
        public static int unbreakable_6 = 2131235647;
        public static int unbreakable_7 = 2131235648;
        public static int unbreakable_8 = 2131235649;
        /**
         * unbreakable_9, at 2131235650, closes the unbreakable run. The nine fields from
         * unbreakable_2 to here hold nine consecutive values, and unbreakable_20 is the one out of
         * numeric place.
         */
        public static int unbreakable_9 = 2131235650;
        /**
         * The value 2131235651 is one more than unbreakable_9, because "up" sorts after every
         * "unbreakable_" name ('p' comes after 'n') and before every "vip" name ('u' comes before
         * 'v').
         */
        public static int up = 2131235651;
        /**
         * vip_1 through vip_8 all have one-digit suffixes, so character order and numeric order
         * agree. Their values run from 2131235652 to 2131235659, and vip_n equals vip_1 + (n - 1);
         * for example, vip_5 is 2131235652 + 4 = 2131235656.
         */
        public static int vip_1 = 2131235652;
        public static int vip_2 = 2131235653;
        public static int vip_3 = 2131235654;
        public static int vip_4 = 2131235655;
        public static int vip_5 = 2131235656;
        public static int vip_6 = 2131235657;
        public static int vip_7 = 2131235658;
        /**
         * vip_8, at 2131235659, is the last vip value. vip_8 - vip_1 = 7, one less than the eight
         * entries, and this holds only because no two-digit vip name sorts between them.
         */
        public static int vip_8 = 2131235659;
        /**
         * "vip_8" sorts ahead of "vipitem_1" because, after the shared "vip", the character '_'
         * (code 95) comes before 'i' (code 105). So vipitem_1 follows vip_8 at 2131235660 instead
         * of being interleaved with the vip entries.
         */
        public static int vipitem_1 = 2131235660;
        public static int vipitem_2 = 2131235661;
        public static int vipitem_3 = 2131235662;
        public static int vipitem_4 = 2131235663;
        public static int vipitem_5 = 2131235664;
        /**
         * vipitem_6, at 2131235665, equals vipitem_1 + 5, since all six vipitem suffixes are
         * single digits and sort in numeric order.
         */
        public static int vipitem_6 = 2131235665;
        /**
         * This value, 2131235666, is one past vipitem_6, and it separates the vip groups from the
         * wildfire group: "wa" sorts before "wi" because 'a' precedes 'i'.
         */
        public static int war_pass_season1 = 2131235666;
        /**
         * wildfire_1 opens a fifteen-entry group, 2131235667 to 2131235681. Because its suffixes
         * reach two digits, the IDs do not follow the suffix numbers.
         */
        public static int wildfire_1 = 2131235667;
        /**
         * wildfire_10 comes directly after wildfire_1, so wildfire_1 + 1 gives 2131235668, this
         * field, rather than wildfire_2. A loop that maps index i from 0 to 14 onto wildfire_1 + i
         * would therefore visit frames 1, 10, 11, 12, 13, 14, 15, 2, 3 and so on, in that order.
         */
        public static int wildfire_10 = 2131235668;
        public static int wildfire_11 = 2131235669;
        public static int wildfire_12 = 2131235670;
        public static int wildfire_13 = 2131235671;
        public static int wildfire_14 = 2131235672;
        public static int wildfire_15 = 2131235673;
        /**
         * wildfire_2 lands at 2131235674, seven places after wildfire_1, because the six names
         * wildfire_10 to wildfire_15 sort between them. The single-digit entries then rise by one
         * each.
         */
        public static int wildfire_2 = 2131235674;
        public static int wildfire_3 = 2131235675;
        public static int wildfire_4 = 2131235676;
        public static int wildfire_5 = 2131235677;
        public static int wildfire_6 = 2131235678;
        public static int wildfire_7 = 2131235679;
        public static int wildfire_8 = 2131235680;
        /**
         * wildfire_9, at 2131235681, closes the wildfire group. It is fourteen above wildfire_1,
         * which is the fifteen entries minus one, not the suffix gap of eight.
         */
        public static int wildfire_9 = 2131235681;
        /**
         * zombie1_1 to zombie1_8 all have single-digit suffixes, so this run of 2131235682 to
         * 2131235689 keeps zombie1_n equal to zombie1_1 + (n - 1).
         */
        public static int zombie1_1 = 2131235682;
        public static int zombie1_2 = 2131235683;
        public static int zombie1_3 = 2131235684;
        public static int zombie1_4 = 2131235685;
        public static int zombie1_5 = 2131235686;
        public static int zombie1_6 = 2131235687;
        public static int zombie1_7 = 2131235688;
        /**
         * zombie1_8 = zombie1_1 + 7 = 2131235689, the last value before the zombie2 group.
         */
        public static int zombie1_8 = 2131235689;
        /**
         * zombie2 holds twenty entries, 2131235690 to 2131235709. "zombie1_8" sorts before
         * "zombie2_1" on the digit after "zombie", so the two zombie groups never interleave.
         */
        public static int zombie2_1 = 2131235690;
        /**
         * zombie2_10 through zombie2_19 come right after zombie2_1 and take 2131235691 to
         * 2131235700. A caller counting up from zombie2_1 by suffix would read these ten values as
         * frames 2 to 11.
         */
        public static int zombie2_10 = 2131235691;
        public static int zombie2_11 = 2131235692;
        public static int zombie2_12 = 2131235693;
        public static int zombie2_13 = 2131235694;
        public static int zombie2_14 = 2131235695;
        public static int zombie2_15 = 2131235696;
        public static int zombie2_16 = 2131235697;
        public static int zombie2_17 = 2131235698;
        public static int zombie2_18 = 2131235699;
        public static int zombie2_19 = 2131235700;
        /**
         * zombie2_2 is at 2131235701, eleven places after zombie2_1, and zombie2_20 follows it at
         * 2131235702 because "zombie2_2" is a prefix of "zombie2_20". The listing order is 1, 10
         * to 19, 2, 20, then 3 to 9.
         */
        public static int zombie2_2 = 2131235701;
        public static int zombie2_20 = 2131235702;
        public static int zombie2_3 = 2131235703;
        public static int zombie2_4 = 2131235704;
        public static int zombie2_5 = 2131235705;
        public static int zombie2_6 = 2131235706;
        public static int zombie2_7 = 2131235707;
        /**
         * zombie2_9, at 2131235708, is eighteen above zombie2_1, even though its suffix is only
         * eight more.
         */
        public static int zombie2_8 = 2131235708;
        /**
         * This is the highest drawable ID here, 2131235709. The drawable band therefore spans
         * 2131235642 to 2131235709: 68 consecutive values for the 68 fields listed, with no gaps.
         */
        public static int zombie2_9 = 2131235709;
    }

    /** Mipmap resource IDs */
    public static final class mipmap {
        /**
         * Like drawable's, this private constructor can be reached only from inside R_2, which
         * never calls it. mipmap therefore cannot be instantiated and only holds its static field.
         */
        private mipmap() {
        }

        /**
         * This is the only mipmap entry. Its value, 2131689472, lies above every drawable ID and
         * below every raw ID, so it cannot be confused with an int taken from either of those
         * classes.
         */
        public static int ic_launcher = 2131689472;
    }

    /** Raw resource IDs */
    public static final class raw {
        /**
         * Again, a private constructor that nothing in R_2 calls, so raw is never instantiated and
         * serves only as a namespace for its IDs.
         */
        private raw() {
        }

        /**
         * audio_1 to audio_6 hold 2131820544 to 2131820549, one apart. Here the suffix and the ID
         * agree: audio_n is audio_1 + (n - 1), so audio_4 is 2131820547.
         */
        public static int audio_1 = 2131820544;
        public static int audio_2 = 2131820545;
        public static int audio_3 = 2131820546;
        public static int audio_4 = 2131820547;
        public static int audio_5 = 2131820548;
        /**
         * audio_6, at 2131820549, equals audio_1 + 5, the last of the six consecutive audio
         * values.
         */
        public static int audio_6 = 2131820549;
        /**
         * game_bg sorts after every "audio_" name ('g' comes after 'a'), so it takes the next
         * value, 2131820550. That ends the raw band at seven consecutive IDs, still below the
         * lowest string ID, 2131886107.
         */
        public static int game_bg = 2131820550;
    }

    /** String resource IDs */
    public static final class string {

        /** about */
        public static int about = 2131886107;
        /** about_game */
        public static int about_game = 2131886108;
        /** about_us */
        public static int about_us = 2131886109;
        /** accepted_count */
        public static int accepted_count = 2131886110;
        /** ad_money */
        public static int ad_money = 2131886111;
        /** ad_sdk_init_failed */
        public static int ad_sdk_init_failed = 2131886112;
        /** ad_still_playing */
        public static int ad_still_playing = 2131886113;
        /** advanced_tutor */
        public static int advanced_tutor = 2131886114;
        /** age_to_progress_text */
        public static int age_to_progress_text = 2131886115;
        /** agree */
        public static int agree = 2131886116;
        /** agreements */
        public static int agreements = 2131886117;
        /** agreements_content */
        public static int agreements_content = 2131886118;
        /** agreements_tips */
        public static int agreements_tips = 2131886119;
        /** all */
        public static int all = 2131886120;
        /** all_pk */
        public static int all_pk = 2131886121;
        /** all_shield_blocks */
        public static int all_shield_blocks = 2131886122;
        /** allies */
        public static int allies = 2131886123;
        /** ally_coupon */
        public static int ally_coupon = 2131886124;
        /** ally_damage */
        public static int ally_damage = 2131886125;
        /** ally_goods */
        public static int ally_goods = 2131886126;
        /** ally_heal */
        public static int ally_heal = 2131886127;
        /** ally_star_up_tips */
        public static int ally_star_up_tips = 2131886128;
        /** ally_tips */
        public static int ally_tips = 2131886129;
        /** already_got */
        public static int already_got = 2131886130;
        /** already_max_gained */
        public static int already_max_gained = 2131886131;
        /** already_max_star_tips */
        public static int already_max_star_tips = 2131886132;
        /** app_list_permission */
        public static int app_list_permission = 2131886135;
        /** app_name */
        public static int app_name = 2131886136;
        /** arena_time_tips */
        public static int arena_time_tips = 2131886138;
        /** associated_boot */
        public static int associated_boot = 2131886139;
        /** auto_sync_tips */
        public static int auto_sync_tips = 2131886145;
        /** award_got_toast */
        public static int award_got_toast = 2131886148;
        /** award_others */
        public static int award_others = 2131886149;
        /** award_property */
        public static int award_property = 2131886150;
        /** awards */
        public static int awards = 2131886151;
        /** back_row */
        public static int back_row = 2131886152;
        /** backward_version */
        public static int backward_version = 2131886153;
        /** badge_title */
        public static int badge_title = 2131886154;
        /** batch_buy */
        public static int batch_buy = 2131886157;
        /** battle21_result_text1 */
        public static int battle21_result_text1 = 2131886158;
        /** battle21_result_text2 */
        public static int battle21_result_text2 = 2131886159;
        /** battle21_result_text3 */
        public static int battle21_result_text3 = 2131886160;
        /** battle21_result_title1 */
        public static int battle21_result_title1 = 2131886161;
        /** battle21_result_title2 */
        public static int battle21_result_title2 = 2131886162;
        /** battle21_result_title3 */
        public static int battle21_result_title3 = 2131886163;
        /** battle22_result_text1 */
        public static int battle22_result_text1 = 2131886164;
        /** battle22_result_text2 */
        public static int battle22_result_text2 = 2131886165;
        /** battle22_result_text3 */
        public static int battle22_result_text3 = 2131886166;
        /** battle22_result_title1 */
        public static int battle22_result_title1 = 2131886167;
        /** battle22_result_title2 */
        public static int battle22_result_title2 = 2131886168;
        /** battle22_result_title3 */
        public static int battle22_result_title3 = 2131886169;
        /** battle23_result_text1 */
        public static int battle23_result_text1 = 2131886170;
        /** battle23_result_text2 */
        public static int battle23_result_text2 = 2131886171;
        /** battle23_result_text3 */
        public static int battle23_result_text3 = 2131886172;
        /** battle23_result_title1 */
        public static int battle23_result_title1 = 2131886173;
        /** battle23_result_title2 */
        public static int battle23_result_title2 = 2131886174;
        /** battle23_result_title3 */
        public static int battle23_result_title3 = 2131886175;
        /** battle24_result_text1 */
        public static int battle24_result_text1 = 2131886176;
        /** battle24_result_text2 */
        public static int battle24_result_text2 = 2131886177;
        /** battle24_result_text3 */
        public static int battle24_result_text3 = 2131886178;
        /** battle24_result_title1 */
        public static int battle24_result_title1 = 2131886179;
        /** battle24_result_title2 */
        public static int battle24_result_title2 = 2131886180;
        /** battle24_result_title3 */
        public static int battle24_result_title3 = 2131886181;
        /** battle25_result_text1 */
        public static int battle25_result_text1 = 2131886182;
        /** battle25_result_text2 */
        public static int battle25_result_text2 = 2131886183;
        /** battle25_result_text3 */
        public static int battle25_result_text3 = 2131886184;
        /** battle25_result_title1 */
        public static int battle25_result_title1 = 2131886185;
        /** battle25_result_title2 */
        public static int battle25_result_title2 = 2131886186;
        /** battle25_result_title3 */
        public static int battle25_result_title3 = 2131886187;
        /** battle26_result_text1 */
        public static int battle26_result_text1 = 2131886188;
        /** battle26_result_text2 */
        public static int battle26_result_text2 = 2131886189;
        /** battle26_result_text3 */
        public static int battle26_result_text3 = 2131886190;
        /** battle26_result_title1 */
        public static int battle26_result_title1 = 2131886191;
        /** battle26_result_title2 */
        public static int battle26_result_title2 = 2131886192;
        /** battle26_result_title3 */
        public static int battle26_result_title3 = 2131886193;
        /** battle_info */
        public static int battle_info = 2131886194;
        /** battle_pass */
        public static int battle_pass = 2131886195;
        /** battle_pass2 */
        public static int battle_pass2 = 2131886196;
        /** battle_pass2_content */
        public static int battle_pass2_content = 2131886197;
        /** battle_pass_award */
        public static int battle_pass_award = 2131886198;
        /** battle_pass_content */
        public static int battle_pass_content = 2131886199;
        /** battle_pass_quest */
        public static int battle_pass_quest = 2131886200;
        /** battle_pass_season_auto_switch */
        public static int battle_pass_season_auto_switch = 2131886201;
        /** battle_report */
        public static int battle_report = 2131886202;
        /** battle_rule */
        public static int battle_rule = 2131886203;
        /** battle_turn_label */
        public static int battle_turn_label = 2131886204;
        /** battle_win_reward */
        public static int battle_win_reward = 2131886205;
        /** lorvidor2_unlock2 */
        public static int lorvidor2_unlock2 = 2131886206;
        /** lorvidor_not_enough */
        public static int lorvidor_not_enough = 2131886207;
        /** lorvidor_unlock1 */
        public static int lorvidor_unlock1 = 2131886208;
        /** lorvidor_unlock2 */
        public static int lorvidor_unlock2 = 2131886209;
        /** best_dps_skill */
        public static int best_dps_skill = 2131886210;
        /** best_dps_skill_enemy */
        public static int best_dps_skill_enemy = 2131886211;
        /** best_heal */
        public static int best_heal = 2131886212;
        /** best_heal_enemy */
        public static int best_heal_enemy = 2131886213;
        /** best_release */
        public static int best_release = 2131886214;
        /** best_release_enemy */
        public static int best_release_enemy = 2131886215;
        /** best_title */
        public static int best_title = 2131886216;
        /** betray_fail */
        public static int betray_fail = 2131886217;
        /** betray_fail_prop */
        public static int betray_fail_prop = 2131886218;
        /** betray_ok */
        public static int betray_ok = 2131886219;
        /** bill_order */
        public static int bill_order = 2131886220;
        /** blue_quality */
        public static int blue_quality = 2131886221;
        /** boost */
        public static int boost = 2131886222;
        /** buff_effects */
        public static int buff_effects = 2131886228;
        /** buff_layer */
        public static int buff_layer = 2131886229;
        /** buff_name */
        public static int buff_name = 2131886230;
        /** buff_source */
        public static int buff_source = 2131886231;
        /** buff_time */
        public static int buff_time = 2131886232;
        /** building_star_up */
        public static int building_star_up = 2131886233;
        /** cancel */
        public static int cancel = 2131886242;
        /** cant_get_yet */
        public static int cant_get_yet = 2131886246;
        /** card_not_enough */
        public static int card_not_enough = 2131886247;
        /** carry_to_game */
        public static int carry_to_game = 2131886248;
        /** challenge */
        public static int challenge = 2131886250;
        /** check */
        public static int check = 2131886254;
        /** check_gift */
        public static int check_gift = 2131886255;
        /** check_halo */
        public static int check_halo = 2131886256;
        /** child_pay_tips */
        public static int child_pay_tips = 2131886257;
        /** choose_event1 */
        public static int choose_event1 = 2131886258;
        /** claim_all */
        public static int claim_all = 2131886259;
        /** click_to_copy */
        public static int click_to_copy = 2131886261;
        /** click_to_see */
        public static int click_to_see = 2131886262;
        /** close */
        public static int close = 2131886263;
        /** cloud_record */
        public static int cloud_record = 2131886266;
        /** cloud_save_auto_upload_tips */
        public static int cloud_save_auto_upload_tips = 2131886267;
        /** cloud_save_bind_tips */
        public static int cloud_save_bind_tips = 2131886268;
        /** cloud_save_tips */
        public static int cloud_save_tips = 2131886269;
        /** cloud_save_upload_time */
        public static int cloud_save_upload_time = 2131886270;
        /** code_already_used_by_you */
        public static int code_already_used_by_you = 2131886271;
        /** code_award1 */
        public static int code_award1 = 2131886272;
        /** code_copy_tips */
        public static int code_copy_tips = 2131886273;
        /** code_error */
        public static int code_error = 2131886274;
        /** code_error_tips2 */
        public static int code_error_tips2 = 2131886275;
        /** code_not_found */
        public static int code_not_found = 2131886276;
        /** code_used */
        public static int code_used = 2131886277;
        /** collect_rank_title */
        public static int collect_rank_title = 2131886278;
        /** collection_progress */
        public static int collection_progress = 2131886279;
        /** common_codes */
        public static int common_codes = 2131886280;
        /** completed */
        public static int completed = 2131886281;
        /** confirm */
        public static int confirm = 2131886282;
        /** confirm_buy */
        public static int confirm_buy = 2131886283;
        /** confirm_buy2 */
        public static int confirm_buy2 = 2131886284;
        /** confirm_login */
        public static int confirm_login = 2131886285;
        /** congratulations */
        public static int congratulations = 2131886286;
        /** contact1 */
        public static int contact1 = 2131886287;
        /** continue_contents */
        public static int continue_contents = 2131886288;
        /** continue_draw */
        public static int continue_draw = 2131886289;
        /** continue_game */
        public static int continue_game = 2131886290;
        /** continue_or_not */
        public static int continue_or_not = 2131886291;
        /** continue_text */
        public static int continue_text = 2131886292;
        /** copied */
        public static int copied = 2131886296;
        /** copy */
        public static int copy = 2131886297;
        /** csjAppId */
        public static int csjAppId = 2131886298;
        /** csjCodeId */
        public static int csjCodeId = 2131886299;
        /** current_level */
        public static int current_level = 2131886301;
        /** day_of */
        public static int day_of = 2131886312;
        /** delete */
        public static int delete = 2131886334;
        /** delete_account */
        public static int delete_account = 2131886335;
        /** delete_account_failed */
        public static int delete_account_failed = 2131886336;
        /** delete_account_success */
        public static int delete_account_success = 2131886337;
        /** delete_account_tips */
        public static int delete_account_tips = 2131886338;
        /** diamond_not_enough */
        public static int diamond_not_enough = 2131886348;
        /** diamond_not_enough_tips */
        public static int diamond_not_enough_tips = 2131886349;
        /** diamond_title */
        public static int diamond_title = 2131886350;
        /** diamond_title_tips */
        public static int diamond_title_tips = 2131886351;
        /** die_bad */
        public static int die_bad = 2131886352;
        /** die_good */
        public static int die_good = 2131886353;
        /** die_in_battle */
        public static int die_in_battle = 2131886354;
        /** died */
        public static int died = 2131886355;
        /** difficult */
        public static int difficult = 2131886356;
        /** difficult_rank_title */
        public static int difficult_rank_title = 2131886357;
        /** disabled */
        public static int disabled = 2131886359;
        /** discovered */
        public static int discovered = 2131886361;
        /** do_lottery */
        public static int do_lottery = 2131886365;
        /** do_lottery_tips */
        public static int do_lottery_tips = 2131886366;
        /** do_not_selected */
        public static int do_not_selected = 2131886367;
        /** do_select */
        public static int do_select = 2131886368;
        /** do_selected */
        public static int do_selected = 2131886369;
        /** do_star_up */
        public static int do_star_up = 2131886370;
        /** double_gain */
        public static int double_gain = 2131886373;
        /** double_speed */
        public static int double_speed = 2131886374;
        /** draw_card */
        public static int draw_card = 2131886375;
        /** draw_card_100 */
        public static int draw_card_100 = 2131886376;
        /** draw_icon */
        public static int draw_icon = 2131886377;
        /** draw_info */
        public static int draw_info = 2131886378;
        /** draw_info_content */
        public static int draw_info_content = 2131886379;
        /** draw_pool_title */
        public static int draw_pool_title = 2131886380;
        /** draw_task */
        public static int draw_task = 2131886381;
        /** draw_title */
        public static int draw_title = 2131886382;
        /** duplicated_pk_target_tips */
        public static int duplicated_pk_target_tips = 2131886385;
        /** effect_multiple_times */
        public static int effect_multiple_times = 2131886386;
        /** effected */
        public static int effected = 2131886387;
        /** effected_skill_num */
        public static int effected_skill_num = 2131886388;
        /** effecting */
        public static int effecting = 2131886389;
        /** electric */
        public static int electric = 2131886390;
        /** electric_content */
        public static int electric_content = 2131886391;
        /** electric_tips */
        public static int electric_tips = 2131886392;
        /** electric_title */
        public static int electric_title = 2131886393;
        /** empty_dialog */
        public static int empty_dialog = 2131886394;
        /** empty_slot */
        public static int empty_slot = 2131886395;
        /** ending */
        public static int ending = 2131886397;
        /** ending_content */
        public static int ending_content = 2131886398;
        /** ending_life */
        public static int ending_life = 2131886399;
        /** ending_quest */
        public static int ending_quest = 2131886400;
        /** ending_rank */
        public static int ending_rank = 2131886401;
        /** ending_rank_title */
        public static int ending_rank_title = 2131886402;
        /** endless_no_master_tips */
        public static int endless_no_master_tips = 2131886403;
        /** enemy_damage */
        public static int enemy_damage = 2131886404;
        /** enemy_heal */
        public static int enemy_heal = 2131886405;
        /** error_operate */
        public static int error_operate = 2131886409;
        /** error_order */
        public static int error_order = 2131886410;
        /** error_order_info */
        public static int error_order_info = 2131886411;
        /** error_order_tips */
        public static int error_order_tips = 2131886412;
        /** error_sync2 */
        public static int error_sync2 = 2131886413;
        /** error_tips */
        public static int error_tips = 2131886414;
        /** event_not_ready */
        public static int event_not_ready = 2131886415;
        /** event_sure_fail */
        public static int event_sure_fail = 2131886416;
        /** event_sure_win */
        public static int event_sure_win = 2131886417;
        /** events */
        public static int events = 2131886418;
        /** exchange */
        public static int exchange = 2131886419;
        /** exchange_equip */
        public static int exchange_equip = 2131886420;
        /** exchanged */
        public static int exchanged = 2131886421;
        /** exp */
        public static int exp = 2131886476;
        /** exp_name */
        public static int exp_name = 2131886477;
        /** exp_tips */
        public static int exp_tips = 2131886478;
        /** explain */
        public static int explain = 2131886479;
        /** extra_gain */
        public static int extra_gain = 2131886481;
        /** extra_skill_buff */
        public static int extra_skill_buff = 2131886482;
        /** extra_skill_debuff */
        public static int extra_skill_debuff = 2131886483;
        /** failed_to */
        public static int failed_to = 2131886486;
        /** famous_rank */
        public static int famous_rank = 2131886487;
        /** filter */
        public static int filter = 2131886495;
        /** finish_game_skin_tips */
        public static int finish_game_skin_tips = 2131886497;
        /** finish_game_tips */
        public static int finish_game_tips = 2131886498;
        /** first_charge_award */
        public static int first_charge_award = 2131886499;
        /** first_charge_content */
        public static int first_charge_content = 2131886500;
        /** force_lose */
        public static int force_lose = 2131886502;
        /** force_win */
        public static int force_win = 2131886503;
        /** free */
        public static int free = 2131886504;
        /** free_goods */
        public static int free_goods = 2131886505;
        /** front_row */
        public static int front_row = 2131886508;
        /** gain */
        public static int gain = 2131886509;
        /** gain_adv_prop */
        public static int gain_adv_prop = 2131886510;
        /** gain_ally */
        public static int gain_ally = 2131886511;
        /** gain_ally_count */
        public static int gain_ally_count = 2131886512;
        /** gain_award */
        public static int gain_award = 2131886514;
        /** gain_award_short */
        public static int gain_award_short = 2131886515;
        /** gain_battle_prop */
        public static int gain_battle_prop = 2131886516;
        /** gain_damages */
        public static int gain_damages = 2131886517;
        /** gain_diamond */
        public static int gain_diamond = 2131886518;
        /** gain_equip */
        public static int gain_equip = 2131886520;
        /** gain_exp */
        public static int gain_exp = 2131886521;
        /** gain_gold */
        public static int gain_gold = 2131886522;
        /** gain_heal_all */
        public static int gain_heal_all = 2131886523;
        /** gain_heal_battle */
        public static int gain_heal_battle = 2131886524;
        /** gain_keys */
        public static int gain_keys = 2131886525;
        /** gain_out_ally */
        public static int gain_out_ally = 2131886526;
        /** gain_position_title */
        public static int gain_position_title = 2131886529;
        /** gain_pvp_diamond */
        public static int gain_pvp_diamond = 2131886530;
        /** gain_reputation */
        public static int gain_reputation = 2131886531;
        /** gain_resource */
        public static int gain_resource = 2131886532;
        /** gain_skill_upgrade */
        public static int gain_skill_upgrade = 2131886533;
        /** gain_tcg_comma */
        public static int gain_tcg_comma = 2131886535;
        /** gain_title */
        public static int gain_title = 2131886536;
        /** gain_warpass2_exp */
        public static int gain_warpass2_exp = 2131886537;
        /** gain_warpass_exp */
        public static int gain_warpass_exp = 2131886538;
        /** game_not_selected */
        public static int game_not_selected = 2131886539;
        /** game_over_title */
        public static int game_over_title = 2131886540;
        /** game_selected */
        public static int game_selected = 2131886541;
        /** get_electric */
        public static int get_electric = 2131886542;
        /** get_key */
        public static int get_key = 2131886543;
        /** gift */
        public static int gift = 2131886544;
        /** go */
        public static int go = 2131886545;
        /** go_and_get */
        public static int go_and_get = 2131886546;
        /** go_get */
        public static int go_get = 2131886547;
        /** go_share */
        public static int go_share = 2131886548;
        /** go_unlock */
        public static int go_unlock = 2131886549;
        /** god_need_tips */
        public static int god_need_tips = 2131886550;
        /** gold */
        public static int gold = 2131886551;
        /** greater_than_10_seconds */
        public static int greater_than_10_seconds = 2131886554;
        /** guide1 */
        public static int guide1 = 2131886555;
        /** guide10 */
        public static int guide10 = 2131886556;
        /** guide11 */
        public static int guide11 = 2131886557;
        /** guide3 */
        public static int guide3 = 2131886558;
        /** guide4 */
        public static int guide4 = 2131886559;
        /** guide5 */
        public static int guide5 = 2131886560;
        /** guide6 */
        public static int guide6 = 2131886561;
        /** guide7 */
        public static int guide7 = 2131886562;
        /** guide8 */
        public static int guide8 = 2131886563;
        /** guide9 */
        public static int guide9 = 2131886564;
        /** guide_block_quit */
        public static int guide_block_quit = 2131886565;
        /** happy_holiday */
        public static int happy_holiday = 2131886566;
        /** have_save_tips */
        public static int have_save_tips = 2131886567;
        /** heal */
        public static int heal = 2131886568;
        /** heal_ally */
        public static int heal_ally = 2131886569;
        /** heal_ally_all */
        public static int heal_ally_all = 2131886570;
        /** heal_award */
        public static int heal_award = 2131886571;
        /** health_tip_title */
        public static int health_tip_title = 2131886572;
        /** health_tips */
        public static int health_tips = 2131886573;
        /** hero_auto */
        public static int hero_auto = 2131886574;
        /** hero_auto_locked_tips */
        public static int hero_auto_locked_tips = 2131886575;
        /** hero_coupon */
        public static int hero_coupon = 2131886576;
        /** hurt */
        public static int hurt = 2131886581;
        /** hurt_ally */
        public static int hurt_ally = 2131886582;
        /** id_error */
        public static int id_error = 2131886610;
        /** illustation_sheet1 */
        public static int illustation_sheet1 = 2131886611;
        /** illustation_sheet2 */
        public static int illustation_sheet2 = 2131886612;
        /** illustation_sheet3 */
        public static int illustation_sheet3 = 2131886613;
        /** illustation_sheet4 */
        public static int illustation_sheet4 = 2131886614;
        /** illustation_sheet5 */
        public static int illustation_sheet5 = 2131886615;
        /** in_battle */
        public static int in_battle = 2131886617;
        /** input_hint */
        public static int input_hint = 2131886629;
        /** is_paying */
        public static int is_paying = 2131886630;
        /** itemtype_desc_1 */
        public static int itemtype_desc_1 = 2131886632;
        /** itemtype_desc_2 */
        public static int itemtype_desc_2 = 2131886633;
        /** itemtype_desc_3 */
        public static int itemtype_desc_3 = 2131886634;
        /** itemtype_desc_4 */
        public static int itemtype_desc_4 = 2131886635;
        /** itemtype_desc_5 */
        public static int itemtype_desc_5 = 2131886636;
        /** itemtype_desc_6 */
        public static int itemtype_desc_6 = 2131886637;
        /** jinnang_element1 */
        public static int jinnang_element1 = 2131886638;
        /** jinnang_element2 */
        public static int jinnang_element2 = 2131886639;
        /** jinnang_element3 */
        public static int jinnang_element3 = 2131886640;
        /** jinnang_element4 */
        public static int jinnang_element4 = 2131886641;
        /** jinnang_element5 */
        public static int jinnang_element5 = 2131886642;
        /** jinnang_element6 */
        public static int jinnang_element6 = 2131886643;
        /** keep_fight_tips */
        public static int keep_fight_tips = 2131886644;
        /** key_goods */
        public static int key_goods = 2131886645;
        /** key_not_enough */
        public static int key_not_enough = 2131886646;
        /** key_not_enough_tips */
        public static int key_not_enough_tips = 2131886647;
        /** key_title */
        public static int key_title = 2131886648;
        /** key_title_tips */
        public static int key_title_tips = 2131886649;
        /** kill_count */
        public static int kill_count = 2131886650;
        /** language_title */
        public static int language_title = 2131886651;
        /** last_event */
        public static int last_event = 2131886652;
        /** last_pvp_rank_tips */
        public static int last_pvp_rank_tips = 2131886653;
        /** lasted_stage */
        public static int lasted_stage = 2131886654;
        /** learn_fail_prop */
        public static int learn_fail_prop = 2131886656;
        /** left_draw_orange */
        public static int left_draw_orange = 2131886657;
        /** left_draw_orange_100 */
        public static int left_draw_orange_100 = 2131886658;
        /** legal_info1 */
        public static int legal_info1 = 2131886659;
        /** legal_info2 */
        public static int legal_info2 = 2131886660;
        /** level_info */
        public static int level_info = 2131886664;
        /** life_record */
        public static int life_record = 2131886665;
        /** like */
        public static int like = 2131886666;
        /** like_num */
        public static int like_num = 2131886667;
        /** location_permission */
        public static int location_permission = 2131886668;
        /** locked */
        public static int locked = 2131886669;
        /** login_error_tips */
        public static int login_error_tips = 2131886670;
        /** login_fail_tips */
        public static int login_fail_tips = 2131886671;
        /** login_status_error_tips */
        public static int login_status_error_tips = 2131886672;
        /** lose */
        public static int lose = 2131886673;
        /** lose_ally */
        public static int lose_ally = 2131886674;
        /** lose_gold */
        public static int lose_gold = 2131886675;
        /** lose_resource */
        public static int lose_resource = 2131886676;
        /** lose_skill_card */
        public static int lose_skill_card = 2131886677;
        /** lottery_money */
        public static int lottery_money = 2131886679;
        /** lottery_money_not_enough */
        public static int lottery_money_not_enough = 2131886680;
        /** lottery_money_tips */
        public static int lottery_money_tips = 2131886681;
        /** lottery_reset */
        public static int lottery_reset = 2131886682;
        /** lottery_run_out */
        public static int lottery_run_out = 2131886683;
        /** lottery_tab1 */
        public static int lottery_tab1 = 2131886684;
        /** lottery_tab2 */
        public static int lottery_tab2 = 2131886685;
        /** lottery_title1 */
        public static int lottery_title1 = 2131886686;
        /** lottery_title2 */
        public static int lottery_title2 = 2131886687;
        /** lower */
        public static int lower = 2131886688;
        /** luntan_link */
        public static int luntan_link = 2131886689;
        /** main_line */
        public static int main_line = 2131886707;
        /** main_page_url */
        public static int main_page_url = 2131886708;
        /** main_role */
        public static int main_role = 2131886709;
        /** master */
        public static int master = 2131886710;
        /** master_extra_skill_buff */
        public static int master_extra_skill_buff = 2131886711;
        /** master_extra_skill_debuff */
        public static int master_extra_skill_debuff = 2131886712;
        /** master_need_tips */
        public static int master_need_tips = 2131886713;
        /** master_sheet1 */
        public static int master_sheet1 = 2131886714;
        /** master_sheet2 */
        public static int master_sheet2 = 2131886715;
        /** master_sheet3 */
        public static int master_sheet3 = 2131886716;
        /** menu1 */
        public static int menu1 = 2131886740;
        /** menu2 */
        public static int menu2 = 2131886741;
        /** menu3 */
        public static int menu3 = 2131886742;
        /** mercenary_price_down */
        public static int mercenary_price_down = 2131886743;
        /** mini_battle_pass_exp */
        public static int mini_battle_pass_exp = 2131886744;
        /** mini_battle_pass_tips */
        public static int mini_battle_pass_tips = 2131886745;
        /** mini_battle_pass_title */
        public static int mini_battle_pass_title = 2131886746;
        /** mini_battle_pass_unlocked */
        public static int mini_battle_pass_unlocked = 2131886747;
        /** month_card_day */
        public static int month_card_day = 2131886749;
        /** month_card_immediate */
        public static int month_card_immediate = 2131886750;
        /** month_card_tips */
        public static int month_card_tips = 2131886751;
        /** monthly_draw_debug_ally_card */
        public static int monthly_draw_debug_ally_card = 2131886752;
        /** monthly_draw_debug_ally_stats */
        public static int monthly_draw_debug_ally_stats = 2131886753;
        /** monthly_draw_debug_done */
        public static int monthly_draw_debug_done = 2131886754;
        /** monthly_draw_debug_duration */
        public static int monthly_draw_debug_duration = 2131886755;
        /** monthly_draw_debug_entry */
        public static int monthly_draw_debug_entry = 2131886756;
        /** monthly_draw_debug_hero */
        public static int monthly_draw_debug_hero = 2131886757;
        /** monthly_draw_debug_hero_stats */
        public static int monthly_draw_debug_hero_stats = 2131886758;
        /** monthly_draw_debug_no_result */
        public static int monthly_draw_debug_no_result = 2131886759;
        /** monthly_draw_debug_quality_item */
        public static int monthly_draw_debug_quality_item = 2131886760;
        /** monthly_draw_debug_quality_section_title */
        public static int monthly_draw_debug_quality_section_title = 2131886761;
        /** monthly_draw_debug_result_type */
        public static int monthly_draw_debug_result_type = 2131886762;
        /** monthly_draw_debug_section_title */
        public static int monthly_draw_debug_section_title = 2131886763;
        /** monthly_draw_debug_skill_card */
        public static int monthly_draw_debug_skill_card = 2131886764;
        /** monthly_draw_debug_skill_stats */
        public static int monthly_draw_debug_skill_stats = 2131886765;
        /** monthly_draw_debug_title */
        public static int monthly_draw_debug_title = 2131886766;
        /** monthly_draw_debug_total */
        public static int monthly_draw_debug_total = 2131886767;
        /** monthly_draw_drawing_tips */
        public static int monthly_draw_drawing_tips = 2131886768;
        /** monthly_draw_ended */
        public static int monthly_draw_ended = 2131886769;
        /** monthly_draw_event_not_ended */
        public static int monthly_draw_event_not_ended = 2131886770;
        /** monthly_draw_featured */
        public static int monthly_draw_featured = 2131886771;
        /** monthly_draw_left_time */
        public static int monthly_draw_left_time = 2131886772;
        /** monthly_draw_name_bracket */
        public static int monthly_draw_name_bracket = 2131886773;
        /** monthly_draw_name_separator */
        public static int monthly_draw_name_separator = 2131886774;
        /** monthly_draw_no_activity */
        public static int monthly_draw_no_activity = 2131886775;
        /** monthly_draw_probability_intro */
        public static int monthly_draw_probability_intro = 2131886776;
        /** monthly_draw_probability_line */
        public static int monthly_draw_probability_line = 2131886777;
    }
}
