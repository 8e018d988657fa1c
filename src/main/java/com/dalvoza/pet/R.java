package com.dalvoza.pet;

public final class R {
  private R() {}

  public static final class anim {
    public static final int chat_hand_tips=0x7f01001f;

    public static final int dialog_new_user_in=0x7f01002f;

    public static final int dialog_new_user_out=0x7f010030;

    public static final int slide_in=0x7f010068;

    public static final int slide_out=0x7f010069;

    private anim() {}
  }

  public static final class color {
    public static final int black=0x7f060039;

    public static final int color_20p_277ef1=0x7f06007c;

    public static final int color_20p_ffffff=0x7f060082;

    public static final int color_277ef1=0x7f060088;

    public static final int color_30p_001aff=0x7f06008d;

    public static final int color_30p_8e00ff=0x7f06008e;

    public static final int color_30p_ff0000=0x7f06008f;

    public static final int color_333333=0x7f060091;

    public static final int color_3p_277ef1=0x7f060095;

    public static final int color_50p_000000=0x7f06009e;

    public static final int color_50p_ffffff=0x7f0600a3;

    public static final int color_5p_000000=0x7f0600aa;

    public static final int color_60p_ffffff=0x7f0600b1;

    public static final int color_666666=0x7f0600b4;

    public static final int color_70p_000000=0x7f0600b6;

    public static final int color_70p_ffffff=0x7f0600ba;

    public static final int color_777777=0x7f0600bc;

    public static final int color_80p_ffffff=0x7f0600c3;

    public static final int color_aaaaaa=0x7f0600d8;

    public static final int color_b4ffff=0x7f0600db;

    public static final int color_e0e0e0=0x7f0600ea;

    public static final int color_ECECEC=0x7f0600d0;

    public static final int color_F5333F=0x7f0600d3;

    public static final int color_ffffff=0x7f060147;

    public static final int purple_200=0x7f0602f2;

    public static final int purple_500=0x7f0602f3;

    public static final int purple_700=0x7f0602f4;

    public static final int teal_200=0x7f06030d;

    public static final int teal_700=0x7f06030e;

    public static final int white=0x7f060394;

    private color() {}
  }

  public static final class drawable {
    public static final int animation_loading_new_user=0x7f080061;

    public static final int animation_pet_door_nan=0x7f080062;

    public static final int animation_pet_door_nv=0x7f080063;

    public static final int ic_area_active=0x7f080245;

    public static final int ic_ask_give_suit_bg=0x7f080247;

    public static final int ic_ask_give_suit_text_bg=0x7f080248;

    public static final int ic_btn_ad=0x7f080257;

    public static final int ic_btn_invite=0x7f080258;

    public static final int ic_btn_look_playet=0x7f080259;

    public static final int ic_btn_score_get=0x7f08025a;

    public static final int ic_btn_score_get_already=0x7f08025b;

    public static final int ic_btn_unlock_playet=0x7f08025c;

    public static final int ic_chat_head_tips=0x7f080265;

    public static final int ic_chat_tips_hand=0x7f080266;

    public static final int ic_conversation_bg=0x7f080276;

    public static final int ic_daily_tasks_ad=0x7f08027b;

    public static final int ic_daily_tasks_bg=0x7f08027c;

    public static final int ic_daily_tasks_bottom_bg=0x7f08027d;

    public static final int ic_daily_tasks_invite=0x7f08027e;

    public static final int ic_daily_tasks_look_playet=0x7f08027f;

    public static final int ic_daily_tasks_playet=0x7f080280;

    public static final int ic_daily_tasks_unlock_playet=0x7f080281;

    public static final int ic_default_pet_head=0x7f080286;

    public static final int ic_dialog_bottom_bg=0x7f080289;

    public static final int ic_dialog_boy=0x7f08028a;

    public static final int ic_dialog_boy_unselect=0x7f08028b;

    public static final int ic_dialog_center=0x7f08028c;

    public static final int ic_dialog_girl=0x7f08028f;

    public static final int ic_dialog_girl_unselect=0x7f080290;

    public static final int ic_dialog_lights=0x7f080291;

