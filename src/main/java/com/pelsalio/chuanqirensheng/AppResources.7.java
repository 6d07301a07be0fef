package com.pelsalio.chuanqirensheng;

// Generated resource identifiers; the nested drawable holder lists skill images.
public final class AppResources {

    /**
     * Every value in this holder is distinct. Each is exactly one more than the value declared
     * before it, from 2131234127 up to 2131234629, which gives 503 entries. The order is the text
     * order of the names, so a drawable cannot be found by adding a suffix to a base value. Look
     * names up directly instead. The fields are static but not final, so they are not constant
     * expressions and cannot appear as switch case labels. Reads see whatever value the field
     * holds at run time.
     */
    public static final class drawable {
        /**
         * The first block runs from skill_1197 to skill_1278 with no gaps. That is 82 names on
         * values 2131234127 to 2131234208, so skill_1197 holds the lowest value in the holder.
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
        public static int skill_1278 = 2131234208;
        /**
         * From here to skill_30235 the names come in groups of five whose last digit runs 1 to 5.
         * There are 23 groups, giving 115 values from 2131234209 to 2131234323.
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
         * The same five-per-group pattern continues from skill_40011 to skill_40095. That is nine
         * groups and 45 values, from 2131234324 to 2131234368.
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
         * skill_4101 to skill_4110 come after skill_40095 and before skill_49100 only because of
         * text ordering. "41" sorts after "40" and "4110" sorts before "49100". Their ten values
         * run 2131234369 to 2131234378.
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
         * skill_49100 to skill_49107 are eight consecutive names with values 2131234379 to
         * 2131234386.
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
         * The five-digit names from skill_50001 and the four-digit names from skill_5001 are
         * interleaved here by text order. Together they take the 105 values 2131234387 to
         * 2131234491, which is 41 five-digit names plus 64 four-digit names.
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
         * skill_5001 falls between skill_50009 and skill_50010 because names are ordered as text,
         * not as numbers. Its value is 2131234396, one above skill_50009 (2131234395).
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
        /**
         * skill_5002 is 2131234407, eleven above skill_5001 (2131234396), because skill_50010 to
         * skill_50019 sit between them. The gap between two values says nothing about the distance
         * between their suffixes.
         */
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
         * From skill_5005 on, the four-digit names run without interruption, since no five-digit
         * name sorts between them. They reach skill_5064 at 2131234491.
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
         * skill_7001 to skill_7138 close the holder with 138 consecutive names on values
         * 2131234492 to 2131234629. Here text order and numeric order agree because every suffix
         * has four digits.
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
    }
}
