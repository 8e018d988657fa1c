/*
 * Holds the endpoint paths that ImApiService reads from its Retrofit annotations, plus two
 * absolute base URLs. Each path is relative, so it resolves against whichever base the Retrofit
 * instance was built with.
 */
package com.bytedance.im.app.network.network

class ImApiConstant {
    companion object {
        /**
         * base url
         */
        const val URL_BASE_1 = "https://h5-test.service.example/"
        const val URL_BASE_2 = "https://h5.service.example/"

        /**
         * This prefix has no leading slash, so every path below is added after the base URL's own
         * path instead of replacing it.
         */
        private const val URL_BASE_SUB = "applet/"

        /**
         * get
         *  常量
         */
        const val U_GET_USER_INFO = "${URL_BASE_SUB}system/type/getUserInfo"
        const val U_GET_IM_OFFICIAL_GROUP = "${URL_BASE_SUB}im/getGroupTop"
        const val U_GET_IM_CHECK_USER = "${URL_BASE_SUB}mine/info/checkUser"
        const val U_GET_IM_CHECK_USER_APPOINT = "${URL_BASE_SUB}mine/info/checkUserAppoint"
        const val U_GET_IM_HEAD_IMG_LIST = "${URL_BASE_SUB}im/getHeadList"
        const val U_GET_IM_IS_IN_GROUP = "${URL_BASE_SUB}im/isUserInConversation"
        const val U_GET_IM_USER_TOKEN = "${URL_BASE_SUB}im/getImUserToken"

        /**
         * post
         */
        const val U_Update_Avatar = "${URL_BASE_SUB}mine/info/modify/avatar"
    }
}
