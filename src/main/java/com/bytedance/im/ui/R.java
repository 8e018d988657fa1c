package com.bytedance.im.ui;

public final class R {

    public static final class anim {
        public static final int anim_fade_in = 2130771980;
        public static final int anim_fade_out = 2130771981;

        private anim() {
        }
    }

    public static final class attr {
        public static final int background_progress_color = 2130968662;
        public static final int circle_center_color = 2130968793;
        public static final int circle_color = 2130968794;
        public static final int circle_max = 2130968796;
        public static final int circle_progress = 2130968797;
        public static final int circle_progress_color = 2130968798;
        public static final int circle_text_color = 2130968800;
        public static final int circle_text_isBold = 2130968801;
        public static final int circle_text_size = 2130968802;
        public static final int circle_width = 2130968803;
        public static final int extraIcon = 2130969090;
        public static final int progress_height = 2130969720;
        public static final int round_point_style = 2130969769;
        public static final int secondary_progress_color = 2130969787;
        public static final int thumb_color = 2130970014;
        public static final int thumb_radius = 2130970015;
        public static final int thumb_radius_on_dragging = 2130970016;
        public static final int track_color = 2130970097;

        private attr() {
        }
    }

    public static final class color {
        public static final int agora_blue = 2131099675;
        public static final int agora_blue_38 = 2131099676;
        public static final int black = 2131099705;
        public static final int black_12 = 2131099706;
        public static final int black_38 = 2131099707;
        public static final int black_54 = 2131099708;
        public static final int black_70 = 2131099709;
        public static final int black_80 = 2131099710;
        public static final int black_87 = 2131099711;
        public static final int blue1 = 2131099712;
        public static final int business_base_black = 2131099721;
        public static final int business_base_white = 2131099722;
        public static final int business_im_000_p10 = 2131099723;
        public static final int business_im_222 = 2131099724;
        public static final int business_im_222_p30 = 2131099725;
        public static final int business_im_555 = 2131099726;
        public static final int business_im_999 = 2131099727;
        public static final int business_im_coral = 2131099728;
        public static final int business_im_dodger_blue = 2131099729;
        public static final int business_im_dodger_blue_p50 = 2131099730;
        public static final int business_im_e8e8 = 2131099731;
        public static final int business_im_f1f1 = 2131099732;
        public static final int business_im_f8f8 = 2131099733;
        public static final int business_im_sky_blue = 2131099734;
        public static final int color_10p_ba86ff = 2131099758;
        public static final int color_333333 = 2131099793;
        public static final int color_F5333F = 2131099859;
        public static final int color_aaaaaa = 2131099864;
        public static final int color_ff0000 = 2131099948;
        public static final int color_ff8746 = 2131099959;
        public static final int color_ffffff = 2131099975;
        public static final int dark_gray = 2131099995;
        public static final int im_bg = 2131100137;
        public static final int im_black = 2131100138;
        public static final int im_dark_bg = 2131100139;
        public static final int im_send_btn_disabled = 2131100140;
        public static final int im_send_btn_enabled = 2131100141;
        public static final int im_text_second = 2131100142;
        public static final int im_text_white = 2131100143;
        public static final int im_trans_bg = 2131100144;
        public static final int im_unselected = 2131100145;
        public static final int material_grey1 = 2131100196;
        public static final int material_red2 = 2131100214;
        public static final int purple_200 = 2131100402;
        public static final int purple_500 = 2131100403;
        public static final int purple_700 = 2131100404;
        public static final int red_100 = 2131100406;
        public static final int red_38 = 2131100407;
        public static final int teal_200 = 2131100429;
        public static final int transparent_75_white = 2131100444;
        public static final int white = 2131100564;
        public static final int white_100 = 2131100565;
        public static final int white_12 = 2131100566;
        public static final int white_30 = 2131100567;
        public static final int white_38 = 2131100568;
        public static final int white_50 = 2131100569;
        public static final int white_70 = 2131100570;
        public static final int white_90 = 2131100571;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_record_input_button_normal = 2131230908;
        public static final int default_icon_group = 2131230985;
        public static final int default_icon_group2 = 2131230986;
        public static final int ic_accept = 2131231294;
        public static final int ic_camera_left = 2131231326;
        public static final int ic_camera_right = 2131231327;
        public static final int ic_cancel = 2131231328;
        public static final int ic_default_imsdk_emoji_tab = 2131231365;
        public static final int ic_group_friend_my = 2131231443;
        public static final int ic_group_friend_up = 2131231444;
        public static final int ic_group_offical = 2131231445;
        public static final int ic_launcher_background = 2131231486;
        public static final int ic_mute_auido = 2131231514;
        public static final int ic_phone_call_black = 2131231607;
        public static final int ic_phone_call_white = 2131231608;
        public static final int ic_speaker = 2131231679;
        public static final int icon_file_msg = 2131231875;
        public static final int icon_im_add = 2131231876;
        public static final int icon_im_back_black = 2131231877;
        public static final int icon_im_close = 2131231878;
        public static final int icon_im_conversation_member_add = 2131231879;
        public static final int icon_im_conversation_member_delete = 2131231880;
        public static final int icon_im_conversation_mute = 2131231881;
        public static final int icon_im_conversation_top = 2131231882;
        public static final int icon_im_conversation_type_live = 2131231883;
        public static final int icon_im_create_conversation_group = 2131231884;
        public static final int icon_im_create_conversation_live = 2131231885;
        public static final int icon_im_create_conversation_single = 2131231886;
        public static final int icon_im_goto = 2131231887;
        public static final int icon_im_input_optional_file = 2131231888;
        public static final int icon_im_input_optional_img = 2131231889;
        public static final int icon_im_input_optional_location = 2131231890;
        public static final int icon_im_input_optional_photo = 2131231891;
        public static final int icon_im_input_optional_rtc = 2131231892;
        public static final int icon_im_input_type_emoji = 2131231893;
        public static final int icon_im_input_type_more = 2131231894;
        public static final int icon_im_input_type_text = 2131231895;
        public static final int icon_im_input_type_voice = 2131231896;
        public static final int icon_im_more = 2131231897;
        public static final int icon_im_placehodler = 2131231898;
        public static final int icon_im_radio_checked = 2131231899;
        public static final int icon_im_radio_unchecked = 2131231900;
        public static final int icon_im_video_play = 2131231903;
        public static final int icon_im_voice_recevie = 2131231904;
        public static final int icon_im_voice_send = 2131231905;
        public static final int icon_msg_emoji_delete = 2131231912;
        public static final int icon_msg_option_menu_close_emoji = 2131231913;
        public static final int icon_msg_option_menu_copy = 2131231914;
        public static final int icon_msg_option_menu_delete = 2131231915;
        public static final int icon_msg_option_menu_open_emoji = 2131231916;
        public static final int icon_msg_option_menu_read_callback = 2131231917;
        public static final int icon_msg_option_menu_recall = 2131231918;
        public static final int icon_recommend_user_default = 2131231920;
        public static final int icon_send_msg_failed = 2131231921;
        public static final int imsdk_emoji_1 = 2131231987;
        public static final int imsdk_emoji_10 = 2131231988;
        public static final int imsdk_emoji_11 = 2131231989;
        public static final int imsdk_emoji_12 = 2131231990;
        public static final int imsdk_emoji_13 = 2131231991;
        public static final int imsdk_emoji_14 = 2131231992;
        public static final int imsdk_emoji_15 = 2131231993;
        public static final int imsdk_emoji_16 = 2131231994;
        public static final int imsdk_emoji_17 = 2131231995;
        public static final int imsdk_emoji_18 = 2131231996;
        public static final int imsdk_emoji_19 = 2131231997;
        public static final int imsdk_emoji_2 = 2131231998;
        public static final int imsdk_emoji_20 = 2131231999;
        public static final int imsdk_emoji_21 = 2131232000;
        public static final int imsdk_emoji_22 = 2131232001;
        public static final int imsdk_emoji_23 = 2131232002;
        public static final int imsdk_emoji_24 = 2131232003;
        public static final int imsdk_emoji_25 = 2131232004;
        public static final int imsdk_emoji_26 = 2131232005;
        public static final int imsdk_emoji_27 = 2131232006;
        public static final int imsdk_emoji_28 = 2131232007;
        public static final int imsdk_emoji_29 = 2131232008;
        public static final int imsdk_emoji_3 = 2131232009;
        public static final int imsdk_emoji_30 = 2131232010;
        public static final int imsdk_emoji_31 = 2131232011;
        public static final int imsdk_emoji_32 = 2131232012;
        public static final int imsdk_emoji_33 = 2131232013;
        public static final int imsdk_emoji_34 = 2131232014;
        public static final int imsdk_emoji_35 = 2131232015;
        public static final int imsdk_emoji_36 = 2131232016;
        public static final int imsdk_emoji_37 = 2131232017;
        public static final int imsdk_emoji_38 = 2131232018;
        public static final int imsdk_emoji_39 = 2131232019;
        public static final int imsdk_emoji_4 = 2131232020;
        public static final int imsdk_emoji_40 = 2131232021;
        public static final int imsdk_emoji_41 = 2131232022;
        public static final int imsdk_emoji_42 = 2131232023;
        public static final int imsdk_emoji_43 = 2131232024;
        public static final int imsdk_emoji_44 = 2131232025;
        public static final int imsdk_emoji_45 = 2131232026;
        public static final int imsdk_emoji_46 = 2131232027;
        public static final int imsdk_emoji_47 = 2131232028;
        public static final int imsdk_emoji_48 = 2131232029;
        public static final int imsdk_emoji_49 = 2131232030;
        public static final int imsdk_emoji_5 = 2131232031;
        public static final int imsdk_emoji_50 = 2131232032;
        public static final int imsdk_emoji_51 = 2131232033;
        public static final int imsdk_emoji_52 = 2131232034;
        public static final int imsdk_emoji_53 = 2131232035;
        public static final int imsdk_emoji_54 = 2131232036;
        public static final int imsdk_emoji_55 = 2131232037;
        public static final int imsdk_emoji_56 = 2131232038;
        public static final int imsdk_emoji_57 = 2131232039;
        public static final int imsdk_emoji_58 = 2131232040;
        public static final int imsdk_emoji_59 = 2131232041;
        public static final int imsdk_emoji_6 = 2131232042;
        public static final int imsdk_emoji_60 = 2131232043;
        public static final int imsdk_emoji_61 = 2131232044;
        public static final int imsdk_emoji_7 = 2131232045;
        public static final int imsdk_emoji_8 = 2131232046;
        public static final int imsdk_emoji_9 = 2131232047;
        public static final int selector_msg_pressed = 2131232687;
        public static final int shape_im_contact_dialog_bg = 2131232880;
        public static final int shape_im_contact_invite_bg = 2131232881;
        public static final int shape_im_conversation_msg_receive_bg = 2131232882;
        public static final int shape_im_conversation_msg_recv_asr_bg = 2131232883;
        public static final int shape_im_conversation_msg_send_asr_bg = 2131232884;
        public static final int shape_im_conversation_msg_send_bg = 2131232885;
        public static final int shape_im_conversation_mute_unread_num_bg = 2131232886;
        public static final int shape_im_conversation_unread_num_bg = 2131232887;
        public static final int shape_im_create_chat_gb = 2131232888;
        public static final int shape_im_create_conversation_bg = 2131232889;
        public static final int shape_im_login_input_bg = 2131232890;
        public static final int shape_im_logout_dialog_bg = 2131232891;
        public static final int shape_im_member_role_bg = 2131232892;
        public static final int shape_im_msg_property_bg = 2131232893;
        public static final int shape_im_msg_replay_bg = 2131232894;
        public static final int switch_custom_thumb_off = 2131232932;
        public static final int switch_custom_thumb_on = 2131232933;
        public static final int switch_custom_thumb_selector = 2131232934;
        public static final int switch_custom_track_off = 2131232935;
        public static final int switch_custom_track_on = 2131232936;
        public static final int switch_custom_track_selector = 2131232937;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_bar = 2131361891;
        public static final int back = 2131361976;
        public static final int cl_dialog_bottom = 2131362204;
        public static final int cl_file_content = 2131362208;
        public static final int cl_input = 2131362210;
        public static final int cl_input_more_page = 2131362211;
        public static final int cl_user_item = 2131362230;
        public static final int cl_video_content = 2131362231;
        public static final int container = 2131362255;
        public static final int conversation_fragment = 2131362287;
        public static final int conversation_list = 2131362288;
        public static final int custom_root = 2131362300;
        public static final int detail = 2131362325;
        public static final int et_input_content = 2131362688;
        public static final int fl_content = 2131362803;
        public static final int flex_box_emoji = 2131362819;
        public static final int fragment_root = 2131362831;
        public static final int function_layout = 2131362839;
        public static final int head_container_receive = 2131362865;
        public static final int head_container_send = 2131362866;
        public static final int icon = 2131362887;
        public static final int inputView = 2131362923;
        public static final int iv_all_media = 2131362991;
        public static final int iv_back = 2131362998;
        public static final int iv_conversation_mute = 2131363036;
        public static final int iv_conversation_top = 2131363044;
        public static final int iv_conversation_type = 2131363045;
        public static final int iv_conversation_user_img = 2131363046;
        public static final int iv_emoji = 2131363073;
        public static final int iv_file_icon = 2131363079;
        public static final int iv_first = 2131363080;
        public static final int iv_group_friend_my = 2131363093;
        public static final int iv_group_friend_up = 2131363094;
        public static final int iv_group_official = 2131363095;
        public static final int iv_head = 2131363097;
        public static final int iv_input_optional_icon = 2131363106;
        public static final int iv_input_type_emoji = 2131363107;
        public static final int iv_input_type_more = 2131363108;
        public static final int iv_main = 2131363124;
        public static final int iv_media_video = 2131363127;
        public static final int iv_msg_head_receive = 2131363136;
        public static final int iv_msg_head_send = 2131363137;
        public static final int iv_msg_img_content = 2131363138;
        public static final int iv_play = 2131363156;
        public static final int iv_second = 2131363171;
        public static final int iv_send_status = 2131363175;
        public static final int iv_video_cover = 2131363197;
        public static final int iv_voice_input = 2131363201;
        public static final int ll_dialog_root = 2131364002;
        public static final int ll_first_btn = 2131364009;
        public static final int ll_msg_option_copy = 2131364035;
        public static final int ll_replay_msg = 2131364056;
        public static final int ll_second_btn = 2131364061;
        public static final int ll_voice_content_receive = 2131364078;
        public static final int ll_voice_content_send = 2131364079;
        public static final int message_list = 2131364346;
        public static final int message_list_container = 2131364347;
        public static final int message_list_more = 2131364348;
        public static final int message_list_title = 2131364349;
        public static final int msg_priority = 2131364366;
        public static final int name = 2131364395;
        public static final int preview = 2131364500;
        public static final int pv_circle_view = 2131364512;
        public static final int recycler_view_media = 2131364531;
        public static final int recycler_view_tool_each_page = 2131364533;
        public static final int root = 2131364566;
        public static final int rv_operation = 2131364612;
        public static final int show_poi = 2131364714;
        public static final int tag = 2131364816;
        public static final int tv_agree = 2131365457;
        public static final int tv_base_msg_property_left = 2131365490;
        public static final int tv_base_msg_property_right = 2131365491;
        public static final int tv_cancel_btn = 2131365507;
        public static final int tv_close_replay_msg = 2131365522;
        public static final int tv_common_msg_time = 2131365532;
        public static final int tv_conversation_last_msg = 2131365548;
        public static final int tv_conversation_last_time = 2131365549;
        public static final int tv_conversation_unread_num = 2131365553;
        public static final int tv_conversation_user_name = 2131365554;
        public static final int tv_default = 2131365582;
        public static final int tv_dialog_bottom_title = 2131365587;
        public static final int tv_file_content = 2131365622;
        public static final int tv_file_size = 2131365623;
        public static final int tv_first = 2131365625;
        public static final int tv_first_btn = 2131365626;
        public static final int tv_input_optional_title = 2131365669;
        public static final int tv_link = 2131365693;
        public static final int tv_live_visitor = 2131365696;
        public static final int tv_msg_asr_text_content = 2131365729;
        public static final int tv_msg_head_name_receive = 2131365730;
        public static final int tv_msg_head_name_send = 2131365731;
        public static final int tv_msg_property = 2131365734;
        public static final int tv_msg_replay_text_content = 2131365735;
        public static final int tv_msg_system_content = 2131365737;
        public static final int tv_msg_text_content = 2131365738;
        public static final int tv_msg_text_stream_content = 2131365739;
        public static final int tv_nick_name = 2131365751;
        public static final int tv_read_info = 2131365838;
        public static final int tv_read_receipt = 2131365839;
        public static final int tv_recall = 2131365840;
        public static final int tv_replay_msg = 2131365855;
        public static final int tv_second = 2131365871;
        public static final int tv_second_btn = 2131365872;
        public static final int tv_send = 2131365876;
        public static final int tv_size = 2131365888;
        public static final int tv_title = 2131365939;
        public static final int tv_type = 2131365960;
        public static final int tv_upload_status = 2131365972;
        public static final int tv_voice_duration_receive = 2131365994;
        public static final int tv_voice_duration_send = 2131365995;
        public static final int tv_voice_input_button = 2131365996;
        public static final int user_list = 2131366045;
        public static final int v_emoji_group = 2131366051;
        public static final int view_emoji_group = 2131366086;
        public static final int view_pager_emoji = 2131366097;
        public static final int voice_icon_receive = 2131366123;
        public static final int voice_icon_send = 2131366124;

