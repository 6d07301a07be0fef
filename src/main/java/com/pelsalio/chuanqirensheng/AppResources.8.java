package com.pelsalio.chuanqirensheng;

/**
 * Generated resource identifiers. The nested drawable holder lists the skill image
 * resource identifiers.
 */
public final class AppResources {
    /**
     * Every value in this holder lies in one unbroken run from 2131234630 to 2131235132. That is
     * 503 numbers for 503 fields, with no number repeated and none skipped. The numbers rise in
     * the text order of the field names, not in the order the fields are declared here. So the
     * skill_7 fields hold the lowest values even though they appear near the end of the holder.
     * The skill_9 fields hold the highest values.
     */
    public static final class drawable {
        /**
         * The skill_8 names come in blocks of five that share all but the last digit. That last
         * digit runs from 1 to 5, and the digits before it run from 01 to 17. Counting skill_80011
         * to skill_80015 further down, the rule for this table is id = 2131234850 + (block - 1) *
         * 5 + (last digit - 1). For example, skill_80021 is block 2, last digit 1: 2131234850 + 5
         * + 0 = 2131234855.
         */
        public static int skill_80021 = 2131234855;
        public static int skill_80022 = 2131234856;
        public static int skill_80023 = 2131234857;
        public static int skill_80024 = 2131234858;
        public static int skill_80025 = 2131234859;
        /**
         * The name jumps from 80025 to 80031, but the value only steps from 2131234859 to
         * 2131234860. Names ending in 6 to 9 or 0 have no field. Subtracting two names therefore
         * does not give the distance between their values.
         */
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
        /**
         * The same holds across a change in the tens digit. skill_80095 is 2131234894 and
         * skill_80101 is 2131234895.
         */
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
         * This block ends the skill_8 run at 2131234934: block 17, last digit 5, so 2131234850 +
         * 80 + 4. The next value in text order, 2131234935, goes to skill_9001.
         */
        public static int skill_80175 = 2131234934;
        /**
         * From skill_9001 to skill_9090 the value equals 2131234934 plus the number after the
         * underscore. For example, 9001 gives 2131234935 and 9090 gives 2131235024. This offset
         * applies only inside this run.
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
         * skill_9090 is the last field before a gap in the names. No field exists for 9091 to
         * 9100.
         */
        public static int skill_9090 = 2131235024;
        /**
         * Across that ten-name gap the value still rises by exactly one, from 2131235024 to
         * 2131235025. From here to skill_9208 the value equals 2131234924 plus the number after
         * the underscore, which is ten less than the offset of the run above. For example, 9101
         * gives 2131235025 and 9208 gives 2131235132, the highest value in the holder.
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
         * skill_9208 holds the top of the whole range. Any name that sorts after it in text order
         * would take a value above 2131235132.
         */
        public static int skill_9208 = 2131235132;
        /**
         * This run starts the whole range at 2131234630, below every skill_8 and skill_9 value,
         * because "skill_7" sorts before "skill_8". The run has no gaps in its names, so each step
         * of one in the name is a step of one in the value. 7139 gives 2131234630 and 7358 gives
         * 2131234849.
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
         * skill_7358 ends at 2131234849. The next value, 2131234850, is skill_80011, the lowest
         * skill_8 name in text order.
         */
        public static int skill_7358 = 2131234849;
        /**
         * These five are block 1 of the skill_8 rule above, so they hold 2131234850 to 2131234854.
         * They sit at the end of the holder, yet they fill the five values just below skill_80021.
         * They close the run between the skill_7 and skill_8 fields, and no value is missing or
         * shared between the two.
         */
        public static int skill_80011 = 2131234850;
        public static int skill_80012 = 2131234851;
        public static int skill_80013 = 2131234852;
        public static int skill_80014 = 2131234853;
        /**
         * skill_80015 is 2131234854, one below skill_80021 at 2131234855. With this field, the
         * skill_8 run covers 85 values, 17 blocks of five, with none missing. A new name placed
         * between existing ones in text order would have no free value here without moving the
         * values of every name after it.
         */
        public static int skill_80015 = 2131234854;
    }
}
