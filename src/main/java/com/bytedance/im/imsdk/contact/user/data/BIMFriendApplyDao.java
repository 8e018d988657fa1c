/*
 * Stores friend-application records in a local `friend_apply` table and reads them back for the
 * contact layer. The column enum drives both the table schema and the names used in every query.
 * Writes go through a single transactional `INSERT OR REPLACE` path, and single-item writes are
 * wrapped into a one-element list so they share that path. Each asynchronous method submits its
 * synchronous twin to `dbHelper` and reports the outcome through a `BIMResultCallback`. Paging,
 * the unread count and the latest-record lookup all order or filter by `msg_index`.
 */
package com.bytedance.im.imsdk.contact.user.data;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactBaseDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactUtils;
import com.bytedance.im.user.api.enums.BIMFriendStatus;
import com.bytedance.im.user.api.model.BIMFriendApplyInfo;
import com.bytedance.im.user.api.model.BIMFriendApplyListResult;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BIMFriendApplyDao extends BIMContactBaseDao {

    private static final String TAG = "BIMFriendApplyDao";

    /**
     * Each constant pairs a column name (`key`) with its SQL type (`type`). Declaration order sets
     * the column order in the CREATE statement, but reads look columns up by name.
     */
    public enum DBFriendApplyColumn {
        COLUMN_APPLY_ID("apply_id", "TEXT PRIMARY KEY"),//申请请求ID
        COLUMN_FROM_UID("from_uid", "BIGINT"),//申请方的UID
        COLUMN_TO_UID("to_uid", "BIGINT"),//被申请方的UID
        COLUMN_APPLY_TIME("apply_time", "INTEGER"),//申请时间
        COLUMN_ANSWER_TIME("answer_time", "INTEGER"),//应答时间
        COLUMN_INDEX("msg_index", "INTEGER"),//排序
        COLUMN_FRIEND_STATUS("status", "INTEGER"),//申请状态
        COLUMN_EXT("ext", "TEXT");

        public String key;
        public String type;

        DBFriendApplyColumn(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }

    public static final String TABLE_NAME = "friend_apply";

    public BIMFriendApplyDao(BIMContactDBHelper dbHelper) {
        super(dbHelper);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("create table if not exists ")
                .append(TABLE_NAME)
                .append(" (");
        for (DBFriendApplyColumn col : DBFriendApplyColumn.values()) {
            sqlBuilder.append(col.key)
                    .append(" ")
                    .append(col.type)
                    .append(",");
        }
        String originSql = sqlBuilder.toString();
        // The loop leaves a trailing comma after the last column, so the last character is cut
        // before closing the parenthesis. The result is "create table if not exists friend_apply
        // (apply_id TEXT PRIMARY KEY,...,ext TEXT);".
        String sql = originSql.substring(0, originSql.length() - 1) + ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Runs the lookup on `dbHelper`'s executor. A null result, which comes from an empty id, no
     * matching row or a swallowed query error, is reported as `BIM_DB_ERROR`.
     */
    public void getFriendApply(final String applyID, final BIMResultCallback<BIMFriendApplyInfo> callback) {
        dbHelper.submit(new Runnable() {
            @Override
            public void run() {
                BIMFriendApplyInfo result = getFriendApplySync(applyID);
                if (null == result) {
                    callback.failed(BIMErrorCode.BIM_DB_ERROR);
                } else {
                    callback.success(result);
                }
            }
        });
    }

    public void insertOrUpdateFriendApply(BIMFriendApplyInfo friend, final BIMResultCallback<BIMFriendApplyInfo> callback) {
        List<BIMFriendApplyInfo> list = Collections.singletonList(friend);

        // The adapter turns the list result back into a single item. Success delivers element 0 of
        // the stored list, an empty or null list becomes `BIM_DB_ERROR`, and failures pass through
        // unchanged.
        insertOrUpdateFriendApplyList(list, new BIMResultCallback<List<BIMFriendApplyInfo>>() {
            @Override
            public void onSuccess(List<BIMFriendApplyInfo> BIMFriendApplyInfos) {

            }

            @Override
            public void onFailed(BIMErrorCode e) {

            }

            @Override
            public void success(List<BIMFriendApplyInfo> result) {
                if (result != null && !result.isEmpty()) {
                    callback.success(result.get(0));
                } else {
                    callback.failed(BIMErrorCode.BIM_DB_ERROR);
                }
            }

            @Override
            public void failed(BIMErrorCode e) {
                callback.failed(e);
            }
        });
    }

    public boolean insertOrUpdateFriendApplySync(BIMFriendApplyInfo friend) {
        List<BIMFriendApplyInfo> list = Collections.singletonList(friend);
        return insertOrUpdateFriendApplyListSync(list);
    }

    /**
     * A null or empty list fails at once on the caller's thread with `BIM_PARAMETER_ERROR` and is
     * never submitted. On success the callback gets the same list instance that was passed in.
     */
    public void insertOrUpdateFriendApplyList(final List<BIMFriendApplyInfo> bimFriendList, final BIMResultCallback<List<BIMFriendApplyInfo>> callback) {
        if (bimFriendList == null || bimFriendList.isEmpty()) {
            callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }
        dbHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (insertOrUpdateFriendApplyListSync(bimFriendList)) {
                    callback.success(bimFriendList);
                } else {
                    callback.failed(BIMErrorCode.BIM_DB_ERROR);
                }
            }
        });
    }

    /**
     * Null or empty input counts as success without opening the database.
     */
    private boolean insertOrUpdateFriendApplyListSyncInner(List<BIMFriendApplyInfo> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        IMLog.i(TAG, "insertOrUpdateFriendApplyListSync start size:" + list.size());

        StringBuilder friendAllDBColumnNames = new StringBuilder();//所有列名
        friendAllDBColumnNames
                .append(DBFriendApplyColumn.COLUMN_APPLY_ID.key)
                .append(",").append(DBFriendApplyColumn.COLUMN_FROM_UID.key)
                .append(",").append(DBFriendApplyColumn.COLUMN_TO_UID.key)
                .append(",").append(DBFriendApplyColumn.COLUMN_APPLY_TIME.key)
                .append(",").append(DBFriendApplyColumn.COLUMN_ANSWER_TIME.key)
                .append(",").append(DBFriendApplyColumn.COLUMN_INDEX.key)
                .append(",").append(DBFriendApplyColumn.COLUMN_FRIEND_STATUS.key)
                .append(",").append(DBFriendApplyColumn.COLUMN_EXT.key);

        // Since `apply_id` is the primary key, writing an existing id replaces the whole row
        // rather than adding one. The eight placeholders must stay in the same order as the column
        // list above and the bind array below.
        String sql = "INSERT OR REPLACE INTO " + TABLE_NAME + " ( " + friendAllDBColumnNames.toString() + " )  VALUES (?,?,?,?,?,?,?,?) ";

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // All rows share one transaction. If any insert throws, `setTransactionSuccessful` is
        // never reached and `endTransaction` in the finally block rolls every row back, so a batch
        // is stored completely or not at all.
        database.beginTransactionNonExclusive();
        try {
            for (BIMFriendApplyInfo friend : list) {
                database.execSQL(sql, new Object[]{
                        friend.getApplyId(),
                        friend.getFromUid(),
                        friend.getToUid(),
                        friend.getApplyTime(),
                        friend.getAnswerTime(),
                        friend.getIndex(),
                        friend.getStatus().getValue(),
                        BIMContactUtils.mapToString(friend.getExt())
                });
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            IMLog.i(TAG, "insertOrUpdateFriendApplyListSync failed:" + Log.getStackTraceString(e));
            // Returning here still runs the finally block, so the transaction is always ended.
            return false;
        } finally {
            database.endTransaction();
        }
        IMLog.i(TAG, "insertOrUpdateFriendApplyListSync end");
        return true;
    }

    public boolean insertOrUpdateFriendApplyListSync(List<BIMFriendApplyInfo> bimFriendList) {
        boolean isSuccess = insertOrUpdateFriendApplyListSyncInner(bimFriendList);
        IMLog.i(TAG, "insertOrUpdateFriendApplyListSync isFriendApplySuccess: " + isSuccess);
        return isSuccess;
    }

    public BIMFriendApplyInfo getFriendApplySync(String applyId) {
        IMLog.i(TAG, "getFriendApplySync applyId: " + applyId);
        // An empty or null id returns null without querying.
        if (TextUtils.isEmpty(applyId)) {
            return null;
        }
        List<BIMFriendApplyInfo> result = new ArrayList<>();

        String sql = "select * from " + TABLE_NAME + " where " + DBFriendApplyColumn.COLUMN_APPLY_ID.key + "=?";
        Cursor cursor = null;
        SQLiteDatabase readableDb = dbHelper.getWritableDatabase();
        try {
            cursor = readableDb.rawQuery(sql, new String[]{applyId});
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                result.add(buildApplyInfo(cursor));
            }
        } catch (Exception e) {
            // Errors are only logged. `result` stays empty and the method falls through to return
            // null, the same as a missing row.
            IMLog.e(TAG, "getFriendApply ", e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        if (result.isEmpty()) {
            return null;
        }

        // Because `apply_id` is the primary key, at most one row can match.
        return result.get(0);
    }

    /**
     * Filter modes for `getFriendApplyListSync`. ALL, or any value other than 1 or 2, adds no uid
     * condition.
     */
    public static final int GET_TYPE_ALL = 0;
    public static final int GET_TYPE_APPLY_BY_SELF = 1;
    public static final int GET_TYPE_APPLY_BY_OTHER = 2;

    public void getUnReadApplyCount(final long readIndex,
                                    final BIMResultCallback<Integer> callback) {
        // The callback always receives success. A failed query shows up as the value -1 rather
        // than as a failure.
        dbHelper.submit(new Runnable() {
            @Override
            public void run() {
                int unReadApplyCount = getUnReadApplyCountSync(readIndex);
                callback.success(unReadApplyCount);
            }
        });
    }

    /**
     * Counts applications addressed to the current user whose `msg_index` is greater than
     * `readIndex`. For example, with readIndex 5 and incoming rows indexed 3, 6 and 9, the count
     * is 2. The initial -1 is returned only if the cursor is null or the query throws.
     */
    public int getUnReadApplyCountSync(long readIndex) {
        IMLog.i(TAG, "getUnReadApplyCountSync start readIndex: " + readIndex);

        Cursor cursor = null;
        int result = -1;
        SQLiteDatabase readableDb = dbHelper.getWritableDatabase();
        try {
            String sql = "select count(*) from " +
                    TABLE_NAME +
                    " where " +
                    DBFriendApplyColumn.COLUMN_TO_UID.key +
                    "=? and " +
                    DBFriendApplyColumn.COLUMN_INDEX.key +
                    ">?";

            cursor = readableDb.rawQuery(sql,
                    new String[]{String.valueOf(BIMClient.getInstance().getCurrentUserID()),
                            String.valueOf(readIndex)});

            if (cursor != null) {
                // `count(*)` yields exactly one row, so the loop reads the first row and stops.
                while (cursor.moveToNext()) {
                    result = cursor.getInt(0);
                    break;
                }
            }
        } catch (Exception e) {
            IMLog.e(TAG, "getUnReadApplyCountSync e:" + e.getMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        IMLog.i(TAG, "getUnReadApplyCountSync end ret: " + result);

        return result;
    }

    /**
     * Returns the row with the highest `msg_index` across the whole table, with no uid filter. It
     * returns null when the table is empty or the query fails.
     */
    public BIMFriendApplyInfo getLastFriendApplySync() {
        IMLog.i(TAG, "getLastFriendApplySync() start");

        BIMFriendApplyInfo result = null;
        Cursor cursor = null;
        SQLiteDatabase readableDb = dbHelper.getWritableDatabase();
        try {
            String sql = "select * from " +
                    TABLE_NAME +
                    " order by " +
                    DBFriendApplyColumn.COLUMN_INDEX.key +
                    " DESC limit 1";

            cursor = readableDb.rawQuery(sql, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result = buildApplyInfo(cursor);
                    break;
                }
            }
        } catch (Exception e) {
            IMLog.e(TAG, "getFriendApply e:" + e.getMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        IMLog.i(TAG, "getLastFriendApplySync() end applyInfo:" + result);

        return result;
    }

    public void getFriendApplyList(final long start, final long limit,
                                   final BIMResultCallback<BIMFriendApplyListResult> callback) {
        dbHelper.submit(new Runnable() {
            @Override
            public void run() {
                // Always lists applications received by the current user, starting below `start`.
                final List<BIMFriendApplyInfo> friendApplyListSync = getFriendApplyListSync(start, limit, GET_TYPE_APPLY_BY_OTHER);
                if (friendApplyListSync == null || friendApplyListSync.isEmpty()) {
                    callback.onSuccess(new BIMFriendApplyListResult(0, false, new ArrayList<BIMFriendApplyInfo>()));
                } else {
                    // A full page is taken to mean more may follow. For example, limit 20 with 20
                    // rows returned gives hasMore true, and the last row's index becomes the next
                    // `start`. A page of 13 gives false, and an empty page reports cursor 0.
                    boolean hasMore = friendApplyListSync.size() == limit;
                    callback.onSuccess(new BIMFriendApplyListResult(friendApplyListSync.get(friendApplyListSync.size() - 1).getIndex(), hasMore, friendApplyListSync));
                }
            }
        });
    }

    public List<BIMFriendApplyInfo> getFriendApplyListSync(long start, long limit, int type) {
        // Zero or a negative start means "from the newest", so the `msg_index < start` condition
        // accepts every index below `Long.MAX_VALUE`.
        if (start <= 0) {
            start = Long.MAX_VALUE;
        }
        List<BIMFriendApplyInfo> result = new ArrayList<>();
        Cursor cursor = null;
        String queryUidSql = "";
        // The current user id is concatenated into the SQL text rather than bound. Only `start`
        // and `limit` go through placeholders.
        if (GET_TYPE_APPLY_BY_OTHER == type) {
            queryUidSql = " AND " +
                    DBFriendApplyColumn.COLUMN_TO_UID.key +
                    "=" +
                    BIMClient.getInstance().getCurrentUserID();
        } else if (GET_TYPE_APPLY_BY_SELF == type) {
            queryUidSql = " AND " +
                    DBFriendApplyColumn.COLUMN_FROM_UID.key +
                    "=" +
                    BIMClient.getInstance().getCurrentUserID();
        }
        // The resulting query is `msg_index < start` plus an optional uid filter, with rows newest
        // first and at most `limit` rows. Passing the last index of one page as the next `start`
        // continues strictly below it.
        String sql = "select * from " + TABLE_NAME +
                " where " +
                DBFriendApplyColumn.COLUMN_INDEX.key +
                "<?" + queryUidSql +
                " order by " +
                DBFriendApplyColumn.COLUMN_INDEX.key +
                " DESC limit ?";
        SQLiteDatabase readableDb = dbHelper.getWritableDatabase();
        try {
            cursor = readableDb.rawQuery(sql, new String[]{String.valueOf(start), String.valueOf(limit)});
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                result.add(buildApplyInfo(cursor));
            }
        } catch (Exception e) {
            IMLog.e(TAG, "getFriendApply ", e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // Empty results, including those left after a logged exception, return null rather than an
        // empty list. The async caller checks for both cases.
        if (result.isEmpty()) {
            return null;
        }

        return result;
    }

    /**
     * Fields are read by column name, so the mapping does not depend on column order. Status is
     * read as a long, narrowed to int and mapped through `BIMFriendStatus.getType`, mirroring the
     * `getValue()` stored on insert.
     */
    private BIMFriendApplyInfo buildApplyInfo(Cursor cursor) {
        BIMFriendApplyInfo item = new BIMFriendApplyInfo();
        item.setApplyId(cursor.getString(cursor.getColumnIndex(DBFriendApplyColumn.COLUMN_APPLY_ID.key)));
        item.setFromUid(cursor.getLong(cursor.getColumnIndex(DBFriendApplyColumn.COLUMN_FROM_UID.key)));
        item.setToUid(cursor.getLong(cursor.getColumnIndex(DBFriendApplyColumn.COLUMN_TO_UID.key)));
        item.setStatus(BIMFriendStatus.getType((int) cursor.getLong(cursor.getColumnIndex(DBFriendApplyColumn.COLUMN_FRIEND_STATUS.key))));
        item.setIndex(cursor.getLong(cursor.getColumnIndex(DBFriendApplyColumn.COLUMN_INDEX.key)));
        item.setApplyTime(cursor.getLong(cursor.getColumnIndex(DBFriendApplyColumn.COLUMN_APPLY_TIME.key)));
        item.setAnswerTime(cursor.getLong(cursor.getColumnIndex(DBFriendApplyColumn.COLUMN_ANSWER_TIME.key)));
        item.setExt(BIMContactUtils.stringToMap(cursor.getString(cursor.getColumnIndex(DBFriendApplyColumn.COLUMN_EXT.key))));
        return item;
    }
}