    public static final int ic_dialog_middle_bg=0x7f080292;

    public static final int ic_dialog_middle_dynamic_bg=0x7f080293;

    public static final int ic_dialog_score_middle_bg=0x7f080294;

    public static final int ic_dialog_top_bg=0x7f080295;

    public static final int ic_diamond=0x7f080296;

    public static final int ic_diamond_debris_door=0x7f080297;

    public static final int ic_diamond_debris_icon=0x7f080298;

    public static final int ic_diamond_debris_top_bg=0x7f080299;

    public static final int ic_diamond_record_bg=0x7f08029a;

    public static final int ic_diamond_record_walllet_bg=0x7f08029b;

    public static final int ic_diamond_small=0x7f08029c;

    public static final int ic_digital_show_copy=0x7f08029d;

    public static final int ic_digital_show_detail_bg=0x7f08029e;

    public static final int ic_digital_show_next=0x7f08029f;

    public static final int ic_digital_show_previous=0x7f0802a0;

    public static final int ic_dress_up=0x7f0802ad;

    public static final int ic_dress_up_btn=0x7f0802ae;

    public static final int ic_dress_up_dialog=0x7f0802af;

    public static final int ic_dress_up_price_icon=0x7f0802b0;

    public static final int ic_dynamic=0x7f0802b1;

    public static final int ic_empty_my_video=0x7f0802b4;

    public static final int ic_empty_playlet_search=0x7f0802b5;

    public static final int ic_exchange_btn=0x7f0802b9;

    public static final int ic_exchange_method_checked=0x7f0802bc;

    public static final int ic_exchange_method_checked_bg=0x7f0802bd;

    public static final int ic_exchange_method_uncheck=0x7f0802be;

    public static final int ic_exchange_root=0x7f0802bf;

    public static final int ic_exchange_skin_bg=0x7f0802c0;

    public static final int ic_get_score_bg=0x7f0802c7;

    public static final int ic_give_digital_show_checked_bg=0x7f0802c9;

    public static final int ic_gold=0x7f0802cd;

    public static final int ic_gold_coin=0x7f0802ce;

    public static final int ic_gold_coin_signed=0x7f0802d0;

    public static final int ic_gold_get=0x7f0802d1;

    public static final int ic_home_door_text_notice_bg=0x7f0802da;

    public static final int ic_knapsack=0x7f0802fb;

    public static final int ic_launcher_background=0x7f0802fe;

    public static final int ic_launcher_foreground=0x7f0802ff;

    public static final int ic_list_shadow=0x7f080300;

    public static final int ic_location_bottom=0x7f080304;

    public static final int ic_location_top=0x7f080305;

    public static final int ic_minus=0x7f080313;

    public static final int ic_new_user_loading_1=0x7f080332;

    public static final int ic_new_user_loading_2=0x7f080333;

    public static final int ic_new_user_loading_3=0x7f080334;

    public static final int ic_new_user_loading_4=0x7f080335;

    public static final int ic_new_user_loading_5=0x7f080336;

    public static final int ic_new_user_loading_6=0x7f080337;

    public static final int ic_pet_area_detail=0x7f080346;

    public static final int ic_pet_bg=0x7f080347;

    public static final int ic_pet_chat_send=0x7f080348;

    public static final int ic_pet_coin_more_white=0x7f080349;

    public static final int ic_pet_detail_bg=0x7f08034a;

    public static final int ic_pet_dialog_close=0x7f08034b;

    public static final int ic_pet_diamond_detail=0x7f08034c;

    public static final int ic_pet_diamond_wallet_detail=0x7f08034d;

    public static final int ic_pet_donate_score=0x7f08034e;

    public static final int ic_pet_door=0x7f08034f;

    public static final int ic_pet_door_nan_left=0x7f080350;

    public static final int ic_pet_door_nan_right=0x7f080351;

    public static final int ic_pet_door_nv_left=0x7f080352;

    public static final int ic_pet_door_nv_right=0x7f080353;

    public static final int ic_pet_down_black=0x7f080354;

    public static final int ic_pet_dress_icon=0x7f080355;

    public static final int ic_pet_dress_list_item_icon=0x7f080356;

