/*
 * Shows a centered, cancelable dialog with a seek bar and starts downloading the given url as soon
 * as the object is constructed. Download progress reaches the seek bar through the callback passed
 * to IntentUtils.downloadFile, and the dialog closes itself when that callback reports done.
 * show() only displays the dialog, so the download runs whether or not show() is called.
 */
package com.alralin.mvvm.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import com.alralin.utils.IntentUtils
import com.alralin.utils.LogUtils
import com.normedex.gxsewl.R

class DownloadAppDialog(context: Context, url: String) {

    private val mContext = context
    private val dialog: Dialog = Dialog(context, com.dalvoza.star.R.style.custom_dialog_style)
    private val seekBar : SeekBar
    init {
        dialog.setContentView(R.layout.dl_download_2)
        val mDialogBtn = dialog.findViewById<View>(com.tb.mob.R.id.seekbar)
        // The cast throws if the view at this id is missing or is not a SeekBar.
        seekBar = mDialogBtn as SeekBar
        // Progress is driven by the download only; swallow touch input
        seekBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning true consumes every touch, so the user cannot drag the thumb.
                return true
            }
        })
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        val dm: DisplayMetrics =
            context.applicationContext.resources.displayMetrics
        val screenWidth: Int = dm.widthPixels
        val screenHeight: Int = dm.heightPixels
        // The width is 90% of the screen width, for example 1080 px gives 972 px, and the height
        // wraps the content.
        dialog.window?.setLayout((screenWidth * 0.90f).toInt(), LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)
        seekBar.visibility = (View.VISIBLE)
        // Starting the download here, in the constructor, means progress can arrive before show()
        // is called.
        IntentUtils.downloadFile(
            mContext,
            url
        ) { pogress, done ->
            seekBar.progress = pogress
            LogUtils.d("by jdoe. pogress:$pogress, done:$done")
            // Only a true done flag dismisses the dialog; progress updates alone leave it open.
            if (done) {
                dialog.dismiss()
            }
        }
    }

    fun show(){
        dialog.show()
    }
}
