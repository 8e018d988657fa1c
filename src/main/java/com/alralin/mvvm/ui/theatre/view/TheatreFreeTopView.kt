/*
 * Shows the header of a free playlet: its cover, name, synopsis, tags, update status, episode
 * count and a collect toggle. setDataInfo fills every widget from a PlayletInfoModel and keeps the
 * model, so the play and collect click handlers can read it later. The collect state lives in
 * initIsCollect. setDataInfo sets it from the model, and setUpdateZhuiJuStatus flips it. A tap on
 * the collect area only forwards the model to onClickCollectListener; the icon changes only when
 * setUpdateZhuiJuStatus is called.
 */
package com.alralin.mvvm.ui.theatre.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.tagview.MyTagView
import com.calrolix.lib_core.util.ColorUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.normedex.gxsewl.R

/**
 * 免费视频顶部状态view
 * */
class TheatreFreeTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null

    private var ivCover: SimpleDraweeView? = null
    private var tagView: MyTagView? = null
    private var tvPlayletName: TextView? = null
    private var tvPlayletDesc: TextView? = null
    private var tvPlayletStatus: TextView? = null
    private var tvPlayletNum: TextView? = null

    private var layoutPlay: LinearLayout? = null
    private var layoutCollect: LinearLayout? = null
    private var ivCollect: ImageView? = null
    private var tvCollect: TextView? = null

    /**
     * Last model given to setDataInfo, null included; the play click reads its playletId and the
     * collect click passes the whole model on.
     */
    private var playletInfo: PlayletInfoModel? = null

    /**
     * Current collect state behind the icon and label, not only the initial one, because
     * setUpdateZhuiJuStatus overwrites it on each toggle.
     */
    private var initIsCollect = false

    init {
        // Inflating with this as parent but attachToRoot false gives the inflated root layout
        // params from this LinearLayout, and addView then attaches it once.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_theatre_free_top_view, this, false)
        addView(rootView)
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        ivCover = rootView?.findViewById(R.id.ivCover)
        tagView = rootView?.findViewById(R.id.tagView)
        tvPlayletName = rootView?.findViewById(R.id.tv_playlet_name)
        tvPlayletDesc = rootView?.findViewById(R.id.tv_playlet_desc)
        tvPlayletStatus = rootView?.findViewById(R.id.tv_playlet_status)
        tvPlayletNum = rootView?.findViewById(R.id.tv_playlet_num)

        layoutPlay = rootView?.findViewById(R.id.layout_play)
        layoutCollect = rootView?.findViewById(R.id.layout_collect)
        ivCollect = rootView?.findViewById(R.id.iv_collect)
        tvCollect = rootView?.findViewById(R.id.tv_collect)
    }

    private fun initListener() {
        layoutPlay?.setOnClickListener {
            //免费短剧开始播放
            MhxqLookPlayletActivity.start(context, playletInfo?.playletId)
        }
        // The view does not change its own collect display here; the host gets the model, possibly
        // null, and decides whether to call setUpdateZhuiJuStatus.
        layoutCollect?.setOnClickListener {
            onClickCollectListener?.invoke(playletInfo)
        }
    }

    var onClickCollectListener: ((PlayletInfoModel?) -> Unit)? = null

    /**
     * A null model is stored, so play then starts with a null id, but the widgets keep whatever
     * the previous call showed.
     */
    fun setDataInfo(data: PlayletInfoModel?) {
        playletInfo = data
        if (data != null) {
            val url = LocalCacheUtil.getCdnUrl() + data.cover
            ImageManager.getInstance().loadImgWithRadius(context, url, ivCover, 6)

            tvPlayletName?.text = data.playletName
            tvPlayletDesc?.text = data.synopsis

            tagView?.setStyleType(4, data.playletTags)
            val currentNum = data.currentNum ?: 0
            val episodeNum = data.episodeNum ?: 0
            tvPlayletNum?.visibility = VISIBLE
            // A null currentNum counts as finished. With currentNum 5 and episodeNum 10 the status
            // reads "更新中" and the count is hidden. With 10 and 10 it reads "已完结" and shows "共10集".
            if (data.currentNum == null) {
                tvPlayletStatus?.text = "已完结"
            } else {
                if (currentNum < episodeNum) {
                    tvPlayletStatus?.text = "更新中"
                    tvPlayletNum?.visibility = GONE
                } else {
                    tvPlayletStatus?.text = "已完结"
                }
            }
            tvPlayletNum?.text = "共${data.episodeNum}集"

            setInitZhuiJuStatus(data.isCollect)
        }
    }

    private fun setInitZhuiJuStatus(collect: Boolean?) {
        initIsCollect = collect ?: false
        if (initIsCollect) {
            ivCollect?.setImageResource(R.drawable.ic_theatre_collect_yes)
            tvCollect?.text = "已追"
            tvCollect?.setTextColor(ColorUtils.getColor(R.color.color_ec5c6b))
        } else {
            ivCollect?.setImageResource(R.drawable.ic_theatre_collect_no)
            tvCollect?.text = "追"
            tvCollect?.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
    }

    /**
     * Flips the stored state and redraws the same two looks as setInitZhuiJuStatus, so calling it
     * twice returns to the starting display.
     */
    fun setUpdateZhuiJuStatus() {
        if (initIsCollect) {
            initIsCollect = false
            ivCollect?.setImageResource(R.drawable.ic_theatre_collect_no)
            tvCollect?.text = "追"
            tvCollect?.setTextColor(ColorUtils.getColor(R.color.color_333333))
        } else {
            initIsCollect = true
            ivCollect?.setImageResource(R.drawable.ic_theatre_collect_yes)
            tvCollect?.text = "已追"
            tvCollect?.setTextColor(ColorUtils.getColor(R.color.color_ec5c6b))
        }
    }

}
