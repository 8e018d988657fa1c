package com.calrolix.lib_core.util

import java.security.MessageDigest

object Md5Util {
    /** Lower-case hex MD5 of the UTF-8 bytes. */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