    public static final int ic_pet_empty_icon=0x7f080357;

    public static final int ic_pet_frame=0x7f080358;

    public static final int ic_pet_friend=0x7f080359;

    public static final int ic_pet_get_score=0x7f08035a;

    public static final int ic_pet_give_yes_icon=0x7f08035b;

    public static final int ic_pet_head_bg=0x7f08035c;

    public static final int ic_pet_header_head_bg=0x7f08035d;

    public static final int ic_pet_level_four=0x7f08035e;

    public static final int ic_pet_level_one=0x7f08035f;

    public static final int ic_pet_level_three=0x7f080360;

    public static final int ic_pet_level_two=0x7f080361;

    public static final int ic_pet_merge_suit_bg_bottom=0x7f080362;

    public static final int ic_pet_merge_suit_bg_center=0x7f080363;

    public static final int ic_pet_merge_suit_bg_top=0x7f080364;

    public static final int ic_pet_merge_suit_confirm_bg=0x7f080365;

    public static final int ic_pet_merge_suit_person_bg_bottom=0x7f080366;

    public static final int ic_pet_score_detail=0x7f080367;

    public static final int ic_pet_score_donate=0x7f080368;

    public static final int ic_pet_score_wallet_detail=0x7f080369;

    public static final int ic_pet_search_friend=0x7f08036a;

    public static final int ic_pet_select_show=0x7f08036b;

    public static final int ic_pet_show_checked=0x7f08036c;

    public static final int ic_pet_show_unchecked=0x7f08036d;

    public static final int ic_pet_start_detail=0x7f08036e;

    public static final int ic_pet_task_invite_wenhao=0x7f08036f;

    public static final int ic_pet_trends_icon=0x7f080370;

    public static final int ic_pet_trends_price_icon=0x7f080371;

    public static final int ic_pet_wait_merge_suit_select_bg=0x7f080372;

    public static final int ic_plus=0x7f08038d;

    public static final int ic_prop=0x7f08038f;

    public static final int ic_prop_bottom_text_bg=0x7f080390;

    public static final int ic_prop_desc_icon=0x7f080391;

    public static final int ic_prop_normal_icon=0x7f080392;

    public static final int ic_prop_person=0x7f080393;

    public static final int ic_prop_person_bg=0x7f080394;

    public static final int ic_prop_tab_select=0x7f080395;

    public static final int ic_prop_tab_select_indicator=0x7f080396;

    public static final int ic_prop_tab_select_indicator_bg=0x7f080397;

    public static final int ic_put_on=0x7f080398;

    public static final int ic_score_record_bg=0x7f0803aa;

    public static final int ic_score_record_wallet_bg=0x7f0803ab;

    public static final int ic_select_ask_give_show_item_bg=0x7f0803ae;

    public static final int ic_sign_already=0x7f0803ba;

    public static final int ic_skin_info_bg=0x7f0803bd;

    public static final int ic_skin_to_get=0x7f0803be;

    public static final int ic_start_contribute=0x7f0803f6;

    public static final int ic_tab_select=0x7f0803f9;

    public static final int ic_task_icon=0x7f0803fa;

    public static final int ic_task_rate_bg=0x7f0803fb;

    public static final int ic_trends_bg_style=0x7f080401;

    public static final int ic_trends_bg_style1=0x7f080402;

    public static final int ic_trends_bg_style2=0x7f080403;

    public static final int ic_trends_bg_style3=0x7f080404;

    public static final int ic_trends_bg_style4=0x7f080405;

    public static final int ic_trends_button_bg=0x7f080406;

    public static final int ic_trends_can_give_show_dialog_bg=0x7f080407;

    public static final int ic_trends_can_give_show_show_bg=0x7f080408;

    public static final int ic_trends_get_gift_bg=0x7f080409;

    public static final int ic_trends_get_gift_bg_no=0x7f08040a;

    public static final int ic_trends_goods=0x7f08040b;

    public static final int ic_wait_merge_suit_icon=0x7f080456;

    public static final int ic_wenhao_white=0x7f080465;

    public static final int icon_back_w=0x7f08047a;

