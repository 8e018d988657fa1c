/*
 * Singleton front over Glide. Each load first gets a RequestManager from the given context, or
 * from the view's own context when that is null, and skips the load when the context is an
 * activity that is finishing or destroyed. The public methods differ mainly in the transformation
 * they add to the request. CircleBorder is a custom Glide transformation that crops to a centred
 * circle and strokes a ring inside its edge.
 */
package com.calrolix.lib_core.image.load

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calrolix.lib_core.util.DipUtil
import java.security.MessageDigest

/**
 * Loads pictures (urls or drawable ids) into image views through Glide.
 */
class ImageManager private constructor() {

    companion object {
        /**
         * Built on first use; Kotlin's lazy is synchronized by default.
         */
        private val INSTANCE by lazy { ImageManager() }

        @JvmStatic
        fun getInstance(): ImageManager = INSTANCE
    }

    /** Glide for the view's screen; null once that screen is gone. */
    private fun glide(context: Context?, view: ImageView): RequestManager? {
        val ctx = context ?: view.context
        // Glide rejects a load for a destroyed activity, so such loads are dropped here, as are
        // loads for a finishing activity.
        if (ctx is Activity && (ctx.isDestroyed || ctx.isFinishing)) return null
        return Glide.with(ctx)
    }

    fun load(context: Context?, url: String?, imageView: ImageView?) {
        imageView ?: return
        glide(context, imageView)?.load(url)?.into(imageView)
    }

    fun load(url: String?, imageView: ImageView?) = load(null, url, imageView)

    /** Centre-cropped with corners rounded by radiusDp (0: square corners). */
    fun loadImgWithRadius(context: Context?, url: String?, imageView: ImageView?, radiusDp: Int) {
        imageView ?: return
        val request = glide(context, imageView)?.load(url) ?: return
        val radius = DipUtil.dp2px(imageView.context, radiusDp.toFloat())
        // RoundedCorners is added only for a positive px radius; CenterCrop comes first so the
        // corners are cut from the cropped image.
        if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
        else request.transform(CenterCrop()).into(imageView)
    }

    fun loadCircle(context: Context?, url: String?, imageView: ImageView?) {
        imageView ?: return
        glide(context, imageView)?.load(url)?.transform(CircleCrop())?.into(imageView)
    }

    /** A round picture (url or drawable id) in a ring of borderWidth dp and borderColor. */
    fun loadCircleImageWithBorder(context: Context?, model: Any?, imageView: ImageView?, borderWidth: Number, borderColor: Int) {
        imageView ?: return
        val width = DipUtil.dp2px(imageView.context, borderWidth.toFloat())
        glide(context, imageView)?.load(model)?.transform(CircleBorder(width, borderColor))?.into(imageView)
    }

    /** For Fresco views: their setImageURI loads the url themselves. */
    fun loadForFresco(url: String?, imageView: ImageView?) {
        imageView?.setImageURI(url?.let { Uri.parse(it) })
    }

    private class CircleBorder(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The diameter is the shorter side. For example, a 300×200 bitmap gives size 200 and r
            // 100, and the shader is shifted left by 50 so that the centre 200×200 square is
            // drawn.
            val size = minOf(toTransform.width, toTransform.height)
            // outWidth and outHeight are not used, so the result is as large as the shorter source
            // side.
            val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val r = size / 2f
            val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(android.graphics.Matrix().apply {
                setTranslate(-(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f)
            })
            canvas.drawCircle(r, r, r, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })
            if (borderWidth > 0) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    color = borderColor
                    strokeWidth = borderWidth.toFloat()
                }
                // A stroke is centred on its path, so the radius is pulled in by half the width to
                // keep the whole ring inside the bitmap. For example, size 200 and width 6 give a
                // stroke at radius 97 that covers 94 to 100.
                canvas.drawCircle(r, r, r - borderWidth / 2f, paint)
            }
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Width and colour are part of the key so rings of different styles are cached apart;
            // equals and hashCode below match it for Glide's memory cache.
            messageDigest.update("CircleBorder$borderWidth,$borderColor".toByteArray())
        }

        override fun equals(other: Any?) = other is CircleBorder && other.borderWidth == borderWidth && other.borderColor == borderColor

        override fun hashCode() = borderWidth * 31 + borderColor
    }
}
