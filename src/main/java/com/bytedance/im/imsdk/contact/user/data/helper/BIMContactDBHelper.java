/*
 * Opens one contact database file per app ID and user uid, and owns one instance of each contact
 * DAO. On creation or upgrade it hands the database to every registered DAO, which builds or
 * migrates its own table. Callers fetch a DAO through getDao and queue background work through the
 * static single-thread executor, which all helpers share.
 */
package com.bytedance.im.imsdk.contact.user.data.helper;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.imsdk.contact.user.data.BIMBlackListDao;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendApplyDao;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendDao;
import com.bytedance.im.imsdk.contact.user.data.BIMUserDao;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BIMContactDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "BIMUserDBHelper";

    /**
     * Each VERSION_ constant marks the version that introduced a table or column; DAOs compare the
     * old version against these in onUpgrade.
     */
    public static int DB_VERSION = 4;
    public static final int VERSION_FRIEND = 1;
    public static final int VERSION_BLACK_LIST = 2;
    public static final int VERSION_FRIEND_ALIAS = 3;
    public static final int VERSION_USER_PROFILE = 4;
    /**
     * Static and single-threaded, so all tasks from every helper run one at a time in submission
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * HashMap iteration order is unspecified, so DAOs are created and upgraded in no fixed order
     * relative to each other.
     */
    private Map<Class<?>, BIMContactBaseDao> daoMap = new HashMap<>();

    public BIMContactDBHelper(Context context, long userUid) {
        super(context, "bim_user_" + BIMClient.getInstance().getAppID() + "_" + userUid + ".db", null, DB_VERSION);
        daoMap.put(BIMFriendDao.class, new BIMFriendDao(this));
        daoMap.put(BIMFriendApplyDao.class, new BIMFriendApplyDao(this));
        daoMap.put(BIMBlackListDao.class, new BIMBlackListDao(this));
        daoMap.put(BIMUserDao.class, new BIMUserDao(this));
        // Write-ahead logging lets reads proceed while a write transaction is open.
        setWriteAheadLoggingEnabled(true);
        IMLog.i(TAG, "init dbName: " + getDatabaseName() + " end");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        IMLog.i(TAG, "onCreate() start");
        for (BIMContactBaseDao dao : daoMap.values()) {
            dao.onCreate(sqLiteDatabase);
        }
        IMLog.i(TAG, "onCreate() end");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        IMLog.i(TAG, "onUpgrade() start");
        for (BIMContactBaseDao dao : daoMap.values()) {
            dao.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
        }
        IMLog.i(TAG, "onUpgrade() end");
    }

    /**
     * Returns null for a class not registered in the constructor; the cast is unchecked.
     */
    public <T extends BIMContactBaseDao> T getDao(Class<T> daoClass) {
        return (T) daoMap.get(daoClass);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Use on the main thread is only logged and not blocked.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Log.i(TAG, "getWritableDatabase in main Thread");
        }
        return super.getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Log.i(TAG, "getWritableDatabase in main Thread");
        }
        return super.getReadableDatabase();
    }

    /**
     * The returned Future is discarded, so an exception thrown by the task is held there and never
     * reaches the caller.
     */
    public static void submit(Runnable runnable) {
        executor.submit(runnable);
    }
}