    public static final int img_dress_up_selected=0x7f0804df;

    public static final int img_dress_up_un_selected=0x7f0804e0;

    public static final int img_pet_empty=0x7f0804e3;

    public static final int img_pet_top_bg=0x7f0804e4;

    public static final int img_real_name=0x7f0804e5;

    public static final int img_sex_dialog_bg=0x7f0804ea;

    public static final int img_userinfo_bg=0x7f0804eb;

    public static final int seekbar_bg=0x7f0807a8;

    public static final int seekbar_loading_bg=0x7f0807a9;

    public static final int shape_10p_96bff8_cbb4f21a_r12=0x7f0807c1;

    public static final int shape_10p_ffffff_ffffff_12dp=0x7f0807c8;

    public static final int shape_10p_ffffff_ffffff_16dp=0x7f0807c9;

    public static final int shape_btn_left_bg=0x7f080803;

    public static final int shape_btn_right_bg=0x7f080804;

    public static final int shape_digital_show_checked_bg=0x7f08080a;

    public static final int shape_dressup_count_btm_r12=0x7f08080b;

    public static final int shape_e5e5e5_b1_r24=0x7f080810;

    public static final int shape_ececec_ececec_3dp=0x7f08081a;

    public static final int shape_f7f8fa_8dp=0x7f080838;

    public static final int shape_f8f9ff_12dp_top=0x7f080842;

    public static final int shape_f8f9ff_16dp_top=0x7f080843;

    public static final int shape_f8f9ff_8dp=0x7f080845;

    public static final int shape_ffffff_20p_ffffff_12dp=0x7f08085c;

    public static final int shape_ffffff_50p_000000_6dp=0x7f08085d;

    public static final int shape_ffffff_ffffff_12dp=0x7f08085f;

    public static final int shape_ffffff_ffffff_12dp_top=0x7f080860;

    public static final int shape_ffffff_ffffff_16dp=0x7f080861;

    public static final int shape_ffffff_ffffff_16dp_top=0x7f080862;

    public static final int shape_ffffff_ffffff_3dp=0x7f080865;

    public static final int shape_ffffff_ffffff_3dp_bottom_border=0x7f080866;

    public static final int shape_friend_task_status_filter_bg=0x7f08086f;

    public static final int shape_invite_task_desc_dialog_bg=0x7f080880;

    public static final int shape_my_toast_bg=0x7f080882;

    public static final int shape_search_friend_bg=0x7f080888;

    public static final int shape_sex_dialog_confirm=0x7f080889;

    public static final int shape_sex_dialog_confirm_r6=0x7f08088a;

    public static final int shape_talk_ai_bg=0x7f08088c;

    public static final int shape_talk_self_bg=0x7f08088d;

    public static final int shape_task_hint_bg=0x7f08088e;

    public static final int shape_trends_item_give_btn_bg=0x7f08089a;

    public static final int shape_trends_item_give_btn_bg_50p=0x7f08089b;

    public static final int shape_wallet_record_item_bg=0x7f0808a0;

    private drawable() {}
  }

  public static final class id {
    public static final int btm_ll=0x7f0a00d4;

    public static final int cl=0x7f0a0183;

    public static final int cl_welfare=0x7f0a01b9;

    public static final int constraint_root=0x7f0a01ce;

    public static final int contributeView=0x7f0a01eb;

    public static final int dress_icon=0x7f0a0338;

    public static final int et_coin_count=0x7f0a0372;

    public static final int et_input=0x7f0a037f;

    public static final int et_search_keyword=0x7f0a0395;

    public static final int fl_main=0x7f0a03f9;

    public static final int footer_view=0x7f0a040a;

    public static final int get_ll=0x7f0a041b;

    public static final int ic_give_status=0x7f0a0443;

    public static final int infoView=0x7f0a0468;

    public static final int item_icon=0x7f0a048d;

    public static final int item_txt_ll=0x7f0a049e;

    public static final int ivEmpty=0x7f0a04a2;

    public static final int iv_area=0x7f0a04b4;

    public static final int iv_avatar=0x7f0a04b5;

