/*
 * Gates two features behind Android runtime permissions: downloads need both external-storage
 * permissions, and avatar upload also needs the camera. Each show method checks the current grants
 * against LibCore's context. If all are granted it proceeds at once; otherwise it shows a notice
 * dialog whose right button starts the system request through PermissionUtil. After a download
 * approval the shared onGrantedListener is invoked, so callers set it first, while an upload
 * approval opens the picture picker directly.
 */
package com.alralin.mvvm.common

import android.Manifest

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.dialog.CommonNoticeDialog
import com.calrolix.lib_core.permission.PermissionUtil
import com.calrolix.lib_core.util.PicturePickerUtil

class CheckPermissionUtil {
    companion object {
        private var mActivity: FragmentActivity? = null
        private var mFragment: Fragment? = null
        /**
         * One callback shared by every caller of the companion, so the last assignment wins; when
         * it is null, a granted download does nothing.
         */
        var onGrantedListener: (() -> Unit)? = null

        /**
         * 检查下载所需权限
         */
        fun showDownloadPermissionDialog(activity: AppCompatActivity) {
            if (checkDownloadPermission()) {
                onGrantedListener?.invoke()
            } else {
                val dialog = CommonNoticeDialog.newInstance()
                dialog.setTitleVisible(false)
                dialog.setContent("星光闪闪申请获取手机存储相关权限，仅用于资源下载。")
                dialog.showNow(activity.supportFragmentManager, "")
                // The request is started only from the dialog's right button; until then no
                // permission prompt appears.
                dialog.setOnClickRightBtn { getDownloadPermission(activity) }
            }
        }

        private fun checkDownloadPermission(): Boolean {
            // Returns false on the first missing permission and true only when both read and write
            // storage are granted.
            if (!PermissionUtil.isGranted(LibCore.mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) return false
            if (!PermissionUtil.isGranted(
                    LibCore.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) return false

            return true
        }

        /**
         * Asks for both storage permissions in one request. The listener runs only when the
         * callback's approval flag is true; otherwise nothing follows.
         */
        internal fun getDownloadPermission(activity: AppCompatActivity) =
            PermissionUtil.requestPermission(
                activity, { isApproved, _, deniedList ->
                    if (isApproved) onGrantedListener?.invoke()
                }, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )


        /**
         * 检查上传头像所需权限
         */
        fun showUploadPermissionDialog(activity: AppCompatActivity) {
            if (checkUploadImgPermission()) {
                PicturePickerUtil.pickerCreate(activity)
            } else {
                val dialog = CommonNoticeDialog.newInstance()
                dialog.setTitleVisible(false)
                dialog.setContent("星光闪闪申请获取相机和手机存储相关权限，仅用于头像上传。")
                dialog.showNow(activity.supportFragmentManager, "")
                dialog.setOnClickRightBtn { getUploadImgPermission(activity) }
            }
        }

        /**
         * Checked in order camera, read storage, write storage; any missing one returns false.
         */
        private fun checkUploadImgPermission(): Boolean {
            if (!PermissionUtil.isGranted(LibCore.mContext, Manifest.permission.CAMERA)) return false
            if (!PermissionUtil.isGranted(LibCore.mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) return false
            if (!PermissionUtil.isGranted(
                    LibCore.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) return false

            return true
        }

        /**
         * Same request flow as downloads with the camera added. Approval opens the picker for this
         * activity instead of calling onGrantedListener.
         */
        internal fun getUploadImgPermission(activity: AppCompatActivity) =
            PermissionUtil.requestPermission(activity, { isApproved, _, deniedList ->
                if (isApproved) PicturePickerUtil.pickerCreate(activity)
            }, true, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
