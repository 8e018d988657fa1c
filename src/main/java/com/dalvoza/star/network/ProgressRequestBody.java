/*
 * Wraps another request body so that, while it is written, a listener receives upload progress as
 * a whole percentage. writeTo sends the delegate's bytes through a CountingSink, which adds each
 * write to a running total and divides it by the delegate's length.
 */
package com.dalvoza.star.network;

import com.calrolix.lib_core.util.LogUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    protected RequestBody mDelegate;
    protected Listener mListener;
    protected CountingSink mCountingSink;

    public ProgressRequestBody(RequestBody delegate, Listener listener) {
        mDelegate = delegate;
        mListener = listener;
    }

    public MediaType contentType() {
        return mDelegate.contentType();
    }

    public long contentLength() {
        try {
            return mDelegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 means an unknown length, which makes CountingSink skip progress reports.
        return -1L;
    }

    public void writeTo(BufferedSink sink) throws IOException {
        // A new counter is made on each write, so a repeated write starts counting from zero.
        mCountingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(mCountingSink);
        mDelegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    public interface Listener {
        void onProgress(int progress);
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0L;

        public CountingSink(Sink sink) {
            super(sink);
        }

        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            this.bytesWritten += byteCount;
            long length = contentLength();
            LogUtil.d(byteCount + "----------" + length);
            if (length > 0) {
                // For example, 50 of 200 bytes written gives (int)(50 * 100.0 / 200) = 25.
                mListener.onProgress((int) (this.bytesWritten * 100.0F / length));
            }
        }
    }

}
