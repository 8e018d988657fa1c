package com.normedex.gxsewl;

public final class R {

  public static final class string {

    public static final int N_A = 0x7f120004;

    public static final int OverseaTest = 0x7f120006;

    public static final int TrackType_audio = 0x7f120007;

    public static final int TrackType_metadata = 0x7f120008;

    public static final int TrackType_subtitle = 0x7f120009;

    public static final int TrackType_timedtext = 0x7f12000a;

    public static final int TrackType_unknown = 0x7f12000b;

    public static final int TrackType_video = 0x7f12000c;

    public static final int VideoView_ar_16_9_fit_parent = 0x7f12000d;

    public static final int VideoView_ar_4_3_fit_parent = 0x7f12000e;

    public static final int VideoView_ar_aspect_fill_parent = 0x7f12000f;

    public static final int VideoView_ar_aspect_fit_parent = 0x7f120010;

    public static final int VideoView_ar_aspect_wrap_content = 0x7f120011;

    public static final int VideoView_ar_match_parent = 0x7f120012;

    public static final int VideoView_error_button = 0x7f120013;

    public static final int VideoView_error_text_invalid_progressive_playback = 0x7f120014;

    public static final int VideoView_error_text_unknown = 0x7f120015;

    public static final int VideoView_player_AndroidMediaPlayer = 0x7f120016;

    public static final int VideoView_player_IjkExoMediaPlayer = 0x7f120017;

    public static final int VideoView_player_IjkMediaPlayer = 0x7f120018;

    public static final int VideoView_player_none = 0x7f120019;

    public static final int VideoView_render_none = 0x7f12001a;

    public static final int VideoView_render_surface_view = 0x7f12001b;

    public static final int VideoView_render_texture_view = 0x7f12001c;

    public static final int a_cache = 0x7f12001e;

    public static final int accept_and_continue = 0x7f12003a;

    public static final int action_muid = 0x7f12003b;

    public static final int action_settings = 0x7f12003c;

    public static final int ad_tag_url = 0x7f12003d;

    public static final int and = 0x7f120041;

    public static final int app_name = 0x7f120043;

    public static final int banner = 0x7f120059;

    public static final int bit_rate = 0x7f12005b;

    public static final int click_to_skip = 0x7f12006c;

    public static final int close = 0x7f12006d;

    public static final int content = 0x7f120071;

    public static final int drama_auto_play = 0x7f120129;

    public static final int drama_card_config_tips = 0x7f12012a;

    public static final int drama_card_enter = 0x7f12012b;

    public static final int drama_click_event = 0x7f12012c;

    public static final int drama_close = 0x7f12012d;

    public static final int drama_default_mute = 0x7f12012e;

    public static final int drama_dp = 0x7f12012f;

    public static final int drama_hide = 0x7f120130;

    public static final int drama_looping = 0x7f120131;

    public static final int drama_mute_button = 0x7f120132;

    public static final int drama_open = 0x7f120133;

    public static final int drama_replay_button = 0x7f120134;

    public static final int drama_report_title = 0x7f120135;

    public static final int drama_view_width = 0x7f120136;

    public static final int drama_view_width_default = 0x7f120137;

    public static final int exit = 0x7f12014a;

    public static final int express_interstitial_full_screen = 0x7f12017f;

    public static final int express_interstitial_half_screen = 0x7f120180;

    public static final int fps = 0x7f120184;

    public static final int gdtslogan = 0x7f120185;

    public static final int hello_blank_fragment = 0x7f120189;

    public static final int hello_world = 0x7f12018a;

    public static final int hybrid = 0x7f12018d;

    public static final int icon_desc = 0x7f120191;

    public static final int iegrewardVideo = 0x7f120194;

    public static final int image_desc = 0x7f1201d3;

    public static final int interstitial = 0x7f1201d7;

    public static final int leak_canary_test_class_name = 0x7f1201fd;

