package com.pelsalio.chuanqirensheng;

/**
 * Generated resource class holding the drawable resource identifiers for the
 * equipment and event artwork.
 */
public final class AppResources {
    /**
     * Static nested holder, referenced as AppResources.drawable.equipment_6002 with no outer
     * instance. The lowercase name is kept as is because callers spell it that way. Every field is
     * public static int but not final, so none is a compile-time constant. They cannot serve as
     * case labels in a switch statement, and javac does not inline them into other classes, so
     * each use reads the field when it runs. Any assignment to one of these fields changes what
     * every later reader gets for that name.
     */
    public static final class drawable {
        /**
         * Equipment artwork runs without gaps from 6002 to 6156, which is 155 fields holding
         * consecutive values. Within that range the id is 2131231358 + (n - 6002). For example, n
         * = 6100 gives 2131231358 + 98 = 2131231456, which matches equipment_6100. The run starts
         * at 6002, so n = 6001 has no field here. That offset would give 2131231357, which belongs
         * to no name in this class.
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
         * Last numbered equipment entry. The offset formula is valid only up to here. Carrying it
         * one step further, to n = 6157, gives 2131231358 + 155 = 2131231513. That is
         * equipment_frame, not a numbered equipment image.
         */
        public static int equipment_6156 = 2131231512;
        /**
         * The frame and its unlock variant directly follow the numbered run and share its counter.
         * They are not part of the 6002 to 6156 series, so code that walks the numbered entries
         * must stop before them.
         */
        public static int equipment_frame = 2131231513;
        public static int equipment_frame_unlock = 2131231514;
        /**
         * Type images are numbered from 1 to 6 with consecutive values, so type n maps to
         * 2131231514 + n. For example, equipment_type3 is 2131231514 + 3 = 2131231517. n = 0 would
         * give 2131231514, which is equipment_frame_unlock. n = 7 would give 2131231521, which is
         * equipon_1. Neither is a type image, so indexes outside 1 to 6 never reach a seventh
         * type.
         */
        public static int equipment_type1 = 2131231515;
        public static int equipment_type2 = 2131231516;
        public static int equipment_type3 = 2131231517;
        public static int equipment_type4 = 2131231518;
        public static int equipment_type5 = 2131231519;
        public static int equipment_type6 = 2131231520;
        /**
         * Numbered 1 to 8, with equipon n equal to 2131231520 + n. For example, equipon_8 is
         * 2131231528. n = 9 would give 2131231529, which is event_100001, and n = 0 would give
         * equipment_type6. An index derived this way must stay within 1 to 8.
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
         * Event artwork covers suffixes 100001 to 100383 but has only 342 fields. The values still
         * run consecutively from 2131231529 to 2131231870. Forty-one suffixes in that span have no
         * field, so an event number cannot be turned into an id by adding an offset to 2131231529.
         * From event_100019 onward, such an offset points at the wrong image. Lookups have to go
         * by the full field name. A name built from a skipped number matches nothing here, and
         * asking for it by reflection through Class.getField throws NoSuchFieldException.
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
         * Last entry before the first skipped suffix. There is no event_100018.
         */
        public static int event_100017 = 2131231545;
        /**
         * Values stay consecutive across the skipped suffix. event_100017 is 2131231545 and
         * event_100019 is 2131231546. From here on, the suffix minus 100001 runs one ahead of the
         * position in the run. For example, 100019 - 100001 = 18, but this is the 18th event
         * entry, so its value is 2131231529 + 17.
         */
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
         * From here through event_100057, the numbering skips 100031, 100033, 100035, 100045,
         * 100047, 100049, 100051 and 100053. Each skipped number widens the gap between suffix and
         * value by one more.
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
         * Between event_100057 and event_100124, most suffixes are absent. Only the listed numbers
         * have fields. For example, 100058 and 100059 are missing, and event_100060 takes the
         * value right after event_100057 (2131231576 + 1 = 2131231577).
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
        public static int event_100111 = 2131231608;
        public static int event_100114 = 2131231609;
        public static int event_100117 = 2131231610;
        public static int event_100120 = 2131231611;
        /**
         * event_100123 is the last entry in the sparse stretch. From event_100124 to event_100246,
         * every suffix is present, so within that stretch the value rises by exactly one per
         * suffix step. For example, event_100200 is 2131231613 + 76 = 2131231689.
         */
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
        /**
         * Last entry before another skipped suffix. There is no event_100247.
         */
        public static int event_100246 = 2131231735;
        /**
         * Follows event_100246 with the next value (2131231735 + 1 = 2131231736), even though one
         * suffix is skipped. From here to event_100322, the value is 2131231736 + (n - 100248).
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
        /**
         * Last entry before the final skipped suffix. There is no event_100323.
         */
        public static int event_100322 = 2131231810;
        /**
         * From here to the end, the value is 2131231811 + (n - 100324). For example, event_100383
         * gives 2131231811 + 59 = 2131231870. This formula and the one above hold only inside
         * their own stretches, so none of them may be applied across a skipped suffix.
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
        /**
         * Highest event suffix and highest value in this class. No event_100384 exists, so any
         * code that enumerates events by number must stop at 100383.
         */
        public static int event_100383 = 2131231870;
    }
}