    public static final int iv_back=0x7f0a04b6;

    public static final int iv_bg=0x7f0a04ba;

    public static final int iv_bg_center=0x7f0a04bb;

    public static final int iv_bottom_bg=0x7f0a04bf;

    public static final int iv_boy=0x7f0a04c0;

    public static final int iv_checked=0x7f0a04c8;

    public static final int iv_checked_debris=0x7f0a04c9;

    public static final int iv_checked_diamond=0x7f0a04ca;

    public static final int iv_close=0x7f0a04cd;

    public static final int iv_coin=0x7f0a04cf;

    public static final int iv_copy=0x7f0a04e7;

    public static final int iv_copy2=0x7f0a04e8;

    public static final int iv_cover=0x7f0a04eb;

    public static final int iv_default_sort=0x7f0a04f3;

    public static final int iv_diamond=0x7f0a04f7;

    public static final int iv_diamond2=0x7f0a04f8;

    public static final int iv_donate_score=0x7f0a04fa;

    public static final int iv_door=0x7f0a04fb;

    public static final int iv_dress_up=0x7f0a04ff;

    public static final int iv_dynamic=0x7f0a0500;

    public static final int iv_exchange_root=0x7f0a0505;

    public static final int iv_friend=0x7f0a050a;

    public static final int iv_get_score=0x7f0a050b;

    public static final int iv_girl=0x7f0a050d;

    public static final int iv_goods=0x7f0a0511;

    public static final int iv_hand=0x7f0a0518;

    public static final int iv_head=0x7f0a0519;

    public static final int iv_knapsack=0x7f0a0527;

    public static final int iv_level=0x7f0a052a;

    public static final int iv_light=0x7f0a052c;

    public static final int iv_middle=0x7f0a0539;

    public static final int iv_minus=0x7f0a053d;

    public static final int iv_next=0x7f0a0546;

    public static final int iv_person=0x7f0a054e;

    public static final int iv_person_bg=0x7f0a054f;

    public static final int iv_pic=0x7f0a0551;

    public static final int iv_plus=0x7f0a0555;

    public static final int iv_previous=0x7f0a0559;

    public static final int iv_prop=0x7f0a055e;

    public static final int iv_search=0x7f0a0561;

    public static final int iv_select=0x7f0a0564;

    public static final int iv_selected_icon=0x7f0a0565;

    public static final int iv_send=0x7f0a0566;

    public static final int iv_start=0x7f0a056c;

    public static final int iv_switch=0x7f0a056f;

    public static final int iv_top=0x7f0a0576;

    public static final int iv_top_bg=0x7f0a0577;

    public static final int iv_using=0x7f0a057b;

    public static final int iv_wenhao=0x7f0a0582;

    public static final int layout_ai=0x7f0a07dc;

    public static final int layout_balance=0x7f0a07e2;

    public static final int layout_count=0x7f0a07f4;

    public static final int layout_count_info=0x7f0a07f5;

    public static final int layout_debris=0x7f0a07fe;

    public static final int layout_desc=0x7f0a07ff;

    public static final int layout_diamond=0x7f0a0801;

    public static final int layout_digital_show=0x7f0a0803;

    public static final int layout_exchange=0x7f0a0806;

    public static final int layout_filter=0x7f0a0807;

    public static final int layout_mt_count=0x7f0a082b;

    public static final int layout_normal=0x7f0a0830;

    public static final int layout_refresh=0x7f0a084b;

    public static final int layout_root=0x7f0a084f;

    public static final int layout_search=0x7f0a0852;

    public static final int layout_seekBar_loading=0x7f0a0853;

    public static final int layout_self=0x7f0a0855;

    public static final int layout_show=0x7f0a0858;

    public static final int layout_status_select=0x7f0a085a;

    public static final int layout_suit_show=0x7f0a085b;

    public static final int layout_title=0x7f0a085e;

    public static final int layout_top=0x7f0a085f;

    public static final int line=0x7f0a0876;

    public static final int ll_bg=0x7f0a0890;

    public static final int ll_bottom=0x7f0a0892;

    public static final int ll_count=0x7f0a089b;

    public static final int ll_data=0x7f0a089e;

