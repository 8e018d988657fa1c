package com.alralin.contants;

import com.calrolix.lib_core.constant.BaseUrlConstant;

/**
 * H5地址
 */
public class H5Contants {
    //隐私政策
    public static final String URL_XIEYI_YINSI = BaseUrlConstant.serverUrl("https://api.shortplay.example/privacyPolicy.html?isFromApp=true");
    //服务协议
    public static final String URL_XIEYI_USER = BaseUrlConstant.serverUrl("https://api.shortplay.example/userAgreement.html?isFromApp=true");
    //运营商
    public static final String URL_Phone_Buy_Pay =BaseUrlConstant.serverUrl("https://api.shortplay.example/#/");


    /**
     * 详情
     */
    public static final String URL_DETAILS = MyContants.Companion.getUrlBase() + "#/pages/index/videoPage/videoPage3?vid=";
    /**
     * 充值
     */
    public static final String  URL_RECHARGE = MyContants.Companion.getUrlBase() + "#/pages/index/my/rechargeBalance";
    /**
     * VIP
     */
    public static final String  URL_VIP = MyContants.Companion.getUrlBase() + "#/pages/index/my/rechargeBalance";
    // 首页尊享频道
    public static final String URL_HOME_ZUNXING = MyContants.Companion.getUrlBase() + "#/pages/index/synthesis/synthesis?isFromApp=true";
    // 剧场尊享频道
    public static final String URL_THEATRE_ZUNXIANG = MyContants.Companion.getUrlBase() + "#?isFromApp=true";
    /**
     * 福利互助
     */
    public static final String URL_FULI = MyContants.Companion.getUrlBase() + "mfh5/index.html#/?sessionId=";
    /**
     * 福利互助  寄
     */
    public static final String URL_JI = MyContants.Companion.getUrlBase() + "mfh5kd/#/?sessionId=";//寄件
    /**
     * 福利互助  查
     */
    public static final String URL_CHA = MyContants.Companion.getUrlBase() + "mfh5kd/#/pages/send/expressList?sessionId=";//查看
    /**
     * 福利互助  开
     */
    public static final String URL_KAI = MyContants.Companion.getUrlBase() + "mfh5kd/#/pages/send/fastCreateReceipt?sessionId=";//开件
    //抽奖
    public static final String URL_DRAW = MyContants.Companion.getUrlBase() + "mfh5/#/pages/lottery/lottery?sessionId=";
    /**
     * 邀请好友h5
     */
    public static final String URL_INVITE_FRIENDS = MyContants.Companion.getUrlBase() + "mfh5/#/pages/inviteFriends/inviteFriends?sessionId=";
    /**
     * 提现-新星推手
     */
    public static final String URL_Star_Push_Withdraw = MyContants.Companion.getUrlBase() + "mfh5/#/pages/withdraw2/withdraw2?sessionId=";
    /**
     * 星球福利商城
     */
    public static final String URL_Welfare_Mall_Home = MyContants.Companion.getUrlBase() + "h5/exchangeMall/#/?sessionId=";
    /**
     * 星球虚拟充值商城
     */
    public static final String URL_Welfare_Mall_VirtualGoods = MyContants.Companion.getUrlBase() + "h5/exchangeMall/#/pages/virtualGoods/virtualGoods?sessionId=";

    /**
     * 星球福利商城-商品详情
     */
    public static final String URL_Welfare_Mall_Detail = MyContants.Companion.getUrlBase() + "h5/exchangeMall/#/pages/goodsDetail/goodsDetail?sessionId=";
    /**
     * 星球福利商城-我的订单
     */
    public static final String URL_Welfare_Mall_Order = MyContants.Companion.getUrlBase() + "h5/exchangeMall/#/pages/orderList/orderList?sessionId=";
    /**
     * 星球福利商城-金豆抽奖
     */
    public static final String URL_GoldenBean_LuckDraw = MyContants.Companion.getUrlBase() + "h5/playletDrawLottery/#/?sessionId=";
}
