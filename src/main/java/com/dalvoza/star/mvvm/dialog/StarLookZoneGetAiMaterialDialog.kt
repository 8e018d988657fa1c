package com.dalvoza.star.mvvm.dialog

/** Claiming a package of the look zone. */
class StarLookZoneGetAiMaterialDialog : StarGetAiMaterialDialog() {
    companion object {
        @JvmStatic
        fun newInstance(id: String?, materialsType: Int) =
            StarLookZoneGetAiMaterialDialog().withArguments(id, materialsType)
    }
}
