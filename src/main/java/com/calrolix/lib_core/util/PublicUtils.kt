package com.calrolix.lib_core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View

object PublicUtils {

    /** 6-18 characters, each a digit, a Latin letter or a symbol. */
    @JvmStatic
    fun isPasswordValid(password: String): Boolean = Regex("^[\\x21-\\x7E]{6,18}$").matches(password)

    /** What the view shows now, as a bitmap of its size. */
    @JvmStatic
    fun viewConversionBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves the picture in the phone's gallery and tells the user how it went. */
    @JvmStatic
    fun saveImageToGallery(context: Context?, bitmap: Bitmap) {
        val uri = try {
            MediaStore.Images.Media.insertImage(context?.contentResolver, bitmap, "IMG_${System.currentTimeMillis()}", null)
        } catch (e: Exception) {
            LogUtil.e("saveImageToGallery: ${e.message}")
            null
        }
        ToastUtils.normal(if (uri != null) "图片已保存到相册" else "保存失败")
    }
}
