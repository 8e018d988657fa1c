// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the app's full-text search of messages.
package com.bytedance.im.core.client;

public interface IFTSProxy {
}
