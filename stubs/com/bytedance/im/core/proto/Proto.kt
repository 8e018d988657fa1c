// Stand-in for the veIM (BytePlus IM) SDK's wire messages (no registry serves the SDK): the
// commands, request and answer bodies the contact, live and core pieces of the tree read and write,
// with only the fields they use. Builders fill a message field by field.
package com.bytedance.im.core.proto

import com.bytedance.im.core.api.enums.BIMErrorCode

enum class IMCMD(private val value: Int) {
    SEND_FRIEND_APPLY(701), DELETE_FRIEND(702), GET_FRIEND_LIST(703), GET_FRIEND_RECEIVE_APPLY_LIST(704),
    GET_FRIEND_COMMAND_MESSAGE(705), NEW_FRIEND_MSG_NOTIFY(706), ADD_USER_TO_BLACK(711), REMOVE_USER_FROM_BLACK(712),
    UPDATE_BLACK_USER_STATE(713), USER_IS_IN_MY_BLACK(714), GET_BLACK_LIST(715), PROFILE_BATCH_GET_INFO(721);

    fun getValue() = value
}

enum class MessageDirection { OLDER }

enum class MuteMessageType { TYPE_PART_MUTE }

class RequestBody {
    @JvmField var send_friend_apply_body: SendFriendApplyRequestBody? = null
    @JvmField var add_user_to_black_request_body: AddUserToBlackRequestBody? = null
    @JvmField var remove_user_from_black_request_body: RemoveUserFromBlackRequestBody? = null
    @JvmField var update_black_user_state_request_body: UpdateBlackUserStateRequestBody? = null
    @JvmField var user_is_in_my_black_request_body: UserIsInMyBlackRequestBody? = null
    @JvmField var delete_friend_body: DeleteFriendRequestBody? = null
    @JvmField var get_friend_receive_apply_list_body: GetFriendReceiveApplyListRequestBody? = null
    @JvmField var get_black_list_request_body: GetBlackListRequestBody? = null
    @JvmField var list_command_message_request_body: ListCommandMessageRequestBody? = null
    @JvmField var get_friend_list_body: GetFriendListRequestBody? = null
    @JvmField var profile_batch_get_info_body: ProfileBatchGetInfoRequestBody? = null

    class Builder {
        private val m = RequestBody()
        fun send_friend_apply_body(v: SendFriendApplyRequestBody) = apply { m.send_friend_apply_body = v }
        fun add_user_to_black_request_body(v: AddUserToBlackRequestBody) = apply { m.add_user_to_black_request_body = v }
        fun remove_user_from_black_request_body(v: RemoveUserFromBlackRequestBody) = apply { m.remove_user_from_black_request_body = v }
        fun update_black_user_state_request_body(v: UpdateBlackUserStateRequestBody) = apply { m.update_black_user_state_request_body = v }
        fun user_is_in_my_black_request_body(v: UserIsInMyBlackRequestBody) = apply { m.user_is_in_my_black_request_body = v }
        fun delete_friend_body(v: DeleteFriendRequestBody) = apply { m.delete_friend_body = v }
        fun get_friend_receive_apply_list_body(v: GetFriendReceiveApplyListRequestBody) = apply { m.get_friend_receive_apply_list_body = v }
        fun get_black_list_request_body(v: GetBlackListRequestBody) = apply { m.get_black_list_request_body = v }
        fun list_command_message_request_body(v: ListCommandMessageRequestBody) = apply { m.list_command_message_request_body = v }
        fun get_friend_list_body(v: GetFriendListRequestBody) = apply { m.get_friend_list_body = v }
        fun profile_batch_get_info_body(v: ProfileBatchGetInfoRequestBody) = apply { m.profile_batch_get_info_body = v }
        fun build() = m
    }
}

class SendFriendApplyRequestBody {
    @JvmField var to_user_id: Long? = null
    @JvmField var ext: Map<String, String>? = null

    class Builder {
        private val m = SendFriendApplyRequestBody()
        fun to_user_id(v: Long) = apply { m.to_user_id = v }
        fun ext(v: Map<String, String>?) = apply { m.ext = v }
        fun build() = m
    }
}

