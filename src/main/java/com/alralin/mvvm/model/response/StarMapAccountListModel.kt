/*
 * A page number with a mutable list of StarMapAccountModel entries.
 */
package com.alralin.mvvm.model.response

import com.dalvoza.star.mvvm.model.StarMapAccountModel

data class StarMapAccountListModel(
    var pageNum: Int? = null,
    var list: MutableList<StarMapAccountModel>? = null,
)
