package com.pelsalio.chuanqirensheng;

/** @brief 资源 ID 类 */
public final class AppResources {
    /**
     * 扁平化的存储和访问资源
     */
    public static final class drawable {
        /**
         * The fields are public static but not final, so they are not compile-time constants.
         * javac reads them at run time instead of inlining them, they cannot be used as switch
         * case labels, and assigning to one changes the value every reader sees. Going down the
         * list, each value is exactly one more than the one before it. The list is ordered by
         * field name as text, not by the number inside the name.
         */
        public static int role_1170_headicon = 2131233627;
        /**
         * From here through role_1251, each role id N has a pair of values: role_N = 2131233628 +
         * 2 * (N - 1171), and role_N_headicon is that value plus one. For example, role_1200 =
         * 2131233628 + 58 = 2131233686 and role_1200_headicon = 2131233687. All these ids have
         * four digits, so text order and numeric order agree in this stretch.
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
        public static int role_1251 = 2131233788;
        public static int role_1251_headicon = 2131233789;
        /**
         * role_1252 and role_1253 have no headicon field, so the two-per-role stride breaks here:
         * role_1252 = 2131233790 and role_1253 = 2131233791. A name built as "role_" + N +
         * "_headicon" matches no field in this class for these two ids.
         */
        public static int role_1252 = 2131233790;
        public static int role_1253 = 2131233791;
        /**
         * role_1254 and role_1255 have headicons again, but their values are shifted from the
         * earlier formula. That formula would give role_1254 = 2131233628 + 166 = 2131233794, but
         * the actual value is 2131233792. Pairs below this point cannot be found with the stride
         * that starts at role_1171.
         */
        public static int role_1254 = 2131233792;
        public static int role_1254_headicon = 2131233793;
        public static int role_1255 = 2131233794;
        public static int role_1255_headicon = 2131233795;
        /**
         * From role_1256 through role_1283 there are no headicon fields, and the values advance by
         * one per role: role_N = 2131233796 + (N - 1256). For example, role_1283 = 2131233796 + 27
         * = 2131233823.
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
         * role_1_headicon comes after role_1283 because names are compared as text and '_' sorts
         * after every digit. So ascending role ids do not give ascending values across the whole
         * role block.
         */
        public static int role_1_headicon = 2131233824;
        /**
         * role_2 and role_3 come after every role_1... name for the same text-ordering reason, and
         * they pair with headicons at +1 as in the four-digit stretch.
         */
        public static int role_2 = 2131233825;
        public static int role_2_headicon = 2131233826;
        public static int role_3 = 2131233827;
        public static int role_3_headicon = 2131233828;
        /**
         * "sell" sorts after "role", so the non-role names continue the same +1 sequence directly
         * after role_3_headicon = 2131233828.
         */
        public static int sell_label = 2131233829;
        public static int sell_month_card_frame = 2131233830;
        public static int setting_icon = 2131233831;
        public static int setup_off = 2131233832;
        public static int setup_on = 2131233833;
        public static int seven_day_icon = 2131233834;
        public static int share_code_icon = 2131233835;
        public static int share_rewards_icon = 2131233836;
        /**
         * There are six shield groups, K from 0 to 5, each with 15 entries starting at 2131233837
         * + 15 * K. For example, shield5_1 = 2131233837 + 75 = 2131233912. Inside a group the
         * order is by text: _1, then _10 to _15, then _2 to _9. So shieldK_n is not shieldK_1 + (n
         * - 1). For example, shield0_1 + 1 = 2131233838 is shield0_10, while shield0_2 is
         * 2131233844.
         */
        public static int shield0_1 = 2131233837;
        public static int shield0_10 = 2131233838;
        public static int shield0_11 = 2131233839;
        public static int shield0_12 = 2131233840;
        public static int shield0_13 = 2131233841;
        public static int shield0_14 = 2131233842;
        public static int shield0_15 = 2131233843;
        /**
         * The suffixes _2 through _9 sit at offsets 7 through 14 from the start of their group.
         * _10 through _15 sit at offsets 1 through 6, and _1 is at offset 0. For example,
         * shield0_9 = 2131233837 + 14 = 2131233851.
         */
        public static int shield0_2 = 2131233844;
        public static int shield0_3 = 2131233845;
        public static int shield0_4 = 2131233846;
        public static int shield0_5 = 2131233847;
        public static int shield0_6 = 2131233848;
        public static int shield0_7 = 2131233849;
        public static int shield0_8 = 2131233850;
        public static int shield0_9 = 2131233851;
        /**
         * The shield1 group starts at 2131233837 + 15 = 2131233852 and keeps the same inner order
         * as shield0.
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
        /**
         * The shield2 group starts at 2131233837 + 30 = 2131233867, with the same inner order.
         */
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
        /**
         * The shield3 group starts at 2131233837 + 45 = 2131233882, with the same inner order.
         */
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
        /**
         * The shield4 group starts at 2131233837 + 60 = 2131233897, with the same inner order.
         */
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
         * The shield5 group starts at 2131233837 + 75 = 2131233912 and ends at shield5_9 =
         * 2131233926.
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
         * "shop" sorts after every "shield" name and before "skill", so these four names sit
         * between shield5_9 and skill_1001, still advancing by one.
         */
        public static int shop_discount = 2131233927;
        public static int shop_draw_frame = 2131233928;
        public static int shop_name_frame = 2131233929;
        public static int shop_title = 2131233930;
        /**
         * skill ids 1001 to 1196 have no suffixed variants and all have four digits, so this block
         * is contiguous: skill_N = 2131233931 + (N - 1001). For example, skill_1100 = 2131233931 +
         * 99 = 2131234030. Any skill id outside 1001..1196 has no field in this class.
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
        /**
         * This is a check on the skill formula at a round number: skill_1100 = 2131233931 + 99 =
         * 2131234030, matching the value here.
         */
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
        /**
         * skill_1196 = 2131233931 + 195 = 2131234126 is the last field and the highest value in
         * the class.
         */
        public static int skill_1196 = 2131234126;
    }
}
