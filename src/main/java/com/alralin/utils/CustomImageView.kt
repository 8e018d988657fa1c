package com.alralin.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.calrolix.lib_core.image.load.ImageManager

/** An image view that data-binding layouts fill from a picture URL. */
class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        /** The binding adapter of the layouts' networkUrl: loads the picture; a null URL clears it. */
        @JvmStatic
        @BindingAdapter("networkUrl")
        fun setNetworkUrl(view: CustomImageView, url: String?) {
            ImageManager.getInstance().load(url, view)
        }
    }
}
