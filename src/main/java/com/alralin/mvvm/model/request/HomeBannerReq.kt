/*
 * Two nullable integer filters for a banner request: a type and a page position.
 */
package com.alralin.mvvm.model.request

data class HomeBannerReq(
    var type:Int? = null, //类型
    var place:Int? = null, //页面位置
)
