/*
 * Request body that carries only the user id to check.
 */
package com.bytedance.im.app.network.model

data class CheckUserReq(
    var userId: String? = null,
){

}
