/*
 * BaseBean's code and msg, plus the nullable VersionInfo in data.
 */
package com.alralin.model.bean.respon

import com.alralin.model.BaseBean

class VersionResponInfo : BaseBean() {
    var data: VersionInfo? = null
}
