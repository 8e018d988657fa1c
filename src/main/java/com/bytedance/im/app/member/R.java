package com.bytedance.im.app.member;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_333333 = 2131099793;
        public static final int color_aaaaaa = 2131099864;

        private color() {
        }
    }

    public static final class drawable {
        public static final int gradient_ba86ff_6a00ff_12dp = 2131231261;
        public static final int gradient_ba86ff_6a00ff_25dp = 2131231262;
        public static final int gradient_ba86ff_6a00ff_8dp = 2131231263;
        public static final int ic_create_group_dialog_bg = 2131231354;
        public static final int ic_im_add_friend_icon = 2131231463;
        public static final int ic_im_copy_gray = 2131231464;
        public static final int ic_im_create_group_icon = 2131231465;
        public static final int ic_im_friend_add_logo = 2131231466;
        public static final int ic_im_friend_apply = 2131231467;
        public static final int ic_im_friend_black = 2131231468;
        public static final int ic_im_gonggao = 2131231469;
        public static final int ic_im_more_icon = 2131231470;
        public static final int ic_im_star_level1 = 2131231471;
        public static final int ic_im_user_profile_more = 2131231472;
        public static final int icon_im_create_conversation_live = 2131231885;
        public static final int icon_im_search = 2131231901;
        public static final int icon_im_search_clear = 2131231902;
        public static final int icon_recommend_user_default = 2131231920;
        public static final int icon_silent = 2131231922;
        public static final int shape_10p_ba86ff_12dp = 2131232706;
        public static final int shape_f8f9ff_6dp = 2131232836;
        public static final int shape_ffffff_ffffff_12dp = 2131232863;
        public static final int shape_im_seach_bg = 2131232895;
        public static final int ve_im_mine_top_bg = 2131233230;
        public static final int ve_im_selected_conv_list_item_bg = 2131233231;

        private drawable() {
        }
    }

    public static final class id {
        public static final int _title = 2131361845;
        public static final int action_bar = 2131361891;
        public static final int add = 2131361922;
        public static final int alias_name_name_title = 2131361926;
        public static final int back = 2131361976;
        public static final int btn_all_conv = 2131362009;
        public static final int btn_friend_conv = 2131362043;
        public static final int btn_group_conv = 2131362050;
        public static final int btn_more = 2131362068;
        public static final int checkbox_user = 2131362169;
        public static final int cl_alias_name = 2131362184;
        public static final int cl_confirm_bg = 2131362187;
        public static final int cl_conversation_master = 2131362192;
        public static final int cl_conversation_name = 2131362195;
        public static final int cl_conversation_notice = 2131362196;
        public static final int cl_conversation_owner = 2131362198;
        public static final int cl_conversation_owner_manage = 2131362199;
        public static final int cl_custom = 2131362203;
        public static final int cl_dialog_bottom = 2131362204;
        public static final int cl_member_name = 2131362221;
        public static final int cl_mine_name = 2131362223;
        public static final int cl_mine_portrait = 2131362224;
        public static final int cl_user_item = 2131362230;
        public static final int conv_ext = 2131362286;
        public static final int conversation_list_container = 2131362289;
        public static final int dissolve_group = 2131362348;
        public static final int div_title = 2131362349;
        public static final int edit = 2131362624;
        public static final int edit_shortId = 2131362629;
        public static final int edit_text = 2131362630;
        public static final int empty = 2131362635;
        public static final int empty_msg = 2131362637;
        public static final int et_input_search_msg = 2131362689;
        public static final int et_uid = 2131362717;
        public static final int fl_custom = 2131362804;
        public static final int fl_dissolve_group = 2131362806;
        public static final int fl_quit_group = 2131362813;
        public static final int fl_search_msg = 2131362816;
        public static final int fragment_container = 2131362829;
        public static final int fragment_root = 2131362831;
        public static final int frame_layout = 2131362833;
        public static final int friend_conv_list = 2131362836;
        public static final int group_name_title = 2131362857;
        public static final int guide_end = 2131362861;
        public static final int guide_start = 2131362862;
        public static final int horizon_user_layout = 2131362877;
        public static final int ic_star_level = 2131362885;
        public static final int img = 2131362904;
        public static final int indicator = 2131362916;
        public static final int iv_alias_name_goto = 2131362990;
        public static final int iv_back = 2131362998;
        public static final int iv_close = 2131363021;
        public static final int iv_conversation_master = 2131363033;
        public static final int iv_conversation_member_head_img = 2131363035;
        public static final int iv_conversation_name = 2131363038;
        public static final int iv_conversation_notice = 2131363039;
        public static final int iv_conversation_owner = 2131363040;
        public static final int iv_conversation_owner_manage = 2131363041;
        public static final int iv_conversation_user_img = 2131363046;
        public static final int iv_create = 2131363054;
        public static final int iv_custom_1_goto = 2131363058;
        public static final int iv_goto_member = 2131363092;
        public static final int iv_head = 2131363097;
        public static final int iv_member_name_goto = 2131363128;
        public static final int iv_mine_portrait = 2131363131;
        public static final int iv_more = 2131363135;
        public static final int iv_name_goto = 2131363140;
        public static final int iv_portrait = 2131363158;
        public static final int iv_portrait_goto = 2131363159;
        public static final int iv_search_clear = 2131363170;
        public static final int iv_silent = 2131363178;
        public static final int layout_add_friend = 2131363801;
        public static final int layout_chat = 2131363818;
        public static final int layout_is_friend = 2131363860;
        public static final int layout_is_myinvite = 2131363861;
        public static final int layout_member_count = 2131363874;
        public static final int ll_add_friend = 2131363976;
        public static final int ll_create_group = 2131363996;
        public static final int ll_create_single = 2131363997;
        public static final int ll_photo = 2131364048;
        public static final int local_ext = 2131364109;
        public static final int member_name_name_title = 2131364340;
        public static final int message_detail_title = 2131364345;
        public static final int message_list_title = 2131364349;
        public static final int message_receipt_title = 2131364350;
        public static final int mine_name_title = 2131364354;
        public static final int msg_search_bar = 2131364367;
        public static final int my_ext = 2131364393;
        public static final int order = 2131364450;
        public static final int portrait_list = 2131364488;
        public static final int query = 2131364513;
        public static final int query_conv = 2131364514;
        public static final int quit_group = 2131364515;
        public static final int read_under = 2131364521;
        public static final int recycler_view = 2131364530;
        public static final int recycler_view_member = 2131364532;
        public static final int rv_contact_list = 2131364582;
        public static final int search_bar = 2131364659;
        public static final int search_icon = 2131364664;
        public static final int sv_agreement = 2131364792;
        public static final int swipe = 2131364797;
        public static final int switch_mute = 2131364801;
        public static final int switch_top = 2131364803;
        public static final int tab_container = 2131364806;
        public static final int tab_read = 2131364809;
        public static final int tab_text = 2131364810;
        public static final int tab_tv = 2131364811;
        public static final int tab_un_read = 2131364812;
        public static final int title = 2131364876;
        public static final int tv_add_contact = 2131365452;
        public static final int tv_add_friend = 2131365453;
        public static final int tv_alias_name = 2131365463;
        public static final int tv_black = 2131365498;
        public static final int tv_cancel = 2131365506;
        public static final int tv_chat = 2131365516;
        public static final int tv_confirm = 2131365536;
        public static final int tv_contact_list_title = 2131365538;
        public static final int tv_contact_title = 2131365539;
        public static final int tv_conversation_group_name = 2131365545;
        public static final int tv_conversation_group_notice = 2131365546;
        public static final int tv_conversation_group_notice_null = 2131365547;
        public static final int tv_conversation_list_title = 2131365550;
        public static final int tv_conversation_member_name = 2131365551;
        public static final int tv_desc = 2131365585;
        public static final int tv_file_size = 2131365623;
        public static final int tv_friend = 2131365629;
        public static final int tv_input_count = 2131365667;
        public static final int tv_invite_agree = 2131365671;
        public static final int tv_invite_reject = 2131365674;
        public static final int tv_is_friend = 2131365678;
        public static final int tv_is_invited = 2131365679;
        public static final int tv_is_myinvite = 2131365680;
        public static final int tv_main = 2131365704;
        public static final int tv_marks = 2131365705;
        public static final int tv_member_count = 2131365710;
        public static final int tv_member_name = 2131365711;
        public static final int tv_mine_custom_1 = 2131365713;
        public static final int tv_mine_custom_title = 2131365714;
        public static final int tv_mine_name = 2131365715;
        public static final int tv_mine_portrait = 2131365716;
        public static final int tv_mine_uuid = 2131365718;
        public static final int tv_mine_uuid_copy = 2131365719;
        public static final int tv_mine_uuid_tx = 2131365720;
        public static final int tv_mobile_tx = 2131365721;
        public static final int tv_more = 2131365726;
        public static final int tv_more_action = 2131365727;
        public static final int tv_msg_local = 2131365733;
        public static final int tv_msg_server_detail = 2131365736;
        public static final int tv_nick_name = 2131365751;
        public static final int tv_online = 2131365768;
        public static final int tv_read = 2131365837;
        public static final int tv_reject = 2131365853;
        public static final int tv_tag_list = 2131365927;
        public static final int tv_time = 2131365934;
        public static final int tv_title = 2131365939;
        public static final int tv_uid = 2131365961;
        public static final int tv_un_read = 2131365962;
        public static final int tv_unread_num = 2131365968;
        public static final int tv_uuid = 2131365978;
        public static final int un_read_under = 2131366034;
        public static final int user_count = 2131366043;
        public static final int user_list = 2131366045;
        public static final int userList = 2131366042;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_edit_group_name = 2131558659;
        public static final int dialog_exit_group_notice = 2131558667;
        public static final int dialog_user_profile_more = 2131558736;
        public static final int ve_im_activity_conv_detail = 2131559669;
        public static final int ve_im_activity_create_group = 2131559670;
        public static final int ve_im_activity_create_select_single = 2131559672;
        public static final int ve_im_activity_debug_ext_layout = 2131559673;
        public static final int ve_im_activity_detail_group_chat = 2131559674;
        public static final int ve_im_activity_detail_manager_layout = 2131559677;
        public static final int ve_im_activity_detail_singel_chat = 2131559678;
        public static final int ve_im_activity_edit_group_name = 2131559679;
        public static final int ve_im_activity_member_list_layout = 2131559689;
        public static final int ve_im_activity_member_list_select_layout = 2131559690;
        public static final int ve_im_activity_my_profile_edit_layout = 2131559694;
        public static final int ve_im_activity_receipt_list_layout = 2131559695;
        public static final int ve_im_activity_search_conv_layout = 2131559696;
        public static final int ve_im_activity_user_list_layout = 2131559698;
        public static final int ve_im_activity_user_profile_edit_layout = 2131559699;
        public static final int ve_im_actvity_mine_portrait_edit_layout = 2131559701;
        public static final int ve_im_fragment_contact_invite_list = 2131559702;
        public static final int ve_im_fragment_contact_list = 2131559703;
        public static final int ve_im_fragment_conve = 2131559704;
        public static final int ve_im_fragment_friend_conv_list = 2131559705;
        public static final int ve_im_fragment_media_by_type = 2131559706;
        public static final int ve_im_fragment_search_by_type = 2131559710;
        public static final int ve_im_item_edit_portrait = 2131559711;
        public static final int ve_im_item_media_file_layout = 2131559712;
        public static final int ve_im_item_search_div_layout = 2131559713;
        public static final int ve_im_item_search_msg_image_layout = 2131559714;
        public static final int ve_im_item_search_msg_layout = 2131559715;
        public static final int ve_im_item_search_msg_video_layout = 2131559716;
        public static final int ve_im_item_search_page_fragment = 2131559717;
        public static final int ve_im_message_activity_user_select_layout = 2131559720;
        public static final int ve_im_msg_activity_edit_group_name = 2131559722;
        public static final int ve_im_msg_recycler_view_item_member_notid = 2131559723;
        public static final int ve_im_popup_window_create_chat = 2131559724;
        public static final int ve_im_profile_activity_edit_group_name = 2131559726;
        public static final int ve_im_recycler_view_item_member_select_notid = 2131559728;
        public static final int ve_im_recycler_view_item_user_notid = 2131559729;
        public static final int ve_im_recycler_view_item_user_select_notid = 2131559730;
        public static final int ve_im_search_bar = 2131559731;
        public static final int ve_im_tab_search_item = 2131559733;
        public static final int ve_item_contact = 2131559734;
        public static final int ve_item_contact_invite = 2131559735;
        public static final int ve_item_contact_list_action = 2131559736;
        public static final int ve_item_dialog_add_contact = 2131559737;
        public static final int ve_item_login_layout = 2131559740;
        public static final int ve_recycler_view_item_message_group_memeber = 2131559742;
        public static final int ve_recycler_view_item_message_user = 2131559743;

        private layout() {
        }
    }
}
