// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// where modules claim the server's pushes of a command. The stand-in IM server pushes nothing, so
// the claims are only kept.
package com.bytedance.im.core.internal.link.handler;

import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.proto.IMCMD;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMHandlerCenter {
    private static final List<FitHandlerIntercept> intercepts = new CopyOnWriteArrayList<>();

    public static void addFitHandlerIntercept(FitHandlerIntercept intercept) {
        intercepts.add(intercept);
    }

    public interface FitHandlerIntercept {
        IMBaseHandler fitHandler(IMCMD imcmd, RequestItem requestItem);
    }
}
