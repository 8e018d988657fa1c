// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// a request of one command. sendRequest hands it to the stand-in IM server (StandInImServer) on the
// network thread, where the subclass reads the answer; results reach the listener on the main thread.
package com.bytedance.im.core.internal.link.handler;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.RequestBody;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class IMBaseHandler<T> {
    private static final ExecutorService network = Executors.newSingleThreadExecutor();

    private final int cmd;
    private final IRequestListener<T> listener;

    protected IMBaseHandler(int cmd) {
        this(cmd, null);
    }

    protected IMBaseHandler(int cmd, IRequestListener<T> listener) {
        this.cmd = cmd;
        this.listener = listener;
    }

    protected abstract void handleResponse(RequestItem item, Runnable callback);

    protected abstract boolean isSuccess(RequestItem item);

    /** The stand-in has only one way to the server. */
    protected boolean forceHttp() {
        return false;
    }

    protected void sendRequest(RequestBody body, Object... params) {
        RequestItem item = new RequestItem(cmd, body, params);
        network.execute(() -> {
            StandInImServer.answer(item);
            handleResponse(item, null);
        });
    }

    protected void callbackResult(T result) {
        if (listener != null) BIMClient.getInstance().getMainHandler().post(() -> listener.onSuccess(result));
    }

    protected void callbackError(IMError error) {
        if (listener != null) BIMClient.getInstance().getMainHandler().post(() -> listener.onFailure(error));
    }
}
