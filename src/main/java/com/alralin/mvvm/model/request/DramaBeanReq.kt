/*
 * Paging request body; both fields stay null unless set.
 */
package com.alralin.mvvm.model.request

data class DramaBeanReq(var pageNum: Int? = null, var pageSize: Int? = null)
