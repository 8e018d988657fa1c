/*
 * Binds a grid of DressUpModel items, four per row. Each cell shows a cover, a name, the days
 * left, a count, a give tag and an in-use marker. The selection is held in currentPosition:
 * setCheckPosition stores it and rebinds every row, and convert draws the selected background and
 * gradient name only on the row whose bindingAdapterPosition matches it. Dec supplies the grid
 * spacing and is added once when the adapter attaches. Tapping the detail label of a type 2 item
 * passes the item's name to OnShowSkinInfoListener.
 */
package com.dalvoza.pet.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DipUtil
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.dalvoza.pet.R
import com.dalvoza.pet.model.response.DressUpModel

import com.calrolix.lib_core.extension.dp

class BackPackAdapter(data : MutableList<DressUpModel>?) : BaseAdapter<DressUpModel>(R.layout.item_backpack_dressup,data) {



    /**
     * Null means no row is selected, so every row draws the unselected background.
     */
    private var currentPosition : Int? = null


    val dpBottom = 12.dp;
    val dpRight = 8.dp;
    /**
     * Lazy, so the same decoration instance is reused on every attach.
     */
    val mDec : Dec by  lazy { Dec() }

    override fun convert(holder: BaseViewHolder, item: DressUpModel?) {
        holder?:return
        item?:return
        // The cover URL is the CDN prefix from LocalCacheUtil followed by the item's image path,
        // drawn with a corner radius of 12.
        ImageManager.getInstance().loadImgWithRadius(context,LocalCacheUtil.getCdnUrl() + item.getImgUrl(),holder.itemView.findViewById(R.id.iv_cover),12)
        holder.itemView.findViewById<TextView>(R.id.tv_name)?.apply {
            text = item.getName()
        }

        // Splits the screen width, minus 56dp of padding and gaps, into four columns, and the
        // square cover is 10dp smaller than a column. For example, a 1080px screen at 3x density
        // gives 56dp = 168px, w = (1080-168)/4 = 228 and a cover of 228-30 = 198px.
        val w =  (DipUtil.getScreenWidth()-DipUtil.dp2px(context,56f))/4
        val params = holder.itemView.findViewById<ImageView>(R.id.iv_cover)?.layoutParams
        params?.apply {
            this.width = w-DipUtil.dp2px(context,10f)
            this.height = w-DipUtil.dp2px(context,10f)
        }
        // Both branches set the background and the name colors, so a rebind after a selection
        // change fully overwrites the previous look. Using the same start and end color gives a
        // flat dark gray name.
        if (currentPosition == null || currentPosition !=  holder.bindingAdapterPosition){
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_root).setBackgroundResource(R.drawable.img_dress_up_un_selected)
            holder.itemView.findViewById<TextView>(R.id.tv_name).apply {
                TextUtil.setTextViewGradientColorHorizontal(
                    this,
                    ColorUtils.parseColors("#333333"),
                    ColorUtils.parseColors("#333333")
                )
            }
        }else{
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_root).setBackgroundResource(R.drawable.img_dress_up_selected)
            holder.itemView.findViewById<TextView>(R.id.tv_name).apply {
                TextUtil.setTextViewGradientColorHorizontal(
                    this,
                    ColorUtils.parseColors("#CBB4F2"),
                    ColorUtils.parseColors("#96BFF8")
                )
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_effectiveDays)?.apply {
            text = "还剩${item.getDaysLeft()}天"
        }

        holder.itemView.findViewById<TextView>(R.id.tv_count)?.apply {
            text = "*${item.getCount()}"
        }

        if (item.isGive() == 1){
            holder.itemView.findViewById<TextView>(R.id.tv_give)?.visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_give)?.visibility = View.GONE
        }
        // Any isUse value other than 0 shows the in-use marker.
        if (item.isUse() == 0){
            holder.itemView.findViewById<ImageView>(R.id.iv_using)?.visibility = View.GONE
        }else{
            holder.itemView.findViewById<ImageView>(R.id.iv_using)?.visibility = View.VISIBLE
        }

        // Type 2 items show a count and a detail label instead of days left. The click listener is
        // attached only in this branch; other types hide the label rather than clear its listener.
        if (item.getType() == 2){
            holder.itemView.findViewById<TextView>(R.id.tv_effectiveDays).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_detail).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_detail).setOnClickListener { OnShowSkinInfoListener?.invoke(item.getName()) }
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_effectiveDays).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_count).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_detail).visibility = View.GONE
        }

        // Runs after the type check, so getStatus decides tv_effectiveDays in the end. Status 1
        // shows it even for type 2, and any other status hides it while keeping its space.
        if (item.getStatus() == 1){
            holder.itemView.findViewById<TextView>(R.id.tv_effectiveDays)?.visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_effectiveDays)?.visibility = View.INVISIBLE
        }

    }



    fun setCheckPosition(position: Int){
        currentPosition = position
        // Rebinds all rows, because both the previously selected row and the new one must be
        // redrawn.
        notifyDataSetChanged()
    }


    //显示皮肤信息的回调
    var OnShowSkinInfoListener : ((String) -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Adds mDec only when the RecyclerView has no decoration at all, so attaching again does
        // not stack spacing.
        if (recyclerView.itemDecorationCount<1) recyclerView.addItemDecoration(mDec)
    }
    /**
     * For index i, each cell gets 12dp below it. Cells in the first three columns get 8dp on the
     * right, and the fourth gets none because (i+1)%4 is 0 there. For example, i = 3 or 7 gives
     * right = 0, while i = 5 gives 8dp.
     */
    inner class Dec :BaseRecyclerViewDec({i,rect ->
        rect?.apply {
            if ((i+1)%4!=0) {this.right = dpRight} else right = 0
            bottom = dpBottom
        }
    })

    /**
     * Returning the position gives each row its own view type, so a view is only recycled for the
     * same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

}
