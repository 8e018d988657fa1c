/*
 * Lists the users the owner invited. It loads one page of up to 50 friends through the view model.
 * Each friend gets a row with avatar, name, phone, invitation time, activity and star
 * contribution, and an empty or null result installs the pet empty-state view.
 */
package com.dalvoza.pet.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.app.network.model.PageListReq
import com.bytedance.im.app.network.model.PetFriendModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.pet.R
import com.dalvoza.pet.common.PetEmptyDataView
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * 我的好友: the users the owner invited, with their activity and contribution.
 */
class FriendListActivity : BaseMvvmActivity<PetViewModel>() {

    private val friendAdapter = FriendAdapter()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FriendListActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_friend_list

    override fun initView() {
        setTitle("我的好友")
        findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = friendAdapter
        }
    }

    override fun initData() {
        // First page, 50 per page.
        mViewModel.getFriendList(PageListReq(1, 50))
    }

    override fun initObserver() {
        mViewModel.friendListResult.observe(this) {
            friendAdapter.setList(it)
            // A new empty view is built on each empty result, after the list has been replaced.
            if (it.isNullOrEmpty()) {
                friendAdapter.setEmptyView(PetEmptyDataView(mContext).apply { setEmptyType(PetEmptyDataView.noListData) })
            }
        }
    }

    private class FriendAdapter : BaseAdapter<PetFriendModel?>(R.layout.item_friend, null) {
        override fun convert(holder: BaseViewHolder, item: PetFriendModel?) {
            item ?: return
            // The avatar URL is used as given, with no CDN prefix, and drawn circular.
            ImageManager.getInstance().loadCircle(context, item.imgUrl, holder.getView(R.id.iv_head))
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_phone, item.phone)
            // A missing time shows only the label; missing numbers show 0, e.g. "活跃度 0  星光贡献 0".
            holder.setText(R.id.tv_time, "邀请时间：${item.invitationTime ?: ""}")
            holder.setText(R.id.tv_content, "活跃度 ${item.activity ?: 0}  星光贡献 ${item.starContribution ?: 0}")
        }
    }
}
