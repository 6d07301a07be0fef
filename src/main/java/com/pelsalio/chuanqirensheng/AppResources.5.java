package com.pelsalio.chuanqirensheng;

// Maps resource names to their numeric IDs.
public final class AppResources
{
	/**
	 * Holds one static int per drawable name. The fields are neither final nor compile-time
	 * constants, so they cannot be used as case labels in a switch. A read sees the field's value
	 * at that moment, not a copy fixed into the caller when it was compiled. Any assignment to one
	 * of them changes it for every reader that shares this class.
	 */
	public static final class drawable
	{
		/**
		 * From here to role_1170, each value is exactly one more than the line above, running from
		 * 2131233140 to 2131233626, so no two names share an ID. Comparing IDs for equality is
		 * sound. Deriving one ID from another by arithmetic holds only as long as the listing
		 * keeps its present order, so look IDs up by name.
		 */
		public static int peak_5                            = 2131233140;
		public static int peak_6                            = 2131233141;
		public static int peak_7                            = 2131233142;
		public static int peak_8                            = 2131233143;
		public static int peak_9                            = 2131233144;
		/**
		 * The numeric suffix does not set the ID. physics_1 through physics_8 are consecutive only
		 * because no other name sorts between them.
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
		 * These names keep the spelling reuslt. Any lookup by field name, for example through
		 * reflection, must use the same spelling or it will not find the entry. Each play_ group
		 * has three entries with suffixes 1 to 3; play_14 spans 2131233153 to 2131233155.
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
		public static int poison_1                          = 2131233180;
		public static int poison_2                          = 2131233181;
		public static int poison_3                          = 2131233182;
		public static int poison_4                          = 2131233183;
		public static int poison_5                          = 2131233184;
		public static int poison_6                          = 2131233185;
		public static int poison_7                          = 2131233186;
		public static int poison_8                          = 2131233187;
		/**
		 * Names are in plain string order, compared character by character. That is why
		 * pvp_batch_buy_slider_bar comes before pvp_diamond_icon, and why the whole pvp_ group
		 * sits between poison_8 and rank_icon.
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
		public static int rank_icon                         = 2131233197;
		/**
		 * Order here is by string, not by number. real_10 (2131233199) comes right after real_1
		 * (2131233198) and before real_2 (2131233200). Code that maps an index n to real_n must go
		 * by name. Computing real_1 plus n minus 1 gives real_10's ID for n = 2.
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
		public static int red_icon                          = 2131233209;
		public static int reputation_icon                   = 2131233210;
		/**
		 * The same string order applies as with real_. reward_10 through reward_16 (2131233212 to
		 * 2131233218) sit between reward_1 and reward_2, so reward_2 is 2131233219, not reward_1
		 * plus one.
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
		 * rewarditem_ runs from 1 to 35 under the same ordering. rewarditem_2 is 2131233238,
		 * eleven past rewarditem_1 at 2131233227, because rewarditem_10 to rewarditem_19 come
		 * first. Likewise rewarditem_3 is 2131233249, after rewarditem_20 to rewarditem_29.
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
		 * role1_ has six entries and role2_ has nine, each numbered from 1. Their IDs run in
		 * numeric order only because every suffix is a single digit, so string order and numeric
		 * order agree.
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
		/**
		 * role3_10 (2131233278) sits between role3_1 and role3_2 by the same string-order rule as
		 * real_10. role3_2 is therefore 2131233279, two past role3_1.
		 */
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
		 * role_1 sorts before role_1001 because it is a prefix of it.
		 */
		public static int role_1                            = 2131233287;
		/**
		 * From role_1001 to role_1169, each role_N is followed by role_N_headicon, whose ID is one
		 * higher. For example, role_1001 is 2131233288 and role_1001_headicon is 2131233289. All
		 * these suffixes have four digits, so string order matches numeric order, and role_N sits
		 * at 2131233288 plus twice (N minus 1001). For N = 1169 that gives 2131233288 + 336 =
		 * 2131233624. The pairing comes only from the names; nothing in this class enforces the
		 * one-step gap.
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
		 * This follows the same formula: 2131233288 plus 2 times 169 gives 2131233626, the highest
		 * value in the class.
		 */
		public static int role_1170                         = 2131233626;
	}
}
