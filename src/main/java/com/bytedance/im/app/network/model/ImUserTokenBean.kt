/*
 * Holds app id, uid and token, each nullable and null by default.
 */
package com.bytedance.im.app.network.model

data class ImUserTokenBean(var appId:Int?=null, var uid:Long?=null, var token:String?=null)
