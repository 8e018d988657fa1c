/*
 * Returns the typeName of the StarMapEnum.EvaluateType entry whose numeric type matches the given
 * code.
 */
package com.dalvoza.star.mvvm.ui.common

/**
 * 评估工具类
 */
class EvaluateTypeNameUtil {
    companion object {
        /**
         * 根据数字类型获取对应的名字
         */
        fun getTypeName(type: Int?): String {
            var typeName = ""
            // Every entry is checked with no early exit, so the last matching entry wins, and a
            // code that matches none returns an empty string.
            StarMapEnum.EvaluateType.values().forEach {
                if (it.type == type) {
                    typeName = it.typeName
                }
            }
            return typeName
        }
    }
}
