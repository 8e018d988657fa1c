// Stand-in for the list helper of ByteDance's common utility library (served by no registry).
package com.bytedance.common.utility;

import java.util.Collection;

public final class Lists {

    private Lists() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
