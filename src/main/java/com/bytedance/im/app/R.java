package com.bytedance.im.app;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_fade_in = 2130771980;
        public static final int anim_fade_out = 2130771981;

        private anim() {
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
        public static final int color_333333 = 2131099793;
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

    public static final class dimen {
        public static final int ve_input_pop_priority_height = 2131166429;
        public static final int ve_input_pop_priority_width = 2131166430;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int conv_list_item_bg = 2131230984;
        public static final int ic_launcher_foreground = 2131231487;
        public static final int icon_contact = 2131231869;
        public static final int icon_live_group_custom_message = 2131231906;
        public static final int icon_live_group_menu_create = 2131231907;
        public static final int icon_live_group_menu_show_all = 2131231908;
        public static final int icon_main_menu_conversation_unclicked = 2131231909;
        public static final int icon_main_menu_live_group = 2131231910;
        public static final int icon_main_menu_mine_unclicked = 2131231911;
        public static final int im_main_tab_contact_checked = 2131231951;
        public static final int im_main_tab_contact_uncheck = 2131231952;
        public static final int im_main_tab_message_checked = 2131231953;
        public static final int im_main_tab_message_uncheck = 2131231954;
        public static final int im_main_tab_my_checked = 2131231955;
        public static final int im_main_tab_my_uncheck = 2131231956;
        public static final int selected_conv_list_item_bg = 2131232682;

        private drawable() {
        }
    }

    public static final class id {
        public static final int _title = 2131361845;
        public static final int action_bar = 2131361891;
        public static final int agree = 2131361923;
        public static final int agree_check = 2131361924;
        public static final int back = 2131361976;
        public static final int btn_confirm_select = 2131362021;
        public static final int cl_add_mark_type = 2131362182;
        public static final int cl_add_user = 2131362183;
        public static final int cl_conversation_block_bl = 2131362189;
        public static final int cl_conversation_desc = 2131362190;
        public static final int cl_conversation_icon = 2131362191;
        public static final int cl_conversation_master_config = 2131362193;
        public static final int cl_conversation_my_nick_name = 2131362194;
        public static final int cl_conversation_name = 2131362195;
        public static final int cl_conversation_notice = 2131362196;
        public static final int cl_conversation_online_info = 2131362197;
        public static final int cl_conversation_owner_manage = 2131362199;
        public static final int cl_conversation_silent_bl = 2131362200;
        public static final int cl_conversation_silent_layout = 2131362201;
        public static final int cl_conversation_silent_wl = 2131362202;
        public static final int cl_dialog_bottom = 2131362204;
        public static final int cl_empty = 2131362207;
        public static final int cl_live_group_avatar = 2131362212;
        public static final int cl_live_group_confirm = 2131362213;
        public static final int cl_live_group_desc = 2131362214;
        public static final int cl_live_group_name = 2131362215;
        public static final int cl_live_group_notice = 2131362216;
        public static final int cl_live_member_name = 2131362217;
        public static final int cl_mark_type_option = 2131362218;
        public static final int cl_mark_user = 2131362219;
        public static final int cl_member_group_portrait = 2131362220;
        public static final int cl_menu = 2131362222;
        public static final int cl_mine_portrait = 2131362224;
        public static final int cl_user_info = 2131362229;
        public static final int cl_user_item = 2131362230;
        public static final int confirm = 2131362250;
        public static final int confirm_btn = 2131362251;
        public static final int container = 2131362255;
        public static final int dissolve_group = 2131362348;
        public static final int edit_msgId = 2131362627;
        public static final int edit_shortId = 2131362629;
        public static final int edit_text = 2131362630;
        public static final int env_boe = 2131362643;
        public static final int env_boei18n = 2131362644;
        public static final int env_group = 2131362645;
        public static final int env_i18n = 2131362646;
        public static final int env_ppe = 2131362647;
        public static final int env_release = 2131362648;
        public static final int et_conv_container = 2131362675;
        public static final int et_live_group_search = 2131362692;
        public static final int et_msg_container = 2131362695;
        public static final int et_swim_lane = 2131362714;
        public static final int fl_app_id = 2131362796;
        public static final int fl_app_version_name = 2131362797;
        public static final int fl_connect = 2131362799;
        public static final int fl_content = 2131362803;
        public static final int fl_delete_account = 2131362805;
        public static final int fl_dissolve_group = 2131362806;
        public static final int fl_logout = 2131362808;
        public static final int fl_permission = 2131362810;
        public static final int fl_privacy_policy = 2131362811;
        public static final int fl_proto = 2131362812;
        public static final int fl_quit_group = 2131362813;
        public static final int fl_sdk_did = 2131362814;
        public static final int fl_sdk_version_name = 2131362815;
        public static final int friend_agree = 2131362834;
        public static final int friend_apply = 2131362835;
        public static final int get_friend_apply_list = 2131362841;
        public static final int get_friend_list = 2131362842;
        public static final int gov_record_number = 2131362848;
        public static final int group_name_desc = 2131362855;
        public static final int group_name_icon = 2131362856;
        public static final int group_name_title = 2131362857;
        public static final int group_online_info_title = 2131362858;
        public static final int guide_end = 2131362861;
        public static final int guide_start = 2131362862;
        public static final int ic_star_level = 2131362885;
        public static final int inputView = 2131362923;
        public static final int iv_add_mark_type = 2131362987;
        public static final int iv_add_user = 2131362988;
        public static final int iv_back = 2131362998;
        public static final int iv_common_back = 2131363029;
        public static final int iv_conversation_block_bl_arrow = 2131363030;
        public static final int iv_conversation_desc = 2131363031;
        public static final int iv_conversation_icon = 2131363032;
        public static final int iv_conversation_master_config = 2131363034;
        public static final int iv_conversation_my_nick_name = 2131363037;
        public static final int iv_conversation_name = 2131363038;
        public static final int iv_conversation_notice = 2131363039;
        public static final int iv_conversation_owner_manage = 2131363041;
        public static final int iv_conversation_silent_bl_arrow = 2131363042;
        public static final int iv_conversation_silent_wl_arrow = 2131363043;
        public static final int iv_goto_member = 2131363092;
        public static final int iv_head = 2131363097;
        public static final int iv_icon = 2131363101;
        public static final int iv_icon_live_group_avatar = 2131363102;
        public static final int iv_live_group_avatar = 2131363118;
        public static final int iv_mark_user = 2131363126;
        public static final int iv_mine_img = 2131363130;
        public static final int iv_mine_portrait_arrow = 2131363132;
        public static final int iv_name_goto = 2131363140;
        public static final int iv_online_info = 2131363143;
        public static final int iv_portrait_goto = 2131363159;
        public static final int iv_silent = 2131363178;
        public static final int left_text = 2131363955;
        public static final int live_group_name_title = 2131363970;
        public static final int live_group_online_num = 2131363971;
        public static final int live_group_portrait = 2131363972;
        public static final int live_member_name_title = 2131363973;
        public static final int ll_change_swim_lane = 2131363988;
        public static final int ll_create_group = 2131363996;
        public static final int ll_details = 2131364001;
        public static final int ll_show_all = 2131364064;
        public static final int login_btn = 2131364111;
        public static final int main = 2131364118;
        public static final int mark_type_list = 2131364121;
        public static final int member_list = 2131364339;
        public static final int message_detail_title = 2131364345;
        public static final int message_list = 2131364346;
        public static final int message_list_more = 2131364348;
        public static final int message_list_title = 2131364349;
        public static final int online_count = 2131364442;
        public static final int page_container = 2131364457;
        public static final int query = 2131364513;
        public static final int quit_group = 2131364515;
        public static final int recycler_view_member = 2131364532;
        public static final int right_switch = 2131364551;
        public static final int right_text = 2131364552;
        public static final int rl_container = 2131364557;
        public static final int rl_conversation = 2131364558;
        public static final int rv_details = 2131364586;
        public static final int rv_live_group_conversations = 2131364605;
        public static final int rv_member = 2131364608;
        public static final int rv_msg_container = 2131364610;
        public static final int skip_btn = 2131364718;
        public static final int spinner_mark = 2131364731;
        public static final int swipe = 2131364797;
        public static final int sw_event = 2131364793;
        public static final int sw_local_log = 2131364794;
        public static final int sw_mark_option = 2131364795;
        public static final int switch_silent = 2131364802;
        public static final int tag = 2131364816;
        public static final int textView = 2131364849;
        public static final int tv_add_contact = 2131365452;
        public static final int tv_add_mark_type = 2131365454;
        public static final int tv_add_user = 2131365456;
        public static final int tv_app_id = 2131365474;
        public static final int tv_app_version_name = 2131365478;
        public static final int tv_appid = 2131365479;
        public static final int tv_clear_unread = 2131365518;
        public static final int tv_common_head_title = 2131365531;
        public static final int tv_confirm = 2131365536;
        public static final int tv_connect_status = 2131365537;
        public static final int tv_contact_list_title = 2131365538;
        public static final int tv_contact_title = 2131365539;
        public static final int tv_conv_id = 2131365542;
        public static final int tv_conversation_group_desc = 2131365543;
        public static final int tv_conversation_group_icon = 2131365544;
        public static final int tv_conversation_group_name = 2131365545;
        public static final int tv_conversation_group_notice = 2131365546;
        public static final int tv_conversation_my_nick_name = 2131365552;
        public static final int tv_delete_account = 2131365584;
        public static final int tv_inviter_id = 2131365676;
        public static final int tv_inviter_nickname = 2131365677;
        public static final int tv_live_group_confirm = 2131365694;
        public static final int tv_live_group_portrait = 2131365695;
        public static final int tv_log_out = 2131365698;
        public static final int tv_login_title = 2131365700;
        public static final int tv_main = 2131365704;
        public static final int tv_marks = 2131365705;
        public static final int tv_mine_name = 2131365715;
        public static final int tv_mine_portrait_icon = 2131365717;
        public static final int tv_mine_uuid = 2131365718;
        public static final int tv_mine_uuid_copy = 2131365719;
        public static final int tv_mine_uuid_tx = 2131365720;
        public static final int tv_more = 2131365726;
        public static final int tv_msg_id = 2131365732;
        public static final int tv_msg_local = 2131365733;
        public static final int tv_msg_server_detail = 2131365736;
        public static final int tv_nick_name = 2131365751;
        public static final int tv_online = 2131365768;
        public static final int tv_protocol = 2131365827;
        public static final int tv_query = 2131365834;
        public static final int tv_sdk_did = 2131365867;
        public static final int tv_sdk_version_name = 2131365868;
        public static final int tv_tag_list = 2131365927;
        public static final int tv_title = 2131365939;
        public static final int tv_token = 2131365950;
        public static final int tv_uid = 2131365961;
        public static final int tv_unread = 2131365967;
        public static final int unread_msg_title = 2131366039;
        public static final int user_list = 2131366045;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_veimmain_new = 2131558561;
        public static final int ve_im_acitivity_debug_friend = 2131559668;
        public static final int ve_im_activity_create_join_live_group = 2131559671;
        public static final int ve_im_activity_detail_live_group = 2131559675;
        public static final int ve_im_activity_detail_live_group_chat = 2131559676;
        public static final int ve_im_activity_edit_live_member_mark_type = 2131559680;
        public static final int ve_im_activity_edit_mark_type = 2131559681;
        public static final int ve_im_activity_env_config_setting = 2131559682;
        public static final int ve_im_activity_live_group_conversations = 2131559683;
        public static final int ve_im_activity_live_group_create = 2131559684;
        public static final int ve_im_activity_login = 2131559685;
        public static final int ve_im_activity_login_layout = 2131559686;
        public static final int ve_im_activity_main_list = 2131559687;
        public static final int ve_im_activity_mark_member_list_layout = 2131559688;
        public static final int ve_im_activity_message_detail = 2131559691;
        public static final int ve_im_activity_msg_list = 2131559693;
        public static final int ve_im_activity_unread_msg_list = 2131559697;
        public static final int ve_im_activity_user_select_layout = 2131559700;
        public static final int ve_im_fragment_member_list_layout = 2131559707;
        public static final int ve_im_fragment_message_list = 2131559708;
        public static final int ve_im_fragment_mine = 2131559709;
        public static final int ve_im_layout_del_account = 2131559718;
        public static final int ve_im_layout_progress = 2131559719;
        public static final int ve_im_mine_layout_common_personal_info = 2131559721;
        public static final int ve_im_popup_window_live_group_create_chat = 2131559725;
        public static final int ve_im_recycler_view_item_member_notid = 2131559727;
        public static final int ve_im_tab_item = 2131559732;
        public static final int ve_item_contact = 2131559734;
        public static final int ve_item_live_group_detail_click = 2131559738;
        public static final int ve_item_live_group_detail_switch = 2131559739;
        public static final int ve_item_text = 2131559741;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689474;
        public static final int ic_launcher_round = 2131689475;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int add_mark_type = 2131886143;
        public static final int add_user = 2131886144;
        public static final int cancel = 2131886181;
        public static final int im_add_group_chat = 2131886485;
        public static final int im_app_app_tag = 2131886486;
        public static final int im_change_group_master = 2131886487;
        public static final int im_connected = 2131886488;
        public static final int im_connecting = 2131886489;
        public static final int im_conversation_conv_silent = 2131886490;
        public static final int im_conversation_detail_audit = 2131886491;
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
        public static final int mark_type_option = 2131886608;
        public static final int play_speed = 2131886826;
        public static final int unregister_description = 2131887138;

        private string() {
        }
    }

    public static final class style {
        public static final int FadeActivity = 2131951912;
        public static final int anim_fade = 2131952508;

        private style() {
        }
    }
}