    public static final int ll_diamond=0x7f0a08a3;

    public static final int ll_list=0x7f0a08bd;

    public static final int ll_name=0x7f0a08c4;

    public static final int ll_outer=0x7f0a08c9;

    public static final int ll_progress=0x7f0a08d6;

    public static final int ll_score=0x7f0a08dc;

    public static final int ll_status=0x7f0a08e3;

    public static final int ll_title=0x7f0a08e7;

    public static final int ll_to_name=0x7f0a08e8;

    public static final int mPager=0x7f0a0915;

    public static final int price_ll=0x7f0a0a97;

    public static final int recyclerView=0x7f0a0ab0;

    public static final int recyclerView_tab=0x7f0a0ab1;

    public static final int rv_chat_tips=0x7f0a0ae4;

    public static final int rv_data=0x7f0a0ae8;

    public static final int rv_digital_show=0x7f0a0aec;

    public static final int rv_suit=0x7f0a0b11;

    public static final int scoreView=0x7f0a0b29;

    public static final int seekBar=0x7f0a0b3e;

    public static final int seekBar_loading=0x7f0a0b3f;

    public static final int serviceCharge_ll=0x7f0a0b47;

    public static final int space_view=0x7f0a0b77;

    public static final int status_filter_view=0x7f0a0bad;

    public static final int tabLayout=0x7f0a0bc4;

    public static final int taskView=0x7f0a0be0;

    public static final int task_icon=0x7f0a0be1;

    public static final int title_txt=0x7f0a0c12;

    public static final int toast_view=0x7f0a0c16;

    public static final int toolView=0x7f0a0c18;

    public static final int top_bg=0x7f0a0c1e;

    public static final int top_txt_balance=0x7f0a0c25;

    public static final int top_txt_one=0x7f0a0c26;

    public static final int trends_icon=0x7f0a0c30;

    public static final int tv_active_count=0x7f0a0e44;

    public static final int tv_activity=0x7f0a0e45;

    public static final int tv_add=0x7f0a0e4b;

    public static final int tv_ai_content=0x7f0a0e54;

    public static final int tv_area_count=0x7f0a0e6a;

    public static final int tv_bsn=0x7f0a0e7d;

    public static final int tv_bsn_beian_no=0x7f0a0e7e;

    public static final int tv_card_name=0x7f0a0e85;

    public static final int tv_checked_suit_name=0x7f0a0e8d;

    public static final int tv_close=0x7f0a0e91;

    public static final int tv_coin_count=0x7f0a0e94;

    public static final int tv_complete=0x7f0a0e9d;

    public static final int tv_confirm=0x7f0a0ea0;

    public static final int tv_content=0x7f0a0ea4;

    public static final int tv_copy_phone=0x7f0a0eb9;

    public static final int tv_count=0x7f0a0ebd;

    public static final int tv_create_time=0x7f0a0ec2;

    public static final int tv_debris_balance=0x7f0a0ecb;

    public static final int tv_debris_door=0x7f0a0ecc;

    public static final int tv_debris_use=0x7f0a0ecd;

    public static final int tv_desc=0x7f0a0ed1;

    public static final int tv_detail=0x7f0a0ed2;

    public static final int tv_diamond=0x7f0a0ed4;

    public static final int tv_diamond_balance=0x7f0a0ed5;

    public static final int tv_diamond_count=0x7f0a0ed6;

    public static final int tv_diamond_count2=0x7f0a0ed7;

    public static final int tv_diamond_use=0x7f0a0ed9;

    public static final int tv_dress_up_tab=0x7f0a0ee4;

    public static final int tv_effectiveDays=0x7f0a0eeb;

    public static final int tv_exchange=0x7f0a0ef1;

    public static final int tv_get=0x7f0a0efe;

    public static final int tv_get_mt_count=0x7f0a0f02;

    public static final int tv_give=0x7f0a0f04;

    public static final int tv_goods_desc=0x7f0a0f10;

    public static final int tv_has_count=0x7f0a0f17;

    public static final int tv_im_door=0x7f0a0f1e;

    public static final int tv_info=0x7f0a0f22;

