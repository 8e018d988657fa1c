package com.dalvoza.star;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_popup_zoom_enter = 2130771982;

    public static final int anim_popup_zoom_exit = 2130771983;

    private anim() {}
  }

  public static final class attr {
    public static final int animDuration = 2130968629;

    public static final int canOverScroll = 2130968748;

    public static final int damping = 2130968906;

    public static final int moreViewDiverWidth = 2130969574;

    public static final int moreViewHideMode = 2130969575;

    public static final int moreViewJumpText = 2130969576;

    public static final int moreViewText = 2130969577;

    public static final int moreViewTextSize = 2130969578;

    public static final int overScrollChangeText = 2130969626;

    public static final int overScrollColor = 2130969627;

    public static final int overScrollSize = 2130969628;

    public static final int overScrollStateChangeSize = 2130969629;

    public static final int overScrollText = 2130969630;

    public static final int textColor = 2130969991;

    public static final int textDamping = 2130969994;

    public static final int textSize = 2130970001;

    private attr() {}
  }

  public static final class color {
    public static final int bg_black = 2131099698;

    public static final int bg_black_2 = 2131099699;

    public static final int bg_border = 2131099700;

    public static final int bg_line = 2131099701;

    public static final int bg_title = 2131099702;

    public static final int bg_vip = 2131099703;

    public static final int bg_white = 2131099704;

    public static final int black = 2131099705;

    public static final int btn_stroke_color = 2131099719;

    public static final int btn_stroke_color_a80 = 2131099720;

    public static final int color_000000 = 2131099749;

    public static final int color_00e083 = 2131099751;

    public static final int color_0C0149 = 2131099752;

    public static final int color_10p_000000 = 2131099756;

    public static final int color_11191f = 2131099764;

    public static final int color_121212 = 2131099765;

    public static final int color_15p_ffffff = 2131099766;

    public static final int color_1be792 = 2131099769;

    public static final int color_21adf5 = 2131099779;

    public static final int color_1d2328 = 2131099770;

    public static final int color_222043 = 2131099780;

    public static final int color_232323 = 2131099781;

    public static final int color_277ef1 = 2131099784;

    public static final int color_2c81ee = 2131099786;

    public static final int color_30p_001aff = 2131099789;

    public static final int color_30p_8e00ff = 2131099790;

    public static final int color_30p_ff0000 = 2131099791;

    public static final int color_30p_ffffff = 2131099792;

    public static final int color_333333 = 2131099793;

    public static final int color_3e3b5b = 2131099795;

    public static final int color_3p_333333 = 2131099798;

    public static final int color_50p_000000 = 2131099806;

    public static final int color_50p_020202 = 2131099807;

    public static final int color_50p_333333 = 2131099808;

    public static final int color_50p_ffffff = 2131099811;

    public static final int color_5e4209 = 2131099816;

    public static final int color_5p_000000 = 2131099818;

    public static final int color_5p_f69d57 = 2131099822;

    public static final int color_60p_e2cea = 2131099824;

    public static final int color_666666 = 2131099828;

    public static final int color_70p_000000 = 2131099830;

    public static final int color_70p_020202 = 2131099831;

    public static final int color_70p_ef3d26 = 2131099832;

    public static final int color_70p_efa81e = 2131099833;

    public static final int color_72aeff = 2131099835;

    public static final int color_777889 = 2131099837;

    public static final int color_80p_333333 = 2131099842;

    public static final int color_80p_ffffff = 2131099843;

    public static final int color_89a2ff = 2131099845;

    public static final int color_969696 = 2131099848;

    public static final int color_97p_ffffff = 2131099849;

    public static final int color_999999 = 2131099850;

    public static final int color_AAAAAA = 2131099852;

    public static final int color_E9609C = 2131099855;

    public static final int color_ECECEC = 2131099856;

    public static final int color_F1F1F1 = 2131099858;

    public static final int color_F5333F = 2131099859;

    public static final int color_F6F6F6 = 2131099860;

    public static final int color_FFE0D8 = 2131099862;

    public static final int color_b16824 = 2131099866;

    public static final int color_b4ffff = 2131099867;

    public static final int color_base_red_15 = 2131099869;

    public static final int color_base_red_19_a50 = 2131099870;

    public static final int color_d64615 = 2131099877;

    public static final int color_e0e0e0 = 2131099882;

    public static final int color_e2cea1 = 2131099883;

    public static final int color_e9e9e9 = 2131099888;

    public static final int color_ea357f = 2131099889;

    public static final int color_eaeaea = 2131099890;

    public static final int color_eaf3ff = 2131099891;

    public static final int color_eb384a = 2131099893;

    public static final int color_ec5c6b = 2131099894;

    public static final int color_10p_ec5c6b = 2131099759;

    public static final int color_ed3921 = 2131099897;

    public static final int color_10p_ed3921 = 2131099761;

    public static final int color_20p_ed3921 = 2131099774;

    public static final int color_20p_f69d57 = 2131099776;

    public static final int color_5p_ed3921 = 2131099819;

    public static final int color_edebfe = 2131099899;

    public static final int color_ee48a9 = 2131099901;

    public static final int color_efa81e = 2131099902;

    public static final int color_efc31b = 2131099903;

    public static final int color_f02828 = 2131099905;

    public static final int color_f0a781 = 2131099907;

    public static final int color_f0ac28 = 2131099908;

    public static final int color_f1d055 = 2131099911;

    public static final int color_f3f3f7 = 2131099918;

    public static final int color_f4f4f4 = 2131099919;

    public static final int color_f69d57 = 2131099923;

    public static final int color_f6f6f6 = 2131099924;

    public static final int color_f7f8fa = 2131099925;

    public static final int color_f8f8f8 = 2131099928;

    public static final int color_f8f9ff = 2131099929;

    public static final int color_facbb0 = 2131099930;

    public static final int color_20p_facbb0 = 2131099777;

    public static final int color_fbb62e = 2131099934;

    public static final int color_fff6df = 2131099973;

    public static final int color_fff2e8 = 2131099971;

    public static final int color_fff0f0 = 2131099970;

    public static final int color_fec585 = 2131099944;

    public static final int color_feece9 = 2131099945;

    public static final int color_fef5f4 = 2131099947;

    public static final int color_ff4906 = 2131099952;

    public static final int color_ff9246 = 2131099960;

    public static final int color_ff56bb = 2131099955;

    public static final int color_ffe7d1 = 2131099967;

    public static final int color_ffe6a5 = 2131099966;

    public static final int color_f8e9ff = 2131099926;

    public static final int color_ffe38a = 2131099963;

    public static final int color_ffe3c8 = 2131099964;

    public static final int color_ffffff = 2131099975;

    public static final int color_p10_fe8b0b = 2131099976;

    public static final int color_page_bg = 2131099977;

    public static final int color_theme_dark_a594e4 = 2131099979;

    public static final int color_theme_dark_a594e4_20p = 2131099980;

    public static final int color_theme_dark_a630f3 = 2131099981;

    public static final int color_theme_dark_a630f3_20p = 2131099982;

    public static final int color_theme_dark_bg = 2131099983;

    public static final int color_theme_dark_bg_70dp = 2131099984;

    public static final int color_theme_dark_bg_80p = 2131099985;

    public static final int color_theme_dark_ee48a9 = 2131099986;

    public static final int color_theme_dark_ffe38a = 2131099987;

    public static final int color_tra = 2131099988;

    public static final int color_transparent = 2131099989;

    public static final int color_20p_ffffff = 2131099778;

    public static final int color_20p_277ef1 = 2131099772;

    public static final int color_777777 = 2131099836;

    public static final int color_eaf7ff = 2131099892;

    public static final int color_6339c4 = 2131099826;

    public static final int color_b823ff = 2131099868;

    public static final int color_60p_ffffff = 2131099825;

    public static final int color_3p_277ef1 = 2131099797;

    public static final int color_4393fd = 2131099801;

    public static final int color_4738f7 = 2131099802;

    public static final int color_29b2ff = 2131099785;

    public static final int color_aaaaaa = 2131099864;

    public static final int color_5p_ee48a9 = 2131099821;

    public static final int color_10p_ffffff = 2131099763;

    public static final int color_70p_ffffff = 2131099834;

    public static final int color_ff6161 = 2131099957;

    public static final int color_fbbd46 = 2131099935;

    public static final int color_fff9ec = 2131099974;

    public static final int color_f5f5f5 = 2131099922;

    public static final int color_100F1F = 2131099754;

    public static final int dialog_background_color = 2131100045;

    public static final int dialog_content_color = 2131100046;

    public static final int link_color = 2131100189;

    public static final int purple_200 = 2131100402;

    public static final int purple_500 = 2131100403;

    public static final int purple_700 = 2131100404;

    public static final int tabBackground = 2131100424;

    public static final int tabSelectedColor = 2131100425;

    public static final int tabSelectedColor2 = 2131100426;

    public static final int tabUnselectedColor = 2131100427;

    public static final int tabUnselectedColor2 = 2131100428;

    public static final int teal_200 = 2131100429;

    public static final int teal_700 = 2131100430;

    public static final int text_5p_000000 = 2131100435;

    public static final int text_black = 2131100436;

    public static final int text_black_222 = 2131100437;

    public static final int text_black_222_a80 = 2131100438;

    public static final int text_color_assistant = 2131100440;

    public static final int transparent_ = 2131100443;

    public static final int tv_black = 2131100519;

    public static final int tv_blue = 2131100520;

    public static final int tv_gray = 2131100521;

    public static final int tv_gray_2 = 2131100522;

    public static final int tv_gray_3 = 2131100523;

    public static final int tv_gray_4 = 2131100524;

    public static final int tv_red = 2131100525;

    public static final int tv_red_2 = 2131100526;

    public static final int tv_white = 2131100527;

    public static final int tv_white_2 = 2131100528;

    public static final int tv_white_3 = 2131100529;

    public static final int tv_white_4 = 2131100530;

    public static final int white = 2131100564;

    private color() {}
  }

  public static final class dimen {
    public static final int dp_0 = 2131165476;

    public static final int dp_0_5 = 2131165477;

    public static final int dp_1 = 2131165478;

    public static final int dp_1_5 = 2131165479;

    public static final int dp_10 = 2131165480;

    public static final int dp_100 = 2131165481;

    public static final int dp_101 = 2131165482;

    public static final int dp_102 = 2131165483;

    public static final int dp_103 = 2131165484;

    public static final int dp_104 = 2131165485;

    public static final int dp_105 = 2131165486;

    public static final int dp_107 = 2131165487;

    public static final int dp_108 = 2131165488;

    public static final int dp_109 = 2131165489;

    public static final int dp_11 = 2131165490;

    public static final int dp_110 = 2131165491;

    public static final int dp_111 = 2131165492;

    public static final int dp_112 = 2131165493;

    public static final int dp_113 = 2131165494;

    public static final int dp_114 = 2131165495;

    public static final int dp_115 = 2131165496;

    public static final int dp_116 = 2131165497;

    public static final int dp_118 = 2131165498;

    public static final int dp_12 = 2131165499;

    public static final int dp_120 = 2131165500;

    public static final int dp_122 = 2131165501;

    public static final int dp_123 = 2131165502;

    public static final int dp_124 = 2131165503;

    public static final int dp_125 = 2131165504;

    public static final int dp_126 = 2131165505;

    public static final int dp_127 = 2131165506;

    public static final int dp_129 = 2131165507;

    public static final int dp_13 = 2131165508;

    public static final int dp_13_5 = 2131165509;

    public static final int dp_130 = 2131165510;

    public static final int dp_131 = 2131165511;

    public static final int dp_132 = 2131165512;

    public static final int dp_135 = 2131165513;

    public static final int dp_136 = 2131165514;

    public static final int dp_137 = 2131165515;

    public static final int dp_14 = 2131165516;

    public static final int dp_140 = 2131165517;

    public static final int dp_142 = 2131165518;

    public static final int dp_144 = 2131165519;

    public static final int dp_148 = 2131165520;

    public static final int dp_15 = 2131165521;

    public static final int dp_15_2 = 2131165522;

    public static final int dp_150 = 2131165523;

    public static final int dp_152 = 2131165524;

    public static final int dp_153 = 2131165525;

    public static final int dp_154 = 2131165526;

    public static final int dp_155 = 2131165527;

    public static final int dp_158 = 2131165528;

    public static final int dp_16 = 2131165529;

    public static final int dp_160 = 2131165530;

    public static final int dp_161 = 2131165531;

    public static final int dp_164 = 2131165532;

    public static final int dp_165 = 2131165533;

    public static final int dp_166 = 2131165534;

    public static final int dp_167 = 2131165535;

    public static final int dp_17 = 2131165536;

    public static final int dp_170 = 2131165537;

    public static final int dp_172 = 2131165538;

    public static final int dp_175 = 2131165539;

    public static final int dp_177 = 2131165540;

    public static final int dp_18 = 2131165541;

    public static final int dp_180 = 2131165542;

    public static final int dp_181 = 2131165543;

    public static final int dp_182 = 2131165544;

    public static final int dp_183 = 2131165545;

    public static final int dp_184 = 2131165546;

    public static final int dp_185 = 2131165547;

    public static final int dp_188 = 2131165548;

    public static final int dp_19 = 2131165549;

    public static final int dp_190 = 2131165550;

    public static final int dp_196 = 2131165551;

    public static final int dp_2 = 2131165552;

    public static final int dp_20 = 2131165553;

    public static final int dp_200 = 2131165554;

    public static final int dp_204 = 2131165555;

    public static final int dp_206 = 2131165556;

    public static final int dp_21 = 2131165557;

    public static final int dp_210 = 2131165558;

    public static final int dp_211 = 2131165559;

    public static final int dp_212 = 2131165560;

    public static final int dp_215 = 2131165561;

    public static final int dp_216 = 2131165562;

    public static final int dp_22 = 2131165563;

    public static final int dp_220 = 2131165564;

    public static final int dp_225 = 2131165565;

    public static final int dp_23 = 2131165566;

    public static final int dp_230 = 2131165567;

    public static final int dp_235 = 2131165568;

    public static final int dp_24 = 2131165569;

    public static final int dp_240 = 2131165570;

    public static final int dp_245 = 2131165571;

    public static final int dp_248 = 2131165572;

    public static final int dp_25 = 2131165573;

    public static final int dp_25_33 = 2131165574;

    public static final int dp_250 = 2131165575;

    public static final int dp_255 = 2131165576;

    public static final int dp_26 = 2131165577;

    public static final int dp_260 = 2131165578;

    public static final int dp_263 = 2131165579;

    public static final int dp_27 = 2131165580;

    public static final int dp_273 = 2131165581;

    public static final int dp_275 = 2131165582;

    public static final int dp_28 = 2131165583;

    public static final int dp_280 = 2131165584;

    public static final int dp_285 = 2131165585;

    public static final int dp_29 = 2131165586;

    public static final int dp_290 = 2131165587;

    public static final int dp_295 = 2131165588;

    public static final int dp_3 = 2131165589;

    public static final int dp_30 = 2131165590;

    public static final int dp_300 = 2131165591;

    public static final int dp_31 = 2131165592;

    public static final int dp_314 = 2131165593;

    public static final int dp_32 = 2131165594;

    public static final int dp_320 = 2131165595;

    public static final int dp_321 = 2131165596;

    public static final int dp_325 = 2131165597;

    public static final int dp_33 = 2131165598;

    public static final int dp_330 = 2131165599;

    public static final int dp_34 = 2131165600;

    public static final int dp_340 = 2131165601;

    public static final int dp_343 = 2131165602;

    public static final int dp_345 = 2131165603;

    public static final int dp_35 = 2131165604;

    public static final int dp_36 = 2131165605;

    public static final int dp_37 = 2131165606;

    public static final int dp_38 = 2131165607;

    public static final int dp_39 = 2131165608;

    public static final int dp_4 = 2131165609;

    public static final int dp_40 = 2131165610;

    public static final int dp_400 = 2131165611;

    public static final int dp_41 = 2131165612;

    public static final int dp_42 = 2131165613;

    public static final int dp_43 = 2131165614;

    public static final int dp_44 = 2131165615;

    public static final int dp_45 = 2131165616;

    public static final int dp_45_6 = 2131165617;

    public static final int dp_46 = 2131165618;

    public static final int dp_47 = 2131165619;

    public static final int dp_48 = 2131165620;

    public static final int dp_49 = 2131165621;

    public static final int dp_5 = 2131165622;

    public static final int dp_50 = 2131165623;

    public static final int dp_500 = 2131165624;

    public static final int dp_51 = 2131165625;

    public static final int dp_52 = 2131165626;

    public static final int dp_53 = 2131165627;

    public static final int dp_54 = 2131165628;

    public static final int dp_55 = 2131165629;

    public static final int dp_56 = 2131165630;

    public static final int dp_57 = 2131165631;

    public static final int dp_58 = 2131165632;

    public static final int dp_59 = 2131165633;

    public static final int dp_6 = 2131165634;

    public static final int dp_60 = 2131165635;

    public static final int dp_61 = 2131165636;

    public static final int dp_62 = 2131165637;

    public static final int dp_63 = 2131165638;

    public static final int dp_64 = 2131165639;

    public static final int dp_65 = 2131165640;

    public static final int dp_66 = 2131165641;

    public static final int dp_67 = 2131165642;

    public static final int dp_68 = 2131165643;

    public static final int dp_69 = 2131165644;

    public static final int dp_7 = 2131165645;

    public static final int dp_7_5 = 2131165646;

    public static final int dp_70 = 2131165647;

    public static final int dp_71 = 2131165648;

    public static final int dp_72 = 2131165649;

    public static final int dp_73 = 2131165650;

    public static final int dp_74 = 2131165651;

    public static final int dp_75 = 2131165652;

    public static final int dp_76 = 2131165653;

    public static final int dp_77 = 2131165654;

    public static final int dp_78 = 2131165655;

    public static final int dp_79 = 2131165656;

    public static final int dp_8 = 2131165657;

    public static final int dp_80 = 2131165658;

    public static final int dp_81 = 2131165659;

    public static final int dp_82 = 2131165660;

    public static final int dp_83 = 2131165661;

    public static final int dp_84 = 2131165662;

    public static final int dp_85 = 2131165663;

    public static final int dp_86 = 2131165664;

    public static final int dp_87 = 2131165665;

    public static final int dp_88 = 2131165666;

    public static final int dp_89 = 2131165667;

    public static final int dp_9 = 2131165668;

    public static final int dp_90 = 2131165669;

    public static final int dp_91 = 2131165670;

    public static final int dp_92 = 2131165671;

    public static final int dp_93 = 2131165672;

    public static final int dp_94 = 2131165673;

    public static final int dp_95 = 2131165674;

    public static final int dp_96 = 2131165675;

    public static final int dp_97 = 2131165676;

    public static final int dp_98 = 2131165677;

    public static final int dp_99 = 2131165678;

    public static final int margin_end = 2131165933;

    public static final int margin_start = 2131165934;

    public static final int sp_10 = 2131166202;

    public static final int sp_11 = 2131166203;

    public static final int sp_12 = 2131166204;

    public static final int sp_13 = 2131166205;

    public static final int sp_14 = 2131166206;

    public static final int sp_15 = 2131166207;

    public static final int sp_16 = 2131166208;

    public static final int sp_17 = 2131166209;

    public static final int sp_18 = 2131166210;

    public static final int sp_19 = 2131166211;

    public static final int sp_20 = 2131166212;

    public static final int sp_21 = 2131166213;

    public static final int sp_22 = 2131166214;

    public static final int sp_23 = 2131166215;

    public static final int sp_24 = 2131166216;

    public static final int sp_25 = 2131166217;

    public static final int sp_26 = 2131166218;

    public static final int sp_27 = 2131166219;

    public static final int sp_28 = 2131166220;

    public static final int sp_29 = 2131166221;

    public static final int sp_30 = 2131166222;

    public static final int sp_31 = 2131166223;

    public static final int sp_32 = 2131166224;

    public static final int sp_34 = 2131166225;

    public static final int sp_36 = 2131166226;

    public static final int sp_39 = 2131166227;

    public static final int sp_40 = 2131166228;

    public static final int sp_42 = 2131166229;

    public static final int sp_8 = 2131166230;

    public static final int sp_9 = 2131166231;

    public static final int status_bar_height = 2131166247;

    public static final int title_bar_height = 2131166261;

    private dimen() {}
  }

  public static final class drawable {
    public static final int app_icon_2 = 2131230820;

    public static final int app_share_poster = 2131230830;

    public static final int arrow_left_black = 2131230833;

    public static final int arrow_left_white = 2131230835;

    public static final int arrow_top_black = 2131230842;

    public static final int bg_ad_unbind = 2131230855;

    public static final int bg_app_share_tab = 2131230858;

    public static final int bg_dialog_3 = 2131230878;

    public static final int bg_get_alipaycount = 2131230888;

    public static final int bg_star_push_level_desc = 2131230915;

    public static final int bg_tag = 2131230917;

    public static final int bg_title_main = 2131230924;

    public static final int boge_vip_level1 = 2131230954;

    public static final int boge_vip_level2 = 2131230955;

    public static final int boge_vip_level3 = 2131230956;

    public static final int boge_vip_level4 = 2131230957;

    public static final int boge_vip_tag1 = 2131230958;

    public static final int boge_vip_tag2 = 2131230959;

    public static final int boge_vip_tag3 = 2131230960;

    public static final int button_state_background = 2131230979;

    public static final int gradient_277ef1_b823ff_30dp = 2131231257;

    public static final int gradient_72aeff_4393fd_20dp = 2131231260;

    public static final int gradient_ff9246_ff56bb_30dp = 2131231281;

    public static final int gradient_ffe38a_ee48a9_6dp = 2131231287;

    public static final int gradient_ffe38a_ee48a9_ee48a9 = 2131231288;

    public static final int gradient_ffe7d1_ffe3c8_4dp = 2131231290;

    public static final int ic_back = 2131231309;

    public static final int ic_bind = 2131231318;

    public static final int ic_button_press_state_bg = 2131231325;

    public static final int ic_clear_search = 2131231337;

    public static final int ic_close = 2131231340;

    public static final int ic_close_dialog_white = 2131231342;

    public static final int ic_close_dlg = 2131231343;

    public static final int ic_copy_icon_white = 2131231352;

    public static final int ic_dark_long_button_confirm_bg = 2131231362;

    public static final int ic_dialog_close = 2131231373;

    public static final int ic_ding_level_hehuoren = 2131231393;

    public static final int ic_ding_level_normal = 2131231394;

    public static final int ic_ding_level_v0 = 2131231395;

    public static final int ic_ding_level_v1 = 2131231396;

    public static final int ic_ding_level_v2 = 2131231397;

    public static final int ic_ding_level_v3 = 2131231398;

    public static final int ic_ding_level_v4 = 2131231399;

    public static final int ic_douyin_label = 2131231400;

    public static final int ic_empty_playlet_search = 2131231413;

    public static final int ic_fengxiang_1 = 2131231427;

    public static final int ic_fenmian_default = 2131231428;

    public static final int ic_heng = 2131231447;

    public static final int ic_history_1 = 2131231449;

    public static final int ic_invite_arrow_down_gray = 2131231474;

    public static final int ic_invite_arrow_down_white = 2131231475;

    public static final int ic_invite_arrow_up_gray = 2131231476;

    public static final int ic_juhui_movie_ticket_logo = 2131231479;

    public static final int ic_juhui_movie_ticket_poster = 2131231480;

    public static final int ic_label_douyin = 2131231484;

    public static final int ic_launcher_background = 2131231486;

    public static final int ic_logo_douyin = 2131231497;

    public static final int ic_logo_kuaishou = 2131231498;

    public static final int ic_logo_videoid = 2131231499;

    public static final int ic_look_zone_banner = 2131231501;

    public static final int ic_my_playlet_collect_bottom_bg = 2131231522;

    public static final int ic_my_vip_level_1 = 2131231529;

    public static final int ic_my_vip_level_2 = 2131231530;

    public static final int ic_my_vip_level_3 = 2131231531;

    public static final int ic_my_vip_tag_open = 2131231532;

    public static final int ic_my_vip_tag_unopen = 2131231534;

    public static final int ic_person_default_2 = 2131231557;

    public static final int ic_pet_empty_icon = 2131231575;

    public static final int ic_recharge_guess_like_label = 2131231649;

    public static final int ic_search_white = 2131231661;

    public static final int ic_star_add_account = 2131231680;

    public static final int ic_star_ai_material_bg = 2131231681;

    public static final int ic_star_arrow_right = 2131231682;

    public static final int ic_star_arrow_right_zise = 2131231683;

    public static final int ic_star_category_course_bg = 2131231684;

    public static final int ic_star_category_create = 2131231685;

    public static final int ic_star_category_income_rank_list = 2131231686;

    public static final int ic_star_category_invite = 2131231687;

    public static final int ic_star_category_material_bg = 2131231688;

    public static final int ic_star_category_novel_bg = 2131231689;

    public static final int ic_star_category_playlet_bg = 2131231690;

    public static final int ic_star_category_realized = 2131231691;

    public static final int ic_star_category_realized_bg = 2131231692;

    public static final int ic_star_category_star_map_bg = 2131231693;

    public static final int ic_star_douyin_number_add = 2131231696;

    public static final int ic_star_douyin_number_delete = 2131231697;

    public static final int ic_star_dy_order_click = 2131231698;

    public static final int ic_star_dy_order_comment = 2131231699;

    public static final int ic_star_dy_order_like = 2131231700;

    public static final int ic_star_dy_order_play = 2131231701;

    public static final int ic_star_dy_order_share = 2131231702;

    public static final int ic_star_income_icon = 2131231703;

    public static final int ic_star_main_tab_bg = 2131231704;

    public static final int ic_star_main_tab_bg2 = 2131231705;

    public static final int ic_star_main_task_top_bg = 2131231706;

    public static final int ic_star_platform_select_down = 2131231708;

    public static final int ic_star_push_bind = 2131231709;

    public static final int ic_star_push_course = 2131231710;

    public static final int ic_star_push_create = 2131231711;

    public static final int ic_star_push_data = 2131231712;

    public static final int ic_star_push_download_cover_bg = 2131231713;

    public static final int ic_star_push_income = 2131231714;

    public static final int ic_star_push_invite = 2131231715;

    public static final int ic_star_push_list = 2131231716;

    public static final int ic_star_push_novel = 2131231717;

    public static final int ic_star_push_playlet = 2131231718;

    public static final int ic_star_push_store_baokuan = 2131231719;

    public static final int ic_star_push_store_hot = 2131231720;

    public static final int ic_star_push_store_update = 2131231721;

    public static final int ic_star_push_tab_select_down_black = 2131231722;

    public static final int ic_star_push_tab_select_up_theme_dark = 2131231723;

    public static final int ic_star_push_task = 2131231724;

    public static final int ic_star_push_top_title = 2131231725;

    public static final int ic_star_search_blue = 2131231726;

    public static final int ic_star_settle_tag = 2131231727;

    public static final int ic_star_sort_select_down = 2131231728;

    public static final int ic_star_sort_select_up = 2131231729;

    public static final int ic_star_sort_unselect_down = 2131231730;

    public static final int ic_star_task_wenhao_gray = 2131231731;

    public static final int ic_star_wenhao_red = 2131231732;

    public static final int ic_theme_dark_star_search = 2131231744;

    public static final int ic_wenhao_lanse = 2131231844;

    public static final int ic_withdraw_icon_alipay = 2131231849;

    public static final int ic_xuanji_1 = 2131231855;

    public static final int ic_zhuiju = 2131231858;

    public static final int ic_zhuiju_selected_2 = 2131231861;

    public static final int icon_ali = 2131231862;

    public static final int icon_back_title = 2131231864;

    public static final int icon_common_empty = 2131231868;

    public static final int icon_newtwork_error = 2131231919;

    public static final int icon_star_main_tab_data_normal = 2131231923;

    public static final int icon_star_main_tab_data_selected = 2131231924;

    public static final int icon_star_main_tab_data_white = 2131231925;

    public static final int icon_star_main_tab_pomotion_normal = 2131231926;

    public static final int icon_star_main_tab_pomotion_selected = 2131231927;

    public static final int icon_star_main_tab_pomotion_white = 2131231928;

    public static final int icon_star_main_tab_task_normal = 2131231929;

    public static final int icon_star_main_tab_task_selected = 2131231930;

    public static final int icon_star_main_tab_task_white = 2131231931;

    public static final int icon_star_push_baidu_logo = 2131231933;

    public static final int icon_star_push_douyin_logo = 2131231936;

    public static final int icon_star_push_download_cover = 2131231938;

    public static final int icon_star_push_order_copy = 2131231940;

    public static final int icon_star_push_playlet_upgrade_bg = 2131231944;

    public static final int icon_star_push_playlet_wenhao_black = 2131231946;

    public static final int item_recharge_welfare = 2131232048;

    public static final int item_vip_recharge_bg = 2131232049;

    public static final int item_vip_recharge_top = 2131232050;

    public static final int jz_add_volume = 2131232054;

    public static final int jz_backward_icon = 2131232059;

    public static final int jz_battery_level_10 = 2131232060;

    public static final int jz_battery_level_100 = 2131232061;

    public static final int jz_battery_level_30 = 2131232062;

    public static final int jz_battery_level_50 = 2131232063;

    public static final int jz_battery_level_70 = 2131232064;

    public static final int jz_battery_level_90 = 2131232065;

    public static final int jz_close_volume = 2131232078;

    public static final int jz_enlarge = 2131232081;

    public static final int jz_forward_icon = 2131232082;

    public static final int jz_pause_normal = 2131232085;

    public static final int jz_play_normal = 2131232087;

    public static final int jz_shrink = 2131232095;

    public static final int loading_default = 2131232325;

    public static final int normal_vip_level0 = 2131232529;

    public static final int normal_vip_level1 = 2131232530;

    public static final int normal_vip_level2 = 2131232531;

    public static final int normal_vip_level3 = 2131232532;

    public static final int normal_vip_level4 = 2131232533;

    public static final int progress_bar_custom = 2131232638;

    public static final int search_black = 2131232678;

    public static final int search_gray = 2131232679;

    public static final int shape_000000_000000_40dp = 2131232699;

    public static final int shape_000000_000000_4dp = 2131232700;

    public static final int shape_0c0149_0c0149_8dp_top = 2131232701;

    public static final int shape_10p_000000_ffffff_4dp = 2131232703;

    public static final int shape_10p_ec5c6b_ec5c6b_4dp = 2131232707;

    public static final int shape_10p_ed3921_10p_ed3921_2dp = 2131232709;

    public static final int shape_10p_ffffff_ffffff_12dp = 2131232712;

    public static final int shape_10p_ffffff_ffffff_3dp = 2131232714;

    public static final int shape_10p_ffffff_ffffff_3dp_border = 2131232715;

    public static final int shape_10p_ffffff_ffffff_4dp = 2131232716;

    public static final int shape_10p_ffffff_ffffff_6dp = 2131232717;

    public static final int shape_11191f_11191f_20dp_top = 2131232719;

    public static final int shape_20p_ed3921_ffffff_4dp = 2131232728;

    public static final int shape_20p_f69d57_5p_f69d57_44dp = 2131232730;

    public static final int shape_20p_ffffff_ffffff_12dp = 2131232732;

    public static final int shape_20p_ffffff_ffffff_30dp = 2131232733;

    public static final int shape_20p_ffffff_ffffff_6dp = 2131232734;

    public static final int shape_333333_333333_2dp = 2131232737;

    public static final int shape_333333_333333_4dp = 2131232739;

    public static final int shape_333333_ffffff_30dp = 2131232740;

    public static final int shape_333333_ffffff_6dp = 2131232741;

    public static final int shape_50p_333333_transparent_25dp = 2131232747;

    public static final int shape_50p_ffffff_transparent_25dp = 2131232754;

    public static final int shape_5p_ed3921_ed3921_4dp = 2131232756;

    public static final int shape_6339c4_f8f9ff_6dp_border = 2131232760;

    public static final int shape_70p_ef3d26_ef3d26_4dp = 2131232761;

    public static final int shape_aaaaaa_transparent_2dp = 2131232769;

    public static final int shape_dark_bottom_dialog_bg = 2131232773;

    public static final int shape_e0e0e0_e0e0e0_4dp = 2131232780;

    public static final int shape_ea357f_ea357f_8dp = 2131232786;

    public static final int shape_eaeaea_eaeaea_22dp = 2131232787;

    public static final int shape_eaf3ff_eaf3ff_6dp = 2131232788;

    public static final int shape_ec5c6b_ec5c6b_4dp = 2131232789;

    public static final int shape_ec5c6b_ec5c6b_6dp = 2131232790;

    public static final int shape_ec5c6b_ec5c6b_8dp = 2131232791;

    public static final int shape_ececec_ececec_2dp = 2131232793;

    public static final int shape_ececec_ececec_3dp = 2131232794;

    public static final int shape_ececec_ececec_4dp = 2131232795;

    public static final int shape_ececec_ececec_6dp = 2131232796;

    public static final int shape_ed3921_ed3921_4dp = 2131232798;

    public static final int shape_ed3921_ed3921_8dp = 2131232799;

    public static final int shape_ed3921_feece9_4dp = 2131232800;

    public static final int shape_ed3921_ffffff_4dp_w = 2131232801;

    public static final int shape_ed3921_transparent_4dp = 2131232802;

    public static final int shape_ee48a9_f8f9ff_3dp = 2131232803;

    public static final int shape_f0ac28_f0ac28_20dp_bottom = 2131232809;

    public static final int shape_f1f1f1_f1f1f1_25dp = 2131232811;

    public static final int shape_f4f4f4_f4f4f4_2dp = 2131232815;

    public static final int shape_f6f6f6_f6f6f6_25dp = 2131232820;

    public static final int shape_f6f6f6_f6f6f6_8dp = 2131232823;

    public static final int shape_f7f8fa_r3 = 2131232829;

    public static final int shape_f8f9ff_f8f9ff_12dp = 2131232838;

    public static final int shape_f8f9ff_f8f9ff_12dp_top = 2131232839;

    public static final int shape_f8f9ff_f8f9ff_30dp = 2131232840;

    public static final int shape_f8f9ff_f8f9ff_3dp = 2131232841;

    public static final int shape_f8f9ff_f8f9ff_6dp = 2131232842;

    public static final int shape_fbb62e_fbb62e_40dp = 2131232843;

    public static final int shape_ff4906_ff4906_4dp = 2131232853;

    public static final int shape_ffe0db_ffe0db_8dp = 2131232855;

    public static final int shape_fff0f0_fff0f0_6dp = 2131232857;

    public static final int shape_fff2e8_fff2e8_6dp = 2131232858;

    public static final int shape_fff6df_fff6df_6dp = 2131232859;

    public static final int shape_ffffff_ffffff_10dp = 2131232862;

    public static final int shape_ffffff_ffffff_12dp = 2131232863;

    public static final int shape_ffffff_ffffff_12dp_top = 2131232864;

    public static final int shape_ffffff_ffffff_20dp_bottom = 2131232867;

    public static final int shape_ffffff_ffffff_4dp = 2131232871;

    public static final int shape_ffffff_ffffff_4dp_top = 2131232872;

    public static final int shape_ffffff_ffffff_6dp = 2131232873;

    public static final int shape_ffffff_ffffff_6dp_bottom = 2131232874;

    public static final int shape_ffffff_ffffff_6dp_top = 2131232875;

    public static final int shape_ffffff_ffffff_8dp = 2131232876;

    public static final int shape_ffffff_ffffff_8dp_bottom = 2131232877;

    public static final int shape_ffffff_ffffff_8dp_top = 2131232878;

    public static final int shape_notice_center_dialog_bg = 2131232899;

    public static final int shape_theme_dark_btn_bg_r25 = 2131232913;

    public static final int shape_theme_dark_btn_bg_r30_a594e4_a630fe_20p = 2131232914;

    public static final int shape_theme_dark_btn_bg_r6 = 2131232915;

    public static final int shape_top_transparent_btm_white = 2131232917;

    public static final int shape_trans_ffffff_12_12_0_0 = 2131232919;

    private drawable() {}
  }

  public static final class id {
    public static final int appbar_layout = 2131361948;

    public static final int banner = 2131361979;

    public static final int btn_left = 2131362054;

    public static final int btn_right = 2131362092;

    public static final int button_play = 2131362137;

    public static final int clTitleLayout = 2131362181;

    public static final int cl_content = 2131362188;

    public static final int cl_income_info = 2131362209;

    public static final int cl_order_cover = 2131362225;

    public static final int cl_playlet_info = 2131362226;

    public static final int cl_welfare = 2131362233;

    public static final int container = 2131362255;

    public static final int course_exoplayer_videoView = 2131362293;

    public static final int dataTopView = 2131362306;

    public static final int data_tab = 2131362307;

    public static final int date_picker = 2131362308;

    public static final int date_tab = 2131362310;

    public static final int download_material = 2131362596;

    public static final int emptyLayout = 2131362636;

    public static final int errorLayout = 2131362649;

    public static final int et_aliCount = 2131362657;

    public static final int et_code = 2131362667;

    public static final int et_douyin = 2131362677;

    public static final int et_phone = 2131362700;

    public static final int et_realName = 2131362707;

    public static final int et_search_keyword = 2131362709;

    public static final int et_star_id = 2131362712;

    public static final int et_star_name = 2131362713;

    public static final int et_withdraw_money = 2131362718;

    public static final int et_wx_number = 2131362719;

    public static final int fl_main = 2131362809;

    public static final int footViewContainer = 2131362825;

    public static final int fragment_bg = 2131362828;

    public static final int headViewContainer = 2131362864;

    public static final int horzonView = 2131362880;

    public static final int imageView = 2131362895;

    public static final int indicator_view = 2131362918;

    public static final int ivEmpty = 2131362978;

    public static final int ivMiddleImage = 2131362980;

    public static final int ivTitleLeftIcon = 2131362983;

    public static final int ivTitleRightIcon = 2131362984;

    public static final int iv_app_qrcode = 2131362994;

    public static final int iv_applet_qrcode = 2131362995;

    public static final int iv_back = 2131362998;

    public static final int iv_back_top = 2131362999;

    public static final int iv_baidu = 2131363000;

    public static final int iv_bg_top = 2131363004;

    public static final int iv_brand_sort = 2131363009;

    public static final int iv_class_sort = 2131363019;

    public static final int iv_clear_log = 2131363020;

    public static final int iv_close = 2131363021;

    public static final int iv_copy_orderNo = 2131363049;

    public static final int iv_cover = 2131363051;

    public static final int iv_cover_bg = 2131363053;

    public static final int iv_default_sort = 2131363059;

    public static final int iv_default_sort_bottom = 2131363060;

    public static final int iv_douyin_logo = 2131363069;

    public static final int iv_evaluate_sort = 2131363075;

    public static final int iv_fengmian = 2131363078;

    public static final int iv_head = 2131363097;

    public static final int iv_income_wenhao = 2131363104;

    public static final int iv_indicator = 2131363105;

    public static final int iv_invite_code = 2131363109;

    public static final int iv_label = 2131363112;

    public static final int iv_logo_dy = 2131363120;

    public static final int iv_logo_kuaishou = 2131363121;

    public static final int iv_logo_videoId = 2131363122;

    public static final int iv_look_zone = 2131363123;

    public static final int iv_main_tab_bg = 2131363125;

    public static final int iv_name_vip_tag = 2131363141;

    public static final int iv_page_back = 2131363147;

    public static final int iv_perk_wenhao = 2131363149;

    public static final int iv_platform_logo = 2131363154;

    public static final int iv_platform_sort = 2131363155;

    public static final int iv_poster = 2131363160;

    public static final int iv_privilege = 2131363163;

    public static final int iv_product_sort = 2131363165;

    public static final int iv_qrcode = 2131363167;

    public static final int iv_search = 2131363169;

    public static final int iv_top_bg = 2131363191;

    public static final int iv_type_sort = 2131363193;

    public static final int iv_zhuiju_default = 2131363206;

    public static final int iv_zhuiju_select = 2131363207;

    public static final int layout_add_account = 2131363800;

    public static final int layout_ai_material = 2131363805;

    public static final int layout_applet_code = 2131363808;

    public static final int layout_balance = 2131363810;

    public static final int layout_bind = 2131363815;

    public static final int layout_bottom = 2131363816;

    public static final int layout_class = 2131363819;

    public static final int layout_code = 2131363821;

    public static final int layout_content = 2131363826;

    public static final int layout_copy = 2131363827;

    public static final int layout_course = 2131363830;

    public static final int layout_data_desc = 2131363837;

    public static final int layout_douyin = 2131363844;

    public static final int layout_douyin_rate = 2131363845;

    public static final int layout_float = 2131363848;

    public static final int layout_head = 2131363855;

    public static final int layout_income = 2131363857;

    public static final int layout_invite = 2131363858;

    public static final int layout_invite_code = 2131363859;

    public static final int layout_keyword = 2131363863;

    public static final int layout_kuai_shou = 2131363864;

    public static final int layout_label = 2131363865;

    public static final int layout_level_icon = 2131363866;

    public static final int layout_main_tab = 2131363872;

    public static final int layout_material_list = 2131363873;

    public static final int layout_more_first = 2131363876;

    public static final int layout_more_high = 2131363877;

    public static final int layout_more_hot = 2131363878;

    public static final int layout_more_new = 2131363879;

    public static final int layout_more_second = 2131363880;

    public static final int layout_more_share = 2131363881;

    public static final int layout_name = 2131363886;

    public static final int layout_normal_material = 2131363889;

    public static final int layout_novel = 2131363890;

    public static final int layout_order = 2131363892;

    public static final int layout_platform_rate = 2131363902;

    public static final int layout_playlet = 2131363904;

    public static final int layout_rate = 2131363911;

    public static final int layout_recommend_code = 2131363913;

    public static final int layout_recommend_link = 2131363914;

    public static final int layout_refresh = 2131363915;

    public static final int layout_search = 2131363922;

    public static final int layout_service = 2131363927;

    public static final int layout_star_map = 2131363929;

    public static final int layout_task = 2131363933;

    public static final int layout_title = 2131363934;

    public static final int layout_top = 2131363935;

    public static final int layout_top_scroll = 2131363936;

    public static final int layout_top_title = 2131363937;

    public static final int layout_top_view = 2131363938;

    public static final int layout_videoId_url = 2131363940;

    public static final int layout_video_id = 2131363941;

    public static final int layout_view1 = 2131363942;

    public static final int layout_view2 = 2131363943;

    public static final int layout_view3 = 2131363944;

    public static final int layout_withdraw = 2131363950;

    public static final int line = 2131363958;

    public static final int line_bottom = 2131363962;

    public static final int ll_agreement = 2131363977;

    public static final int ll_ai = 2131363978;

    public static final int ll_brand = 2131363987;

    public static final int ll_charge = 2131363989;

    public static final int ll_class = 2131363990;

    public static final int ll_content = 2131363994;

    public static final int ll_default = 2131363999;

    public static final int ll_download_cover = 2131364005;

    public static final int ll_evaluate = 2131364006;

    public static final int ll_fenxiang = 2131364008;

    public static final int ll_first_week_playlet = 2131364010;

    public static final int ll_high_playlet = 2131364013;

    public static final int ll_history = 2131364014;

    public static final int ll_hot_playlet = 2131364016;

    public static final int ll_hot_share = 2131364017;

    public static final int ll_jianjie = 2131364018;

    public static final int ll_label_view = 2131364028;

    public static final int ll_main = 2131364034;

    public static final int ll_new_online = 2131364037;

    public static final int ll_parent_content = 2131364042;

    public static final int ll_platform = 2131364049;

    public static final int ll_product = 2131364053;

    public static final int ll_root = 2131364059;

    public static final int ll_second_week_playlet = 2131364062;

    public static final int ll_task = 2131364069;

    public static final int ll_theatre = 2131364070;

    public static final int ll_type = 2131364075;

    public static final int ll_unbind = 2131364076;

    public static final int ll_withdraw = 2131364080;

    public static final int ll_withdraw_method = 2131364081;

    public static final int ll_xuanji = 2131364085;

    public static final int ll_zhuiju = 2131364094;

    public static final int loadingLayout = 2131364105;

    public static final int loading_dialog_msg_tv = 2131364106;

    public static final int main = 2131364118;

    public static final int main_tab = 2131364120;

    public static final int novelDataTopView = 2131364436;

    public static final int play_view = 2131364485;

    public static final int playletDataTopView = 2131364486;

    public static final int playlet_tab = 2131364487;

    public static final int progressBar = 2131364506;

    public static final int progress_bar = 2131364508;

    public static final int promotion_tab = 2131364511;

    public static final int realizedDataTopView = 2131364523;

    public static final int recyclerView = 2131364528;

    public static final int refreshLayout = 2131364536;

    public static final int rl_include_title = 2131364559;

    public static final int rl_title = 2131364561;

    public static final int rl_title_back = 2131364562;

    public static final int rv_all_novel = 2131364574;

    public static final int rv_all_playlet = 2131364575;

    public static final int rv_category = 2131364578;

    public static final int rv_chapter = 2131364579;

    public static final int rv_content = 2131364583;

    public static final int rv_data = 2131364584;

    public static final int rv_data_type = 2131364585;

    public static final int rv_douyin = 2131364589;

    public static final int rv_dy = 2131364591;

    public static final int rv_filter_tab = 2131364592;

    public static final int rv_first_week_playlet = 2131364593;

    public static final int rv_high_playlet = 2131364598;

    public static final int rv_honey_charge = 2131364600;

    public static final int rv_hot_playlet = 2131364602;

    public static final int rv_hot_share = 2131364603;

    public static final int rv_log = 2131364606;

    public static final int rv_meal = 2131364607;

    public static final int rv_movie = 2131364609;

    public static final int rv_new_online = 2131364611;

    public static final int rv_order = 2131364613;

    public static final int rv_second_week_playlet = 2131364620;

    public static final int rv_settle = 2131364622;

    public static final int rv_tab = 2131364626;

    public static final int rv_theatre = 2131364627;

    public static final int rv_video = 2131364631;

    public static final int rv_vip_charge = 2131364633;

    public static final int rv_withdraw_list = 2131364636;

    public static final int rv_withdraw_log = 2131364637;

    public static final int rv_xuanji = 2131364638;

    public static final int srl_classics_progress = 2131364759;

    public static final int starRecommendView = 2131364764;

    public static final int starVipView = 2131364765;

    public static final int star_perk_view = 2131364768;

    public static final int star_tab = 2131364769;

    public static final int sv_agreement = 2131364792;

    public static final int tag_view = 2131364830;

    public static final int task_info = 2131364834;

    public static final int tfl_tag = 2131364870;

    public static final int tvTitleLeftText = 2131365434;

    public static final int tvTitleRightText = 2131365435;

    public static final int tvTitleText = 2131365436;

    public static final int tv_activeCntTd = 2131365443;

    public static final int tv_actor = 2131365446;

    public static final int tv_agree = 2131365457;

    public static final int tv_agreement1 = 2131365459;

    public static final int tv_ai_default = 2131365461;

    public static final int tv_apply_money = 2131365480;

    public static final int tv_baidu = 2131365485;

    public static final int tv_balance = 2131365486;

    public static final int tv_balance_tx = 2131365487;

    public static final int tv_bind_account = 2131365493;

    public static final int tv_button = 2131365503;

    public static final int tv_cancel = 2131365506;

    public static final int tv_cash_date = 2131365511;

    public static final int tv_cash_status = 2131365513;

    public static final int tv_click_count = 2131365520;

    public static final int tv_comment_count = 2131365530;

    public static final int tv_confirm = 2131365536;

    public static final int tv_content = 2131365540;

    public static final int tv_copy = 2131365555;

    public static final int tv_copy_code = 2131365556;

    public static final int tv_copy_douyin_code = 2131365557;

    public static final int tv_copy_h5_url = 2131365559;

    public static final int tv_copy_ks_code = 2131365560;

    public static final int tv_copy_phone = 2131365561;

    public static final int tv_copy_taskId = 2131365562;

    public static final int tv_copy_video_id = 2131365563;

    public static final int tv_course = 2131365566;

    public static final int tv_course2 = 2131365567;

    public static final int tv_course3 = 2131365568;

    public static final int tv_create_qrcode = 2131365569;

    public static final int tv_create_time = 2131365570;

    public static final int tv_create_videoId = 2131365571;

    public static final int tv_data_desc = 2131365577;

    public static final int tv_data_type = 2131365578;

    public static final int tv_desc = 2131365585;

    public static final int tv_douyin = 2131365595;

    public static final int tv_douyin_add = 2131365596;

    public static final int tv_douyin_auth = 2131365597;

    public static final int tv_douyin_code = 2131365598;

    public static final int tv_douyin_rate = 2131365599;

    public static final int tv_douyin_rate_desc = 2131365600;

    public static final int tv_down_res = 2131365601;

    public static final int tv_dsec = 2131365605;

    public static final int tv_dyCommission = 2131365607;

    public static final int tv_dy_money = 2131365608;

    public static final int tv_edit_h5 = 2131365609;

    public static final int tv_edit_video_id = 2131365610;

    public static final int tv_end_time = 2131365614;

    public static final int tv_error_noData = 2131365616;

    public static final int tv_exclusive_tag = 2131365618;

    public static final int tv_feedAdShareCostTd = 2131365621;

    public static final int tv_filter_content = 2131365624;

    public static final int tv_get_ai_material = 2131365631;

    public static final int tv_get_code = 2131365632;

    public static final int tv_gmvtd = 2131365639;

    public static final int tv_h5_url = 2131365654;

    public static final int tv_honey_balance = 2131365657;

    public static final int tv_honey_num = 2131365658;

    public static final int tv_income_tx = 2131365664;

    public static final int tv_index = 2131365665;

    public static final int tv_invite_count = 2131365672;

    public static final int tv_invite_log = 2131365673;

    public static final int tv_jianjie = 2131365682;

    public static final int tv_juming = 2131365683;

    public static final int tv_ks_code = 2131365685;

    public static final int tv_ks_tag = 2131365686;

    public static final int tv_level_desc = 2131365690;

    public static final int tv_like_count = 2131365691;

    public static final int tv_material_count = 2131365706;

    public static final int tv_material_package = 2131365707;

    public static final int tv_money = 2131365722;

    public static final int tv_month_predict = 2131365725;

    public static final int tv_more_movie = 2131365728;

    public static final int tv_name = 2131365746;

    public static final int tv_name1 = 2131365747;

    public static final int tv_name2 = 2131365748;

    public static final int tv_name3 = 2131365749;

    public static final int tv_nickname = 2131365752;

    public static final int tv_noData = 2131365754;

    public static final int tv_notice1 = 2131365757;

    public static final int tv_notice2 = 2131365758;

    public static final int tv_novel = 2131365759;

    public static final int tv_old_price = 2131365767;

    public static final int tv_open = 2131365769;

    public static final int tv_orderNo = 2131365773;

    public static final int tv_order_count = 2131365774;

    public static final int tv_order_income = 2131365775;

    public static final int tv_order_money = 2131365776;

    public static final int tv_order_status = 2131365780;

    public static final int tv_order_time = 2131365781;

    public static final int tv_order_time_tx = 2131365782;

    public static final int tv_page_title = 2131365784;

    public static final int tv_pay_money = 2131365788;

    public static final int tv_perk_desc_tx = 2131365791;

    public static final int tv_perk_num = 2131365792;

    public static final int tv_perk_tx = 2131365793;

    public static final int tv_phone = 2131365798;

    public static final int tv_platformCommission = 2131365801;

    public static final int tv_platform_money = 2131365802;

    public static final int tv_platform_name = 2131365803;

    public static final int tv_platform_perk = 2131365804;

    public static final int tv_platform_subsidy = 2131365805;

    public static final int tv_play_count = 2131365806;

    public static final int tv_playlet = 2131365807;

    public static final int tv_playlet_desc = 2131365808;

    public static final int tv_playlet_name = 2131365811;

    public static final int tv_playlet_platform = 2131365813;

    public static final int tv_playlet_title = 2131365815;

    public static final int tv_predict_money = 2131365817;

    public static final int tv_price = 2131365818;

    public static final int tv_promotion = 2131365822;

    public static final int tv_promotion_code = 2131365823;

    public static final int tv_promotion_dy = 2131365824;

    public static final int tv_promotion_ks = 2131365825;

    public static final int tv_publish_time = 2131365829;

    public static final int tv_rate = 2131365836;

    public static final int tv_recharge_count = 2131365843;

    public static final int tv_recommend = 2131365846;

    public static final int tv_recommend3 = 2131365847;

    public static final int tv_recommend_link = 2131365848;

    public static final int tv_reset = 2131365856;

    public static final int tv_sale_empty = 2131365858;

    public static final int tv_sale_normal = 2131365859;

    public static final int tv_save = 2131365861;

    public static final int tv_search = 2131365869;

    public static final int tv_search_history = 2131365870;

    public static final int tv_serviceChargeMoney = 2131365878;

    public static final int tv_share_count = 2131365884;

    public static final int tv_star_map = 2131365898;

    public static final int tv_star_perk = 2131365899;

    public static final int tv_starFreezeMoney = 2131365893;

    public static final int tv_start_time = 2131365901;

    public static final int tv_status = 2131365902;

    public static final int tv_synchronizationTime = 2131365909;

    public static final int tv_tab_brand = 2131365911;

    public static final int tv_tab_class = 2131365912;

    public static final int tv_tab_default = 2131365913;

    public static final int tv_tab_evaluate = 2131365914;

    public static final int tv_tab_name = 2131365916;

    public static final int tv_tab_platform = 2131365918;

    public static final int tv_tab_product = 2131365919;

    public static final int tv_tab_type = 2131365922;

    public static final int tv_tag = 2131365924;

    public static final int tv_tag_baokuan = 2131365925;

    public static final int tv_tag_hot = 2131365926;

    public static final int tv_tag_update = 2131365928;

    public static final int tv_taskId = 2131365929;

    public static final int tv_task_count = 2131365930;

    public static final int tv_task_default = 2131365931;

    public static final int tv_theatre_default = 2131365933;

    public static final int tv_tips3 = 2131365937;

    public static final int tv_tips4 = 2131365938;

    public static final int tv_title = 2131365939;

    public static final int tv_title_center = 2131365940;

    public static final int tv_title_left = 2131365942;

    public static final int tv_title_right = 2131365943;

    public static final int tv_today_money = 2131365948;

    public static final int tv_today_predict = 2131365949;

    public static final int tv_total = 2131365952;

    public static final int tv_totalCommission = 2131365953;

    public static final int tv_total_account = 2131365954;

    public static final int tv_total_balance = 2131365955;

    public static final int tv_total_count = 2131365956;

    public static final int tv_total_income = 2131365957;

    public static final int tv_update_time = 2131365970;

    public static final int tv_upgrade = 2131365971;

    public static final int tv_videoId = 2131365983;

    public static final int tv_videoId_url = 2131365984;

    public static final int tv_video_author = 2131365985;

    public static final int tv_video_id = 2131365986;

    public static final int tv_vip = 2131365987;

    public static final int tv_welfare = 2131366000;

    public static final int tv_withdraw = 2131366001;

    public static final int tv_withdraw_all = 2131366002;

    public static final int tv_withdraw_log = 2131366003;

    public static final int tv_withdraw_method = 2131366004;

    public static final int tv_withdraw_title = 2131366005;

    public static final int tv_yesterday_dy_money = 2131366018;

    public static final int tv_yesterday_platform_money = 2131366019;

    public static final int tv_yesterday_total_money = 2131366020;

    public static final int v_TitleBarBottomLine = 2131366050;

    public static final int videoToolView = 2131366054;

    public static final int video_coverImg = 2131366061;

    public static final int video_item = 2131366064;

    public static final int view_bind_douyin = 2131366079;

    public static final int view_bottom = 2131366080;

    public static final int view_category = 2131366082;

    public static final int view_empty = 2131366087;

    public static final int view_hot_theatre = 2131366088;

    public static final int view_line = 2131366090;

    public static final int view_meal_detail = 2131366091;

    public static final int view_pager2 = 2131366096;

    public static final int view_space = 2131366099;

    public static final int view_star_vip = 2131366100;

    public static final int view_tab = 2131366103;

    public static final int vs_newbase_title = 2131366129;

    public static final int webView = 2131366145;

    private id() {}
  }

  public static final class layout {
    public static final int activity_base_config = 2131558436;

    public static final int activity_look_video_list = 2131558469;

    public static final int activity_refresh_list = 2131558506;

    public static final int activity_star_look_course_video = 2131558518;

    public static final int activity_star_push_applet_task_detail = 2131558519;

    public static final int activity_star_push_bind_alipay = 2131558520;

    public static final int activity_star_push_dy_order_detail = 2131558521;

    public static final int activity_star_push_home_task_more = 2131558522;

    public static final int activity_star_push_hot_theatre = 2131558523;

    public static final int activity_star_push_invite = 2131558524;

    public static final int activity_star_push_invite_log = 2131558525;

    public static final int activity_star_push_invite_log_search_result = 2131558526;

    public static final int activity_star_push_look_zone = 2131558527;

    public static final int activity_star_push_main = 2131558528;

    public static final int activity_star_push_material_store = 2131558529;

    public static final int activity_star_push_movie_ticket_detail = 2131558530;

    public static final int activity_star_push_novel_detail = 2131558531;

    public static final int activity_star_push_playlet_douyin_detail = 2131558532;

    public static final int activity_star_push_playlet_kuaishou_detail = 2131558533;

    public static final int activity_star_push_playlet_videoid_detail = 2131558534;

    public static final int activity_star_push_sdk_star_map_task_search = 2131558535;

    public static final int activity_star_push_search = 2131558536;

    public static final int activity_star_push_search_result = 2131558537;

    public static final int activity_star_push_settle_center = 2131558538;

    public static final int activity_star_push_star_map_task = 2131558539;

    public static final int activity_star_push_star_map_task_detail = 2131558540;

    public static final int activity_star_push_withdraw = 2131558542;

    public static final int activity_star_push_withdraw_log = 2131558543;

    public static final int activity_star_web = 2131558544;

    public static final int activity_web = 2131558565;

    public static final int activity_withdraw_log = 2131558574;

    public static final int dialog_base_bottom_sheet_config = 2131558641;

    public static final int dialog_common_dark_notice_layout = 2131558649;

    public static final int dialog_common_white_notice_layout = 2131558651;

    public static final int dialog_loading = 2131558675;

    public static final int dialog_playlet_recharge = 2131558692;

    public static final int dialog_playlet_xuan_ji = 2131558695;

    public static final int dialog_star_applet_qrcode = 2131558708;

    public static final int dialog_star_class_and_platform_layout2 = 2131558709;

    public static final int dialog_star_data_desc = 2131558710;

    public static final int dialog_star_data_desc2 = 2131558711;

    public static final int dialog_star_get_ai_material = 2131558712;

    public static final int dialog_star_look_zone_get_ai_material = 2131558713;

    public static final int dialog_star_map_account_bind = 2131558714;

    public static final int dialog_star_material_store_get_ai_material = 2131558715;

    public static final int dialog_star_notice = 2131558716;

    public static final int dialog_star_promotion_method = 2131558717;

    public static final int dialog_star_promotion_movie_ticket = 2131558718;

    public static final int dialog_star_promotion_movie_ticket2 = 2131558719;

    public static final int dialog_star_push_bind_douyin = 2131558720;

    public static final int dialog_star_push_bind_douyin_select = 2131558721;

    public static final int dialog_star_push_bind_douyin_star_map = 2131558722;

    public static final int dialog_star_push_course = 2131558723;

    public static final int dialog_star_push_date_select = 2131558724;

    public static final int dialog_star_push_hot_movie = 2131558725;

    public static final int dialog_star_push_level_desc = 2131558726;

    public static final int dialog_star_push_material_my = 2131558727;

    public static final int dialog_star_push_playlet_task_select = 2131558728;

    public static final int dialog_star_push_star_map_task_filter = 2131558729;

    public static final int dialog_star_push_theatre_select = 2131558730;

    public static final int fragment_main_star_push_entertainment = 2131558849;

    public static final int fragment_main_star_push_invite = 2131558850;

    public static final int fragment_main_star_push_novel2 = 2131558851;

    public static final int fragment_main_star_push_playlet_new = 2131558852;

    public static final int fragment_main_star_push_playlet_normal_task = 2131558853;

    public static final int fragment_main_star_push_playlet_star_map_task = 2131558854;

    public static final int fragment_main_star_push_realized2 = 2131558855;

    public static final int fragment_star_push_data_douyin = 2131558868;

    public static final int fragment_star_push_data_order = 2131558869;

    public static final int fragment_star_push_look_zone_material = 2131558870;

    public static final int fragment_star_push_look_zone_task = 2131558871;

    public static final int fragment_star_push_main_data = 2131558873;

    public static final int fragment_star_push_main_promotion = 2131558874;

    public static final int fragment_star_push_main_task = 2131558875;

    public static final int fragment_star_push_material_store = 2131558876;

    public static final int fragment_star_push_material_store_has_get = 2131558877;

    public static final int fragment_star_push_novel_data2 = 2131558878;

    public static final int fragment_star_push_playlet_data2 = 2131558879;

    public static final int fragment_star_push_realized_data2 = 2131558880;

    public static final int fragment_vip_center2 = 2131558886;

    public static final int item_my_tag = 2131558931;

    public static final int item_playlet_honey_recharge = 2131558946;

    public static final int item_playlet_vip_recharge = 2131558951;

    public static final int item_star_main_data_page_tab = 2131558968;

    public static final int item_star_map_task_tag = 2131558969;

    public static final int item_star_push_all_playlet3 = 2131558970;

    public static final int item_star_push_bind_douyin = 2131558971;

    public static final int item_star_push_bind_douyin_list = 2131558972;

    public static final int item_star_push_bind_douyin_star_map = 2131558973;

    public static final int item_star_push_class_and_platform2 = 2131558974;

    public static final int item_star_push_data_douyin_order = 2131558975;

    public static final int item_star_push_data_douyin_order2 = 2131558976;

    public static final int item_star_push_data_douyin_tab = 2131558977;

    public static final int item_star_push_data_filter_tab = 2131558978;

    public static final int item_star_push_dialog_receive_material = 2131558979;

    public static final int item_star_push_dy_oder_detail = 2131558980;

    public static final int item_star_push_entertainment = 2131558981;

    public static final int item_star_push_home_more_task = 2131558982;

    public static final int item_star_push_home_recommend_playlet = 2131558983;

    public static final int item_star_push_home_task_more_class = 2131558984;

    public static final int item_star_push_hot_movie = 2131558985;

    public static final int item_star_push_hot_playlet2 = 2131558986;

    public static final int item_star_push_invite_log = 2131558987;

    public static final int item_star_push_invite_log_tab = 2131558988;

    public static final int item_star_push_invite_poster = 2131558989;

    public static final int item_star_push_level_desc = 2131558990;

    public static final int item_star_push_look_zone_material = 2131558991;

    public static final int item_star_push_look_zone_task = 2131558992;

    public static final int item_star_push_main_hot_theatre2 = 2131558993;

    public static final int item_star_push_main_promotion_category = 2131558994;

    public static final int item_star_push_material_my = 2131558995;

    public static final int item_star_push_material_store = 2131558996;

    public static final int item_star_push_material_store_receive_material = 2131558997;

    public static final int item_star_push_movie_ticket2 = 2131558998;

    public static final int item_star_push_novel_chapter = 2131558999;

    public static final int item_star_push_order = 2131559000;

    public static final int item_star_push_order_tab = 2131559001;

    public static final int item_star_push_receive_material = 2131559002;

    public static final int item_star_push_recommend_movie = 2131559003;

    public static final int item_star_push_search_log = 2131559004;

    public static final int item_star_push_search_result = 2131559005;

    public static final int item_star_push_settle_log = 2131559006;

    public static final int item_star_push_settle_log_child = 2131559007;

    public static final int item_star_push_star_map_task2 = 2131559008;

    public static final int item_star_push_theatre_select_tab = 2131559009;

    public static final int item_withdraw_log = 2131559034;

    public static final int item_xuanji = 2131559036;

    public static final int jz_layout_clarity_item = 2131559041;

    public static final int layout_banner_data_invite = 2131559194;

    public static final int layout_banner_star_push = 2131559199;

    public static final int layout_main_empty_footer_view = 2131559216;

    public static final int layout_main_star_push_novel_head_view = 2131559217;

    public static final int layout_main_star_push_playlet_head_view = 2131559218;

    public static final int layout_my_tag_view = 2131559220;

    public static final int layout_refresh = 2131559240;

    public static final int layout_simple_exo_player_controller_view = 2131559246;

    public static final int layout_star_data_top_view2 = 2131559249;

    public static final int layout_star_download_material_view = 2131559250;

    public static final int layout_star_income_data_view2 = 2131559251;

    public static final int layout_star_promotion_perk_view = 2131559252;

    public static final int layout_star_promotion_task_info_view = 2131559253;

    public static final int layout_star_push_main_category_view_new = 2131559254;

    public static final int layout_star_push_main_hot_theatre_view2 = 2131559255;

    public static final int layout_star_push_search_log_footer = 2131559256;

    public static final int layout_star_push_vip_level_view = 2131559257;

    public static final int layout_star_recommend_bottom_view = 2131559258;

    public static final int layout_star_recommend_link_view = 2131559259;

    public static final int layout_star_status_list_empty_data = 2131559260;

    public static final int layout_star_videoid_promotion_link_view = 2131559261;

    public static final int layout_status_empty = 2131559262;

    public static final int layout_status_error = 2131559265;

    public static final int layout_status_list_empty_data = 2131559267;

    public static final int layout_status_loading = 2131559268;

    public static final int layout_title = 2131559281;

    public static final int layout_video_tool_view = 2131559288;

    public static final int srl_classics_custom_header = 2131559478;

    public static final int viewstub_new_base_title = 2131559752;

    private layout() {}
  }

  public static final class string {
    public static final int Cancel = 2131886080;

    public static final int Confirm = 2131886081;

    public static final int Notice = 2131886085;

    public static final int app_name = 2131886147;

    public static final int cancel = 2131886181;

    public static final int click_to_restart = 2131886187;

    public static final int confirm = 2131886192;

    public static final int load_no_more = 2131886593;

    public static final int no_url = 2131886735;

    public static final int replay = 2131886832;

    public static final int tips_not_wifi = 2131886873;

    public static final int tips_not_wifi_cancel = 2131886874;

    public static final int tips_not_wifi_confirm = 2131886875;

    public static final int txt_sevice_charge_desc = 2131887126;

    public static final int txt_star_data_desc = 2131887127;

    public static final int video_loading_failed = 2131887142;

    public static final int youNeedToSetPageToOpenPermissions = 2131887154;

    private string() {}
  }

  public static final class style {
    public static final int BaseStarTheme = 2131951857;

    public static final int CustomProgressBarStyle = 2131951863;

    public static final int SheetStyle = 2131951987;

    public static final int Theme_Mhxqmf = 2131952222;

    public static final int TransparentBottomSheetStyle = 2131952276;

    public static final int Widget_EditText_White = 2131952364;

    public static final int custom_dialog_style = 2131952514;

    public static final int style_dialog = 2131952558;

    private style() {}
  }

  public static final class styleable {
    public static final int[] HorizontalMoreDataView = {
      2130969574, 2130969575, 2130969576, 2130969577, 2130969578
    };

    public static final int HorizontalMoreDataView_moreViewDiverWidth = 0;

    public static final int HorizontalMoreDataView_moreViewHideMode = 1;

    public static final int HorizontalMoreDataView_moreViewJumpText = 2;

    public static final int HorizontalMoreDataView_moreViewText = 3;

    public static final int HorizontalMoreDataView_moreViewTextSize = 4;

    public static final int[] OverScrollLayout = {
      2130968629, 2130968748, 2130968906, 2130969626, 2130969627, 2130969628,
      2130969629, 2130969630, 2130969991, 2130969994, 2130970001
    };

    public static final int OverScrollLayout_animDuration = 0;

    public static final int OverScrollLayout_canOverScroll = 1;

    public static final int OverScrollLayout_damping = 2;

    public static final int OverScrollLayout_overScrollChangeText = 3;

    public static final int OverScrollLayout_overScrollColor = 4;

    public static final int OverScrollLayout_overScrollSize = 5;

    public static final int OverScrollLayout_overScrollStateChangeSize = 6;

    public static final int OverScrollLayout_overScrollText = 7;

    public static final int OverScrollLayout_textColor = 8;

    public static final int OverScrollLayout_textDamping = 9;

    public static final int OverScrollLayout_textSize = 10;

    private styleable() {}
  }
}
