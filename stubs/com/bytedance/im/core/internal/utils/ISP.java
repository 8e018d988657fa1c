// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a key-value store the app may give the SDK.
package com.bytedance.im.core.internal.utils;

public interface ISP {
}