    public static final int load_cost = 0x7f120200;

    public static final int main_sdk_version_tip = 0x7f12020f;

    public static final int media_information = 0x7f12024f;

    public static final int mediation = 0x7f120250;

    public static final int mi__selected_audio_track = 0x7f120251;

    public static final int mi__selected_subtitle_track = 0x7f120252;

    public static final int mi__selected_video_track = 0x7f120253;

    public static final int mi_bit_rate = 0x7f120254;

    public static final int mi_channels = 0x7f120255;

    public static final int mi_codec = 0x7f120256;

    public static final int mi_frame_rate = 0x7f120257;

    public static final int mi_language = 0x7f120258;

    public static final int mi_length = 0x7f120259;

    public static final int mi_media = 0x7f12025a;

    public static final int mi_pixel_format = 0x7f12025b;

    public static final int mi_player = 0x7f12025c;

    public static final int mi_profile_level = 0x7f12025d;

    public static final int mi_resolution = 0x7f12025e;

    public static final int mi_sample_rate = 0x7f12025f;

    public static final int mi_stream_fmt1 = 0x7f120260;

    public static final int mi_type = 0x7f120261;

    public static final int nativeContainer = 0x7f120286;

    public static final int nativeExpress = 0x7f120287;

    public static final int nativeExpressImprove = 0x7f120288;

    public static final int nativeExpressRewardVideo = 0x7f120289;

    public static final int nativeSelf = 0x7f12028a;

    public static final int nativeSelfMp = 0x7f12028b;

    public static final int nativeVideo = 0x7f12028c;

    public static final int not_accept = 0x7f120290;

    public static final int pause_app_download = 0x7f12029b;

    public static final int privacy_policy_post = 0x7f1202eb;

    public static final int privacy_policy_pre = 0x7f1202ec;

    public static final int privacy_terms_and_policy = 0x7f1202ed;

    public static final int privacy_title = 0x7f1202ee;

    public static final int recent = 0x7f1202ef;

    public static final int resume_app_download = 0x7f1202f1;

    public static final int rewardVideo = 0x7f1202f2;

    public static final int sample = 0x7f1202f3;

    public static final int seek_cost = 0x7f1202f5;

    public static final int seek_load_cost = 0x7f1202f6;

    public static final int service_api_no_live = 0x7f1202f9;

    public static final int service_api_no_luckycat = 0x7f1202fa;

    public static final int service_api_no_novel = 0x7f1202fb;

    public static final int service_api_no_video = 0x7f1202fc;

    public static final int settings = 0x7f1202fd;

    public static final int show_info = 0x7f1202fe;

    public static final int splash = 0x7f1202ff;

    public static final int splash_loading = 0x7f120300;

    public static final int sponsored = 0x7f120301;

    public static final int stream = 0x7f120314;

    public static final int tangram = 0x7f120316;

    public static final int tcp_speed = 0x7f120317;

    public static final int title_activity_banner = 0x7f12031c;

    public static final int title_activity_device_info = 0x7f12031d;

    public static final int title_activity_gdtnative_video_ad = 0x7f12031e;

    public static final int title_activity_interstitial_ad = 0x7f12031f;

    public static final int title_activity_interstitial_full_screen_improve_ad = 0x7f120320;

    public static final int title_activity_interstitial_half_screen_improve_ad = 0x7f120321;

    public static final int title_activity_maindemo = 0x7f120322;

    public static final int title_activity_native_express_ad = 0x7f120323;

    public static final int title_activity_native_express_demo = 0x7f120324;

    public static final int title_activity_native_express_improve_ad = 0x7f120325;

    public static final int title_activity_native_express_recycler_view = 0x7f120326;

    public static final int title_activity_native_unified_demo = 0x7f120327;

    public static final int title_activity_native_video_ad = 0x7f120328;

    public static final int title_activity_native_video_demo = 0x7f120329;

