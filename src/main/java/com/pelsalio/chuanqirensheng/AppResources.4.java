package com.pelsalio.chuanqirensheng;

/**
 * Table of int ids, one field per drawable name. The shown values strictly ascend in declaration
 * order, so no two names share an id and each id maps back to exactly one name.
 */
public final class AppResources {
    /**
     * The fields are static but not final. They are therefore not compile-time constants: they
     * cannot be used as switch case labels, and each read fetches the current field value. Any
     * assignment to one changes it for every reader in the process.
     */
    public static final class drawable {
        /**
         * Declaration order is the string order of the names, and values rise by one per entry.
         * The numeric suffix does not give the id: event_120218 is absent, so event_120217 =
         * 2131232405 is followed by event_120219 = 2131232406. Look fields up by exact name, never
         * by adding to a base.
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
         * The suffixes jump from 120453 to 120502, but the ids still step by one (2131232605 to
         * 2131232606). A gap in the suffix is not a gap in the ids.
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
         * This run is contiguous, so event_900001 + 9 = event_900010 = 2131232627 for the shown
         * values. The step from event_120611 (2131232617) to here is also one.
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
         * The ids jump from 2131232627 to 2131232709 here, so arithmetic across the event block
         * and the following names gives ids that belong to none of the shown fields.
         */
        public static int famous_icon = 2131232709;
        public static int first_charge_image = 2131232710;
        public static int first_charge_label = 2131232711;
        public static int first_charge_text = 2131232712;
        /**
         * Names are in string order, not numeric order: five_1, five_10 .. five_17, then five_2.
         * So five_10 = five_1 + 1, while five_2 = 2131232722 = five_1 + 9. An id for "frame n"
         * cannot be computed as five_1 + n - 1.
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
         * With single-digit suffixes, string order and numeric order agree, so flame_n = flame_1 +
         * n - 1 holds for n = 1..8. Example: flame_8 = 2131232730 + 7 = 2131232737.
         */
        public static int flame_1 = 2131232730;
        public static int flame_2 = 2131232731;
        public static int flame_3 = 2131232732;
        public static int flame_4 = 2131232733;
        public static int flame_5 = 2131232734;
        public static int flame_6 = 2131232735;
        public static int flame_7 = 2131232736;
        public static int flame_8 = 2131232737;
        public static int game_bg = 2131232738;
        /**
         * String order mixes the two widths of suffix: gift_1, gift_10, gift_101 .. gift_103,
         * gift_11, gift_12, gift_1211 .. gift_1215, gift_13, gift_2. For example, gift_2 =
         * 2131232752 is eleven steps past gift_1.
         */
        public static int gift_1 = 2131232739;
        public static int gift_10 = 2131232740;
        public static int gift_101 = 2131232741;
        public static int gift_102 = 2131232742;
        public static int gift_103 = 2131232743;
        public static int gift_11 = 2131232744;
        public static int gift_12 = 2131232745;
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
         * The 4000x suffixes skip 40014, 40015, 40017, 40018 and 40020. The ids do not skip:
         * gift_40013 = 2131232767 and gift_40016 = 2131232768.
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
         * Letter suffixes sort after all digit suffixes, so these four follow gift_9 with
         * consecutive ids 2131232777 .. 2131232780.
         */
        public static int gift_qun = 2131232777;
        public static int gift_shu = 2131232778;
        public static int gift_wei = 2131232779;
        public static int gift_wu = 2131232780;
        public static int guide_icon = 2131232781;
        public static int guide_icon2 = 2131232782;
        /**
         * String order again: heal_1, heal_10, heal_11, then heal_2, so heal_2 = 2131232786 =
         * heal_1 + 3. heal_icon follows heal_9, not heal_1.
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
         * Four separate entries with consecutive ids. The suffixless hero_frame2 is its own id,
         * not an alias of any colour variant.
         */
        public static int hero_frame2 = 2131232795;
        public static int hero_frame2_blue = 2131232796;
        public static int hero_frame2_green = 2131232797;
        public static int hero_frame2_orange = 2131232798;
        public static int hero_starup = 2131232799;
        /**
         * String order puts hesitate_10 second, so hesitate_2 = hesitate_1 + 2 = 2131232802.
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
         * There is a one-id gap before this run: hesitate_9 = 2131232809 and huangtian_1 =
         * 2131232811, and 2131232810 belongs to none of the shown fields. Inside the run,
         * huangtian_2 = 2131232822 = huangtian_1 + 11, because huangtian_10 .. huangtian_19 sort
         * first.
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
         * The ids jump from 2131232846 to 2131232912 here. From icon_badge through icon_talent the
         * ids are consecutive in name order, not in screen or menu order.
         */
        public static int icon_badge = 2131232912;
        public static int icon_billing_order = 2131232913;
        public static int icon_exp = 2131232914;
        public static int icon_hero = 2131232915;
        /**
         * icon_hero2 and icon_hero are two distinct ids, 2131232916 and 2131232915.
         */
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
         * item2_quality_n and item_quality_n are separate sets: item2_quality_0 = 2131232931 and
         * item_quality_0 = 2131232949. Within each set, the suffix 0..3 adds directly to the _0
         * id.
         */
        public static int item2_quality_0 = 2131232931;
        public static int item2_quality_1 = 2131232932;
        public static int item2_quality_2 = 2131232933;
        public static int item2_quality_3 = 2131232934;
        public static int item_19991 = 2131232935;
        public static int item_901 = 2131232936;
        public static int item_902 = 2131232937;
        public static int item_903 = 2131232938;
        public static int item_904 = 2131232939;
        public static int item_905 = 2131232940;
        public static int item_906 = 2131232941;
        public static int item_907 = 2131232942;
        public static int item_908 = 2131232943;
        public static int item_lorvidor = 2131232944;
        public static int item_lorvidor2 = 2131232945;
        public static int item_lorvidor2_icon = 2131232946;
        public static int item_lorvidor_icon = 2131232947;
        public static int item_frame_new = 2131232948;
        /**
         * item_quality_n = item_quality_0 + n for n = 0..3. Example: item_quality_3 = 2131232949 +
         * 3 = 2131232952.
         */
        public static int item_quality_0 = 2131232949;
        public static int item_quality_1 = 2131232950;
        public static int item_quality_2 = 2131232951;
        public static int item_quality_3 = 2131232952;
        public static int lottery_decor_1 = 2131232953;
        public static int lottery_decor_2 = 2131232954;
        public static int lottery_icon1 = 2131232955;
        public static int lottery_icon2 = 2131232956;
        public static int lottery_money = 2131232957;
        public static int lottery_top = 2131232958;
        public static int lottery_ui = 2131232959;
        /**
         * main_frame1 and main_frame_1 differ only by an underscore but are different ids,
         * 2131232972 and 2131232973.
         */
        public static int main_frame1 = 2131232972;
        public static int main_frame_1 = 2131232973;
        public static int menu_button = 2131232984;
        public static int menu_filter = 2131232985;
        public static int menu_info = 2131232986;
        public static int menu_rank = 2131232987;
        public static int menu_refresh = 2131232988;
        public static int minibattlepass_exp = 2131232989;
        public static int month_rank_row_frame = 2131232990;
        public static int monthly_batch_buy_slider_thumb = 2131232991;
        public static int monthly_batch_buy_slider_track = 2131232992;
        public static int monthly_icon = 2131232993;
        /**
         * monthly_rank_crown_n = monthly_rank_crown_1 + n - 1 for n = 1..3, so crown_3 =
         * 2131232996.
         */
        public static int monthly_rank_crown_1 = 2131232994;
        public static int monthly_rank_crown_2 = 2131232995;
        public static int monthly_rank_crown_3 = 2131232996;
        public static int monthly_rank_rank_badge = 2131232997;
        /**
         * The suffixless monthly_rank_top_bg (2131232998) directly precedes _1 .. _3, so top_bg_n
         * = top_bg + n for n = 1..3.
         */
        public static int monthly_rank_top_bg = 2131232998;
        public static int monthly_rank_top_bg_1 = 2131232999;
        public static int monthly_rank_top_bg_2 = 2131233000;
        public static int monthly_rank_top_bg_3 = 2131233001;
        public static int monthly_rank_top_label = 2131233002;
        /**
         * String order puts morale_10 second, so morale_2 = morale_1 + 2 = 2131233005.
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
        public static int more_code_input = 2131233013;
        public static int more_exchangecode_frame = 2131233014;
        /**
         * The ids jump from 2131233014 to 2131233053 here.
         */
        public static int new_ad_icon = 2131233053;
        public static int new_gold_buy = 2131233054;
        /**
         * new_quest_10 .. new_quest_15 sort between new_quest_1 and new_quest_2, so new_quest_2 =
         * new_quest_1 + 7 = 2131233062.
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
         * With single-digit suffixes, next_n = next_1 + n - 1 for n = 1..8, so next_8 =
         * 2131233077.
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
         * The ids jump from 2131233077 to 2131233091 here. From npc_1 onward, npc_n = npc_1 + n -
         * 1 for n = 1..9.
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
         * A digit d maps to number_0 + d for d = 0..9, because the run is contiguous and starts at
         * 0. Example: number_7 = 2131233100 + 7 = 2131233107.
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
         * package_1 .. package_9, panic_1 .. panic_9 and pay_1 .. pay_7 run back to back with no
         * gaps, from 2131233110 to 2131233134. Going past the end of one set lands on the first
         * entry of the next: package_1 + 9 = panic_1.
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
        public static int panic_1 = 2131233119;
        public static int panic_2 = 2131233120;
        public static int panic_3 = 2131233121;
        public static int panic_4 = 2131233122;
        public static int panic_5 = 2131233123;
        public static int panic_6 = 2131233124;
        public static int panic_7 = 2131233125;
        public static int panic_8 = 2131233126;
        public static int panic_9 = 2131233127;
        public static int pay_1 = 2131233128;
        public static int pay_2 = 2131233129;
        public static int pay_3 = 2131233130;
        public static int pay_4 = 2131233131;
        public static int pay_5 = 2131233132;
        public static int pay_6 = 2131233133;
        public static int pay_7 = 2131233134;
        /**
         * String order puts peak_10 second, so peak_2 = peak_1 + 2 = 2131233137.
         */
        public static int peak_1 = 2131233135;
        public static int peak_10 = 2131233136;
        public static int peak_2 = 2131233137;
        public static int peak_3 = 2131233138;
        public static int peak_4 = 2131233139;
    }
}
