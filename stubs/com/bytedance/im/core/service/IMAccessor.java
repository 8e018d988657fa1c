// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the client's inner access handed to expand services (the contact module takes none of it).
package com.bytedance.im.core.service;

public interface IMAccessor {
}
