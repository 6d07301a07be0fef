package com.pelsalio.chuanqirensheng;

/**
 * Integer resource IDs for the app's string, style and xml resources.
 */
public final class AppResources {

    /**
     * Holds the IDs of string resources. Each field is the ID a caller passes to
     * Resources.getString or Context.getString, not the text itself. The fields are public static
     * but not final, so they are not compile-time constants. A switch statement cannot use them as
     * case labels, so code that branches on one of these IDs has to use if/else comparisons.
     * Nothing in the language stops a field from being reassigned at run time.
     */
    public static final class string {
        /**
         * The IDs here rise in step with the field names in plain lexicographic order. Shown
         * values run from 2131886778 up to 2131887407. None of them falls in the ranges used by
         * the style or xml classes below, so an ID taken from this class never equals one of
         * theirs.
         */
        public static int monthly_draw_probability_orange_weight_boost = 2131886778;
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
        public static int monthly_draw_tab_task = 2131886798;
        public static int monthly_draw_title = 2131886799;
        public static int monthly_draw_total = 2131886800;
        /**
         * Adjacent names are not always adjacent numbers. more is 2131886801 and music_on is
         * 2131886868, a gap of 67. Code must not step from one ID to the next by adding 1. Each ID
         * has to be read from its own field.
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
        /**
         * Like every field in this class, this is a resource ID and not a numeric value. Reading
         * it as a quantity gives 2131886918, not the text the resource holds.
         */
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
         * The names sort as text, not by their numeric suffix, and the IDs follow that order.
         * play_content_1 is 2131886948 and play_content_10 is 2131886949, while play_content_2
         * comes only after play_content_19, at 2131886959. The ID for play_content_N cannot be
         * worked out from N with a fixed offset.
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
         * The same text order applies here, with the longer names slotted in. play_name1 is
         * 2131886967, play_name10 is 2131886968 and play_name101 is 2131886969. play_name2 follows
         * play_name16_result_3 at 2131886996. Any table that maps a number to one of these IDs has
         * to list each field by name.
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
        /**
         * The content and result entries for 14, 15 and 16 sit right after their play_nameN entry
         * because of the text order. Adding a name in this group moves the position of every later
         * entry, so code must go through the fields and never through stored numbers.
         */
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
         * The play_name numbers shown skip from 16 to 21 and stop at 26, and the play_text numbers
         * do the same. No field exists for play_name17 to play_name20 or for play_text17 to
         * play_text20. A lookup that builds a name from a number in that range has nothing to
         * resolve to.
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
         * Each play_textN has a matching play_nameN for every number listed here, but play_name101
         * to play_name103 and the content and result entries have no play_text partner. Code that
         * pairs the two sets must not assume a text exists for every name.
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
         * These prop tips IDs go up by 2, not 1: prop1_tips is 2131887044 and prop2_tips is
         * 2131887046. The in-between values belong to no field shown here. This is another place
         * where arithmetic on IDs would land on the wrong resource.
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
        /**
         * role_prop1 to role_prop5 line up in count with prop1_tips to prop5_tips above, and their
         * IDs run one apart from 2131887164 to 2131887168. The two groups are not one apart from
         * each other, so each must be looked up on its own.
         */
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
         * This holds the ID of a string resource, not the address. The address only exists once
         * Resources.getString resolves the ID, so code that needs the address must make that call
         * first.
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
        /**
         * This is the ID of a string resource, not a version number. Comparing this field with a
         * version gives a meaningless result. The string it points to must be resolved first.
         */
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
        public static int x10_speed = 2131887405;
        public static int x5_speed = 2131887406;
        /**
         * This is the highest string ID shown, 2131887407. A new string whose name sorts after
         * this one would take a higher ID.
         */
        public static int year_end = 2131887407;

        /**
         * The private constructor means the class cannot be instantiated. It only serves as a
         * namespace for the static fields.
         */
        private string() {}
    }

    /**
     * Holds the IDs of style resources, for places that take a theme or style ID such as setTheme.
     * Shown values start at 2131952093, which is above every string ID, so a style ID never
     * matches a string field. The fields are non-final like those in the string class, so the same
     * switch restriction applies.
     */
    public static final class style {
        public static int StartingWindowTheme = 2131952093;
        /**
         * Theme_Composed and Theme_Composed_NoActionBar are one apart, 2131952266 and 2131952267.
         * They still differ from StartingWindowTheme by 173, so the three IDs are not one
         * contiguous run.
         */
        public static int Theme_Composed = 2131952266;
        public static int Theme_Composed_NoActionBar = 2131952267;

        /**
         * The constructor is private so that no instance of this namespace class can be created.
         */
        private style() {}
    }

    /**
     * Holds the IDs of xml resources. Shown values start at 2132082688, above every string and
     * style ID here. Each ID names a whole xml resource file that a caller opens through
     * Resources, not a single value inside it.
     */
    public static final class xml {
        public static int locales_config = 2132082688;
        /**
         * network_config and network_security_config are one apart, 2132082693 and 2132082694, but
         * they are separate resources. Swapping one field for the other opens a different file.
         */
        public static int network_config = 2132082693;
        public static int network_security_config = 2132082694;
        /**
         * The IDs in this class jump from 2132082688 to 2132082693 and then run one apart. Here
         * too, a missing field does not mean free room for an offset.
         */
        public static int pangle_file_paths = 2132082695;

        /**
         * The constructor is private, so this class, like the two above it, holds only static
         * fields and is never instantiated.
         */
        private xml() {}
    }
}
