/*
 * Keeps the app's backend addresses as compile-time string constants in one companion object.
 * These are a few full base URLs, many endpoint paths meant to be joined onto a base, and the
 * request field names those endpoints read. BaseUrlConstant builds its API bases from URL_BASE_2
 * and Mhxq_URL_BASE_Release and passes each through serverUrl, so the app.server property can swap
 * scheme and host while the path is kept. Paths appear both with a leading /applet/ and with no
 * slash at all. Several paths and field names repeat under different constants, so each copy has
 * to be edited on its own.
 */
package com.calrolix.lib_core.constant

/**
 * Every member is a const val, so the compiler copies each string into the code that reads it. A
 * changed value only takes effect in modules that are recompiled against this class.
 */
class HttpConstant {
  companion object {
    /**
     * The bank card paths have no leading slash and no applet segment, so the base a caller joins
     * them to supplies the entire prefix.
     */
    const val My_Bind_Bank_Card = "user/bankInfo/add/info"
    const val My_Bind_Bank_Card_List = "user/bankInfo/list"
    const val My_Unbind_Bank_Card = "user/bankInfo/del"
    const val My_Prepare_Bind_Bank_Card = "user/bankInfo/pre/add"
    const val ready_apply_contract = "user/bankInfo/readyApplyContract"
    const val bf_confirmPay = "system/type/bf/confirmPay"
    /**
     * Ends in the same bf/confirmPay as bf_confirmPay and U_Star_Material_Config_Buy_Bf_Confirm,
     * but each sits under a different parent path. The three therefore name separate endpoints,
     * and none can stand in for another.
     */
    const val material_bf_confirmPay = "jdr/goods/bf/confirmPay"

    const val Mhxq_URL_BASE_Debug = "https://api-test.miniapp.example/"
    const val Mhxq_URL_BASE_Release = "https://applet.miniapp.example/"

    /**
     * A caller appends the invite code straight after the equals sign. That text follows #/, so
     * the code lands in the URL fragment, which a browser keeps on the client and does not send to
     * the server in the request.
     */
    const val URL_Share_Download = "https://api.appbackend.example/#/?inviteCode="
    const val URL_BASE_1 = "https://api-test.appbackend.example/"
    /**
     * Unlike URL_BASE_1 and URL_BASE_2, this ends in a file name rather than a slash, so it names
     * one resource instead of a prefix for the paths below.
     */
    const val URL_BASE_GET = "https://config.storage.example/url/url.txt"
    const val URL_BASE_2 = "https://api.appbackend.example/"
    /**
     * Has the same text as the segment basePetApiUrl appends to URL_BASE_2. That method writes the
     * literal itself, so changing this constant does not move that base.
     */
    const val URL_BASE_SUB = "applet/"
    // 登录
    const val U_LOGIN = "app/user/register_or_login"
    // 登录(一键登录)
    const val U_LOGIN_ONE = "app/user/one_click_login"
    /**
     * Every T_ constant from here to the end holds a request field name, not a path. The same
     * names recur in other groups as independent constants, such as inviteCode again in
     * T_LOGIN_INVITE_CODE.
     */
    const val T_LOGIN_ONE_TYPE = "type"
    const val T_LOGIN_ONE_DID = "dId"
    const val T_LOGIN_ONE_TOKEN = "token"
    const val T_LOGIN_ONE_INVITE_CODE = "inviteCode"
    // 登出
    const val U_LOGOUT = "app/user/logout"
    const val U_GET_DOWNLOADAPP = "mine/recommendation/task/recommend/one"
    const val U_Share_Poster = "mine/recommendation/task/poster/list"
    const val U_Get_Cdn_Url = "mine/index/getCdnUrl"
    const val U_Mentor_Wx = "mine/recommendation/task/tutor/phone"
    // 账号注销
    const val U_Delete_Account = "/applet/app/user/close/account"
    const val U_Cancel_Delete_Account = "/applet/app/user/close/cancel"

    // 解锁
    const val U_Ad_Unlock = "/applet/ad/log/updateIsClick"
    const val U_Add_Look_Ad_Log = "/applet/ad/log/add"

    // 剧集
    const val U_Author_Home_Playlet_List = "drama/playlet/page"
    const val U_Home_Playlet_Explore = "drama/page"
    const val U_Home_Playlet_Explore_Operation = "drama/operation"
    const val U_Home_Playlet_Author_Info = "drama/userInfo"
    const val U_Home_Playlet_Info = "drama/info"
    const val U_Home_Playlet_Random = "playlet/random"
    const val U_Home_Playlet_Share_Generate = "share/generate"
    const val U_Home_Playlet_Share_Info = "share/info"
    const val U_Home_Playlet_Explore_Like = "userLikes/update"
    const val U_Order_Copyright_Refund = "copyright/presale/order/refund"
    const val U_Order_Copyright_Pay = "copyright/presale/pay"
    const val U_Get_Theatre_Vip_Class = "/applet/playlet/classify/list"
    const val U_Get_Theatre_Vip_Playlet = "/applet/explore/classifyList"
    const val U_Get_Theatre_Vip_Playlet_Middle = "/applet/explore/goodDramaList"
    const val U_Get_Theatre_Vip_Playlet_Unlock = "/applet/video/unlocking"
    const val U_Get_Theatre_Vip_Playlet_Unlock_Config = "/applet/video/getSettingInfo"
    const val U_Get_Theatre_Vip_Playlet_Vip_Recharge = "/applet/system/type/video/buyVip"
    const val U_Get_Theatre_Vip_Playlet_Rank_List = "/applet/explore/newhotPlayTopList"
    // 兑换码
    const val U_Exchange_Cami = "/applet/vip/card/receive"
    /**
     * Has the same text as U_Get_Theatre_Vip_Playlet_Rank_List without its /applet/ prefix.
     * Resolved against a base ending in applet/, such as basePetApiUrl, both give
     * .../applet/explore/newhotPlayTopList. Against URL_BASE_2 alone, this one omits the applet
     * segment.
     */
    const val E_GET_TOP_LIST = "explore/newhotPlayTopList"
    /**
     * These keys repeat, spelled the same, as the T_GET_DUANJU_LIST_ keys below. The differences
     * are that this group has userId, while that one adds classify, framerId, history,
     * playletName, playletId and action.
     */
    const val T_GET_TOP_LIST_PAGENUM = "pageNum"
    const val T_GET_TOP_LIST_PAGESIZE = "pageSize"
    const val T_GET_TOP_LIST_ADMINID = "adminId"
    const val T_GET_TOP_LIST_TENANTID = "tenantId"
    const val T_GET_TOP_LIST_AGENTCODE = "agentCode"
    const val T_GET_TOP_LIST_PLATFORM = "platform"
    const val T_GET_TOP_LIST_USERID = "userId"

    const val A_GET_VERSION_INFO = "app/user/app_settings"
    const val T_GET_VERSION_INFO_TYPE = "type"

    // 微短剧
    const val T_GET_DUANJU_LIST_PAGENUM = "pageNum"
    const val T_GET_DUANJU_LIST_PAGESIZE = "pageSize"
    const val T_GET_DUANJU_LIST_ADMINID = "adminId"
    const val T_GET_DUANJU_LIST_AGENTCODE = "agentCode"
    const val T_GET_DUANJU_LIST_PLATFORM = "platform"
    const val T_GET_DUANJU_LIST_CLASSIFY = "classify"
    const val T_GET_DUANJU_LIST_FRAMERID = "framerId"
    const val T_GET_DUANJU_LIST_HISTORY = "history"
    const val T_GET_DUANJU_LIST_PLAYLETNAME = "playletName"
    const val T_GET_DUANJU_LIST_PLAYLETID = "playletId"
    const val T_GET_DUANJU_LIST_ACTION = "action"
    const val T_GET_DUANJU_LIST_TENANTID = "tenantId"
    /**
     * Has the same value as U_Playlet_List, so both constants name one endpoint, and both must be
     * changed if that endpoint moves.
     */
    const val P_GET_DUANJU_LIST = "playlet/list"
    /**
     * Held as the text 30 rather than as a number, so a caller needing an Int must parse it.
     */
    const val LIST_SIZE = "30"

    const val Mf_Integral_For_Vip_Config = "mf/integral/vip/score/getDetail"

    // app
    const val U_App_Qrcode = "mine/index/inviteQrcode"
    const val U_Applet_Qrcode = "mf/wx/min/get/unlimited/qRCode"

    // 支付宝
    const val U_Update_Alipay = "app/user/update/alipay"
    const val U_Alipay_Empower_Get = "user/alipay/system/get"
    const val U_Alipay_Empower = "user/alipay/system/oauth"
    const val U_Get_Self_Ad = "mf/advertising/getDetail"
    const val U_Log_Self_Ad = "mf/advertising/log/add"
    const val U_Save_Playlet_Log = "playlet/watch/record/save"
    const val U_Get_Playlet_Url = "playlet/getPlayletNumUrl"

    // 首页Banner
    const val U_Get_Home_Banner = "/applet/explore/recommendList"
    const val U_Get_Playlet_Log = "playlet/watch/record/last"

    // 广告类型
    const val U_Get_Advertising_Type = "/applet/login/getAdvertisingId"
    const val U_Update_Location_Info = "/applet/user/location/add"

    // 广告查询
    const val S_GET_AD_CONFIG = "mf/advertising/integral/which"
    const val S_GET_VIDEO_JI_FEN = "mf/advertising/integral/watch/video"
    const val S_GET_VIDEO_JI_FEN_CHECK = "mf/advertising/integral/csj/check"
    const val S_GET_UNLOCK_VIDEO_JI_FEN = "mf/advertising/integral/unlock/video"

    const val U_Star_Map_Task_List = "/applet/mf/jl/task/page/list"
    const val U_Star_Map_Task_Brand_List = "/applet/mf/jl/task/brand/list"
    const val U_Star_Map_Task_Link = "/applet/mf/jl/task/get/link"
    const val U_Star_Map_Account_List = "/applet/mf/jl/task/user/star/info/page/list"
    const val U_Star_Map_Account_Add = "/applet/mf/jl/task/add/star/account/info"
    // 福利商城
    const val U_Welfare_Mall_Order_Status = "applet/integral/shopping/orders/isExistOrder"
    const val U_Welfare_Mall_Goods_List = "applet/integral/shopping/product/list"
    const val U_Welfare_Mall_Class_List = "applet/integral/shopping/product/category/list"
    const val U_Welfare_Mall_Config = "applet/integral/shopping/plate/bannerList"
    const val U_Star_Push_Qrcode_Url = "/applet/dz/getQrCode"
    const val U_Star_Push_Douyin_MiniProgramList = "douyin/mount/getMiniProgramList"
    const val U_Star_Push_Douyin_Link = "douyin/mount/getAgentLink2"
    const val U_Star_Push_Douyin_List = "/applet/douyin/miniProgram/douYinId/page/list"
    const val U_Star_Push_Douyin_Add = "/applet/douyin/miniProgram/add/douYinId"
    const val U_Star_Push_Douyin_Delete = "/applet/douyin/miniProgram/del/douYinId"
    const val U_Star_Push_Get_BindingDouyinList = "douyin/mount/getBindingDouyinList"
    const val U_Star_Push_Movie_List = "/applet/mf/jh/movie/page/list"
    const val U_Star_Push_Movie_Link = "/applet/mf/ju/get/link"
    const val U_Star_Push_Get_Wx_ZGH_Url = "mine/index/getWxGZHUrl"

    const val U_Star_Push_Course_List = "/applet/video/course/list"

    const val U_Star_Push_Douyin_TaskPlayletList = "douyin/mount/getTaskList"
    const val U_Star_Push_Yk_Douyin_Link = "/applet/mf/yk/get/link"
    const val U_Star_Push_Applet_Link = "/applet/mf/my/get/link"
    const val U_SpeechVoice_Integral = "mf/advertising/integral/red/integral/add"
    const val U_SpeechVoice_Count = "mf/advertising/integral/red/integral/day/count"
    const val U_SpeechVoice_Add = "mf/advertising/integral/red/integral/watch"
    const val U_Star_Push_Perk = "user/promotion/command/get/identity"
    const val U_Star_Push_Playlet = "explore/classifyMaterialList"
    /**
     * Has the same path as U_Get_Home_Banner without its leading /applet/. The two only meet at
     * one address when this one is resolved against a base that already ends in applet/.
     */
    const val U_Star_Push_Banner = "explore/recommendList"
    const val U_Star_Push_Playlet_Search = "playlet/mf/search/page/list"
    const val U_Star_Push_Playlet_Search_Log = "playlet/mf/search/record/get"
    const val U_Star_Push_Playlet_Search_Log_Clear = "playlet/mf/search/record/clear"
    // 短剧推广
    const val U_Star_Push_Invite_Log = "user/promotion/command/invite/user/data"
    const val U_Star_Push_Income_Data = "user/promotion/command/commission/data"
    /**
     * Each 2-suffixed path lives under the mount path rather than under user/promotion/command
     * like its unsuffixed partner, so each pair is two distinct endpoints, not aliases. Order2 has
     * no leading slash, while Income_Data2 has one.
     */
    const val U_Star_Push_Income_Data2 = "/applet/douyin/mount/commission/data/info"
    const val U_Star_Push_Order = "user/promotion/command/order/list"
    const val U_Star_Push_Order2 = "applet/douyin/mount/order/list"
    const val U_Star_Push_Order_Data = "/applet/douyin/mount/order/data/info"
    const val U_Star_Push_Settle_Log = "/applet/douyin/mount/purse/info/list"
    const val U_Star_Push_Realized_Order = "/applet/douyin/mount/realization/order/list"
    const val U_Star_Push_Novel_Data = "/applet/douyin/mount/fiction/order/data/info"
    const val U_Star_Push_Realized_Data = "/applet/douyin/mount/realization/data/info"
    // 抖音口令
    const val U_Star_Push_Command = "user/promotion/command/getCommand"
    // 抖音口令数据收益
    const val U_Star_Push_Dy_Order = "user/promotion/command/dy/video/data"
    const val U_Star_Push_Dy_Order_Detail = "user/promotion/command/dy/video/total/data"
    const val U_Csj_Get_Playlet_Watch_Count = "/applet/armadillo/playlet/watch/num/record/add"
    const val U_Csj_Get_Playlet_Watch_Log = "/applet/armadillo/playlet/watch/record/last"
    const val U_Csj_Playlet_Collect_List = "/applet/armadillo/playlet/action/record/list"
    const val U_Csj_Playlet_Watch_Log_Save = "/applet/armadillo/playlet/watch/record/save"
    const val U_Csj_Playlet_Action = "/applet/armadillo/playlet/action/record/add"
    const val U_Csj_Playlet_Unlock_Episode = "/applet/mfUser/unlockPlaylet/getList"
    const val U_Exchange_Diamond_Debris = "applet/dpUserDiamondFragment/exchange"
    const val U_Diamond_Debris_Exchange_Info = "applet/dpUserDiamondFragment/exchange/info"
    const val T_LOGIN_PHONE = "phone"
    const val T_LOGIN_PASSWORD = "password"
    const val T_LOGIN_CODE = "code"
    const val T_LOGIN_INVITE_CODE = "inviteCode"
    const val U_GET_IMG_CODE = "app/user/captcha/send/code"
    const val U_IMG_CODE = "applet/captcha/graphics"
    /**
     * The {playletId} segment is a template slot the caller fills with an id before the request
     * goes out. In this string the braces are plain characters.
     */
    const val U_GET_Playlet_Detail = "playlet/detail/{playletId}"

    const val T_GET_CODE_PHONE = "phone"
    const val T_GET_CODE_STATUS = "status"
    const val T_GET_CODE_ISSEND = "isSend"

    const val U_Goods_Detail = "/applet/jdr/goods/info"
    const val U_Goods_Order_List = "/applet/jdr/goods/orders"
    const val U_Goods_Buy = "/applet/jdr/goods/buy"
    const val U_WALLET_INFO = "mine/newWallet/getWallet"
    const val U_Xing_Zuan_Recharge = "mine/honey/balanceOrder"
    const val U_Honey_Recharge = "mine/honey/mbOrder"
    const val U_Buy_Playlet = "mine/honey/mbPay"
    // 充值记录
    const val U_Honey_Recharge_List = "mine/userHoneyMbrecharge/list"
    // 提现说明
    const val U_Balance_Withdraw_Hint = "mine/recommendation/task/withdrawalHint"
    // 余额提现
    const val U_Balance_Withdraw = "mine/recommendation/task/withdrawal"
    // 提现记录
    const val U_Withdraw_Log = "mine/recommendation/task/get/withdraw/list"
    const val U_Invite_Withdraw_Info = "mine/recommendation/task/get/invite/info"
    const val U_Reward_Log = "mine/recommendation/task/get/reword/list"
    // 金豆
    const val U_Playlet_GoldenBean_Info = "applet/activity/base/getGoldBeans"
    const val U_Playlet_GoldenBean_Add = "applet/activity/base/addGoldBeans"
    const val U_Playlet_GoldenBean_Reward = "applet/activity/base/receiveGoldBeans"

    const val U_Playlet_List = "playlet/list"
    const val U_Playlet_Action = "playlet/action"

    const val S_GET_USER_CASH_INFO_LIST = "mf/advertising/integral/withdraw/list"
    const val T_SESSION_ID = "sessionId"
    const val T_BIND_INVITATION_CODE = "invitationCode"
    const val U_INVITATION_CODE = "mine/index/get/invitation/code"
    const val U_GET_EVERYDAY_JIFEN = "user/sign/day"
    const val S_GET_USER_CASH_INFO = "mf/advertising/integral/info"
    // 余额提现
    const val S_GET_USER_APPLY_CASH = "mf/advertising/integral/withdraw"
    // 用户信息
    const val S_GET_USER_VIDEO_INFO = "dPUserTask/video/info"
    /**
     * Like U_GET_Playlet_Detail, this carries a {userId} slot inside the path rather than as a
     * query field, so the id has to be put into the path itself.
     */
    const val S_GET_USER_INFO = "mine/index/list/{userId}"
    /**
     * password also matches T_LOGIN_PASSWORD, and code below matches T_LOGIN_CODE. Each is still a
     * separate constant, so renaming a field in one place leaves the other spelling unchanged.
     */
    const val T_MODIFY_PWD_PWD = "password"
    const val T_MODIFY_PWD_PWD_2 = "confirmPassword"
    const val T_MODIFY_PWD_CODE = "code"
    const val U_MODIFY_PWD = "mine/index/updatePassword"
    const val U_GET_CODE = "app/user/send_code"
    const val U_GET_USER_INFO = "system/type/getUserInfo"
    const val U_BIND_INVITATION = "mine/index/bindInvitationCode"

    /**
     * Identical to U_BUY_VIP further down, so both names reach the same endpoint. Editing one
     * leaves the other pointing at the old path.
     */
    const val U_Vip_Recharge = "system/type/buyVip"
    const val U_Vip_Recharge_List = "system/type/list"
    const val U_Integral_For_Vip = "mf/integral/vip/conversionVip"
    const val U_Integral_For_Vip_List = "mf/integral/vip/list"
    const val Ocr_Get_ConfigId = "/applet/mine/info/getVolcanicCloudsH5ConfigId"
    const val Ocr_Get_STSToken2 = "/applet/mine/info/getVolcanicCloudsSessionToken"
    const val Ocr_Get_Real_Name_Number = "/applet/mine/info/getTheNumberOfRealNames"
    const val Ocr_Save_Volcengine_Info = "/applet/mine/info/saveVolcanicCloudsRealName"
    // 积分抽奖
    const val U_Integral_For_Draw_Prize = "mf/lottery/goods/list"
    // 额外积分兑换短剧
    const val U_Integral_For_Playlet = "mf/integral/vip/conversionPlaylet"
    const val U_UNLOCK_PLAY = "mf/advertising/integral/pay"
    const val U_Update_Nickname = "mine/info/modify/nick"
    const val U_Update_Avatar = "mine/info/modify/avatar"
    const val U_Activity_Add = "mf/user/activity/add"
    const val U_BUY_VIP = "system/type/buyVip"
    const val U_Update_User_Info = "mine/index/updateUser"
    // 抽盲盒
    const val U_Blindbox_Buy = "applet/new/blindBox/buyV2"
    const val U_GET_Card_List = "/applet/qm/blindBoxCard/list"
    const val U_UNLOCK_PLAY_List = "mf/advertising/integral/unlock/playlet/list"
    const val U_Unlock_Playlet_Config = "mf/advertising/integral/unlock/playlet/set"

    const val U_Trade_Log = "/applet/mine/newWallet/list"
    const val U_Get_Service_Charge = "/applet/mf/advertising/integral/withdraw/service/charge"

    // 订单
    const val U_Order_List = "order/all/page/list"
    const val U_Wallet_Detail = "/applet/mine/honey/detail/v2"

    const val U_Star_User_Receive_Material_List = "/applet/materialPackage/myMaterials"

    const val U_Star_User_Material_Info = "/applet/materialPackage/userMaterialInfo"
    const val U_Star_Material_Config_Buy = "/applet/materialPackage/order/buy"
    /**
     * Another bf/confirmPay ending, this one under /applet/materialPackage/order/ with a leading
     * slash. It is distinct from bf_confirmPay and material_bf_confirmPay near the top.
     */
    const val U_Star_Material_Config_Buy_Bf_Confirm = "/applet/materialPackage/order/bf/confirmPay"
    const val U_Star_Material_Receive_By_New_User = "/applet/materialPackage/newUReceive"
    const val U_Star_Material_Receive = "/applet/materialPackage/receive"
    const val U_Star_Material_Config_List = "/applet/materialPackage/list"
    const val U_Star_User_Material_Shop = "/applet/materialPackage/materialsShop"
    const val U_Star_Material_Receive_By_Ad = "/applet/materialPackage/advertisementReceive"
    const val U_Starlight_Recharge = "mine/honey/starlightOrder"
    /**
     * The /v2 ending here and on U_Wallet_Detail is part of the path text. Moving to another
     * version means changing the constant value itself.
     */
    const val U_Wallet_Balance = "/applet/mine/honey/balance/v2"
    const val U_Wallet_Drama_bean = "/applet/mine/honey/jdList"
    const val U_Get_Ad_Unlock_Video = "/applet/playlet/info/triplet"

    // 三方授权
    const val U_Third_Login = "app/user/tripartiteLogin"

  }
}
