/*
 * BaseBean's code and msg, plus a nullable data holding LoginUserInfo.
 */
package com.alralin.model.bean.respon

import com.alralin.model.BaseBean

class LoginResponInfo : BaseBean() {
    var data: LoginUserInfo? = null

    class LoginUserInfo
}
