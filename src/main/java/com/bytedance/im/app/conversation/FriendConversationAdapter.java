/*
 * Conversation adapter that runs the base update first, then calls checkExist with each updated
 * conversation's ID.
 */
package com.bytedance.im.app.conversation;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.ui.conversation.adapter.VEConversationListAdapter;

import java.util.List;

class FriendConversationAdapter extends VEConversationListAdapter {

    public FriendConversationAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void updateConversation(List<BIMConversation> conversations) {
        super.updateConversation(conversations);
        // The loop walks the same list given to the base update, in order, one checkExist call per
        // conversation.
        for (BIMConversation conversation : conversations) {
            checkExist(conversation.getConversationID());
        }
    }
}
