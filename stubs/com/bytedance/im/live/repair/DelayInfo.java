// Stand-in for the veIM (BytePlus IM) SDK's live-group module, which no registry serves and whose server this project cannot reach: a delay range for gap repairs, by the group's online members.
package com.bytedance.im.live.repair;

public class DelayInfo {
    private long timeRange;
    private final Range memberRange = new Range();

    public long getTimeRange() { return timeRange; }
    public Range getMemberRange() { return memberRange; }

    public static class Range {
        public long start;
        public long end;
    }
}
