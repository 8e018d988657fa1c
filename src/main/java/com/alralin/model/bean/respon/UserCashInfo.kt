/*
 * data.rows holds the records that CashHistoryListAdapter binds; data, rows and every record field
 * are nullable, so each level may be missing.
 */
package com.alralin.model.bean.respon

import com.alralin.model.BaseBean

/**
 * One page of the cash withdrawal history.
 */
class UserCashInfo : BaseBean() {
    var data: UserCashInfoData? = null

    class UserCashInfoData {
        var rows: ArrayList<UserCashInfoDataItem>? = null
    }

    class UserCashInfoDataItem {
        var money: String? = null
        var remark: String? = null
        var createTime: String? = null
    }
}
