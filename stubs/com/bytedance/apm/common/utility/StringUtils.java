// Stand-in for the string helper of ByteDance's APM SDK (an internal class no registry serves).
package com.bytedance.apm.common.utility;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
