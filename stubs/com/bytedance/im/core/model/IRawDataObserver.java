// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: changes of stored messages.
package com.bytedance.im.core.model;

public interface IRawDataObserver {
    void onUpdateMsg(Message msg);

    void onInsertMsg(Message msg);

    void onDeleteMsg(String uuid);

    void onDeleteConMsg(String conId);
}
