// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: changes of the stranger box.
package com.bytedance.im.core.api.interfaces;

import com.bytedance.im.core.api.model.BIMStrangeBox;

public interface BIMStrangeBoxListener {
    void onStrangeBoxChanged(BIMStrangeBox strangeBox);
}
