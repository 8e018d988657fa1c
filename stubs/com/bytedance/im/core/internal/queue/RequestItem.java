// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// one request to the IM server: its command, body and the caller's parameters, then the answer
// (code 0 is success).
package com.bytedance.im.core.internal.queue;

import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.Response;

public class RequestItem {
    private final int cmd;
    private final RequestBody body;
    private final Object[] params;
    private Response response;
    private int code;

    public RequestItem(int cmd, RequestBody body, Object[] params) {
        this.cmd = cmd;
        this.body = body;
        this.params = params;
    }

    public int getCmd() { return cmd; }

    public RequestBody getBody() { return body; }

    public Object[] getParams() { return params; }

    public Response getResponse() { return response; }

    public void setResponse(Response response) { this.response = response; }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    /** The status of the answer: 0 when the server answered, the code otherwise. */
    public int getStatus() { return response == null ? code : 0; }

    public boolean isSuccess() { return code == 0 && response != null; }
}
