// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: receives a page's unread count (a tab shows it).
package com.bytedance.im.ui.api.interfaces;

public interface BIMUnReadListener {
    void onUnReadCountChanged(int count);
}
