package com.alralin.mvvm.model.response

/**
 * All fields are nullable, so callers must handle null despite the defaults.
 */
data class VideoGoldenBeanInfo (
    // 1广告有金豆可以领取 3 广告没有金豆自动领取
    var goldBeans: Int? = 1,
    // 当前拥有金豆
    var meGoldBeans: Int? = 0,
    // 总获取金豆
    var maxGoldBeans: Int? = 1,
    //是否开启第三个按钮 0不开启,1开启
    var isOn: Int? = 0,
    //是否开启第三个按钮,（存留）切换 AB 配置，综合配置此处优先级最高 1是，0否
    var baseIsOn: Int? = 0,
)
