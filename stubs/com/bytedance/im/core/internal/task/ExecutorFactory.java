// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the SDK's executors.
package com.bytedance.im.core.internal.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorFactory {
    private static final ExecutorService commonSingle = Executors.newSingleThreadExecutor();

    public static ExecutorService getCommonSingleExecutor() {
        return commonSingle;
    }
}
