package com.pelsalio.chuanqirensheng;

// Drawable resource identifiers for skill, skin, sprite, star-up, story, strategy, talent, tcg, title, tower and related images.
public final class AppResources {

    /**
     * The fields are static but not final, so they are not compile-time constants. They cannot
     * serve as case labels in a switch. Code in other classes reads the current field value at run
     * time instead of a copy inlined by javac. Any code can also assign them, and every later
     * reader sees the new value.
     */
    public static final class drawable {
        /**
         * Every suffix in this run has four digits, so string and numeric order agree and skill_N
         * equals 2131235133 + (N - 9209). For skill_9270 that is 2131235133 + 61 = 2131235194.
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
         * Each skin_N is followed directly by skin_N_headicon, so for N from 10000 through 10015
         * the head icon id is the skin id plus one. For example, skin_10000 is 2131235195 and
         * skin_10000_headicon is 2131235196. This holds because the suffixed name sorts right
         * after its base name. skin_icon comes after the whole run.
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
        public static int skin_icon = 2131235227;
        public static int soft_guide_frame = 2131235228;
        public static int soft_guide_role = 2131235229;
        /**
         * The same string order applies within each sp group. sp1_1 is 2131235230, sp1_10 through
         * sp1_16 follow it, and sp1_2 only comes at 2131235238. The groups with nine or fewer
         * entries (sp2, sp4 and sp7) are in numeric order as well.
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
         * sp5 runs to 26 entries, so both the sp5_1x and sp5_2x names come before sp5_3. sp5_2 is
         * 2131235287 and sp5_3 is 2131235295.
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
        /**
         * sp6_10 and sp6_11 sit between sp6_1 and sp6_2, so sp6_2 is 2131235305, three above
         * sp6_1.
         */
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
         * spell_1 to spell_7 are consecutive, so spell_N is 2131235320 + N; spell_7 gives
         * 2131235327.
         */
        public static int spell_1 = 2131235321;
        public static int spell_2 = 2131235322;
        public static int spell_3 = 2131235323;
        public static int spell_4 = 2131235324;
        public static int spell_5 = 2131235325;
        public static int spell_6 = 2131235326;
        public static int spell_7 = 2131235327;
        public static int splash_background = 2131235328;
        public static int star = 2131235329;
        public static int star2 = 2131235330;
        /**
         * starup1 to starup15 and starup_1 to starup_7 are two separate sets of names. The names
         * without the underscore come first because a digit sorts before "_". Within this set,
         * starup10 through starup15 sit between starup1 and starup2.
         */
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
         * starup_1 to starup_7 run consecutively from 2131235346 in numeric order. starup_3 and
         * starup3 are different fields with different ids.
         */
        public static int starup_1 = 2131235346;
        public static int starup_2 = 2131235347;
        public static int starup_3 = 2131235348;
        public static int starup_4 = 2131235349;
        public static int starup_5 = 2131235350;
        public static int starup_6 = 2131235351;
        public static int starup_7 = 2131235352;
        /**
         * story1_logo to story4_logo are consecutive, so storyN_logo is 2131235352 + N for N from
         * 1 to 4.
         */
        public static int story1_logo = 2131235353;
        public static int story2_logo = 2131235354;
        public static int story3_logo = 2131235355;
        public static int story4_logo = 2131235356;
        /**
         * strategy_10, strategy_11 and strategy_12 come between strategy_1 and strategy_2, so
         * strategy_2 is 2131235361, four above strategy_1.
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
        public static int talent2_icon = 2131235369;
        public static int talent_base = 2131235370;
        public static int talent_learned = 2131235371;
        /**
         * talent_page_1 to talent_page_6 are consecutive, so talent_page_N is 2131235371 + N;
         * talent_page_6 gives 2131235377.
         */
        public static int talent_page_1 = 2131235372;
        public static int talent_page_2 = 2131235373;
        public static int talent_page_3 = 2131235374;
        public static int talent_page_4 = 2131235375;
        public static int talent_page_5 = 2131235376;
        public static int talent_page_6 = 2131235377;
        public static int task_complete = 2131235378;
        /**
         * Ids follow the string order of the names, not the number after "tcg_". tcg_1 is
         * 2131235379, tcg_10 is 2131235380 and tcg_100 is 2131235381, while tcg_2 only comes at
         * 2131235490. So tcg_1 + (n - 1) does not give tcg_n, and each card has to be read from
         * its own field. The block holds tcg_1 through tcg_200: 200 consecutive values from
         * 2131235379 to 2131235578, with no holes.
         */
        public static int tcg_1 = 2131235379;
        public static int tcg_10 = 2131235380;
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
        public static int tcg_icon = 2131235579;
        /**
         * The value 2131235580, between tcg_icon and title_1, has no field in this class, so
         * stepping by one across this boundary reaches an id not declared here. title_1 through
         * title_40 follow string order too: title_2 is 2131235592, eleven above title_1, because
         * title_10 to title_19 sit in between.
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
         * The values 2131235621 and 2131235622, between title_9 and top_title_frame, have no field
         * here either.
         */
        public static int top_title_frame = 2131235623;
        /**
         * tower_battle1 to tower_battle4 are consecutive, so tower_battleN is 2131235623 + N. This
         * run starts right after top_title_frame.
         */
        public static int tower_battle1 = 2131235624;
        public static int tower_battle2 = 2131235625;
        public static int tower_battle3 = 2131235626;
        public static int tower_battle4 = 2131235627;
        public static int tower_frame = 2131235628;
        public static int tower_icon = 2131235629;
        public static int tutor_icon = 2131235630;
        /**
         * unbreakable_1 is followed by unbreakable_10 through unbreakable_19 in string order, so
         * the value after unbreakable_1 is unbreakable_10, not unbreakable_2.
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
}
