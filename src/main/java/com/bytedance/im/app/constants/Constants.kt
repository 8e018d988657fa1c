package com.bytedance.im.app.constants

object Constants {
    /** Account checks of the IM pages. */
    @JvmField
    val accountProvider = AccountProvider()
}