class BlackInfo(@JvmField val black_user_id: Long, @JvmField val black_user_ext: Map<String, String>?)

class AddUserToBlackRequestBody {
    @JvmField var black_info: List<BlackInfo> = emptyList()

    class Builder {
        private val m = AddUserToBlackRequestBody()
        fun black_info(v: List<BlackInfo>) = apply { m.black_info = v }
        fun build() = m
    }
}

class UpdateBlackUserStateRequestBody {
    @JvmField var black_info: List<BlackInfo> = emptyList()

    class Builder {
        private val m = UpdateBlackUserStateRequestBody()
        fun black_info(v: List<BlackInfo>) = apply { m.black_info = v }
        fun build() = m
    }
}

class RemoveUserFromBlackRequestBody {
    @JvmField var user_id: List<Long> = emptyList()

    class Builder {
        private val m = RemoveUserFromBlackRequestBody()
        fun user_id(v: List<Long>) = apply { m.user_id = v }
        fun build() = m
    }
}

class UserIsInMyBlackRequestBody {
    @JvmField var user_id: List<Long> = emptyList()

    class Builder {
        private val m = UserIsInMyBlackRequestBody()
        fun user_id(v: List<Long>) = apply { m.user_id = v }
        fun build() = m
    }
}

class DeleteFriendRequestBody {
    @JvmField var user_ids: List<Long> = emptyList()

    class Builder {
        private val m = DeleteFriendRequestBody()
        fun user_ids(v: List<Long>) = apply { m.user_ids = v }
        fun build() = m
    }
}

class ProfileBatchGetInfoRequestBody {
    @JvmField var userids: List<Long> = emptyList()

    class Builder {
        private val m = ProfileBatchGetInfoRequestBody()
        fun userids(v: List<Long>) = apply { m.userids = v }
        fun build() = m
    }
}

class ListCommandMessageRequestBody {
    @JvmField var cursor: Long? = null
    @JvmField var limit: Long? = null
    @JvmField var reverse: Boolean? = null

    class Builder {
        private val m = ListCommandMessageRequestBody()
        fun cursor(v: Long) = apply { m.cursor = v }
        fun limit(v: Long) = apply { m.limit = v }
        fun reverse(v: Boolean) = apply { m.reverse = v }
        fun build() = m
    }
}

/** A page request of a list: friends, friend applications, black list. */
open class PageRequestBody {
    @JvmField var need_read_index: Boolean? = null
    @JvmField var need_unread_count: Boolean? = null
    @JvmField var cursor: Long? = null
    @JvmField var limit: Long? = null
    @JvmField var get_total_count: Boolean? = null
    @JvmField var direction: MessageDirection? = null
    @JvmField var with_user_profile: Boolean? = null
}

open class PageRequestBuilder<T : PageRequestBody>(private val m: T) {
    fun cursor(v: Long) = apply { m.cursor = v }
    fun limit(v: Long) = apply { m.limit = v }
    fun get_total_count(v: Boolean) = apply { m.get_total_count = v }
    fun direction(v: MessageDirection) = apply { m.direction = v }
    fun with_user_profile(v: Boolean) = apply { m.with_user_profile = v }
    fun need_read_index(v: Boolean) = apply { m.need_read_index = v }
    fun need_unread_count(v: Boolean) = apply { m.need_unread_count = v }
    fun build() = m
}

class GetBlackListRequestBody : PageRequestBody() {
    class Builder : PageRequestBuilder<GetBlackListRequestBody>(GetBlackListRequestBody())
}

class GetFriendListRequestBody : PageRequestBody() {
    class Builder : PageRequestBuilder<GetFriendListRequestBody>(GetFriendListRequestBody())
}

class GetFriendReceiveApplyListRequestBody : PageRequestBody() {
    class Builder : PageRequestBuilder<GetFriendReceiveApplyListRequestBody>(GetFriendReceiveApplyListRequestBody())
}

class Response(@JvmField val body: ResponseBody?)

