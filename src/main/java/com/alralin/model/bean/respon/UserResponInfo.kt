/*
 * BaseBean's code and msg, plus a nullable data of the nested UserInfo.
 */
package com.alralin.model.bean.respon

import com.alralin.model.BaseBean

class UserResponInfo : BaseBean() {
    var data: UserInfo? = null

    class UserInfo
}
