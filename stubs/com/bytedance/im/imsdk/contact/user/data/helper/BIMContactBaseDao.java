// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): a table of the contact database; each creates and upgrades its own.
package com.bytedance.im.imsdk.contact.user.data.helper;

import com.tencent.wcdb.database.SQLiteDatabase;

public abstract class BIMContactBaseDao {
    protected BIMContactDBHelper dbHelper;

    public BIMContactBaseDao(BIMContactDBHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    protected abstract void onCreate(SQLiteDatabase db);

    protected abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
