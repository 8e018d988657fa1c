/*
 * Mutable data holder for user profile values, all nullable and defaulting to null.
 */
package com.bytedance.im.app.network.model

data class ImUserInfoModel(
    var sex: Int? = null,
    var imgPoolUrl:String? = null,
    var points:String? = null,
    var diamond:String? = null,
    var level:String? = null,
    var starContribution:String? = null,
    var areaVitality:String? = null,
    var activity:String? = null,
    var childActivity:String? = null,
    var mbBalance:String? = null,
    var mtdBalance:String? = null,
    var parentUserId:String? = null,
    var taskRate:String? = null
)
