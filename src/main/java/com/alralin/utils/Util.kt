package com.alralin.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object Util {

    /** The bitmap as PNG bytes (a WeChat share thumbnail); recycles it when asked. */
    @JvmStatic
    fun bmpToByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) bitmap.recycle()
        return output.toByteArray()
    }
}
