/*
 * Binds task rows. Each row shows an icon, a title with progress, a remark and a reward amount,
 * and item.type then picks the status button label and what a tap does. Ad-watching taps and
 * type-4 question icon taps go to the host through the onClickLookAd and onClickTaskWenHao
 * callbacks, which must be assigned before a tap for it to have any effect. Other task types
 * navigate through ARouter directly. A bottom-spacing decoration is attached once when the adapter
 * joins a RecyclerView.
 */
package com.dalvoza.pet.adapter

import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.dalvoza.pet.R
import com.dalvoza.pet.model.response.TaskModel

import com.calrolix.lib_core.extension.getDp

class DailyTaskAdapter(data: MutableList<TaskModel?>?) :
    BaseAdapter<TaskModel?>(R.layout.item_task, data) {
    /**
     * Invoked from type-2 rows only while the task status is 0; if it is left null, the tap does
     * nothing.
     */
    var onClickLookAd: ((item: TaskModel?) -> Unit)? = null
    /**
     * Invoked when the question icon of a type-4 row is tapped.
     */
    var onClickTaskWenHao: ((item: TaskModel?) -> Unit)? = null

    val dpBottom = 12.getDp()
    val dpRight = 8.getDp()

    override fun convert(
        holder: BaseViewHolder?,
        item: TaskModel?,
    ) {
        if ((holder == null) || (item == null)) return;

        // The icon field is a path appended to the cached CDN base URL.
        val url = LocalCacheUtil.cdnUrl+(item.icon)
        ImageManager.getInstance().load(url, holder.itemView.findViewById(R.id.iv_avatar))

        // The diamond is shown on every bind, and only type 4 hides it again, so a rebound view
        // does not keep it hidden.
        holder.setGone(R.id.iv_diamond, false)

        holder.itemView.findViewById<TextView>(R.id.tv_title)?.let {
            // For example, title "Walk", userCount 2 and count 5 give "Walk(2/5)".
            it.text = "${item.title}(${item.userCount}/${item.count})"
        }

        holder.itemView.findViewById<TextView>(R.id.tv_content)?.let {
            it.text = item.remark
        }

        holder.itemView.findViewById<TextView>(R.id.tv_score)?.let {
            it.text = "+${item.totalAmount}"
        }

        // The question icon is hidden by default; only type 4 reveals it and wires its click.
        holder.setGone(R.id.iv_wenhao, true)


        // Type 1 and unknown types set no status label and no click listener.
        when (item.type) {

            1 -> {

            }
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_status)?.let {
                    it.text = "做任务"
                }
                holder.getView<TextView>(R.id.tv_status).setOnClickListener {
                    // Taps that isFastDoubleClick flags are dropped, so the callback cannot fire
                    // twice for one double tap.
                    if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
                    // Status 0 lets the ad callback run; any other status shows a toast instead.
                    if (item.status == 0) {
                        onClickLookAd?.invoke(item)
                    } else {
                        ToastUtils.normal("今日任务已完成")
                    }
                }
            }

            //看剧任务
            3 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_status)?.let {
                    it.text = "去看剧"
                }

                holder.getView<TextView>(R.id.tv_status).setOnClickListener {
                    // Opens the main page route with the "pet" extra set to "playlet".
                    ARouter.getInstance().build("/mhxq/main_page")
                        .withString("pet", "playlet").navigation()
                }
            }

            //邀请
            4 -> {
                holder.setGone(R.id.iv_diamond, true)

                holder.itemView.findViewById<TextView>(R.id.tv_status)?.let {
                    it.text = "去邀请"
                }

                holder.setGone(R.id.iv_wenhao, false)

                holder.getView<TextView>(R.id.tv_status).setOnClickListener {
                    ARouter.getInstance().build("/my/invite").navigation()
                }

                holder.getView<ImageView>(R.id.iv_wenhao).setOnClickListener {
                    onClickTaskWenHao?.invoke(item)
                }
            }

            else -> {}
        }

    }

    inner class Dec : BaseRecyclerViewDec({ item, outRect: Rect? ->
        outRect?.apply {
            // Every row gets dpBottom (12 converted by getDp) of space below it.
            bottom = dpBottom
        }
    })

    val mDec by lazy {
        Dec()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The decoration is added only when the list has none yet, so re-attaching does not stack
        // the spacing, and a list that already carries another decoration gets none from here.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // The position serves as the view type, so every row has its own type and a recycled
        // holder is reused only for the same position.
        return position
    }

}
