package com.dalvoza.pet.util

/**
 * The user's verification states as the server last told them (1 done): real name, WeChat,
 * Alipay.
 */
class RealManager private constructor() {
    private var realName = 0
    private var vxReal = 0
    private var aliReal = 0

    fun isReal(state: Int) {
        realName = state
    }

    fun setVxReal(state: Int) {
        vxReal = state
    }

    fun isAliReal(state: Int) {
        aliReal = state
    }

    companion object {
        private val shared by lazy { RealManager() }

        @JvmStatic
        fun getInstance(): RealManager = shared
    }
}
