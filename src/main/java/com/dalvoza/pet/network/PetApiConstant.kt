/*
 * Holds the server addresses and endpoint paths for the pet network layer as compile-time
 * constants inside a companion object, so PetApiService can name them directly in Retrofit
 * annotations, which accept only constant expressions. The endpoint paths have no leading slash,
 * so each one resolves against the path of whatever base URL the Retrofit instance is built with.
 */
package com.dalvoza.pet.network

class PetApiConstant {

    companion object {

        /**
         * This segment has no leading slash but does have a trailing one. PetApiService puts "/"
         * in front of it and an endpoint path after it, and because const strings concatenate into
         * a constant expression, the result is still allowed inside an annotation.
         */
        const val URL_BASE_SUB = "applet/"

        /**
         * Both base addresses end in a slash, which Retrofit requires of any base URL, and a
         * relative endpoint path such as dPUser/info is appended after that slash.
         */
        const val URL_BASE_1 = "https://api-test.pet.example/"

        const val URL_BASE_2 = "https://h5.pet.example/"


        /**
         * Const values are inlined at compile time, so changing one of these paths changes the
         * request path of every PetApiService method whose annotation names it.
         */
        const val Pet_Get_UserInfo = "dPUser/info"

        const val Pet_User_Dynamic_List = "dPUser/dynamic/list"

        const val Pet_User_Dynamic_Delete = "dPUser/dynamic/delete"

        const val Pet_User_Dynamic_Release = "dPUser/dynamic/release"

        const val Pet_User_Create = "dPUser/create"

        const val U_GET_USER_INFO = "system/type/getUserInfo"

        const val U_GET_IM_USER_TOKEN = "im/getImUserToken"

        //宠物Chat
        const val Pet_Get_Chat_Count = "dPUser/chat/count"

        const val Pet_Chat_Tips = "dPChatExchangeItem/tips/list"

        const val Pet_Chat_Content = "dPUser/chat"


        //我的钱包明细
        const val Pet_User_Wallet_Detail = "dPUser/wallet/detail/page"


        //任务
        const val Pet_User_Task_Day = "dPUserTask/list"

        const val Pet_User_Task_Done = "dPUserTask/done"

        const val Pet_User_Ad_Task_Done = "dPUserTask/advertising/done"

        const val Pet_User_Video_Task_Done = "dPUserTask/video/done"


        //购买背包
        const val Pet_User_DressUp = "dPDressUp/page"

        const val Pet_User_Buy_DressUp = "dPUser/dress/up/buy"

        const val Pet_User_Use_DressUp = "dPUser/dress/up/use"

        const val Pet_User_Backpakc_Dress_Up = "dPUser/dress/up/list"

        const val Pet_User_Dress_Up = "dPUser/dress/up/update"


        // 赠送列表、领取、赠送数字藏品
        const val Pet_GET_GIVE_LIST = "dPUser/dress/up/give/list"

        const val Pet_PICK_UP = "dPUser/dress/up/pickUp"

        const val Pet_User_Give_DigitalShow = "dPUser/dress/up/give"



        //钻石交换碎片
        const val Pet_User_DigitalShow_By_DressUp = "dPUserDressUp/dress/up/list"

        const val U_Get_Cdn_Url = "mine/index/getCdnUrl"

        const val U_Get_User_Bind_Status = "user/alipay/system/authorizationInfo"

        const val U_Exchange_Diamond_Debris = "dpUserDiamondFragment/exchange"

        const val U_Diamond_Debris_Exchange_Info = "dpUserDiamondFragment/exchange/info"

        const val U_Diamond_Debris_Exchange_DressUp = "dpUserDiamondFragment/dress/up/buy"

        const val Pet_Chat_Count_Buy_Config = "dPChatExchangeItem/page"

        const val Pet_Chat_Count_Buy = "dPUser/chat/count/buy"


        const val Pet_Diamond_Debris_Info = "dpUserDiamondFragment/info"

        const val Pet_Diamond_Debris_List = "dpUserDiamondFragment/detail/page"

        const val Pet_Digital_Show_By_Suit = "dPUserDressUp/dress/up/synthesis/list"

        const val Pet_User_Merge_Suit = "dPUserDressUp/dress/up/synthesis"

        const val Pet_Digital_Show_Detail_Info = "dPUserDressUp/tips"

        const val Pet_Friend_List = "dPUser/friend/list"

    }

}
