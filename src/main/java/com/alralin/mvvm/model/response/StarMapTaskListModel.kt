/*
 * Holds one page of star map tasks, with paging counts and several separate task lists.
 */
package com.alralin.mvvm.model.response

import java.util.ArrayList

/**
 * Every field defaults to null, so callers must null-check whichever list is filled.
 */
data class StarMapTaskListModel(
    var total: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var list: ArrayList<StarMapTaskModel>? = null,
    var rows: ArrayList<StarMapTaskModel>? = null,
    var highTasks: ArrayList<StarMapTaskModel>? = null,
    var hotTasks: ArrayList<StarMapTaskModel>? = null,
    var firstTasks: ArrayList<StarMapTaskModel>? = null,
    var secondTasks: ArrayList<StarMapTaskModel>? = null,
    var hotShareTasks: ArrayList<StarMapTaskModel>? = null,
    var newTasks: ArrayList<StarMapTaskModel>? = null,
)
