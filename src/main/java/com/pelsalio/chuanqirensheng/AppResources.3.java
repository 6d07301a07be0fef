package com.pelsalio.chuanqirensheng;

/**
 * Resource identifiers; this part holds the drawable identifiers for the event images.
 */
public final class AppResources {

    /**
     * Each field in this class holds one drawable identifier. The values form an unbroken run from
     * 2131231871 to 2131232403, one apart in declaration order, so there are 2131232403 -
     * 2131231871 + 1 = 533 entries, one per field. Any int in that closed range therefore names
     * exactly one field here, and any int outside it names none. The fields are static but not
     * final. This has three effects. First, they are not compile-time constants, so they cannot be
     * used as case labels in a switch; callers must compare them with if/else or look them up in a
     * map. Second, every read gets the field's current value at run time rather than a number
     * copied into the calling class. Third, any code can assign a new value, and the class itself
     * does nothing to prevent two fields from ending up equal.
     */
    public static final class drawable {
        /**
         * This is the lowest value in the run. Code that checks whether an int belongs to this
         * class can use it as the inclusive lower bound.
         */
        public static int event_100384 = 2131231871;
        public static int event_100385 = 2131231872;
        public static int event_100386 = 2131231873;
        public static int event_100387 = 2131231874;
        public static int event_100388 = 2131231875;
        public static int event_100389 = 2131231876;
        /**
         * The numbering in the names skips 100390, but the value does not skip: 100389 holds
         * 2131231876 and 100391 holds 2131231877. A value therefore cannot be worked out from the
         * number in a name by adding an offset. Each name has to be mapped to its own field.
         */
        public static int event_100391 = 2131231877;
        public static int event_100392 = 2131231878;
        public static int event_100393 = 2131231879;
        public static int event_100394 = 2131231880;
        public static int event_100395 = 2131231881;
        public static int event_100396 = 2131231882;
        public static int event_100397 = 2131231883;
        public static int event_100398 = 2131231884;
        public static int event_100399 = 2131231885;
        public static int event_100400 = 2131231886;
        public static int event_100401 = 2131231887;
        public static int event_100402 = 2131231888;
        public static int event_100403 = 2131231889;
        public static int event_100404 = 2131231890;
        public static int event_100405 = 2131231891;
        public static int event_100406 = 2131231892;
        /**
         * The same holds here. The name jumps from 100406 to 100408 while the value moves from
         * 2131231892 to 2131231893, only one higher.
         */
        public static int event_100408 = 2131231893;
        public static int event_100409 = 2131231894;
        public static int event_100410 = 2131231895;
        public static int event_100411 = 2131231896;
        public static int event_100412 = 2131231897;
        public static int event_100430 = 2131231898;
        public static int event_100431 = 2131231899;
        public static int event_100432 = 2131231900;
        public static int event_100433 = 2131231901;
        public static int event_100434 = 2131231902;
        public static int event_100435 = 2131231903;
        public static int event_100438 = 2131231904;
        public static int event_100439 = 2131231905;
        public static int event_100440 = 2131231906;
        public static int event_100441 = 2131231907;
        public static int event_100442 = 2131231908;
        public static int event_100443 = 2131231909;
        public static int event_100444 = 2131231910;
        public static int event_100445 = 2131231911;
        public static int event_100446 = 2131231912;
        public static int event_100447 = 2131231913;
        public static int event_100448 = 2131231914;
        public static int event_100449 = 2131231915;
        public static int event_100450 = 2131231916;
        public static int event_100451 = 2131231917;
        public static int event_100452 = 2131231918;
        public static int event_100453 = 2131231919;
        public static int event_100454 = 2131231920;
        /**
         * The names jump by 20, from 100454 to 100474, yet the value rises by exactly 1, from
         * 2131231920 to 2131231921. The spacing of the names says nothing about the spacing of the
         * values.
         */
        public static int event_100474 = 2131231921;
        public static int event_100477 = 2131231922;
        public static int event_100485 = 2131231923;
        public static int event_100487 = 2131231924;
        public static int event_100488 = 2131231925;
        public static int event_100489 = 2131231926;
        public static int event_100490 = 2131231927;
        public static int event_100492 = 2131231928;
        public static int event_100500 = 2131231929;
        public static int event_100502 = 2131231930;
        public static int event_100504 = 2131231931;
        public static int event_100506 = 2131231932;
        public static int event_100507 = 2131231933;
        public static int event_100510 = 2131231934;
        public static int event_100513 = 2131231935;
        public static int event_100514 = 2131231936;
        public static int event_100518 = 2131231937;
        public static int event_100520 = 2131231938;
        public static int event_100533 = 2131231939;
        public static int event_100534 = 2131231940;
        public static int event_100535 = 2131231941;
        public static int event_100536 = 2131231942;
        public static int event_100537 = 2131231943;
        public static int event_100538 = 2131231944;
        public static int event_100539 = 2131231945;
        public static int event_100540 = 2131231946;
        public static int event_100541 = 2131231947;
        public static int event_100542 = 2131231948;
        public static int event_100543 = 2131231949;
        public static int event_100544 = 2131231950;
        public static int event_100545 = 2131231951;
        public static int event_100546 = 2131231952;
        public static int event_100552 = 2131231953;
        public static int event_100553 = 2131231954;
        public static int event_100554 = 2131231955;
        public static int event_100555 = 2131231956;
        public static int event_100556 = 2131231957;
        public static int event_100557 = 2131231958;
        public static int event_100558 = 2131231959;
        public static int event_100559 = 2131231960;
        public static int event_100567 = 2131231961;
        public static int event_100568 = 2131231962;
        public static int event_100569 = 2131231963;
        public static int event_100570 = 2131231964;
        public static int event_100571 = 2131231965;
        public static int event_100572 = 2131231966;
        public static int event_100573 = 2131231967;
        public static int event_100574 = 2131231968;
        public static int event_100575 = 2131231969;
        public static int event_100576 = 2131231970;
        public static int event_100577 = 2131231971;
        public static int event_100578 = 2131231972;
        public static int event_100579 = 2131231973;
        public static int event_100580 = 2131231974;
        public static int event_100581 = 2131231975;
        public static int event_100582 = 2131231976;
        public static int event_100583 = 2131231977;
        public static int event_100584 = 2131231978;
        public static int event_100585 = 2131231979;
        public static int event_100586 = 2131231980;
        public static int event_100587 = 2131231981;
        public static int event_100588 = 2131231982;
        public static int event_100589 = 2131231983;
        public static int event_100590 = 2131231984;
        public static int event_100591 = 2131231985;
        public static int event_100592 = 2131231986;
        public static int event_100593 = 2131231987;
        public static int event_100594 = 2131231988;
        public static int event_100595 = 2131231989;
        public static int event_100596 = 2131231990;
        public static int event_100597 = 2131231991;
        public static int event_100598 = 2131231992;
        public static int event_100599 = 2131231993;
        /**
         * The names jump from 100599 to 100606 while the value goes from 2131231993 to 2131231994.
         * The run of values stays unbroken across this step.
         */
        public static int event_100606 = 2131231994;
        public static int event_100607 = 2131231995;
        public static int event_100608 = 2131231996;
        public static int event_100609 = 2131231997;
        public static int event_100610 = 2131231998;
        /**
         * The names move from the 1004xx–1006xx numbers to the 110xxx numbers, a jump of 110001 -
         * 100610 = 9391. The value goes only from 2131231998 to 2131231999. The first 128 entries,
         * from event_100384 to event_100610, hold 2131231871 through 2131231998.
         */
        public static int event_110001 = 2131231999;
        /**
         * From this line the value passes 2131232000. It is still a positive int, well under
         * Integer.MAX_VALUE, which is 2147483647, so it remains positive wherever it is stored as
         * a Java int.
         */
        public static int event_110002 = 2131232000;
        public static int event_110003 = 2131232001;
        public static int event_110004 = 2131232002;
        public static int event_110005 = 2131232003;
        public static int event_110006 = 2131232004;
        public static int event_110007 = 2131232005;
        public static int event_110008 = 2131232006;
        public static int event_110009 = 2131232007;
        public static int event_110010 = 2131232008;
        public static int event_110011 = 2131232009;
        public static int event_110013 = 2131232010;
        public static int event_110014 = 2131232011;
        public static int event_110015 = 2131232012;
        public static int event_110016 = 2131232013;
        public static int event_110021 = 2131232014;
        public static int event_110022 = 2131232015;
        public static int event_110023 = 2131232016;
        public static int event_110028 = 2131232017;
        public static int event_110029 = 2131232018;
        public static int event_110031 = 2131232019;
        public static int event_110033 = 2131232020;
        public static int event_110035 = 2131232021;
        public static int event_110036 = 2131232022;
        public static int event_110037 = 2131232023;
        public static int event_110038 = 2131232024;
        public static int event_110039 = 2131232025;
        public static int event_110040 = 2131232026;
        public static int event_110041 = 2131232027;
        public static int event_110043 = 2131232028;
        public static int event_110045 = 2131232029;
        public static int event_110047 = 2131232030;
        public static int event_110049 = 2131232031;
        public static int event_110051 = 2131232032;
        public static int event_110052 = 2131232033;
        public static int event_110054 = 2131232034;
        public static int event_110055 = 2131232035;
        public static int event_110056 = 2131232036;
        public static int event_110057 = 2131232037;
        public static int event_110077 = 2131232038;
        public static int event_110078 = 2131232039;
        public static int event_110081 = 2131232040;
        public static int event_110083 = 2131232041;
        public static int event_110085 = 2131232042;
        public static int event_110086 = 2131232043;
        public static int event_110087 = 2131232044;
        public static int event_110088 = 2131232045;
        public static int event_110089 = 2131232046;
        public static int event_110095 = 2131232047;
        public static int event_110096 = 2131232048;
        public static int event_110097 = 2131232049;
        public static int event_110102 = 2131232050;
        public static int event_110103 = 2131232051;
        public static int event_110104 = 2131232052;
        public static int event_110105 = 2131232053;
        public static int event_110106 = 2131232054;
        public static int event_110123 = 2131232055;
        public static int event_110125 = 2131232056;
        public static int event_110126 = 2131232057;
        public static int event_110127 = 2131232058;
        public static int event_110128 = 2131232059;
        public static int event_110129 = 2131232060;
        public static int event_110130 = 2131232061;
        public static int event_110143 = 2131232062;
        public static int event_110144 = 2131232063;
        public static int event_110145 = 2131232064;
        public static int event_110146 = 2131232065;
        public static int event_110147 = 2131232066;
        public static int event_110148 = 2131232067;
        public static int event_110149 = 2131232068;
        public static int event_110150 = 2131232069;
        public static int event_110151 = 2131232070;
        public static int event_110157 = 2131232071;
        public static int event_110158 = 2131232072;
        public static int event_110159 = 2131232073;
        public static int event_110160 = 2131232074;
        public static int event_110161 = 2131232075;
        public static int event_110162 = 2131232076;
        public static int event_110163 = 2131232077;
        public static int event_110166 = 2131232078;
        public static int event_110167 = 2131232079;
        public static int event_110168 = 2131232080;
        public static int event_110169 = 2131232081;
        public static int event_110172 = 2131232082;
        public static int event_110173 = 2131232083;
        public static int event_110174 = 2131232084;
        public static int event_110175 = 2131232085;
        public static int event_110176 = 2131232086;
        public static int event_110177 = 2131232087;
        public static int event_110178 = 2131232088;
        public static int event_110179 = 2131232089;
        public static int event_110180 = 2131232090;
        public static int event_110181 = 2131232091;
        public static int event_110182 = 2131232092;
        public static int event_110183 = 2131232093;
        public static int event_110189 = 2131232094;
        public static int event_110190 = 2131232095;
        public static int event_110191 = 2131232096;
        public static int event_110196 = 2131232097;
        public static int event_110201 = 2131232098;
        public static int event_110202 = 2131232099;
        public static int event_110203 = 2131232100;
        public static int event_110204 = 2131232101;
        public static int event_110205 = 2131232102;
        public static int event_110206 = 2131232103;
        public static int event_110207 = 2131232104;
        public static int event_110208 = 2131232105;
        public static int event_110209 = 2131232106;
        public static int event_110210 = 2131232107;
        public static int event_110211 = 2131232108;
        public static int event_110212 = 2131232109;
        public static int event_110213 = 2131232110;
        public static int event_110214 = 2131232111;
        public static int event_110215 = 2131232112;
        public static int event_110216 = 2131232113;
        public static int event_110217 = 2131232114;
        public static int event_110218 = 2131232115;
        public static int event_110219 = 2131232116;
        public static int event_110220 = 2131232117;
        public static int event_110221 = 2131232118;
        public static int event_110222 = 2131232119;
        public static int event_110223 = 2131232120;
        public static int event_110224 = 2131232121;
        public static int event_110225 = 2131232122;
        public static int event_110226 = 2131232123;
        public static int event_110227 = 2131232124;
        public static int event_110228 = 2131232125;
        public static int event_110229 = 2131232126;
        public static int event_110230 = 2131232127;
        public static int event_110231 = 2131232128;
        public static int event_110232 = 2131232129;
        public static int event_110233 = 2131232130;
        public static int event_110234 = 2131232131;
        public static int event_110235 = 2131232132;
        public static int event_110236 = 2131232133;
        public static int event_110237 = 2131232134;
        public static int event_110238 = 2131232135;
        public static int event_110239 = 2131232136;
        public static int event_110240 = 2131232137;
        public static int event_110241 = 2131232138;
        public static int event_110242 = 2131232139;
        public static int event_110243 = 2131232140;
        public static int event_110244 = 2131232141;
        public static int event_110245 = 2131232142;
        public static int event_110246 = 2131232143;
        public static int event_110247 = 2131232144;
        public static int event_110248 = 2131232145;
        public static int event_110249 = 2131232146;
        public static int event_110250 = 2131232147;
        public static int event_110251 = 2131232148;
        public static int event_110252 = 2131232149;
        public static int event_110253 = 2131232150;
        public static int event_110254 = 2131232151;
        public static int event_110255 = 2131232152;
        public static int event_110256 = 2131232153;
        public static int event_110257 = 2131232154;
        public static int event_110258 = 2131232155;
        public static int event_110259 = 2131232156;
        public static int event_110260 = 2131232157;
        public static int event_110261 = 2131232158;
        public static int event_110262 = 2131232159;
        public static int event_110263 = 2131232160;
        public static int event_110264 = 2131232161;
        public static int event_110265 = 2131232162;
        public static int event_110266 = 2131232163;
        public static int event_110267 = 2131232164;
        public static int event_110268 = 2131232165;
        public static int event_110269 = 2131232166;
        public static int event_110270 = 2131232167;
        public static int event_110271 = 2131232168;
        public static int event_110272 = 2131232169;
        public static int event_110273 = 2131232170;
        public static int event_110274 = 2131232171;
        public static int event_110275 = 2131232172;
        public static int event_110276 = 2131232173;
        public static int event_110277 = 2131232174;
        public static int event_110278 = 2131232175;
        public static int event_110279 = 2131232176;
        public static int event_110280 = 2131232177;
        public static int event_110281 = 2131232178;
        public static int event_110282 = 2131232179;
        public static int event_110283 = 2131232180;
        public static int event_110284 = 2131232181;
        public static int event_110285 = 2131232182;
        public static int event_110286 = 2131232183;
        public static int event_110287 = 2131232184;
        public static int event_110288 = 2131232185;
        public static int event_110289 = 2131232186;
        public static int event_110290 = 2131232187;
        public static int event_110291 = 2131232188;
        public static int event_110292 = 2131232189;
        public static int event_110293 = 2131232190;
        public static int event_110294 = 2131232191;
        public static int event_110295 = 2131232192;
        public static int event_110296 = 2131232193;
        public static int event_110297 = 2131232194;
        public static int event_110298 = 2131232195;
        public static int event_110299 = 2131232196;
        public static int event_110300 = 2131232197;
        public static int event_110301 = 2131232198;
        public static int event_110302 = 2131232199;
        public static int event_110303 = 2131232200;
        public static int event_110304 = 2131232201;
        public static int event_110305 = 2131232202;
        public static int event_110306 = 2131232203;
        public static int event_110307 = 2131232204;
        public static int event_110308 = 2131232205;
        public static int event_110309 = 2131232206;
        public static int event_110310 = 2131232207;
        public static int event_110311 = 2131232208;
        public static int event_110312 = 2131232209;
        public static int event_110313 = 2131232210;
        public static int event_110314 = 2131232211;
        public static int event_110315 = 2131232212;
        public static int event_110316 = 2131232213;
        public static int event_110317 = 2131232214;
        public static int event_110318 = 2131232215;
        public static int event_110319 = 2131232216;
        public static int event_110320 = 2131232217;
        public static int event_110321 = 2131232218;
        public static int event_110322 = 2131232219;
        public static int event_110323 = 2131232220;
        public static int event_110324 = 2131232221;
        public static int event_110325 = 2131232222;
        public static int event_110326 = 2131232223;
        public static int event_110327 = 2131232224;
        public static int event_110328 = 2131232225;
        public static int event_110329 = 2131232226;
        public static int event_110330 = 2131232227;
        public static int event_110331 = 2131232228;
        public static int event_110332 = 2131232229;
        public static int event_110333 = 2131232230;
        public static int event_110334 = 2131232231;
        public static int event_110335 = 2131232232;
        public static int event_110336 = 2131232233;
        public static int event_110337 = 2131232234;
        public static int event_110338 = 2131232235;
        public static int event_110339 = 2131232236;
        public static int event_110340 = 2131232237;
        public static int event_110341 = 2131232238;
        public static int event_110342 = 2131232239;
        public static int event_110343 = 2131232240;
        public static int event_110344 = 2131232241;
        public static int event_110345 = 2131232242;
        public static int event_110346 = 2131232243;
        public static int event_110347 = 2131232244;
        public static int event_110348 = 2131232245;
        public static int event_110349 = 2131232246;
        public static int event_110350 = 2131232247;
        public static int event_110351 = 2131232248;
        public static int event_110352 = 2131232249;
        public static int event_110353 = 2131232250;
        public static int event_110354 = 2131232251;
        public static int event_110355 = 2131232252;
        public static int event_110356 = 2131232253;
        public static int event_110357 = 2131232254;
        public static int event_110358 = 2131232255;
        public static int event_110359 = 2131232256;
        public static int event_110360 = 2131232257;
        public static int event_110361 = 2131232258;
        public static int event_110362 = 2131232259;
        public static int event_110363 = 2131232260;
        public static int event_110364 = 2131232261;
        public static int event_110365 = 2131232262;
        public static int event_110366 = 2131232263;
        public static int event_110367 = 2131232264;
        public static int event_110368 = 2131232265;
        public static int event_110369 = 2131232266;
        public static int event_110370 = 2131232267;
        public static int event_110371 = 2131232268;
        public static int event_110372 = 2131232269;
        public static int event_110373 = 2131232270;
        public static int event_110374 = 2131232271;
        public static int event_110375 = 2131232272;
        public static int event_110376 = 2131232273;
        public static int event_110377 = 2131232274;
        public static int event_110378 = 2131232275;
        public static int event_110379 = 2131232276;
        public static int event_110380 = 2131232277;
        public static int event_110381 = 2131232278;
        public static int event_110382 = 2131232279;
        public static int event_110383 = 2131232280;
        public static int event_110384 = 2131232281;
        public static int event_110385 = 2131232282;
        public static int event_110386 = 2131232283;
        public static int event_110387 = 2131232284;
        public static int event_110388 = 2131232285;
        public static int event_110389 = 2131232286;
        public static int event_110390 = 2131232287;
        public static int event_110391 = 2131232288;
        public static int event_110392 = 2131232289;
        public static int event_110393 = 2131232290;
        public static int event_110394 = 2131232291;
        public static int event_110395 = 2131232292;
        public static int event_110396 = 2131232293;
        public static int event_110397 = 2131232294;
        public static int event_110398 = 2131232295;
        public static int event_110399 = 2131232296;
        public static int event_110400 = 2131232297;
        public static int event_110401 = 2131232298;
        public static int event_110403 = 2131232299;
        public static int event_110404 = 2131232300;
        /**
         * The names jump from 110404 to 110425 while the value steps from 2131232300 to
         * 2131232301.
         */
        public static int event_110425 = 2131232301;
        public static int event_110433 = 2131232302;
        public static int event_110434 = 2131232303;
        public static int event_110440 = 2131232304;
        public static int event_110441 = 2131232305;
        public static int event_110442 = 2131232306;
        /**
         * This is the last of the 110xxx names. Its number, 110578, is far above the 110442 just
         * before it, but its value, 2131232307, is only one higher. Sorting these fields by name
         * number and sorting them by value give the same order here, but the differences between
         * neighbours do not match. Code that sorts by one must not assume a constant stride in the
         * other.
         */
        public static int event_110578 = 2131232307;
        /**
         * The 120xxx names start here with value 2131232308. The 110xxx group before it holds
         * 2131231999 through 2131232307, which is 309 entries.
         */
        public static int event_120001 = 2131232308;
        public static int event_120002 = 2131232309;
        public static int event_120003 = 2131232310;
        public static int event_120004 = 2131232311;
        public static int event_120006 = 2131232312;
        public static int event_120007 = 2131232313;
        public static int event_120008 = 2131232314;
        public static int event_120009 = 2131232315;
        public static int event_120010 = 2131232316;
        public static int event_120011 = 2131232317;
        public static int event_120012 = 2131232318;
        public static int event_120013 = 2131232319;
        public static int event_120014 = 2131232320;
        public static int event_120015 = 2131232321;
        public static int event_120016 = 2131232322;
        /**
         * The names jump from 120016 to 120022 while the value rises by one, from 2131232322 to
         * 2131232323.
         */
        public static int event_120022 = 2131232323;
        public static int event_120024 = 2131232324;
        public static int event_120025 = 2131232325;
        public static int event_120027 = 2131232326;
        public static int event_120028 = 2131232327;
        public static int event_120029 = 2131232328;
        public static int event_120030 = 2131232329;
        public static int event_120032 = 2131232330;
        public static int event_120034 = 2131232331;
        public static int event_120036 = 2131232332;
        public static int event_120037 = 2131232333;
        public static int event_120038 = 2131232334;
        public static int event_120039 = 2131232335;
        public static int event_120040 = 2131232336;
        public static int event_120041 = 2131232337;
        public static int event_120042 = 2131232338;
        public static int event_120043 = 2131232339;
        /**
         * The names skip from 120043 to 120054 while the value steps from 2131232339 to
         * 2131232340.
         */
        public static int event_120054 = 2131232340;
        public static int event_120055 = 2131232341;
        public static int event_120056 = 2131232342;
        public static int event_120057 = 2131232343;
        public static int event_120078 = 2131232344;
        public static int event_120079 = 2131232345;
        public static int event_120082 = 2131232346;
        public static int event_120084 = 2131232347;
        public static int event_120086 = 2131232348;
        public static int event_120087 = 2131232349;
        public static int event_120094 = 2131232350;
        public static int event_120097 = 2131232351;
        public static int event_120098 = 2131232352;
        public static int event_120103 = 2131232353;
        public static int event_120104 = 2131232354;
        public static int event_120105 = 2131232355;
        public static int event_120106 = 2131232356;
        public static int event_120123 = 2131232357;
        public static int event_120124 = 2131232358;
        public static int event_120127 = 2131232359;
        public static int event_120128 = 2131232360;
        public static int event_120142 = 2131232361;
        public static int event_120143 = 2131232362;
        public static int event_120144 = 2131232363;
        public static int event_120145 = 2131232364;
        public static int event_120146 = 2131232365;
        public static int event_120147 = 2131232366;
        public static int event_120148 = 2131232367;
        public static int event_120149 = 2131232368;
        public static int event_120150 = 2131232369;
        public static int event_120157 = 2131232370;
        public static int event_120158 = 2131232371;
        public static int event_120167 = 2131232372;
        public static int event_120168 = 2131232373;
        public static int event_120174 = 2131232374;
        public static int event_120175 = 2131232375;
        public static int event_120176 = 2131232376;
        public static int event_120177 = 2131232377;
        public static int event_120178 = 2131232378;
        public static int event_120179 = 2131232379;
        public static int event_120180 = 2131232380;
        public static int event_120181 = 2131232381;
        public static int event_120182 = 2131232382;
        public static int event_120183 = 2131232383;
        public static int event_120184 = 2131232384;
        public static int event_120185 = 2131232385;
        public static int event_120189 = 2131232386;
        public static int event_120191 = 2131232387;
        public static int event_120192 = 2131232388;
        public static int event_120196 = 2131232389;
        public static int event_120201 = 2131232390;
        public static int event_120202 = 2131232391;
        public static int event_120203 = 2131232392;
        public static int event_120204 = 2131232393;
        public static int event_120205 = 2131232394;
        public static int event_120206 = 2131232395;
        public static int event_120207 = 2131232396;
        public static int event_120208 = 2131232397;
        public static int event_120209 = 2131232398;
        public static int event_120210 = 2131232399;
        public static int event_120211 = 2131232400;
        public static int event_120212 = 2131232401;
        public static int event_120213 = 2131232402;
        /**
         * This is the highest value in the run, so it is the inclusive upper bound for any range
         * check on this class. The 120xxx group runs from 2131232308 to here, which is 2131232403
         * - 2131232308 + 1 = 96 entries. A new field given the next value in this run would hold
         * 2131232404, and any range check written against 2131232403 would then have to move with
         * it.
         */
        public static int event_120214 = 2131232403;
    }
}
