// Stand-in for WCDB (com.tencent.wcdb), whose database engine is native and cannot load under this JVM: its cursor type.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