    public static final int title_activity_native_video_pre_movie = 0x7f12032a;

    public static final int title_activity_native_video_recycler_view = 0x7f12032b;

    public static final int title_activity_native_video_scroll_view = 0x7f12032c;

    public static final int title_activity_oversea_test = 0x7f12032d;

    public static final int title_activity_qqgame = 0x7f12032e;

    public static final int title_activity_reward_video_improve_ad = 0x7f12032f;

    public static final int title_activity_splash = 0x7f120330;

    public static final int title_activity_tangram_ad = 0x7f120331;

    public static final int title_activity_test_mediation = 0x7f120332;

    public static final int title_activity_unified_banner = 0x7f120333;

    public static final int title_activity_unified_interstitial_ad = 0x7f120334;

    public static final int title_contentad = 0x7f120335;

    public static final int title_hybrid = 0x7f120336;

    public static final int title_mute_video = 0x7f120337;

    public static final int title_nativead = 0x7f120338;

    public static final int title_pause_video = 0x7f120339;

    public static final int title_play_video = 0x7f12033a;

    public static final int title_resume_video = 0x7f12033b;

    public static final int title_reward_video = 0x7f12033c;

    public static final int title_stop_video = 0x7f12033d;

    public static final int title_stream = 0x7f12033e;

    public static final int toggle_player = 0x7f120340;

    public static final int toggle_ratio = 0x7f120341;

    public static final int toggle_render = 0x7f120342;

    public static final int tracks = 0x7f120344;

    public static final int tx_digits_number_letter = 0x7f120414;

    public static final int tx_look_video_unlock = 0x7f120415;

    public static final int txt_sevice_charge_desc = 0x7f120416;

    public static final int txt_star_data_desc = 0x7f120417;

    public static final int unified_banner = 0x7f12041f;

    public static final int unified_interstitial = 0x7f120420;

    public static final int unified_interstitial_fullscreen_video = 0x7f120421;

    public static final int user_service_protocol = 0x7f120423;

    public static final int v_cache = 0x7f120424;

    public static final int vdec = 0x7f120425;

    public static final int xad_text_highlight_ad_ad = 0x7f12042c;

    public static final int xad_text_highlight_ad_bring_you = 0x7f12042d;

    public static final int xad_text_highlight_ad_immediate_view = 0x7f12042e;

    public static final int xad_text_highlight_ad_wonderful_time = 0x7f12042f;

    public static final int xad_text_idle_ad_ad = 0x7f120430;

    public static final int xad_xad_text_ad = 0x7f120431;

    private string() {}
  }

  public static final class style {

    public static final int AppFull = 0x7f13000b;

    public static final int AppFull1 = 0x7f13000c;

    public static final int AppFull_test = 0x7f13000d;

    public static final int AppTheme = 0x7f13000e;

    public static final int AppTheme_AppBarOverlay = 0x7f13000f;

    public static final int AppTheme_PopupOverlay = 0x7f130010;

    public static final int BaseAppTheme = 0x7f1300ee;

    public static final int CustomProgressBarStyle = 0x7f1300f7;

    public static final int DownloadConfirmDialogAnimationRight = 0x7f1300fd;

    public static final int DownloadConfirmDialogAnimationUp = 0x7f1300fe;

    public static final int DownloadConfirmDialogFullScreen = 0x7f1300ff;

    public static final int SwitchButtonStyle = 0x7f1301a8;

    public static final int TabTextAppearance = 0x7f1301aa;

    public static final int Theme_App_Starting = 0x7f13020f;

    public static final int XadAutoSizeTextStyle = 0x7f130365;

    public static final int circleImageStyle = 0x7f13037e;

    public static final int custom_dialog_style = 0x7f130382;

    public static final int custom_dialog_style2 = 0x7f130383;

    public static final int dialogStyle = 0x7f130385;

    public static final int fullscreen = 0x7f130396;

