// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the kit's conversation list page; the app uses only its click listener type.
package com.bytedance.im.ui.conversation;

import com.bytedance.im.core.api.model.BIMConversation;

public class BIMConversationListFragment {
    public interface OnConversationClickListener {
        void onConversationClick(BIMConversation conversation);
    }
}
