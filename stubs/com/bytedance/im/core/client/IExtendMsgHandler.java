// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the app's handler of its own message kinds.
package com.bytedance.im.core.client;

public interface IExtendMsgHandler {
}