    public static final int media_BottomDialog = 0x7f1303a3;

    public static final int quick_option_dialog = 0x7f1303aa;

    public static final int roundedImageStyle_12dp = 0x7f1303ab;

    public static final int roundedImageStyle_16dp = 0x7f1303ac;

    public static final int roundedImageStyle_4dp = 0x7f1303ad;

    private style() {}
  }

  public static final class styleable {

    public static final int[] ItemButton = {
      0x7f04029b, 0x7f04029d, 0x7f04029f, 0x7f0402a1, 0x7f0402a3,
      0x7f040388, 0x7f04038a, 0x7f04038c, 0x7f04038e,
      0x7f04048e, 0x7f040490, 0x7f040492, 0x7f040494
    };

    public static final int ItemButton_isShowRightIcon = 0x00000000;

    public static final int ItemButton_isShowRightSwitch = 0x00000001;

    public static final int ItemButton_isShowRightText = 0x00000002;

    public static final int ItemButton_isShowTopLine = 0x00000003;

    public static final int ItemButton_isShowUnderLine = 0x00000004;

    public static final int ItemButton_leftIcon = 0x00000005;

    public static final int ItemButton_leftText = 0x00000006;

    public static final int ItemButton_leftTextColor = 0x00000007;

    public static final int ItemButton_leftTextSize = 0x00000008;

    public static final int ItemButton_rightIcon = 0x00000009;

    public static final int ItemButton_rightText = 0x0000000a;

    public static final int ItemButton_rightTextColor = 0x0000000b;

    public static final int ItemButton_rightTextSize = 0x0000000c;

    public static final int[] ItemButtonTest = {
      0x7f04029c, 0x7f04029e, 0x7f0402a0, 0x7f0402a2, 0x7f0402a4,
      0x7f040389, 0x7f04038b, 0x7f04038d, 0x7f04038f,
      0x7f04048f, 0x7f040491, 0x7f040493, 0x7f040495
    };

    public static final int ItemButtonTest_isShowRightIcon1 = 0x00000000;

    public static final int ItemButtonTest_isShowRightSwitch1 = 0x00000001;

    public static final int ItemButtonTest_isShowRightText1 = 0x00000002;

    public static final int ItemButtonTest_isShowTopLine1 = 0x00000003;

    public static final int ItemButtonTest_isShowUnderLine1 = 0x00000004;

    public static final int ItemButtonTest_leftIcon1 = 0x00000005;

    public static final int ItemButtonTest_leftText1 = 0x00000006;

    public static final int ItemButtonTest_leftTextColor1 = 0x00000007;

    public static final int ItemButtonTest_leftTextSize1 = 0x00000008;

    public static final int ItemButtonTest_rightIcon1 = 0x00000009;

    public static final int ItemButtonTest_rightText1 = 0x0000000a;

    public static final int ItemButtonTest_rightTextColor1 = 0x0000000b;

    public static final int ItemButtonTest_rightTextSize1 = 0x0000000c;

    public static final int[] VerCodeInputView = {
      0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294,
      0x7f040295, 0x7f040296, 0x7f040297
    };

    public static final int VerCodeInputView_inputBg = 0x00000000;

    public static final int VerCodeInputView_inputNum = 0x00000001;

    public static final int VerCodeInputView_inputPadding = 0x00000002;

    public static final int VerCodeInputView_inputTxtColor = 0x00000003;

    public static final int VerCodeInputView_inputTxtSize = 0x00000004;

    public static final int VerCodeInputView_inputType = 0x00000005;

    public static final int VerCodeInputView_inputWidth = 0x00000006;

    private styleable() {}
  }

  public static final class xml {

    public static final int file_paths = 0x7f150000;

    public static final int image_path = 0x7f150002;

    public static final int network_security_config = 0x7f150006;

    public static final int provider_paths = 0x7f150007;

    private xml() {}
  }
}
