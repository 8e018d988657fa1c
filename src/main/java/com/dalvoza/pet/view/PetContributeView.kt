/*
 * Panel that inflates its layout into itself and fills three text lines from the pet user info.
 */
package com.dalvoza.pet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.im.app.network.model.ImUserInfoModel
import com.dalvoza.pet.R

/**
 * The pet's contribution panel: star contribution, activity (own and from invitees), task rate.
 */
class PetContributeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_contribute, this, true)
    }

    fun setInfoData(info: ImUserInfoModel) {
        // Missing values show as 0.
        findViewById<TextView>(R.id.tv_contribution).text = "星光贡献：${info.starContribution ?: 0}"
        // Invitees' activity goes in brackets after the owner's, e.g. 12 and 3 give "活跃度：12（好友
        // 3）".
        findViewById<TextView>(R.id.tv_activity).text = "活跃度：${info.activity ?: 0}（好友 ${info.childActivity ?: 0}）"
        // taskRate is shown as sent, with no percent sign added.
        findViewById<TextView>(R.id.tv_task_rate).text = "任务进度：${info.taskRate ?: 0}"
    }
}
