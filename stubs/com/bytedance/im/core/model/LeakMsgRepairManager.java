// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the gaps in the stored messages: the lowest index an older page may load down to. The stand-in
// knows no gaps, so it is the index asked for.
package com.bytedance.im.core.model;

public class LeakMsgRepairManager {
    private static final LeakMsgRepairManager INSTANCE = new LeakMsgRepairManager();

    public static LeakMsgRepairManager inst() {
        return INSTANCE;
    }

    public long getLoadOlderMinIndex(String conversationId, long minIndex) {
        return minIndex;
    }
}
