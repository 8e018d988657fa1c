/*
 * Holds the path strings that the Retrofit interface in this package combines into request URLs
 * for the user, withdrawal, material, task and promotion endpoints. Paths come in two forms. Those
 * without a leading slash are joined with URL_BASE_SUB in the service annotations. Those starting
 * with "/" already carry the applet segment and are used alone. Annotation arguments must be
 * constants, so every entry is a const val and any combination of them must stay a constant
 * expression.
 */
package com.dalvoza.star.mvvm.network

/**
 * Holds no state. The values live in the companion object so annotations can refer to them as
 * StarApiConstant.NAME without an instance.
 */
class StarApiConstant {
    companion object {
        /**
         * Both hosts end with a slash, which Retrofit requires of a base URL. Relative paths such
         * as "applet/..." resolve beneath whichever host the client is built with.
         */
        const val URL_BASE_1 = "https://api-test.star-app.example/"
        const val URL_BASE_2 = "https://applet.star-app.example/"
        /**
         * This is a full URL, not a path, so when it appears in an annotation Retrofit ignores the
         * base URL and requests this address directly.
         */
        const val URL_BASE_GET = "https://config.star-app.example/url/url.txt"
        /**
         * The service prepends this to the slash-less paths. For example, URL_BASE_SUB +
         * U_GET_CODE yields "applet/app/user/send_code".
         */
        const val URL_BASE_SUB = "applet/"
        const val U_GET_CODE = "app/user/send_code"
        const val U_Third_Login = "app/user/tripartiteLogin"
        const val U_Update_Alipay = "app/user/update/alipay"
        const val U_App_Qrcode = "mine/index/inviteQrcode"
        const val U_Applet_Qrcode = "mf/wx/min/get/unlimited/qRCode"
        const val U_Balance_Withdraw = "mine/recommendation/task/withdrawal"
        const val U_Balance_Withdraw_Hint = "mine/recommendation/task/withdrawalHint"
        const val U_Get_Cdn_Url = "mine/index/getCdnUrl"
        const val U_GET_USER_INFO = "system/type/getUserInfo"
        const val U_Invite_Withdraw_Info = "mine/recommendation/task/get/invite/info"
        const val U_Reward_Log = "mine/recommendation/task/get/reword/list"
        const val U_Share_Poster = "mine/recommendation/task/poster/list"
        const val U_Withdraw_Log = "mine/recommendation/task/get/withdraw/list"
        /**
         * A leading "/" makes Retrofit resolve the path from the host root and drop any path part
         * of the base URL. These entries therefore spell out "applet" themselves and are used
         * without URL_BASE_SUB.
         */
        const val U_Star_Push_Settle_Log = "/applet/douyin/mount/purse/info/list"
        const val U_Star_Map_Task_List = "/applet/mf/jl/task/page/list"
        const val U_Star_Map_Task_Brand_List = "/applet/mf/jl/task/brand/list"
        const val U_Star_Map_Task_Link = "/applet/mf/jl/task/get/link"
        const val U_Star_Map_Account_List = "/applet/mf/jl/task/user/star/info/page/list"
        const val U_Star_Map_Account_Add = "/applet/mf/jl/task/add/star/account/info"
        const val U_Star_Map_Home_Task_List = "/applet/mf/jl/task/list"
        const val U_Star_Map_Home_Task_List_More = "/applet/mf/jl/task/page"
        const val U_Star_Material_Config_List = "/applet/materialPackage/list"
        const val U_Star_Material_Config_Buy = "/applet/materialPackage/order/buy"
        const val U_Star_Material_Config_Buy_Bf_Confirm = "/applet/materialPackage/order/bf/confirmPay"
        const val U_Star_Material_Receive = "/applet/materialPackage/receive"
        const val U_Star_Material_Receive_By_Ad = "/applet/materialPackage/advertisementReceive"
        const val U_Star_Material_Receive_By_New_User = "/applet/materialPackage/newUReceive"
        const val U_Star_User_Receive_Material_List = "/applet/materialPackage/myMaterials"
        const val U_Star_User_Material_Shop = "/applet/materialPackage/materialsShop"
        const val U_Star_User_Material_Info = "/applet/materialPackage/userMaterialInfo"
        /**
         * This has no leading slash, so the service prefixes it with URL_BASE_SUB, giving
         * "applet/explore/classifyMaterialList".
         */
        const val U_Star_Push_Playlet = "explore/classifyMaterialList"
        const val U_Star_Push_Qrcode_Url = "/applet/dz/getQrCode"
        const val U_Star_Push_Movie_Link = "/applet/mf/ju/get/link"
        const val U_Star_Push_Movie_List = "/applet/mf/jh/movie/page/list"
        const val U_Star_Push_Course_List = "/applet/video/course/list"
        const val U_Star_Push_Banner = "explore/recommendList"
        const val U_Star_Push_Douyin_Add = "/applet/douyin/miniProgram/add/douYinId"
        const val U_Star_Push_Douyin_List = "/applet/douyin/miniProgram/douYinId/page/list"
        const val U_Star_Push_Douyin_Delete = "/applet/douyin/miniProgram/del/douYinId"
        /**
         * The search paths also lack a slash and gain the prefix in the service, so the request
         * goes to "applet/playlet/mf/search/page/list".
         */
        const val U_Star_Push_Playlet_Search = "playlet/mf/search/page/list"
        const val U_Star_Push_Playlet_Search_Log = "playlet/mf/search/record/get"
        const val U_Star_Push_Playlet_Search_Log_Clear = "playlet/mf/search/record/clear"
        const val U_Star_Push_Income_Data2 = "/applet/douyin/mount/commission/data/info"
        const val U_Star_Push_Novel_Data = "/applet/douyin/mount/fiction/order/data/info"
        const val U_Star_Push_Order_Data = "/applet/douyin/mount/order/data/info"
        /**
         * The prefix is already joined here, so the service uses this constant on its own. Adding
         * URL_BASE_SUB again would request "applet/applet/douyin/mount/order/list".
         */
        const val U_Star_Push_Order2 = URL_BASE_SUB + "douyin/mount/order/list"
        const val U_Star_Push_Perk = "user/promotion/command/get/identity"
        const val U_Star_Push_Income_Data = "user/promotion/command/commission/data"
        const val U_Star_Push_Dy_Order = "user/promotion/command/dy/video/data"
        const val U_Star_Push_Dy_Order_Detail = "user/promotion/command/dy/video/total/data"
        const val U_Star_Push_Order = "user/promotion/command/order/list"
        const val U_Star_Push_Command = "user/promotion/command/getCommand"
        const val U_Star_Push_Invite_Log = "user/promotion/command/invite/user/data"
        const val U_Star_Push_Get_Wx_ZGH_Url = "mine/index/getWxGZHUrl"
        const val U_Star_Push_Realized_Data = "/applet/douyin/mount/realization/data/info"
        const val U_Star_Push_Realized_Order = "/applet/douyin/mount/realization/order/list"
        /**
         * These douyin/mount entries have no prefix of their own and are joined with URL_BASE_SUB
         * in the service, unlike the "/applet/douyin/mount/..." entries above.
         */
        const val U_Star_Push_Get_BindingDouyinList = "douyin/mount/getBindingDouyinList"
        const val U_Star_Push_Douyin_TaskPlayletList = "douyin/mount/getTaskList"
        const val U_Star_Search_Task = "/applet/douyin/mount/searchTask"
        const val U_Star_Push_Douyin_MiniProgramList = "douyin/mount/getMiniProgramList"
        const val U_Star_Push_Douyin_Link = "douyin/mount/getAgentLink2"
        const val My_Bind_Bank_Card_List = "/applet/user/bankInfo/list"
        const val U_Star_Push_Yk_Douyin_Link = "/applet/mf/yk/get/link"
        const val U_Get_Service_Charge = "/applet/mf/advertising/integral/withdraw/service/charge"
        const val U_Star_Push_Applet_Link = "/applet/mf/my/get/link"
    }
}
