/*
 * Keeps per-conversation part-mute badge counts as strings in the conversation's localKV map and
 * writes each value through to IMConversationKvDao under the same key. The setters scan server
 * count lists for TYPE_PART_MUTE entries. The getters read only from localKV and parse the value
 * back to an Int.
 */
package com.bytedance.im.core.internal.utils

import com.bytedance.im.core.internal.db.IMConversationKvDao
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.proto.MuteBadgeCountInfo
import com.bytedance.im.core.proto.MuteMessageType
import com.bytedance.im.core.proto.MuteReadBadgeCountInfo

/**
 * A null or empty list writes nothing. If several entries are part-mute, each is written in turn,
 * so the last one wins. A null badge_count is stored as null.
 */
fun Conversation.setPartBadge(muteBadgeCountInfo: List<MuteBadgeCountInfo?>?) {
    if (!muteBadgeCountInfo.isNullOrEmpty()) {
        muteBadgeCountInfo.forEach {
            if (it?.message_type === MuteMessageType.TYPE_PART_MUTE) { 
                val badgeCount = it.badge_count?.toString()
                localKV.put("part_mute_badge_count", badgeCount)
                IMLog.i("usePartBadge save badge cid:$conversationId badgeCount:$badgeCount")
                IMConversationKvDao.insertOrUpdate(conversationId, "part_mute_badge_count", badgeCount)
            }
        }
    }
}

fun Conversation.setPartReadBadge(muteReadBadgeCountInfo: List<MuteReadBadgeCountInfo?>?) {
    if (!muteReadBadgeCountInfo.isNullOrEmpty()) {
        muteReadBadgeCountInfo.forEach {
            if (it?.message_type === MuteMessageType.TYPE_PART_MUTE) { 
                // Delegating here lets a read count from the list and a bare Int take the same
                // write path.
                setPartReadBadgeCount(it.read_badge_count)
            }
        }
    }

}

fun Conversation.setPartReadBadgeCount(partReadCount: Int?) {
    val readBadgeCountStr = partReadCount?.toString()
    IMLog.i("usePartBadge save readBadge cid:$conversationId badgeCount:$readBadgeCountStr")
    localKV.put("part_mute_read_badge_count", readBadgeCountStr)
    IMConversationKvDao.insertOrUpdate(conversationId, "part_mute_read_badge_count", readBadgeCountStr)
}

fun Conversation.getPartBadge(): Int {
    // A missing key or non-numeric text yields 0. For example, "12" gives 12 and "abc" gives 0.
    return (localKV["part_mute_badge_count"]?.toIntOrNull() ?: 0)
        .apply {
            IMLog.i("usePartBadge get badge cid:$conversationId badgeCount:$this")
        }
}

fun Conversation.getPartReadBadge(): Int {
    return (localKV["part_mute_read_badge_count"]?.toIntOrNull() ?: 0)
        .apply {
            IMLog.i("usePartBadge get readBadge cid:$conversationId badgeCount:$this")
        }
}
