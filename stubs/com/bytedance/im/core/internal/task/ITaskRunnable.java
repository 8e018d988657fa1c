// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a task's work.
package com.bytedance.im.core.internal.task;

public interface ITaskRunnable {
    void onRun();
}