        private id() {
        }
    }

    public static final class layout {
        public static final int bim_activity_media_list = 2131558578;
        public static final int bim_activity_member_list_layout = 2131558579;
        public static final int bim_bottom_dialog_choose = 2131558580;
        public static final int bim_bottom_dialog_confirm = 2131558581;
        public static final int bim_grid_item_emoji = 2131558582;
        public static final int bim_grid_view_emoji_page = 2131558583;
        public static final int bim_im_activity_picture_preview = 2131558584;
        public static final int bim_im_file_info_dialog = 2131558585;
        public static final int bim_im_forward_activity_layout = 2131558586;
        public static final int bim_im_fragment_conversation_list = 2131558587;
        public static final int bim_im_fragment_message_list = 2131558588;
        public static final int bim_im_input_btn_item = 2131558589;
        public static final int bim_im_input_layout = 2131558590;
        public static final int bim_im_input_tool_list = 2131558591;
        public static final int bim_im_item_base_message = 2131558592;
        public static final int bim_im_item_conversation = 2131558593;
        public static final int bim_im_item_conversation_stranger_box = 2131558594;
        public static final int bim_im_item_coupon_layout = 2131558595;
        public static final int bim_im_item_default_message = 2131558596;
        public static final int bim_im_item_emoji = 2131558597;
        public static final int bim_im_item_message_file = 2131558598;
        public static final int bim_im_item_message_image = 2131558599;
        public static final int bim_im_item_message_poi = 2131558600;
        public static final int bim_im_item_message_share_ve = 2131558601;
        public static final int bim_im_item_message_system = 2131558602;
        public static final int bim_im_item_message_text = 2131558603;
        public static final int bim_im_item_message_text_stream = 2131558604;
        public static final int bim_im_item_message_video = 2131558605;
        public static final int bim_im_item_message_voice = 2131558606;
        public static final int bim_im_item_option_layout = 2131558607;
        public static final int bim_layout_common_msg_time = 2131558608;
        public static final int bim_layout_emoji_panel = 2131558609;
        public static final int bim_layout_msg_optional_menu = 2131558610;
        public static final int bim_message_item_custom_base_layout = 2131558611;
        public static final int bim_recycler_view_item_media = 2131558612;
        public static final int bim_recycler_view_item_member_notid = 2131558613;
        public static final int ve_im_activity_message_list = 2131559692;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886147;
        public static final int cancel = 2131886181;
        public static final int im_add_group_chat = 2131886485;
        public static final int im_change_group_master = 2131886487;
        public static final int im_connected = 2131886488;
        public static final int im_connecting = 2131886489;
        public static final int im_conversation_conv_silent = 2131886490;
        public static final int im_conversation_detail_audit = 2131886491;
        public static final int im_conversation_detail_change_conv_tag = 2131886492;
        public static final int im_conversation_detail_clear_message = 2131886493;
        public static final int im_conversation_detail_conversation_dissolve = 2131886494;
        public static final int im_conversation_detail_conversation_leave = 2131886495;
        public static final int im_conversation_detail_group_master_manager = 2131886496;
        public static final int im_conversation_detail_group_member_manager = 2131886497;
        public static final int im_conversation_detail_group_name = 2131886498;
        public static final int im_conversation_detail_group_nick_name = 2131886499;
        public static final int im_conversation_detail_group_notice = 2131886500;
        public static final int im_conversation_detail_mute = 2131886501;
        public static final int im_conversation_detail_mute_weak = 2131886502;
        public static final int im_conversation_detail_search_message = 2131886503;
        public static final int im_conversation_detail_top = 2131886504;
        public static final int im_conversation_detail_white_msg_ban = 2131886505;
        public static final int im_conversation_detail_white_type_list = 2131886506;
        public static final int im_conversation_detail_white_uid_list = 2131886507;
        public static final int im_conversation_group_set_manager = 2131886508;
        public static final int im_conversation_group_set_master = 2131886509;
        public static final int im_conversation_members_silent = 2131886510;
        public static final int im_create_conversation_hint = 2131886511;
        public static final int im_create_conversation_recommend_uid = 2131886512;
        public static final int im_create_conversation_title = 2131886513;
        public static final int im_disconnected = 2131886514;
        public static final int im_login_applog_error = 2131886515;
        public static final int im_login_button_text = 2131886516;
        public static final int im_login_failed_net = 2131886517;
        public static final int im_login_failed_token = 2131886518;
        public static final int im_login_group_protocol_txt = 2131886519;
        public static final int im_login_input_hint = 2131886520;
        public static final int im_login_title = 2131886521;
        public static final int im_login_uuid_empty = 2131886522;
        public static final int im_mine_appid_title = 2131886523;
        public static final int im_mine_did = 2131886524;
        public static final int im_mine_env_boe = 2131886525;
        public static final int im_mine_env_formal = 2131886526;
        public static final int im_mine_env_title = 2131886527;
        public static final int im_mine_large_img_title = 2131886528;
        public static final int im_mine_logout = 2131886529;
        public static final int im_mine_logout_title = 2131886530;
        public static final int im_mine_logout_true = 2131886531;
        public static final int im_mine_setting_appid = 2131886532;
        public static final int im_mine_setting_env = 2131886533;
        public static final int im_mine_setting_submit = 2131886534;
        public static final int im_push_message_channel_description = 2131886535;
        public static final int im_push_message_channel_name = 2131886536;
        public static final int im_rtc_normal = 2131886537;
        public static final int im_rtc_upmic = 2131886538;
        public static final int im_search_conversation_msg_tips = 2131886539;
        public static final int im_search_conversation_msg_title = 2131886540;
        public static final int im_search_msg_empty_tips = 2131886541;
        public static final int im_search_uid = 2131886542;
        public static final int im_set_member_title = 2131886543;
        public static final int im_video_chat = 2131886544;
        public static final int im_voice_chat = 2131886545;
        public static final int im_ws_get_access_key_failed = 2131886546;
        public static final int login_agree_des = 2131886594;
        public static final int login_get_token_error = 2131886595;
        public static final int login_must_agree_proto = 2131886596;
        public static final int login_must_select_user = 2131886597;
        public static final int login_text = 2131886598;
        public static final int login_title_des = 2131886599;
        public static final int login_title_welcome = 2131886600;
        public static final int play_speed = 2131886826;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseImTheme = 2131951855;
        public static final int FadeActivity = 2131951912;
        public static final int Theme_Imsdk = 2131952172;
        public static final int Theme_imApp = 2131952226;
        public static final int anim_fade = 2131952508;

