// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a failed request's code and status.
package com.bytedance.im.core.model;

import com.bytedance.im.core.internal.queue.RequestItem;

public class IMError {
    private final int code;
    private final int status;

    private IMError(int code, int status) {
        this.code = code;
        this.status = status;
    }

    public static IMError from(RequestItem item) {
        return new IMError(item.getCode(), item.getStatus());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getCode() { return code; }

    public int getStatus() { return status; }

    @Override
    public String toString() {
        return "IMError{code=" + code + ", status=" + status + "}";
    }

    public static class Builder {
        private int code;

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public IMError build() {
            return new IMError(code, 0);
        }
    }
}