class ResponseBody {
    @JvmField var send_friend_apply_body: SendFriendApplyResponseBody? = null
    @JvmField var add_user_to_black_response_body: AddUserToBlackResponseBody? = null
    @JvmField var remove_user_from_black_response_body: RemoveUserFromBlackResponseBody? = null
    @JvmField var update_black_user_state_response_body: UpdateBlackUserStateResponseBody? = null
    @JvmField var user_is_in_my_black_response_body: UserIsInMyBlackResponseBody? = null
    @JvmField var get_friend_receive_apply_list_body: GetFriendReceiveApplyListResponseBody? = null
    @JvmField var get_black_list_response_body: GetBlackListResponseBody? = null
    @JvmField var list_command_message_response_body: ListCommandMessageResponseBody? = null
    @JvmField var get_friend_list_body: GetFriendListResponseBody? = null
    @JvmField var profile_batch_get_info_body: ProfileBatchGetInfoResponseBody? = null
}

class SendFriendApplyResponseBody(@JvmField val index: Long?, @JvmField val apply_id: String?)

/** One user a black-list change failed for, and why. */
class FailedInfo(@JvmField val failed_user_id: Long?, @JvmField val failed_code: BIMErrorCode?)

class AddUserToBlackResponseBody(@JvmField val failed_info: List<FailedInfo>?)

class RemoveUserFromBlackResponseBody(@JvmField val failed_info: List<FailedInfo>?)

class UpdateBlackUserStateResponseBody(@JvmField val failed_info: List<FailedInfo>?)

class UserIsInMyBlackResponseBody(@JvmField val isIn: Map<Long, Boolean>?)

class FriendInfo(
    @JvmField val user_id: Long?, @JvmField val agree_time: Long?, @JvmField val alias: String?,
    @JvmField val ext: Map<String, String>?, @JvmField val modify_time: Long?
)

class FriendApplyInfo(
    @JvmField val apply_id: String?, @JvmField val from_user_id: Long?, @JvmField val to_user_id: Long?,
    @JvmField val apply_time: Long?, @JvmField val index: Long?, @JvmField val status: Int?, @JvmField val ext: Map<String, String>?
)

class BlackUserInfo(
    @JvmField val black_user_id: Long?, @JvmField val create_time: Long?, @JvmField val modify_time: Long?,
    @JvmField val ext: Map<String, String>?, @JvmField val friend_info: FriendInfo?
)

class GetFriendReceiveApplyListResponseBody(
    @JvmField val next_cursor: Long?, @JvmField val has_more: Boolean?, @JvmField val read_index: Long?,
    @JvmField val unread_count: Long?, @JvmField val user_list: List<FriendApplyInfo>?
)

class GetBlackListResponseBody(@JvmField val next_cursor: Long?, @JvmField val has_more: Boolean?, @JvmField val black_user_list: List<BlackUserInfo>?)

class GetFriendListResponseBody(
    @JvmField val next_cursor: Long?, @JvmField val has_more: Boolean?, @JvmField val total_count: Long?,
    @JvmField val user_list: List<FriendInfo>?
)

class FriendCommandMessage(@JvmField val message_id: Long?, @JvmField val index: Long?)

class ListCommandMessageResponseBody(@JvmField val has_more: Boolean?, @JvmField val next_cursor: Long?, @JvmField val messages: List<FriendCommandMessage>?)

class Profile(
    @JvmField val uid: Long, @JvmField val nick_name: String?, @JvmField val protrait: String?,
    @JvmField val ext: Map<String, String>?, @JvmField val create_time: Long, @JvmField val modify_time: Long
)

class ProfileBatchGetInfoResponseBody(@JvmField val profiles: List<Profile>?)

class MessageBody(@JvmField val index_in_conversation_v2: Long?, @JvmField val ext: Map<String, String>?)

class MuteBadgeCountInfo(@JvmField val message_type: MuteMessageType?, @JvmField val badge_count: Int?)

class MuteReadBadgeCountInfo(@JvmField val message_type: MuteMessageType?, @JvmField val read_badge_count: Int?)