        private style() {
        }
    }

    public static final class styleable {
        public static final int EmojiGroupView_extraIcon = 0;
        public static final int SSSeekBar_background_progress_color = 0;
        public static final int SSSeekBar_progress_height = 1;
        public static final int SSSeekBar_round_point_style = 2;
        public static final int SSSeekBar_secondary_progress_color = 3;
        public static final int SSSeekBar_thumb_color = 4;
        public static final int SSSeekBar_thumb_radius = 5;
        public static final int SSSeekBar_thumb_radius_on_dragging = 6;
        public static final int SSSeekBar_track_color = 7;
        public static final int circleProgress_circle_center_color = 0;
        public static final int circleProgress_circle_color = 1;
        public static final int circleProgress_circle_max = 2;
        public static final int circleProgress_circle_progress = 3;
        public static final int circleProgress_circle_progress_color = 4;
        public static final int circleProgress_circle_text_color = 5;
        public static final int circleProgress_circle_text_isBold = 6;
        public static final int circleProgress_circle_text_size = 7;
        public static final int circleProgress_circle_width = 8;
        public static final int[] EmojiGroupView = {R.attr.extraIcon};
        public static final int[] SSSeekBar = {R.attr.background_progress_color, R.attr.progress_height, R.attr.round_point_style, R.attr.secondary_progress_color, R.attr.thumb_color, R.attr.thumb_radius, R.attr.thumb_radius_on_dragging, R.attr.track_color};
        public static final int[] circleProgress = {R.attr.circle_center_color, R.attr.circle_color, R.attr.circle_max, R.attr.circle_progress, R.attr.circle_progress_color, R.attr.circle_text_color, R.attr.circle_text_isBold, R.attr.circle_text_size, R.attr.circle_width};

        private styleable() {
        }
    }

    private R() {
    }
}
