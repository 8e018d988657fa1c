/*
 * Keeps the local blacklist in one WCDB SQLite table with a single row per uid, holding create and
 * modify times and an ext map stored as text. The Sync methods run on the calling thread and
 * return a value. The async methods hand the same work to BIMContactDBHelper.submit and report
 * through callbacks. Writes and deletes run inside a transaction, so a batch is either fully
 * applied or rolled back. Reads page by create_time, newest first.
 */
package com.bytedance.im.imsdk.contact.user.data;

import android.util.Log;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactBaseDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactUtils;
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo;
import com.bytedance.im.user.api.model.BIMBlackListResult;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BIMBlackListDao extends BIMContactBaseDao {

    public static final String TAG = "BIMBlackListDao";

    /**
     * Every SQL statement in this class is built from this name, so renaming it means existing
     * installs would need a migration.
     */
    public static final String TABLE_NAME = "friend_black_list";

    public BIMBlackListDao(BIMContactDBHelper dbHelper) {
        super(dbHelper);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds the DDL from DBBlackListColumn.values(), so adding an enum constant adds a column
        // to new tables.
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists " + TABLE_NAME + " (");
        for (DBBlackListColumn column : DBBlackListColumn.values()) {
            sb.append(column.key).append(" ").append(column.type).append(",");
        }
        String s = sb.toString();
        // Drops the trailing comma, e.g. "... ext TEXT," becomes "... ext TEXT);".
        s = s.substring(0, s.length() - 1) + ");";
        db.execSQL(s);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases older than version 2 have no blacklist table; "if not exists" in onCreate
        // makes this call harmless if it already exists.
        if (oldVersion < 2) {
            onCreate(db);
        }
    }

    /**
     * The callback must be non-null, because it is called without a check; a null list is reported
     * as BIM_PARAMETER_ERROR from inside the submitted task.
     */
    public void insertOrUpdateBlackList(final List<BIMBlackListFriendInfo> blackList, final BIMSimpleCallback callback) {
        IMLog.i(TAG, "insertOrUpdateBlackList: " + blackList);
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (blackList == null) {
                    callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
                    return;
                }
                if (insertOrUpdateBlackListSync(blackList)) {
                    callback.success();
                } else {
                    callback.failed(BIMErrorCode.BIM_DB_ERROR);
                }
            }
        });
    }

    /**
     * Rejects a null info at once, on the calling thread, instead of inside the submitted task.
     */
    public void insertOrUpdateBlackList(BIMBlackListFriendInfo info, BIMSimpleCallback callback) {
        if (info == null) {
            callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }
        insertOrUpdateBlackList(Collections.singletonList(info), callback);
    }

    public void insertOrUpdateBlackListWithCheck(BIMBlackListFriendInfo info, BIMSimpleCallback callback) {
        if (info == null) {
            callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }
        // This lookup runs synchronously on the caller's thread before anything is submitted.
        BIMBlackListFriendInfo blackListInfoSync = getBlackListInfoSync(info.getUid());
        // An existing row is left untouched, so its create time, modify time and ext are kept
        // rather than overwritten by info.
        if (blackListInfoSync != null) {
            //已经在黑名单列表中，直接同步下来
            callback.success();
            return;
        }
        insertOrUpdateBlackList(Collections.singletonList(info), callback);
    }

    public boolean insertOrUpdateBlackListSync(BIMBlackListFriendInfo blackListInfo) {
        return insertOrUpdateBlackListSync(Collections.singletonList(blackListInfo));
    }

    public boolean insertOrUpdateBlackListSync(List<BIMBlackListFriendInfo> blackList) {
        IMLog.i(TAG, "insertOrUpdateBlackListSync() start");
        // uid is the primary key, so REPLACE drops any existing row for that uid and writes a
        // whole new one.
        String sql = "INSERT OR REPLACE INTO " + TABLE_NAME + " ( " + DBBlackListColumn.COLUMN_UID.key
                + "," + DBBlackListColumn.COLUMN_MODIFY_TIME.key
                + "," + DBBlackListColumn.COLUMN_CREATE_TIME.key
                + "," + DBBlackListColumn.COLUMN_EXT.key + " ) " + " VALUES (?,?,?,?) ";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The transaction makes a batch all-or-nothing: if one row fails, none of the rows are
        // written.
        db.beginTransactionNonExclusive();
        try {
            // A null list or a null element throws here, is caught below and gives false; an empty
            // list commits nothing and returns true.
            for (BIMBlackListFriendInfo friend : blackList) {
                db.execSQL(sql, new Object[]{
                        friend.getUid(), friend.getModifyTime(), friend.getCreateTime(), BIMContactUtils.mapToString(friend.getExt())}
                );
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            IMLog.i(TAG, "insertOrUpdateBlackListSync() failed e: " + e.getCause());
            // Returning from here still runs the finally block; because setTransactionSuccessful
            // was never reached, endTransaction rolls back.
            return false;
        } finally {
            db.endTransaction();
        }
        IMLog.i(TAG, "insertOrUpdateBlackListSync() end");
        return true;
    }

    /**
     * Returns null both when the uid has no row and when the query fails, so callers cannot tell
     * the two cases apart.
     */
    public BIMBlackListFriendInfo getBlackListInfoSync(long uid) {
        Cursor cursor = null;
        IMLog.i(TAG, "getBlackListInfoSync start uid:" + uid);
        List<BIMBlackListFriendInfo> blackList = new ArrayList<>();
        try {
            cursor = dbHelper.getWritableDatabase().rawQuery(
                    "select * from " + TABLE_NAME + " where " + DBBlackListColumn.COLUMN_UID.key + "=?"
                    , new String[]{uid + ""});
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                BIMBlackListFriendInfo friended = buildBlackListInfo(cursor);
                blackList.add(friended);
            }
        } catch (Exception e) {
            IMLog.i(TAG, "getBlackListInfoSync failed e:" + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        IMLog.i(TAG, "getBlackListInfoSync end list size: " + blackList.size());
        if (blackList.isEmpty()) {
            return null;
        }
        // uid is the primary key, so at most one row can match.
        return blackList.get(0);
    }

    public void deleteBlackList(final long uid, final BIMResultCallback<BIMBlackListFriendInfo> callback) {
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                // With a null callback nothing is deleted at all.
                if (callback != null) {
                    // Succeeds even when no row existed, because a DELETE that matches nothing
                    // does not throw.
                    BIMBlackListFriendInfo friendInfo = deleteBlackListSync(uid, System.currentTimeMillis());
                    if (friendInfo != null) {
                        callback.success(friendInfo);
                    } else {
                        callback.failed(BIMErrorCode.BIM_DB_ERROR);
                    }
                }
            }
        });
    }

    /**
     * On success it returns a new info with only the uid set; the create time, modify time and ext
     * are left at their defaults.
     */
    public BIMBlackListFriendInfo deleteBlackListSync(long uid, long time) {
        boolean success = deleteBlackListSync(Collections.singletonList(uid));
        if (success) {
            BIMBlackListFriendInfo pair = new BIMBlackListFriendInfo();
            pair.setUid(uid);
            return pair;
        }
        return null;
    }

    /**
     * Columns are looked up by name, so the column order returned by "select *" does not matter.
     */
    private BIMBlackListFriendInfo buildBlackListInfo(Cursor cursor) {
        BIMBlackListFriendInfo blackListFriendInfo = new BIMBlackListFriendInfo();
        blackListFriendInfo.setUid(cursor.getLong(cursor.getColumnIndex(DBBlackListColumn.COLUMN_UID.key)));
        blackListFriendInfo.setCreateTime(cursor.getLong(cursor.getColumnIndex(DBBlackListColumn.COLUMN_CREATE_TIME.key)));
        blackListFriendInfo.setModifyTime(cursor.getLong(cursor.getColumnIndex(DBBlackListColumn.COLUMN_MODIFY_TIME.key)));
        blackListFriendInfo.setExt(BIMContactUtils.stringToMap(cursor.getString(cursor.getColumnIndex(DBBlackListColumn.COLUMN_EXT.key))));
        return blackListFriendInfo;
    }

    public void getBlackList(final long cursor, final long limit, final BIMResultCallback<BIMBlackListResult> callback) {
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    List<BIMBlackListFriendInfo> blackList = getBlackListSync(cursor, limit);
                    // A null list covers both a failed query and no rows; either way the caller
                    // gets a success with cursor 0 and hasMore false.
                    if (blackList == null || blackList.isEmpty()) {
                        callback.success(new BIMBlackListResult(0L, false, new ArrayList<BIMBlackListFriendInfo>()));
                    } else {
                        // hasMore is a guess from a full page. For example, with limit 20 and
                        // exactly 20 rows left it is true, and the next call returns an empty
                        // result.
                        boolean hasMore = blackList.size() == limit;
                        // Rows are sorted newest first, so the last row holds the oldest
                        // create_time, and that value becomes the next call's cursor.
                        long lastCursor = blackList.get(blackList.size() - 1).getCreateTime();
                        callback.success(new BIMBlackListResult(lastCursor, hasMore, blackList));
                    }
                }
            }
        });
    }

    /**
     * Returns null instead of an empty list when there are no rows or an error occurs.
     */
    public List<BIMBlackListFriendInfo> getBlackListSync(long cursor, long limit) {
        IMLog.i(TAG, "getBlackListSync begin start: " + cursor + " limit: " + limit);
        // Any cursor of 0 or below becomes 0, which selects the first page.
        cursor = cursor > 0 ? cursor : 0;
        Cursor csr = null;
        List<BIMBlackListFriendInfo> blackList = new ArrayList<>();
        try {
            // For the first page the filter is create_time > 0, so rows left at the default 0 are
            // not in it. Later pages use a strict create_time < cursor, so rows that share the
            // cursor's create_time are not returned again.
            csr = dbHelper.getWritableDatabase().rawQuery(
                    "select * from " + TABLE_NAME + " where " + DBBlackListColumn.COLUMN_CREATE_TIME.key + (cursor > 0 ? "<?" : ">?")
                            + " order by " + DBBlackListColumn.COLUMN_CREATE_TIME.key + " DESC" + " limit ?",
                    new String[]{String.valueOf(cursor), String.valueOf(limit)});
            if (csr == null) {
                IMLog.i(TAG, "getBlackListSync cursor=null");
                return null;
            }

            while (csr.moveToNext()) {
                BIMBlackListFriendInfo blackListFriendInfo = buildBlackListInfo(csr);
                blackList.add(blackListFriendInfo);
            }
        } catch (Exception e) {
            IMLog.i(TAG, "getBlackListSync failed e: " + Log.getStackTraceString(e));
            return null;
        } finally {
            if (csr != null) {
                csr.close();
            }
        }
        if (blackList.isEmpty()) {
            return null;
        }

        IMLog.i(TAG, "getBlackListSync end size: " + blackList.size());
        return blackList;
    }

    /**
     * Runs one DELETE per uid inside a single transaction. It returns true for an empty list and
     * for uids that had no row, and false with a rollback if any statement throws.
     */
    public boolean deleteBlackListSync(List<Long> blackList) {
        IMLog.i(TAG, "deleteBlackListSync() start");
        String deleteSql = "DELETE from " + TABLE_NAME + " where " + DBBlackListColumn.COLUMN_UID.key + "=?";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            for (long uid : blackList) {
                db.execSQL(deleteSql, new Object[]{uid});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            IMLog.i(TAG, "deleteBlackListSync() failed e: " + e.getCause());
            return false;
        } finally {
            db.endTransaction();
        }
        IMLog.i(TAG, "deleteBlackListSync() end");
        return true;
    }

    /**
     * Each constant gives a column name and its SQL type. The declaration order fixes the column
     * order in onCreate, and the uid primary key is what lets INSERT OR REPLACE act as an upsert.
     */
    public enum DBBlackListColumn {
        COLUMN_UID("uid", "BIGINT PRIMARY KEY"),
        COLUMN_CREATE_TIME("create_time", "INTEGER DEFAULT 0"),
        COLUMN_MODIFY_TIME("modify_time", "INTEGER DEFAULT 0"),
        COLUMN_EXT("ext", "TEXT");

        public String key;
        public String type;

        private DBBlackListColumn(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }
}