    public static final int tv_left=0x7f0a0f38;

    public static final int tv_mt_count=0x7f0a0f6e;

    public static final int tv_name=0x7f0a0f72;

    public static final int tv_nickname=0x7f0a0f78;

    public static final int tv_noData=0x7f0a0f7a;

    public static final int tv_notice=0x7f0a0f7c;

    public static final int tv_number=0x7f0a0f82;

    public static final int tv_phone=0x7f0a0fa6;

    public static final int tv_point=0x7f0a0fb8;

    public static final int tv_price=0x7f0a0fba;

    public static final int tv_privilege_desc=0x7f0a0fbc;

    public static final int tv_progress=0x7f0a0fbd;

    public static final int tv_put_bag=0x7f0a0fc7;

    public static final int tv_recharge=0x7f0a0fd1;

    public static final int tv_right=0x7f0a0fe1;

    public static final int tv_score=0x7f0a0fe8;

    public static final int tv_score_number=0x7f0a0fe9;

    public static final int tv_score_status=0x7f0a0fea;

    public static final int tv_search=0x7f0a0fed;

    public static final int tv_self_content=0x7f0a0ff3;

    public static final int tv_serviceCharge=0x7f0a0ff5;

    public static final int tv_service_mt_count=0x7f0a0ff7;

    public static final int tv_show_select=0x7f0a0ffe;

    public static final int tv_star_contribution=0x7f0a1008;

    public static final int tv_star_count=0x7f0a1009;

    public static final int tv_start_count=0x7f0a100c;

    public static final int tv_status=0x7f0a100e;

    public static final int tv_status_all=0x7f0a100f;

    public static final int tv_status_finish=0x7f0a1010;

    public static final int tv_status_unfinish=0x7f0a1011;

    public static final int tv_sure=0x7f0a1014;

    public static final int tv_tab_name=0x7f0a101c;

    public static final int tv_tab_name_line=0x7f0a101d;

    public static final int tv_tab_status=0x7f0a1020;

    public static final int tv_task_rate=0x7f0a102c;

    public static final int tv_time=0x7f0a102e;

    public static final int tv_title=0x7f0a1033;

    public static final int tv_to_be_release=0x7f0a1038;

    public static final int tv_to_name=0x7f0a1039;

    public static final int tv_top=0x7f0a103f;

    public static final int tv_unit=0x7f0a104b;

    public static final int tv_use=0x7f0a1055;

    public static final int tv_xm_beian_no=0x7f0a107d;

    public static final int view_bottom=0x7f0a10c0;

    public static final int view_circle=0x7f0a10c3;

    public static final int view_line=0x7f0a10ca;

    public static final int view_pager=0x7f0a10cf;

    public static final int view_place=0x7f0a10d2;

    public static final int view_top_place=0x7f0a10d9;

    private id() {}
  }

  public static final class layout {
    public static final int activity_diamond_debris_record=0x7f0d002c;

    public static final int activity_diamond_debris_rules=0x7f0d002d;

    public static final int activity_digital_show_detail=0x7f0d002e;

    public static final int activity_friend_list=0x7f0d0037;

    public static final int activity_merge_suit=0x7f0d0048;

    public static final int activity_pet_chat=0x7f0d005f;

    public static final int activity_pet_main=0x7f0d0060;

    public static final int activity_record_list=0x7f0d0068;

    public static final int activity_record_list_old=0x7f0d0069;

    public static final int dialog_ask_give_suit=0x7f0d00ef;

    public static final int dialog_backpack=0x7f0d00f0;

    public static final int dialog_can_give_show=0x7f0d00f6;

    public static final int dialog_diamond_task_desc=0x7f0d00fe;

    public static final int dialog_digital_show_give_confrim=0x7f0d00ff;

    public static final int dialog_dress_up=0x7f0d0101;

    public static final int dialog_dynamic=0x7f0d0102;

    public static final int dialog_exchange_method=0x7f0d0106;

    public static final int dialog_exchange_skin=0x7f0d0108;

    public static final int dialog_exchange_skin_success=0x7f0d0109;

    public static final int dialog_exchange_suit=0x7f0d010a;

