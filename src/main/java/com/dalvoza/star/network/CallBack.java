/*
 * Receives the outcome of an asynchronous request: the parsed data or the error.
 */
package com.dalvoza.star.network;

public interface CallBack {
    void success(Object data);

    void failed(Exception e);
}
