/*
 * Stores friend records in a local "friend" table through WCDB's SQLite API and reads them back as
 * BIMFriendInfo objects. Each async method hands its work to BIMContactDBHelper.submit and reports
 * through a callback, while each Sync method does the same work on the calling thread. Writes use
 * INSERT OR REPLACE keyed on uid, so saving a friend again overwrites its whole row. Deletion is
 * soft: the row's type is set to the delete status and normal reads filter on the normal status.
 * Friend lists page by agree_time in descending order, with the last item's agree_time serving as
 * the next cursor.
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
import com.bytedance.im.user.api.enums.BIMFriendDeleteStatus;
import com.bytedance.im.user.api.model.BIMFriendInfo;
import com.bytedance.im.user.api.model.BIMFriendListResult;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BIMFriendDao extends BIMContactBaseDao {

    public static final String TABLE_NAME = "friend";
    public static final String TAG = "BIMFriendDao";

    /**
     * Column schema for the table: key is the column name and type is its SQL declaration. The
     * declaration order of values() sets the column order in CREATE TABLE. Because uid is the
     * primary key, INSERT OR REPLACE replaces an existing row that has the same uid.
     */
    public enum DBFriendColumn {
        COLUMN_UID("uid", "BIGINT PRIMARY KEY"),
        COLUMN_AGREE_TIME("agree_time", "INTEGER DEFAULT 0"),
        COLUMN_DELETE_TIME("delete_time", "INTEGER DEFAULT 0"),
        COLUMN_FRIEND_TYPE("type", "INTEGER DEFAULT 0"),
        COLUMN_EXT("ext", "TEXT"),
        COLUMN_ALIAS("alias", "TEXT"),
        COLUMN_MODIFY_TIME("modify_time", "INTEGER DEFAULT 0");

        public String key;
        public String type;

        DBFriendColumn(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }

    public BIMFriendDao(BIMContactDBHelper helper) {
        super(helper);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Appends "name type," for every column, giving for example "create table if not exists
        // friend (uid BIGINT PRIMARY KEY,agree_time INTEGER DEFAULT 0,...,modify_time INTEGER
        // DEFAULT 0,".
        StringBuilder createBuilder = new StringBuilder();
        createBuilder.append("create table if not exists " + TABLE_NAME + " (");
        for (DBFriendColumn basicInfo : DBFriendColumn.values()) {
            createBuilder.append(basicInfo.key)
                    .append(" ").append(basicInfo.type).append(",");
        }
        String createSQL = createBuilder.toString();
        // Drops the trailing comma left by the loop and closes the statement with ");".
        createSQL = createSQL.substring(0, createSQL.length() - 1) + ");";
        db.execSQL(createSQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases below version 3 lack the alias and modify_time columns. Both are added here,
        // because the insert statement always names them and would fail on an older table.
        if (oldVersion < 3) {
            db.execSQL("alter table " + TABLE_NAME + " add column " + DBFriendColumn.COLUMN_ALIAS.key + " " + DBFriendColumn.COLUMN_ALIAS.type);
            db.execSQL("alter table " + TABLE_NAME + " add column " + DBFriendColumn.COLUMN_MODIFY_TIME.key + " " + DBFriendColumn.COLUMN_MODIFY_TIME.type);

        }
    }
    
    /**
     * The null-list check runs inside the submitted task, so even that failure reaches the
     * callback from the DB thread. The callback is used without a null check, so callers must pass
     * one.
     */
    public void insertOrUpdateFriendList(final List<BIMFriendInfo> bimFriendList, final BIMSimpleCallback callback) {
        IMLog.i(TAG, "insertOrUpdateFriendList: " + bimFriendList);
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (bimFriendList == null) {
                    callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
                    return;
                }
                if (insertOrUpdateFriendListSync(bimFriendList)) {
                    callback.success();
                } else {
                    callback.failed(BIMErrorCode.BIM_DB_ERROR);
                }
            }
        });
    }

    /**
     * A null info fails at once on the caller's thread; otherwise the item is wrapped as a
     * one-element list and takes the async list path.
     */
    public void insertOrUpdateFriend(final BIMFriendInfo info, final BIMSimpleCallback callback) {
        if (info == null) {
            callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }
        insertOrUpdateFriendList(Collections.singletonList(info), callback);
    }

    /**
     * Runs on the caller's thread; true means the one-row transaction committed.
     */
    public boolean insertOrUpdateFriendSync(BIMFriendInfo friendInfo) {
        return insertOrUpdateFriendListSync(Collections.singletonList(friendInfo));
    }
    
    /**
     * Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is
     * never reached, so every row rolls back and false is returned. A null list throws inside the
     * try and also yields false. An empty list commits nothing and returns true.
     */
    public boolean insertOrUpdateFriendListSyncInner(List<BIMFriendInfo> bimFriendList) {
        IMLog.i(TAG, "insertOrUpdateFriendListSync() start");
        // The bind array below must follow this column order: uid, type, agree_time, delete_time,
        // ext, alias, modify_time.
        String sql = "INSERT OR REPLACE INTO " + TABLE_NAME
                + " ( "
                + DBFriendColumn.COLUMN_UID.key + ","
                + DBFriendColumn.COLUMN_FRIEND_TYPE.key + ","
                + DBFriendColumn.COLUMN_AGREE_TIME.key + ","
                + DBFriendColumn.COLUMN_DELETE_TIME.key + ","
                + DBFriendColumn.COLUMN_EXT.key + ", "
                + DBFriendColumn.COLUMN_ALIAS.key + "," +
                DBFriendColumn.COLUMN_MODIFY_TIME.key + " )  "
                + "VALUES (?,?,?,?,?,?,?) "; // 7

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The transaction is ended in finally on every path, so the database is never left inside
        // an open transaction.
        db.beginTransactionNonExclusive();
        try {
            for (BIMFriendInfo info : bimFriendList) {
                db.execSQL(sql, new Object[]{
                        info.getUid(),
                        info.getType(),
                        info.getAgreeTime(),
                        info.getDeleteTime(),
                        BIMContactUtils.mapToString(info.getExt()),
                        info.getAlias(),
                        info.getModifyTime()
                });
            }
            // This only marks the transaction for commit; the actual commit happens in
            // endTransaction.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            IMLog.i(TAG, "insertOrUpdateFriendListSync() failed e: " + e.getCause());
            // The finally block still runs after this return and ends the transaction as a
            // rollback.
            return false;
        } finally {
            db.endTransaction();
        }
        IMLog.i(TAG, "insertOrUpdateFriendListSync() end");
        return true;
    }

    //batch insert
    public boolean insertOrUpdateFriendListSync(List<BIMFriendInfo> bimFriendList) {
        boolean isFriendSuccess = insertOrUpdateFriendListSyncInner(bimFriendList);
        IMLog.i(TAG, "insertOrUpdateFriendListSync isFriendSuccess :" + isFriendSuccess);
        return  isFriendSuccess;
    }

    /**
     * If the callback is null, the query is skipped entirely. A missing or soft-deleted friend and
     * a query error both reach the callback as BIM_DB_ERROR.
     */
    public void getFriendInfo(final long uid, final BIMResultCallback<BIMFriendInfo> callback) {
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                BIMFriendInfo friendInfo = getFriendInfoSync(uid);
                if (friendInfo != null) {
                    callback.success(friendInfo);
                } else {
                    callback.failed(BIMErrorCode.BIM_DB_ERROR);
                }
            }
        });
    }
    
    /**
     * Returns only a friend whose type has the normal status, so a soft-deleted friend gives null.
     * Because uid is the primary key, at most one row matches, and the first list element is that
     * row.
     */
    public BIMFriendInfo getFriendInfoSync(long uid) {
        IMLog.i(TAG, "getFriendInfoSync start uid:" + uid);
        Cursor cursor = null;
        List<BIMFriendInfo> bimFriendList = new ArrayList<>();
        // uid is bound as a parameter; the status value is a constant concatenated into the SQL.
        String sql = "select * from " + TABLE_NAME + " where " + DBFriendColumn.COLUMN_UID.key + "=? and " + DBFriendColumn.COLUMN_FRIEND_TYPE.key + "=" + BIMFriendDeleteStatus.BIM_FRIEND_STATUS_NORMAL.getValue();
        String[] args = new String[]{String.valueOf(uid)};
        try {
            cursor = dbHelper.getWritableDatabase().rawQuery(sql, args);
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                BIMFriendInfo info = buildFriendInfo(cursor);
                bimFriendList.add(info);
            }
        } catch (Exception e) {
            IMLog.i(TAG, "getFriendInfoSync failed e:" + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        IMLog.i(TAG, "getFriendInfoSync end list size: " + bimFriendList.size());
        // Null covers three cases: no matching row, a null cursor and a query error.
        return bimFriendList.isEmpty() ? null : bimFriendList.get(0);
    }
    
    /**
     * Uses the current wall-clock milliseconds as the delete time.
     */
    public void deleteFriend(final long uid, final BIMResultCallback<BIMFriendInfo> callback) {
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                BIMFriendInfo friendInfo = deleteFriendSync(uid, System.currentTimeMillis());
                if (friendInfo != null) {
                    callback.success(friendInfo);
                } else {
                    callback.failed(BIMErrorCode.BIM_DB_ERROR);
                }
            }
        });
    }
    
    /**
     * Soft delete: reads the row even if it is already deleted, sets type to the delete status and
     * stores the delete time. It then rewrites the full row, so uid, agree_time, ext, alias and
     * modify_time keep their values. Deleting an already-deleted friend only refreshes its delete
     * time. Returns null when there is no row or the write fails.
     */
    public BIMFriendInfo deleteFriendSync(long uid, long deleteTime) {
        BIMFriendInfo friendInfo = getFriendIncludeDeleteSync(uid);
        if (friendInfo != null) {
            friendInfo.setType(BIMFriendDeleteStatus.BIM_FRIEND_STATUS_DELETE.getValue());
            friendInfo.setDeleteTime(deleteTime);
            if (insertOrUpdateFriendSync(friendInfo)) {
                return friendInfo;
            }
        }
        return null;
    }
    
    /**
     * Same lookup as getFriendInfoSync but with no type filter, so rows of any status are
     * returned.
     */
    public BIMFriendInfo getFriendIncludeDeleteSync(long uid) {
        IMLog.i(TAG, "getFriendIncludeDeleteSync start uid:" + uid);
        Cursor cursor = null;
        List<BIMFriendInfo> bimFriendList = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " where " + DBFriendColumn.COLUMN_UID.key + "=?";
        String[] args = new String[]{String.valueOf(uid)};
        try {
            cursor = dbHelper.getWritableDatabase().rawQuery(sql, args);
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                BIMFriendInfo info = buildFriendInfo(cursor);
                bimFriendList.add(info);
            }
        } catch (Exception e) {
            IMLog.i(TAG, "getFriendInfoSync failed e:" + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        IMLog.i(TAG, "getFriendInfoSync end list size: " + bimFriendList.size());
        return bimFriendList.isEmpty() ? null : bimFriendList.get(0);
    }

    /**
     * Reads the current cursor row by column name, so it works with "select *" whatever the
     * physical column order. ext is turned back into a map with stringToMap, the counterpart of
     * mapToString used on insert.
     */
    private BIMFriendInfo buildFriendInfo(Cursor cursor) {
        BIMFriendInfo info = new BIMFriendInfo();
        info.setUid(cursor.getLong(cursor.getColumnIndex(DBFriendColumn.COLUMN_UID.key)));
        info.setAgreeTime(cursor.getLong(cursor.getColumnIndex(DBFriendColumn.COLUMN_AGREE_TIME.key)));
        info.setDeleteTime(cursor.getLong(cursor.getColumnIndex(DBFriendColumn.COLUMN_DELETE_TIME.key)));
        info.setExt(BIMContactUtils.stringToMap(cursor.getString(cursor.getColumnIndex(DBFriendColumn.COLUMN_EXT.key))));
        info.setType(cursor.getInt(cursor.getColumnIndex(DBFriendColumn.COLUMN_FRIEND_TYPE.key)));
        info.setAlias(cursor.getString(cursor.getColumnIndex(DBFriendColumn.COLUMN_ALIAS.key)));
        info.setModifyTime(cursor.getLong(cursor.getColumnIndex(DBFriendColumn.COLUMN_MODIFY_TIME.key)));
        return info;
    }

    /**
     * The cursor is the agree_time of the last item on the previous page; 0 or less requests the
     * first page. With limit 20, a full page of 20 rows gives hasMore true and the next cursor
     * equal to the 20th row's agree_time. A page of 7 rows gives hasMore false.
     */
    public void getFriendList(final long cursor, final long limit, final BIMResultCallback<BIMFriendListResult> callback) {
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                List<BIMFriendInfo> simpleUsers = getFriendListSync(cursor, limit);
                // Empty results and query errors both come back from getFriendListSync as null.
                // Both are reported as success with cursor 0, hasMore false and an empty list,
                // never as failure.
                if (simpleUsers == null || simpleUsers.isEmpty()) {
                    callback.success(new BIMFriendListResult(0L, false, new ArrayList<BIMFriendInfo>()));
                    return;
                }
                BIMFriendInfo lastUser = simpleUsers.get(simpleUsers.size() - 1);
                boolean hasMore = simpleUsers.size() == limit;
                callback.success(new BIMFriendListResult(lastUser.getAgreeTime(), hasMore, simpleUsers));
            }
        });
    }

    /**
     * Always reports success when a callback is given. After a query error the list may be empty
     * or partial.
     */
    public void getAllFriendIdsAsync(final BIMResultCallback<List<Long>> callback) {
        IMLog.i(TAG, "getAllFriendIdsAsync");
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                List<Long> result = getAllFriendIdsSync();
                IMLog.i(TAG, "getAllFriendIdsAsync result: " + result.size());
                if (callback != null) {
                    callback.success(result);
                }
            }
        });
    }
    
    /**
     * Delegates to getFriendListIdsSync, so it returns only uids whose rows have the normal
     * status.
     */
    private List<Long> getAllFriendIdsSync() {
        return getFriendListIdsSync();
    }

    /**
     * Runs on the caller's thread. A uid with no row updates nothing but still returns true; false
     * is returned only when execSQL throws.
     */
    public boolean updateFriendAlias(long uid, String alias) {
        IMLog.i(TAG, "updateFriendAlias uid: " + uid + " alias: " + alias);
        String sql = "UPDATE " + TABLE_NAME + " SET " +
                DBFriendColumn.COLUMN_ALIAS.key + " = ? " +
                "WHERE " + DBFriendColumn.COLUMN_UID.key + " = ?";

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            db.execSQL(sql, new String[]{alias, String.valueOf(uid)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            IMLog.i(TAG, "updateFriendAlias() failed e: " + e.getCause());
            return false;
        } finally {
            db.endTransaction();
        }
        IMLog.i(TAG, "updateFriendAlias() end");
        return true;

    }

    /**
     * When the cursor is positive, the query keeps rows with agree_time below it. Otherwise it
     * keeps rows with agree_time above it, so cursor 0 selects agree_time > 0, newest first. Only
     * rows with the normal status are included.
     */
    public List<BIMFriendInfo> getFriendListSync(long cursor, long limit) {
        IMLog.i(TAG, "getFriendListSync begin start: " + cursor + " limit: " + limit);
        Cursor cur = null;
        List<BIMFriendInfo> results = new ArrayList<>();
        try {
            String sql = "select * from " + TABLE_NAME + " where " + DBFriendColumn.COLUMN_AGREE_TIME.key + (cursor > 0 ? "<?" : ">?") + " and " + DBFriendColumn.COLUMN_FRIEND_TYPE.key + "=" +
                    BIMFriendDeleteStatus.BIM_FRIEND_STATUS_NORMAL.getValue() + " order by " +
                    DBFriendColumn.COLUMN_AGREE_TIME.key + " DESC limit ?";
            // Both placeholders are bound as strings: the cursor for the agree_time comparison and
            // the limit for LIMIT.
            String[] args = new String[]{String.valueOf(cursor), String.valueOf(limit)};
            cur = dbHelper.getWritableDatabase().rawQuery(sql, args);
            if (cur == null) {
                IMLog.i(TAG, "getFriendListSync cursor=null");
                return null;
            }
            while (cur.moveToNext()) {
                BIMFriendInfo simpleUser = buildFriendInfo(cur);
                results.add(simpleUser);
            }
        } catch (Exception e) {
            IMLog.i(TAG, "getFriendListSync failed e: " + Log.getStackTraceString(e));
            return null;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        // An empty page is turned into null, so callers cannot tell "no rows" apart from an error.
        if (results.isEmpty()) {
            return null;
        }
        IMLog.i(TAG, "getFriendListSync end size: " + results.size());
        return results;
    }
    
    /**
     * Never returns null. A null cursor gives an empty list, and a failure partway through returns
     * the uids read before the error.
     */
    public List<Long> getFriendListIdsSync() {
        IMLog.i(TAG, "getFriendListIdsSync");
        Cursor cur = null;
        List<Long> results = new ArrayList<>();
        String sql = "select " + DBFriendColumn.COLUMN_UID.key + " from " + TABLE_NAME + " where " + DBFriendColumn.COLUMN_FRIEND_TYPE.key + "=" +
                BIMFriendDeleteStatus.BIM_FRIEND_STATUS_NORMAL.getValue();
        try {
            // The status filter is already inside the SQL text, so there are no bind arguments.
            cur = dbHelper.getWritableDatabase().rawQuery(sql, null);
            if (cur == null) {
                IMLog.i(TAG, "getFriendListIdsSync cursor=null");
                return results;
            }
            while (cur.moveToNext()) {
                results.add(cur.getLong(cur.getColumnIndex(DBFriendColumn.COLUMN_UID.key)));
            }
        } catch (Exception e) {
            IMLog.i(TAG, "getFriendListIdsSync failed e: " + Log.getStackTraceString(e));
            return results;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        IMLog.i(TAG, "getFriendListIdsSync end size: " + results.size());
        return results;
    }
}
