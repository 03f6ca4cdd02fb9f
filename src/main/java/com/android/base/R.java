package com.android.base;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int layout_fall_down = 2130772008;

    public static final int layout_fall_down_item = 2130772009;

    public static final int layout_from_bottom = 2130772010;

    public static final int layout_from_bottom_item = 2130772011;

    public static final int layout_from_right = 2130772012;

    public static final int layout_from_right_item = 2130772013;

    public static final int window_bottom_in = 2130772044;

    public static final int window_bottom_out = 2130772045;

    public static final int window_ios_in = 2130772046;

    public static final int window_ios_out = 2130772047;

    public static final int window_left_in = 2130772048;

    public static final int window_left_out = 2130772049;

    public static final int window_right_in = 2130772050;

    public static final int window_right_out = 2130772051;

    public static final int window_scale_in = 2130772052;

    public static final int window_scale_out = 2130772053;

    public static final int window_top_in = 2130772054;

    public static final int window_top_out = 2130772055;

    private anim() {
    }
  }

  public static final class color {
    public static final int banner_point_gray = 2131099692;

    public static final int bg_grey = 2131099693;

    public static final int bg_secondary_normal = 2131099694;

    public static final int bg_secondary_press = 2131099695;

    public static final int black = 2131099698;

    public static final int black10 = 2131099699;

    public static final int black15 = 2131099700;

    public static final int black20 = 2131099701;

    public static final int black25 = 2131099702;

    public static final int black3 = 2131099703;

    public static final int black30 = 2131099704;

    public static final int black35 = 2131099705;

    public static final int black40 = 2131099706;

    public static final int black45 = 2131099707;

    public static final int black49 = 2131099708;

    public static final int black5 = 2131099709;

    public static final int black50 = 2131099710;

    public static final int black55 = 2131099711;

    public static final int black60 = 2131099712;

    public static final int black65 = 2131099713;

    public static final int black70 = 2131099714;

    public static final int black75 = 2131099715;

    public static final int black80 = 2131099716;

    public static final int black85 = 2131099717;

    public static final int black90 = 2131099718;

    public static final int black95 = 2131099719;

    public static final int black_3 = 2131099720;

    public static final int black_30 = 2131099721;

    public static final int black_343231 = 2131099722;

    public static final int black_40 = 2131099723;

    public static final int black_60 = 2131099724;

    public static final int black_8 = 2131099725;

    public static final int black_80 = 2131099726;

    public static final int black_85_percent_transparent = 2131099727;

    public static final int black_999999 = 2131099728;

    public static final int black_FAFAFA = 2131099729;

    public static final int black_basic = 2131099730;

    public static final int black_t30 = 2131099731;

    public static final int black_t50 = 2131099732;

    public static final int blue = 2131099733;

    public static final int button_accept = 2131099744;

    public static final int colorAccent = 2131099754;

    public static final int colorDisable3 = 2131099755;

    public static final int colorPrimary = 2131099757;

    public static final int colorPrimaryDark = 2131099758;

    public static final int colorPrimary_80 = 2131099759;

    public static final int color_004E97 = 2131099760;

    public static final int color_170606 = 2131099761;

    public static final int color_17191d = 2131099762;

    public static final int color_1A170606 = 2131099763;

    public static final int color_1A8D3200 = 2131099764;

    public static final int color_2495f5 = 2131099765;

    public static final int color_2AC753 = 2131099766;

    public static final int color_333333 = 2131099767;

    public static final int color_34A7F9 = 2131099768;

    public static final int color_3D746a6a = 2131099769;

    public static final int color_3F9DF2 = 2131099770;

    public static final int color_40B1FF = 2131099771;

    public static final int color_44B3FB = 2131099772;

    public static final int color_453838 = 2131099773;

    public static final int color_453938 = 2131099774;

    public static final int color_459CFD = 2131099775;

    public static final int color_4DF65C15 = 2131099776;

    public static final int color_666666 = 2131099777;

    public static final int color_694804 = 2131099778;

    public static final int color_7E7E80 = 2131099779;

    public static final int color_80757575 = 2131099780;

    public static final int color_8D3200 = 2131099781;

    public static final int color_8D8D8D = 2131099782;

    public static final int color_8d3200 = 2131099783;

    public static final int color_969699 = 2131099784;

    public static final int color_999999 = 2131099785;

    public static final int color_9D3C06 = 2131099786;

    public static final int color_A29B9B = 2131099787;

    public static final int color_B9B4B4 = 2131099788;

    public static final int color_C125CC = 2131099789;

    public static final int color_C2C2C2 = 2131099790;

    public static final int color_CC2725 = 2131099791;

    public static final int color_CCCCCC = 2131099792;

    public static final int color_D2495f5 = 2131099793;

    public static final int color_DC603C = 2131099794;

    public static final int color_DDD8D8 = 2131099795;

    public static final int color_DEE0E2 = 2131099796;

    public static final int color_E3E3E3 = 2131099797;

    public static final int color_E3E3E5 = 2131099798;

    public static final int color_E42817 = 2131099799;

    public static final int color_E74B22 = 2131099800;

    public static final int color_EBEBEB = 2131099801;

    public static final int color_EF4642 = 2131099802;

    public static final int color_F1F3F5 = 2131099803;

    public static final int color_F1F3F7 = 2131099804;

    public static final int color_F27006 = 2131099805;

    public static final int color_F2B106 = 2131099806;

    public static final int color_F39526 = 2131099807;

    public static final int color_F3F2F2 = 2131099808;

    public static final int color_F3F3F3 = 2131099809;

    public static final int color_F57230 = 2131099810;

    public static final int color_F58C38 = 2131099811;

    public static final int color_F65C15 = 2131099812;

    public static final int color_F68A59 = 2131099813;

    public static final int color_F7F7F7 = 2131099814;

    public static final int color_F86D1D = 2131099815;

    public static final int color_F8B031 = 2131099816;

    public static final int color_F8F7F7 = 2131099817;

    public static final int color_FA8227 = 2131099818;

    public static final int color_FAFAFA = 2131099819;

    public static final int color_FBEEEE = 2131099820;

    public static final int color_FCFBFE = 2131099821;

    public static final int color_FEF5E6 = 2131099822;

    public static final int color_FEF9EB = 2131099823;

    public static final int color_FEFEFE = 2131099824;

    public static final int color_FF1497FC = 2131099825;

    public static final int color_FF17191D = 2131099826;

    public static final int color_FF2495f5 = 2131099827;

    public static final int color_FF4C46 = 2131099828;

    public static final int color_FF539C73 = 2131099829;

    public static final int color_FF837F29 = 2131099830;

    public static final int color_FF9256 = 2131099831;

    public static final int color_FFBA7900 = 2131099832;

    public static final int color_FFD78C00 = 2131099833;

    public static final int color_FFECE3 = 2131099834;

    public static final int color_FFFCAB14 = 2131099835;

    public static final int color_cccccc = 2131099836;

    public static final int color_df65c15 = 2131099837;

    public static final int color_e8854b = 2131099838;

    public static final int color_fff8f8f8 = 2131099840;

    public static final int color_fffafa = 2131099841;

    public static final int content = 2131099842;

    public static final int content_disable = 2131099843;

    public static final int dark_gray_text = 2131099844;

    public static final int divider = 2131099888;

    public static final int divider_line = 2131099889;

    public static final int global_background = 2131099897;

    public static final int gold = 2131099898;

    public static final int gray = 2131099899;

    public static final int green = 2131099900;

    public static final int grey_5c = 2131099901;

    public static final int new_text_title_color = 2131100378;

    public static final int new_text_value_color = 2131100379;

    public static final int orange = 2131100383;

    public static final int panda = 2131100384;

    public static final int pink = 2131100385;

    public static final int purple = 2131100437;

    public static final int red = 2131100444;

    public static final int sub_title = 2131100453;

    public static final int text_content_dark = 2131100467;

    public static final int text_content_light = 2131100468;

    public static final int text_disable = 2131100469;

    public static final int text_primary = 2131100470;

    public static final int text_secondary = 2131100471;

    public static final int text_sub = 2131100472;

    public static final int text_title = 2131100473;

    public static final int title = 2131100474;

    public static final int toolbar_color = 2131100475;

    public static final int transparent = 2131100478;

    public static final int white = 2131100514;

    public static final int white10 = 2131100515;

    public static final int white15 = 2131100516;

    public static final int white20 = 2131100517;

    public static final int white25 = 2131100518;

    public static final int white30 = 2131100519;

    public static final int white35 = 2131100520;

    public static final int white40 = 2131100521;

    public static final int white45 = 2131100522;

    public static final int white5 = 2131100523;

    public static final int white50 = 2131100524;

    public static final int white55 = 2131100525;

    public static final int white60 = 2131100526;

    public static final int white65 = 2131100527;

    public static final int white70 = 2131100528;

    public static final int white75 = 2131100529;

    public static final int white80 = 2131100530;

    public static final int white85 = 2131100531;

    public static final int white90 = 2131100532;

    public static final int white95 = 2131100533;

    public static final int whiteF6F6F6 = 2131100534;

    public static final int yellow = 2131100535;

    private color() {
    }
  }

  public static final class dimen {
    public static final int dp_0_1 = 2131165346;

    public static final int dp_0_5 = 2131165347;

    public static final int dp_1 = 2131165348;

    public static final int dp_10 = 2131165349;

    public static final int dp_100 = 2131165350;

    public static final int dp_101 = 2131165351;

    public static final int dp_102 = 2131165352;

    public static final int dp_103 = 2131165353;

    public static final int dp_104 = 2131165354;

    public static final int dp_105 = 2131165355;

    public static final int dp_106 = 2131165356;

    public static final int dp_107 = 2131165357;

    public static final int dp_108 = 2131165358;

    public static final int dp_109 = 2131165359;

    public static final int dp_11 = 2131165360;

    public static final int dp_110 = 2131165361;

    public static final int dp_111 = 2131165362;

    public static final int dp_112 = 2131165363;

    public static final int dp_113 = 2131165364;

    public static final int dp_114 = 2131165365;

    public static final int dp_115 = 2131165366;

    public static final int dp_116 = 2131165367;

    public static final int dp_117 = 2131165368;

    public static final int dp_118 = 2131165369;

    public static final int dp_119 = 2131165370;

    public static final int dp_12 = 2131165371;

    public static final int dp_120 = 2131165372;

    public static final int dp_121 = 2131165373;

    public static final int dp_122 = 2131165374;

    public static final int dp_123 = 2131165375;

    public static final int dp_124 = 2131165376;

    public static final int dp_125 = 2131165377;

    public static final int dp_126 = 2131165378;

    public static final int dp_127 = 2131165379;

    public static final int dp_128 = 2131165380;

    public static final int dp_129 = 2131165381;

    public static final int dp_13 = 2131165382;

    public static final int dp_130 = 2131165383;

    public static final int dp_131 = 2131165384;

    public static final int dp_132 = 2131165385;

    public static final int dp_133 = 2131165386;

    public static final int dp_134 = 2131165387;

    public static final int dp_135 = 2131165388;

    public static final int dp_136 = 2131165389;

    public static final int dp_137 = 2131165390;

    public static final int dp_138 = 2131165391;

    public static final int dp_139 = 2131165392;

    public static final int dp_14 = 2131165393;

    public static final int dp_140 = 2131165394;

    public static final int dp_141 = 2131165395;

    public static final int dp_142 = 2131165396;

    public static final int dp_143 = 2131165397;

    public static final int dp_144 = 2131165398;

    public static final int dp_145 = 2131165399;

    public static final int dp_146 = 2131165400;

    public static final int dp_147 = 2131165401;

    public static final int dp_148 = 2131165402;

    public static final int dp_149 = 2131165403;

    public static final int dp_15 = 2131165404;

    public static final int dp_150 = 2131165405;

    public static final int dp_151 = 2131165406;

    public static final int dp_152 = 2131165407;

    public static final int dp_153 = 2131165408;

    public static final int dp_154 = 2131165409;

    public static final int dp_155 = 2131165410;

    public static final int dp_156 = 2131165411;

    public static final int dp_157 = 2131165412;

    public static final int dp_158 = 2131165413;

    public static final int dp_159 = 2131165414;

    public static final int dp_16 = 2131165415;

    public static final int dp_160 = 2131165416;

    public static final int dp_161 = 2131165417;

    public static final int dp_162 = 2131165418;

    public static final int dp_163 = 2131165419;

    public static final int dp_164 = 2131165420;

    public static final int dp_165 = 2131165421;

    public static final int dp_166 = 2131165422;

    public static final int dp_167 = 2131165423;

    public static final int dp_168 = 2131165424;

    public static final int dp_169 = 2131165425;

    public static final int dp_17 = 2131165426;

    public static final int dp_170 = 2131165427;

    public static final int dp_171 = 2131165428;

    public static final int dp_172 = 2131165429;

    public static final int dp_173 = 2131165430;

    public static final int dp_174 = 2131165431;

    public static final int dp_175 = 2131165432;

    public static final int dp_176 = 2131165433;

    public static final int dp_177 = 2131165434;

    public static final int dp_178 = 2131165435;

    public static final int dp_179 = 2131165436;

    public static final int dp_18 = 2131165437;

    public static final int dp_180 = 2131165438;

    public static final int dp_181 = 2131165439;

    public static final int dp_182 = 2131165440;

    public static final int dp_183 = 2131165441;

    public static final int dp_184 = 2131165442;

    public static final int dp_185 = 2131165443;

    public static final int dp_186 = 2131165444;

    public static final int dp_187 = 2131165445;

    public static final int dp_188 = 2131165446;

    public static final int dp_189 = 2131165447;

    public static final int dp_19 = 2131165448;

    public static final int dp_190 = 2131165449;

    public static final int dp_191 = 2131165450;

    public static final int dp_192 = 2131165451;

    public static final int dp_193 = 2131165452;

    public static final int dp_194 = 2131165453;

    public static final int dp_195 = 2131165454;

    public static final int dp_196 = 2131165455;

    public static final int dp_197 = 2131165456;

    public static final int dp_198 = 2131165457;

    public static final int dp_199 = 2131165458;

    public static final int dp_1_5 = 2131165459;

    public static final int dp_2 = 2131165460;

    public static final int dp_20 = 2131165461;

    public static final int dp_200 = 2131165462;

    public static final int dp_201 = 2131165463;

    public static final int dp_202 = 2131165464;

    public static final int dp_203 = 2131165465;

    public static final int dp_204 = 2131165466;

    public static final int dp_205 = 2131165467;

    public static final int dp_206 = 2131165468;

    public static final int dp_207 = 2131165469;

    public static final int dp_208 = 2131165470;

    public static final int dp_209 = 2131165471;

    public static final int dp_21 = 2131165472;

    public static final int dp_210 = 2131165473;

    public static final int dp_211 = 2131165474;

    public static final int dp_212 = 2131165475;

    public static final int dp_213 = 2131165476;

    public static final int dp_214 = 2131165477;

    public static final int dp_215 = 2131165478;

    public static final int dp_216 = 2131165479;

    public static final int dp_217 = 2131165480;

    public static final int dp_218 = 2131165481;

    public static final int dp_219 = 2131165482;

    public static final int dp_22 = 2131165483;

    public static final int dp_220 = 2131165484;

    public static final int dp_221 = 2131165485;

    public static final int dp_222 = 2131165486;

    public static final int dp_223 = 2131165487;

    public static final int dp_224 = 2131165488;

    public static final int dp_225 = 2131165489;

    public static final int dp_226 = 2131165490;

    public static final int dp_227 = 2131165491;

    public static final int dp_228 = 2131165492;

    public static final int dp_229 = 2131165493;

    public static final int dp_23 = 2131165494;

    public static final int dp_230 = 2131165495;

    public static final int dp_231 = 2131165496;

    public static final int dp_232 = 2131165497;

    public static final int dp_233 = 2131165498;

    public static final int dp_234 = 2131165499;

    public static final int dp_235 = 2131165500;

    public static final int dp_236 = 2131165501;

    public static final int dp_237 = 2131165502;

    public static final int dp_238 = 2131165503;

    public static final int dp_239 = 2131165504;

    public static final int dp_24 = 2131165505;

    public static final int dp_240 = 2131165506;

    public static final int dp_241 = 2131165507;

    public static final int dp_242 = 2131165508;

    public static final int dp_243 = 2131165509;

    public static final int dp_244 = 2131165510;

    public static final int dp_245 = 2131165511;

    public static final int dp_246 = 2131165512;

    public static final int dp_247 = 2131165513;

    public static final int dp_248 = 2131165514;

    public static final int dp_249 = 2131165515;

    public static final int dp_25 = 2131165516;

    public static final int dp_250 = 2131165517;

    public static final int dp_251 = 2131165518;

    public static final int dp_252 = 2131165519;

    public static final int dp_253 = 2131165520;

    public static final int dp_254 = 2131165521;

    public static final int dp_255 = 2131165522;

    public static final int dp_256 = 2131165523;

    public static final int dp_257 = 2131165524;

    public static final int dp_258 = 2131165525;

    public static final int dp_259 = 2131165526;

    public static final int dp_26 = 2131165527;

    public static final int dp_260 = 2131165528;

    public static final int dp_261 = 2131165529;

    public static final int dp_262 = 2131165530;

    public static final int dp_263 = 2131165531;

    public static final int dp_264 = 2131165532;

    public static final int dp_265 = 2131165533;

    public static final int dp_266 = 2131165534;

    public static final int dp_267 = 2131165535;

    public static final int dp_268 = 2131165536;

    public static final int dp_269 = 2131165537;

    public static final int dp_27 = 2131165538;

    public static final int dp_270 = 2131165539;

    public static final int dp_271 = 2131165540;

    public static final int dp_272 = 2131165541;

    public static final int dp_273 = 2131165542;

    public static final int dp_274 = 2131165543;

    public static final int dp_275 = 2131165544;

    public static final int dp_276 = 2131165545;

    public static final int dp_277 = 2131165546;

    public static final int dp_278 = 2131165547;

    public static final int dp_279 = 2131165548;

    public static final int dp_28 = 2131165549;

    public static final int dp_280 = 2131165550;

    public static final int dp_281 = 2131165551;

    public static final int dp_282 = 2131165552;

    public static final int dp_283 = 2131165553;

    public static final int dp_284 = 2131165554;

    public static final int dp_285 = 2131165555;

    public static final int dp_286 = 2131165556;

    public static final int dp_287 = 2131165557;

    public static final int dp_288 = 2131165558;

    public static final int dp_289 = 2131165559;

    public static final int dp_29 = 2131165560;

    public static final int dp_290 = 2131165561;

    public static final int dp_291 = 2131165562;

    public static final int dp_292 = 2131165563;

    public static final int dp_293 = 2131165564;

    public static final int dp_294 = 2131165565;

    public static final int dp_295 = 2131165566;

    public static final int dp_296 = 2131165567;

    public static final int dp_297 = 2131165568;

    public static final int dp_298 = 2131165569;

    public static final int dp_299 = 2131165570;

    public static final int dp_2_5 = 2131165571;

    public static final int dp_3 = 2131165572;

    public static final int dp_30 = 2131165573;

    public static final int dp_300 = 2131165574;

    public static final int dp_301 = 2131165575;

    public static final int dp_302 = 2131165576;

    public static final int dp_303 = 2131165577;

    public static final int dp_304 = 2131165578;

    public static final int dp_305 = 2131165579;

    public static final int dp_306 = 2131165580;

    public static final int dp_307 = 2131165581;

    public static final int dp_308 = 2131165582;

    public static final int dp_309 = 2131165583;

    public static final int dp_31 = 2131165584;

    public static final int dp_310 = 2131165585;

    public static final int dp_311 = 2131165586;

    public static final int dp_312 = 2131165587;

    public static final int dp_313 = 2131165588;

    public static final int dp_314 = 2131165589;

    public static final int dp_315 = 2131165590;

    public static final int dp_316 = 2131165591;

    public static final int dp_317 = 2131165592;

    public static final int dp_318 = 2131165593;

    public static final int dp_319 = 2131165594;

    public static final int dp_32 = 2131165595;

    public static final int dp_320 = 2131165596;

    public static final int dp_321 = 2131165597;

    public static final int dp_322 = 2131165598;

    public static final int dp_323 = 2131165599;

    public static final int dp_324 = 2131165600;

    public static final int dp_325 = 2131165601;

    public static final int dp_326 = 2131165602;

    public static final int dp_327 = 2131165603;

    public static final int dp_328 = 2131165604;

    public static final int dp_329 = 2131165605;

    public static final int dp_33 = 2131165606;

    public static final int dp_330 = 2131165607;

    public static final int dp_331 = 2131165608;

    public static final int dp_332 = 2131165609;

    public static final int dp_333 = 2131165610;

    public static final int dp_334 = 2131165611;

    public static final int dp_335 = 2131165612;

    public static final int dp_336 = 2131165613;

    public static final int dp_337 = 2131165614;

    public static final int dp_338 = 2131165615;

    public static final int dp_339 = 2131165616;

    public static final int dp_34 = 2131165617;

    public static final int dp_340 = 2131165618;

    public static final int dp_341 = 2131165619;

    public static final int dp_342 = 2131165620;

    public static final int dp_343 = 2131165621;

    public static final int dp_344 = 2131165622;

    public static final int dp_345 = 2131165623;

    public static final int dp_346 = 2131165624;

    public static final int dp_347 = 2131165625;

    public static final int dp_348 = 2131165626;

    public static final int dp_349 = 2131165627;

    public static final int dp_35 = 2131165628;

    public static final int dp_350 = 2131165629;

    public static final int dp_351 = 2131165630;

    public static final int dp_352 = 2131165631;

    public static final int dp_353 = 2131165632;

    public static final int dp_354 = 2131165633;

    public static final int dp_355 = 2131165634;

    public static final int dp_356 = 2131165635;

    public static final int dp_357 = 2131165636;

    public static final int dp_358 = 2131165637;

    public static final int dp_359 = 2131165638;

    public static final int dp_36 = 2131165639;

    public static final int dp_360 = 2131165640;

    public static final int dp_365 = 2131165641;

    public static final int dp_37 = 2131165642;

    public static final int dp_370 = 2131165643;

    public static final int dp_38 = 2131165644;

    public static final int dp_39 = 2131165645;

    public static final int dp_3_5 = 2131165646;

    public static final int dp_4 = 2131165647;

    public static final int dp_40 = 2131165648;

    public static final int dp_400 = 2131165649;

    public static final int dp_41 = 2131165650;

    public static final int dp_410 = 2131165651;

    public static final int dp_42 = 2131165652;

    public static final int dp_422 = 2131165653;

    public static final int dp_43 = 2131165654;

    public static final int dp_44 = 2131165655;

    public static final int dp_45 = 2131165656;

    public static final int dp_46 = 2131165657;

    public static final int dp_47 = 2131165658;

    public static final int dp_472 = 2131165659;

    public static final int dp_48 = 2131165660;

    public static final int dp_49 = 2131165661;

    public static final int dp_4_5 = 2131165662;

    public static final int dp_5 = 2131165663;

    public static final int dp_50 = 2131165664;

    public static final int dp_500 = 2131165665;

    public static final int dp_51 = 2131165666;

    public static final int dp_52 = 2131165667;

    public static final int dp_53 = 2131165668;

    public static final int dp_54 = 2131165669;

    public static final int dp_55 = 2131165670;

    public static final int dp_56 = 2131165671;

    public static final int dp_57 = 2131165672;

    public static final int dp_58 = 2131165673;

    public static final int dp_59 = 2131165674;

    public static final int dp_6 = 2131165675;

    public static final int dp_60 = 2131165676;

    public static final int dp_600 = 2131165677;

    public static final int dp_61 = 2131165678;

    public static final int dp_62 = 2131165679;

    public static final int dp_63 = 2131165680;

    public static final int dp_64 = 2131165681;

    public static final int dp_640 = 2131165682;

    public static final int dp_65 = 2131165683;

    public static final int dp_66 = 2131165684;

    public static final int dp_67 = 2131165685;

    public static final int dp_68 = 2131165686;

    public static final int dp_69 = 2131165687;

    public static final int dp_7 = 2131165688;

    public static final int dp_70 = 2131165689;

    public static final int dp_71 = 2131165690;

    public static final int dp_72 = 2131165691;

    public static final int dp_720 = 2131165692;

    public static final int dp_73 = 2131165693;

    public static final int dp_74 = 2131165694;

    public static final int dp_75 = 2131165695;

    public static final int dp_76 = 2131165696;

    public static final int dp_77 = 2131165697;

    public static final int dp_78 = 2131165698;

    public static final int dp_79 = 2131165699;

    public static final int dp_8 = 2131165700;

    public static final int dp_80 = 2131165701;

    public static final int dp_81 = 2131165702;

    public static final int dp_82 = 2131165703;

    public static final int dp_83 = 2131165704;

    public static final int dp_84 = 2131165705;

    public static final int dp_85 = 2131165706;

    public static final int dp_86 = 2131165707;

    public static final int dp_87 = 2131165708;

    public static final int dp_88 = 2131165709;

    public static final int dp_89 = 2131165710;

    public static final int dp_9 = 2131165711;

    public static final int dp_90 = 2131165712;

    public static final int dp_91 = 2131165713;

    public static final int dp_92 = 2131165714;

    public static final int dp_93 = 2131165715;

    public static final int dp_94 = 2131165716;

    public static final int dp_95 = 2131165717;

    public static final int dp_96 = 2131165718;

    public static final int dp_97 = 2131165719;

    public static final int dp_98 = 2131165720;

    public static final int dp_99 = 2131165721;

    public static final int dp_m_1 = 2131165722;

    public static final int dp_m_10 = 2131165723;

    public static final int dp_m_12 = 2131165724;

    public static final int dp_m_2 = 2131165725;

    public static final int dp_m_20 = 2131165726;

    public static final int dp_m_30 = 2131165727;

    public static final int dp_m_5 = 2131165728;

    public static final int dp_m_60 = 2131165729;

    public static final int dp_m_8 = 2131165730;

    public static final int sp_10 = 2131166155;

    public static final int sp_11 = 2131166156;

    public static final int sp_12 = 2131166157;

    public static final int sp_13 = 2131166158;

    public static final int sp_14 = 2131166159;

    public static final int sp_15 = 2131166160;

    public static final int sp_16 = 2131166161;

    public static final int sp_17 = 2131166162;

    public static final int sp_18 = 2131166163;

    public static final int sp_19 = 2131166164;

    public static final int sp_20 = 2131166165;

    public static final int sp_21 = 2131166166;

    public static final int sp_22 = 2131166167;

    public static final int sp_23 = 2131166168;

    public static final int sp_24 = 2131166169;

    public static final int sp_25 = 2131166170;

    public static final int sp_28 = 2131166171;

    public static final int sp_30 = 2131166172;

    public static final int sp_32 = 2131166173;

    public static final int sp_34 = 2131166174;

    public static final int sp_36 = 2131166175;

    public static final int sp_38 = 2131166176;

    public static final int sp_40 = 2131166177;

    public static final int sp_42 = 2131166178;

    public static final int sp_48 = 2131166179;

    public static final int sp_6 = 2131166180;

    public static final int sp_7 = 2131166181;

    public static final int sp_8 = 2131166182;

    public static final int sp_9 = 2131166183;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bg_primary_180_selector = 2131230834;

    public static final int shape_cur_handler_left = 2131231569;

    public static final int shape_cur_handler_right = 2131231570;

    public static final int shape_f8f7f7_corner_top_lr_10 = 2131231578;

    public static final int shape_f8f7f7_corner_top_r__bottom_r_10 = 2131231579;

    public static final int shape_fefefe_corner_top_lr_10 = 2131231585;

    public static final int shape_white_stroke_corner_10 = 2131231597;

    private drawable() {
    }
  }

  public static final class integer {
    public static final int window_anim_duration = 2131361850;

    private integer() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    public static final int ic_splash_icon = 2131623937;

    private mipmap() {
    }
  }

  public static final class style {
    public static final int AppTheme = 2131886088;

    public static final int BaseDialogTheme = 2131886353;

    public static final int BottomAnimStyle = 2131886355;

    public static final int CustomDialog = 2131886362;

    public static final int IOSAnimStyle = 2131886366;

    public static final int LeftAnimStyle = 2131886368;

    public static final int RightAnimStyle = 2131886409;

    public static final int ScaleAnimStyle = 2131886427;

    public static final int TopAnimStyle = 2131886823;

    private style() {
    }
  }
}