    public static final int dialog_get_score=0x7f0d010d;

    public static final int dialog_invite_task_desc=0x7f0d0112;

    public static final int dialog_merge_suit_success=0x7f0d0115;

    public static final int dialog_pet_chat_count_buy=0x7f0d011e;

    public static final int dialog_pet_new_user_show=0x7f0d011f;

    public static final int dialog_prop=0x7f0d0129;

    public static final int dialog_real_name=0x7f0d012a;

    public static final int dialog_score_task=0x7f0d012d;

    public static final int dialog_select_ask_give_show=0x7f0d012e;

    public static final int dialog_select_sex=0x7f0d0130;

    public static final int dialog_skin_info=0x7f0d0133;

    public static final int dialog_trends=0x7f0d014b;

    public static final int dialog_use_dress_up=0x7f0d014f;

    public static final int fragment_backpack=0x7f0d01b7;

    public static final int fragment_backpack_item=0x7f0d01b8;

    public static final int fragment_dress_up=0x7f0d01b9;

    public static final int fragment_prop=0x7f0d01ce;

    public static final int fragment_record=0x7f0d01d2;

    public static final int fragment_record_old=0x7f0d01d3;

    public static final int fragment_trends=0x7f0d01e2;

    public static final int item_backpack_dressup=0x7f0d01f6;

    public static final int item_can_give_show=0x7f0d01f9;

    public static final int item_chat_count_buy_config=0x7f0d01fd;

    public static final int item_debris_record=0x7f0d01ff;

    public static final int item_digital_show_detail=0x7f0d0200;

    public static final int item_digital_show_in_merge_suit=0x7f0d0201;

    public static final int item_dress_up=0x7f0d0203;

    public static final int item_give_skin=0x7f0d0205;

    public static final int item_pet_chat_content=0x7f0d021d;

    public static final int item_pet_chat_tips=0x7f0d021e;

    public static final int item_pet_dialog_tab=0x7f0d021f;

    public static final int item_pet_friend=0x7f0d0220;

    public static final int item_prop=0x7f0d022c;

    public static final int item_prop_dialog_tab=0x7f0d022d;

    public static final int item_record=0x7f0d0233;

    public static final int item_record_old=0x7f0d0234;

    public static final int item_select_ask_give_show=0x7f0d0236;

    public static final int item_task=0x7f0d0263;

    public static final int item_task_sign=0x7f0d0264;

    public static final int item_trends=0x7f0d026a;

    public static final int item_wait_merge_suit=0x7f0d0274;

    public static final int layout_contribute=0x7f0d0324;

    public static final int layout_empty_footer_view=0x7f0d0326;

    public static final int layout_friend_task_status_filter_view=0x7f0d0328;

    public static final int layout_my_toast_view=0x7f0d0335;

    public static final int layout_pet_chat_footer_view=0x7f0d033b;

    public static final int layout_pet_chat_header_view=0x7f0d033c;

    public static final int layout_pet_list_empty=0x7f0d033d;

    public static final int layout_pet_score=0x7f0d033e;

    public static final int layout_pet_status_list_empty_data=0x7f0d033f;

    public static final int layout_pet_tools=0x7f0d0340;

    public static final int layout_place_footer=0x7f0d0341;

    public static final int layout_task_header=0x7f0d036c;

    public static final int layout_user_pet_info_view=0x7f0d0375;

    public static final int view_day_sign=0x7f0d0542;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f0f0002;

    public static final int ic_launcher_round=0x7f0f0003;

    private mipmap() {}
  }

  public static final class raw {
    public static final int welcome_new_user=0x7f110002;

    private raw() {}
  }

  public static final class string {
    public static final int app_name=0x7f120043;

    public static final int pet_name=0x7f1202a1;

    private string() {}
  }

  public static final class style {
    public static final int BasePetTheme=0x7f1300f0;

    public static final int Theme_Mhxqmf=0x7f13025e;

    public static final int dialogAnimation=0x7f130384;

    public static final int dialogStyle=0x7f130385;

    public static final int newUserAnimation=0x7f1303a5;

    private style() {}
  }
}
