// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the four times of one request (client send and answer, server arrival and end).
package com.bytedance.im.core.model;

public class RequestTimestampModel {
    public long clientStartTime;
    public long clientEndTime;
    public long serverArrivedTime;
    public long serverExecutionEndTime;
    public int cmd;
}
