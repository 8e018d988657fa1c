// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: runs a task on an executor, then its callback if any.
package com.bytedance.im.core.internal.task;

import java.util.concurrent.ExecutorService;

public class Task {
    public static void execute(ITaskRunnable runnable, Runnable callback, ExecutorService executor) {
        executor.execute(() -> {
            runnable.onRun();
            if (callback != null) callback.run();
        });
    }
}
