package com.alralin.mvvm.ui.theatre

/**
 * A drama-SDK category in the class row; id is its position there.
 */
data class CategoryInfo(val id: Int, val title: String, var checked: Boolean)
