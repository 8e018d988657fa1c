package com.calrolix.lib_core.extension

import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.util.DipUtil

/** The item at index, or null when the list is null or the index outside it. */
fun <T> List<T>?.safeGet(index: Int): T? = this?.getOrNull(index)

/** dp to px. Callers use it as 10.dp, 10.dp(), 10.getDp(), getDp(10) and dp(10) (a text size). */
val Int.dp: Int
    get() = DipUtil.dp2px(LibCore.mContext, toFloat())

fun Int.dp(): Int = dp

@JvmName("dpAsTextSize")
fun dp(value: Int): Float = value.dp.toFloat()

@JvmName("intDp")
fun Int.getDp(): Int = dp

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp
