// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a page that reports its unread count.
package com.bytedance.im.ui.api.interfaces;

public interface BIMSupportUnread {
    void setUnReadListener(BIMUnReadListener listener);
}
