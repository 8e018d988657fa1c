/*
 * A FrameLayout that shows an author's header from a data-bound layout and reports follow clicks
 * through onClickFollowListener. setDataInit binds the model and then formats the like and fan
 * counts into their text views. setFollowStatus later changes that same bound model and binds it
 * again.
 */
package com.alralin.mvvm.ui.theatre.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.model.response.AuthorHomeInfoModel
import com.normedex.gxsewl.R
import com.normedex.gxsewl.databinding.LayoutAuthorHomeTopInfoBinding

class AuthorHomeTopInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onClickFollowListener: (() -> Unit)? = null
    private var binding: LayoutAuthorHomeTopInfoBinding? = null

    init {
        // Inflated with no parent and not attached, then added by hand on the next line.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_author_home_top_info,
            null, false
        )
        addView(binding!!.root)
        initListener()
    }


    private fun initListener() {
        binding?.authorInfoFollow?.setOnClickListener {
            // A click does nothing until a listener is assigned.
            onClickFollowListener?.invoke()
        }
    }

    fun setDataInit(info: AuthorHomeInfoModel?) {
        binding?.info = info
        // This must run after info is assigned, because showNumText reads its counts from
        // binding.info.
        showNumText()
    }

    fun setFollowStatus(status: Int) {
        val model = binding?.info
        // Follow status goes into `isFans`, not `fansNum`, so the counts are not recomputed here. If
        // info is null nothing changes.
        model?.isFans = status
        binding?.info = model
    }

    // Counts above 9999 are shown in units of ten thousand
    private fun showNumText() {
        val like = binding?.info?.goodNum
        val fans = binding?.info?.fansNum
        // Null, zero or negative counts leave the text view as the layout or binding left it.
        if (like != null && like > 0) {
            if (like > 9999) {
                // For example, 123456 becomes 12.3456 before DataUtils formats it and the 万 suffix
                // is added.
                val likesInWan = like.toDouble() / 10000
                binding!!.authorInfoLike.text = DataUtils.decimalFormat010(likesInWan) + "万"
            } else {
                binding!!.authorInfoLike.text = like.toString()
            }
        }
        if (fans != null && fans > 0) {
            if (fans > 9999) {
                val fansInWan = fans.toDouble() / 10000
                binding!!.authorInfoFans.text = DataUtils.decimalFormat010(fansInWan) + "万"
            } else {
                binding!!.authorInfoFans.text = fans.toString()
            }
        }
    }
}
