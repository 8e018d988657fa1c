package com.calrolix.lib_core.util

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

object PicturePickerUtil {
    /** Request code of the pick; the picked image's Uri comes back in onActivityResult's data. */
    const val REQUEST_PICK_PICTURE = 188

    /** Opens the phone's gallery to pick one picture. */
    @JvmStatic
    fun pickerCreate(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
        try {
            activity.startActivityForResult(intent, REQUEST_PICK_PICTURE)
        } catch (e: Exception) {
            ToastUtils.normal("没有可用的相册")
        }
    }
}
