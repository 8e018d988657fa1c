// Stand-in for the DJX short-drama SDK's player factory (see com.bytedance.sdk.djx.DJXSdk).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public interface IDJXWidgetFactory {
    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);
}
