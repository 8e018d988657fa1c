package com.alralin.mvvm.model.response

import java.util.ArrayList

/**
 * Every field, including list, may be null, so check before paging or iterating.
 */
data class StarMapTaskListModel(
    var total: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var list: ArrayList<StarMapTaskModel>? = null
)
