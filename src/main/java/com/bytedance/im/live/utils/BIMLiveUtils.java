/*
 * Shared helpers for the live module: JSON decoding through one Gson instance that returns null on
 * any failure, and wrapping core Member and MessageBody objects into their BIM API forms. convert
 * turns a raw message body into a BIMMessage, taking the client message id and priority from the
 * body's ext map when they are present.
 */
package com.bytedance.im.live.utils;

import android.text.TextUtils;

import com.bytedance.im.core.api.model.BIMMember;
import com.bytedance.im.core.api.model.BIMMessage;
import com.bytedance.im.core.internal.utils.ConvertUtils;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.live.api.enmus.BIMMessagePriority;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BIMLiveUtils {

    private static final String TAG = "BIMLiveUtils";

    /**
     * One Gson instance is reused for every call; Gson can be shared across threads.
     */
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        T object = null;
        try {
            // Any parse exception is logged and turned into null, so callers cannot tell bad JSON
            // apart from a JSON null.
            object = gson.fromJson(json, type);
        } catch (Exception e) {
            IMLog.i(TAG, "json decode error! type:" + type + "json:" + json);
            return null;
        }
        return object;
    }

    public static <T> T fromJson(String json, Type type) {
        T object = null;
        try {
            object = gson.fromJson(json, type);
        } catch (Exception e) {
            IMLog.i(TAG, "json decode error! type:" + type + "json:" + json);
            return null;
        }
        return object;
    }

    public static List<BIMMember> wrapperMember(List<Member> members) {
        List<BIMMember> bimMembers = new ArrayList<>();
        // A null list yields an empty list, never null.
        if (members != null) {
            for (Member member : members) {
                bimMembers.add(new BIMMember(member));
            }
        }
        return bimMembers;
    }


    public static List<BIMMessage> convertList(List<MessageBody> msgBodyList) {
        List<BIMMessage> messageList = new ArrayList<>();
        if (msgBodyList != null) {
            for (MessageBody messageBody : msgBodyList) {
                messageList.add(convert(messageBody));
            }
        }
        return messageList;
    }

    public static BIMMessage convert(MessageBody body) {
        String clientMessageId = null;
        // Without this ext key, a null client message id is passed to the core converter.
        if (body.ext != null && body.ext.containsKey("s:client_message_id")) {
            clientMessageId = body.ext.get("s:client_message_id");
        }
        Message message = ConvertUtils.convert(clientMessageId, null, body, false, true);
        BIMMessage bimMessage = new BIMMessage(message);
        if (body.ext != null && body.ext.containsKey("s:message_priority")) {
            String priority = body.ext.get("s:message_priority");
            // Empty values keep the default priority; a non-numeric value makes parseInt throw
            // NumberFormatException out of convert.
            if (!TextUtils.isEmpty(priority)) {
                bimMessage.setPriority(BIMMessagePriority.getType(Integer.parseInt(priority)));
            }
        }
        return bimMessage;
    }
}
