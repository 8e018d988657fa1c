/*
 * Holds the rules for whether a video episode may play and whether this device may collect a
 * reward. The episode checks turn a zero-based position into an episode number and compare it with
 * a VIP threshold, a no-VIP flag, or a list of unlockable episodes. The reward check runs three
 * device checks in order and shows a CheckNoticeDialog on the first failure; its confirm button
 * calls the shared onClickClose.
 */
package com.alralin.mvvm.common

import android.app.Activity
import android.content.Context

import com.calrolix.lib_core.util.CountryInfoUtil
import com.alralin.mvvm.dialog.CheckNoticeDialog
import com.alralin.utils.CheckDeviceUtil
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil

/**
 * desc  : 验证工具类
 */
class CheckUtil {
    companion object {

        /**
         * Shared by every dialog raised from isCanCollectReward, so the last assignment applies to
         * all of them.
         */
        var onClickClose: (() -> Unit)? = null

        /**
         * 是否解锁基础视频
         * @param currentPosition Int
         * @param vipNum Int
         * @param vodUrl String?
         * @return Boolean
         */
        fun isUnlock(currentPosition: Int, vipNum: Int, vodUrl: String?): Boolean {
            // Locked only when the one-based episode reaches vipNum and there is no URL. Position
            // 4 with vipNum 5 and an empty URL gives 5 >= 5, so false; a non-empty URL unlocks it.
            return !(currentPosition + 1 >= vipNum && vodUrl.isNullOrEmpty())
        }

        /**
         * 是否是解锁的视频
         * @param currentPosition Int
         * @param vipNum Int
         * @param vodUrl String?
         * @param needVip Int?
         * @return Boolean
         */
        fun isUnlockVideo(currentPosition: Int, vipNum: Int, vodUrl: String?, needVip: Int?): Boolean {
            // A needVip of 0 unlocks regardless of position or URL; null or any other value falls
            // back to the isUnlock rule.
            if (needVip != null && needVip == 0) return true
            return !(currentPosition + 1 >= vipNum && vodUrl.isNullOrEmpty())
        }

        /**
         * 穿山甲视频播放解锁权限
         * @param currentPosition 当前集数
         * @param unlockEpisodeList 后台下发的可解锁集数
         * @param vipStatus 用户的VIP状态
         */
        fun isUnlockCsjVideo(currentPosition: Int, unlockEpisodeList: ArrayList<Int>?, vipStatus: String?): Boolean {

            val episode = currentPosition + 1

            // 前6集默认解锁，其余集数需在后台下发的列表中
            return if ((unlockEpisodeList?.size ?: 0) > 0) {
                episode <= 6 || unlockEpisodeList?.contains(episode) == true
            } else {
                episode <= 6
            }
        }

        /**
         * 检测是否可以领取奖励
         * @param mActivity Activity?
         * @return Boolean
         */
        fun isCanCollectReward(mActivity: Activity?): Boolean {
            // A null activity fails without showing any dialog.
            mActivity ?: return false

            val context: Context = mActivity
            // Checks run in the order accessibility, emulator, SIM card, and only the first
            // failure shows a dialog, with type code 1, 2 or 3.
            if (CheckDeviceUtil.isAccessibilityEnabled(context)) {
                CheckNoticeDialog.newInstance().apply {
                    showNoticeDialog(context, 1)
                    setOnClickConfirm { onClickClose?.invoke() }
                }
                return false
            }
            if (AndroidDeviceIMEIUtil.isRunOnEmulator(context)) {
                CheckNoticeDialog.newInstance().apply {
                    showNoticeDialog(context, 2)
                    setOnClickConfirm { onClickClose?.invoke() }
                }
                return false
            }
            if (!CountryInfoUtil.isHasSimCard(context)) {
                CheckNoticeDialog.newInstance().apply {
                    showNoticeDialog(context, 3)
                    setOnClickConfirm { onClickClose?.invoke() }
                }
                return false
            }
            return true
        }
    }
}
