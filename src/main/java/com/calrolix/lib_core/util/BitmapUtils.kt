package com.calrolix.lib_core.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /** Downloads a picture; off the main thread only. Null when it can't be had. */
    @JvmStatic
    fun getImageBitmap(context: Context?, url: String?): Bitmap? = try {
        Glide.with(context!!.applicationContext).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        LogUtil.e("getImageBitmap $url: ${e.message}")
        null
    }

    /** JPEG bytes of the bitmap, quality lowered until they fit in maxKb; empty for no bitmap. */
    @JvmStatic
    fun bitmap2Bytes(bitmap: Bitmap?, maxKb: Int): ByteArray {
        bitmap ?: return ByteArray(0)
        val out = ByteArrayOutputStream()
        var quality = 100
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > maxKb * 1024 && quality > 0)
        return out.toByteArray()
    }
}
