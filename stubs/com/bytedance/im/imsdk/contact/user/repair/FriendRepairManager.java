// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// the pull of the server's contact lists at login. The stand-in IM server keeps its lists in memory
// and starts empty; every change to them is made through this client, which writes its database as
// it goes, so there is nothing to pull.
package com.bytedance.im.imsdk.contact.user.repair;

import com.bytedance.im.user.BIMContactExpandService;

public class FriendRepairManager {
    public FriendRepairManager(BIMContactExpandService service) {
    }

    public void startInitPull() {
    }
}
