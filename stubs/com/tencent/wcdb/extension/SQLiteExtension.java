// Stand-in for WCDB (com.tencent.wcdb), whose database engine is native and cannot load under this JVM: a native SQLite extension.
package com.tencent.wcdb.extension;

public interface SQLiteExtension {
    void initialize(long sqlite3Ptr, long apiPtr);
}
