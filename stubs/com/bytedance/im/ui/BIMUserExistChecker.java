// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: tells the UI kit which user ids exist.
package com.bytedance.im.ui;

import com.bytedance.im.core.api.interfaces.BIMResultCallback;

import java.util.List;
import java.util.Map;

public interface BIMUserExistChecker {
    void check(List<Long> uids, BIMResultCallback<Map<Long, Boolean>> callback);
}
