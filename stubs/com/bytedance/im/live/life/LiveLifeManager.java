// Stand-in for the veIM (BytePlus IM) SDK's live-group module, which no registry serves and whose server this project cannot reach:
// a joined live group's life. No live group can be joined on the stand-in IM server, so no repaired
// message has a group to go to.
package com.bytedance.im.live.life;

import com.bytedance.im.core.proto.MessageBody;

public class LiveLifeManager {
    public void onRepairedMessage(MessageBody body) {
    }
}
