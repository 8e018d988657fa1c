/*
 * Three filter enums, each pairing a numeric code with a display name; code 0 is the "all" entry
 * in every one.
 */
package com.dalvoza.star.mvvm.ui.common

/** The filter values of the star-map tasks (type 0 is "all"). */
class StarMapEnum {
    enum class ProductCategory(val type: Int, val typeName: String) {
        ALL(0, "全部"), PLAYLET(1, "短剧"), NOVEL(2, "小说"), GAME(3, "游戏"), APP(4, "应用")
    }

    enum class VideoType(val type: Int, val typeName: String) {
        ALL(0, "全部"), MIX_CUT(1, "混剪"), SPOKEN(2, "口播"), PLOT(3, "剧情")
    }

    enum class EvaluateType(val type: Int, val typeName: String) {
        ALL(0, "全部"), CPM(1, "按播放量"), CPA(2, "按转化"), CPS(3, "按分成")
    }
}
