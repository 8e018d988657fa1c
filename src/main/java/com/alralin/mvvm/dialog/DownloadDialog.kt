/*
 * Shows an app-update prompt filled from a VersionInfo, with the version text, the update notes
 * and an update button. Nothing is downloaded until the update button is tapped. The tap hides the
 * button, reveals the seek bar, and starts IntentUtils.downloadFile, whose callback moves the bar
 * and dismisses the dialog when done. A force-update flag of 1 makes the dialog non-cancelable, so
 * back presses and outside taps do not close it.
 */
package com.alralin.mvvm.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.alralin.model.bean.respon.VersionInfo
import com.alralin.utils.IntentUtils
import com.normedex.gxsewl.R

class DownloadDialog(context: Context, activity: FragmentActivity, versionInfo: VersionInfo) {

    private val mContext = context
    private val homeActivity: Activity = activity
    private val dialog: Dialog
    private val tvVersionCode : TextView
    private val tvVersionContent : TextView
    private val tvVersionUpdate : TextView
    private val seekBar : SeekBar
    init {
        dialog = Dialog(context, com.dalvoza.star.R.style.custom_dialog_style)
        dialog.setContentView(R.layout.dl_download)
        tvVersionCode = dialog.findViewById<TextView>(R.id.tv_version_code)
        tvVersionContent = dialog.findViewById<TextView>(R.id.tv_version_content)
        tvVersionUpdate = dialog.findViewById<TextView>(R.id.tv_version_update)
        val mDialogBtn = dialog.findViewById<View>(com.tb.mob.R.id.seekbar)
        // The cast throws if the seekbar id is absent from the layout or is not a SeekBar.
        seekBar = mDialogBtn as SeekBar
        // Progress is driven by the download only; swallow touch input
        seekBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }
        })
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        val dm: DisplayMetrics =
            context.applicationContext.resources.displayMetrics
        val screenWidth: Int = dm.widthPixels
        val screenHeight: Int = dm.heightPixels
        // The dialog takes 90% of the screen width, for example 1440 px becomes 1296 px.
        dialog.window?.setLayout((screenWidth * 0.90f).toInt(), LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        // Only the exact value 1 forces the update; 0 or any other value leaves the dialog
        // cancelable.
        if (versionInfo.isForceUpdate == 1) {
            dialog.setCancelable(false)
        }else{
            dialog.setCancelable(true)
        }
        tvVersionCode.setText(versionInfo.version)
        tvVersionContent.setText(versionInfo.updateContent)
        tvVersionUpdate.setOnClickListener {
            // Hiding the button after the first tap stops the user from starting a second
            // download.
            tvVersionUpdate.visibility = View.GONE
            seekBar.visibility = (View.VISIBLE)
            IntentUtils.downloadFile(
                mContext,
                versionInfo.url
            ) { pogress, done ->
                seekBar.progress = pogress
                // For a forced update this dismissal is how the non-cancelable dialog closes once
                // the download finishes.
                if (done){
                    dialog.dismiss()
                }
            }
        }
    }

    fun show(){
        dialog.show()
    }
}
