package com.dalvoza.star.mvvm.dialog

/** Claiming a package of the material shop. */
class StarMaterialStoreGetAiMaterialDialog : StarGetAiMaterialDialog() {
    companion object {
        @JvmStatic
        fun newInstance(id: String?, materialsType: Int) =
            StarMaterialStoreGetAiMaterialDialog().withArguments(id, materialsType)
    }
}
