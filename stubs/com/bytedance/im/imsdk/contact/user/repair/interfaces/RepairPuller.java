// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): a puller that brings a list from the server into the contact database.
package com.bytedance.im.imsdk.contact.user.repair.interfaces;

import com.bytedance.im.core.api.enums.BIMErrorCode;

public interface RepairPuller {
    void start();

    void end();

    void failed(BIMErrorCode code);
}
