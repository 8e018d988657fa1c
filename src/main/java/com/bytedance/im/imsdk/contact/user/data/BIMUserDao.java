/*
 * Stores cached user profiles in a local "user" table and reads them back as BIMUserProfile
 * objects. The column enum drives table creation, the insert statement and cursor reads, so all
 * three stay keyed to the same names. Sync methods run SQL directly on the helper's database, and
 * their async wrappers run them on the helper's shared single-thread executor before reporting
 * through a BIMResultCallback. Writes are INSERT OR REPLACE keyed on uid, so storing a profile
 * again overwrites the whole row.
 */
package com.bytedance.im.imsdk.contact.user.data;

import android.util.Log;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactBaseDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactUtils;
import com.bytedance.im.user.api.model.BIMUserProfile;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BIMUserDao extends BIMContactBaseDao {
    private static final String TAG = "BIMProfileDao";

    public static final String TABLE_NAME = "user";

    public BIMUserDao(BIMContactDBHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * Each constant pairs a column name with its SQL type and constraint; onCreate uses every
     * constant in declaration order, so adding one here changes the created table.
     */
    public enum DBUserColumn {
        COLUMN_UID("uid", "BIGINT PRIMARY KEY"),
        COLUMN_NICK_NAME("nick_name", "TEXT"),
        COLUMN_PORTRAIT("portrait", "TEXT"),
        COLUMN_EXT("ext", "TEXT"),
        COLUMN_CREATE_TIME("create_time", "INTEGER DEFAULT 0"),
        COLUMN_MODIFY_TIME("modify_time", "INTEGER DEFAULT 0");

        public String key;
        public String type;

        DBUserColumn(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }


    @Override
    protected void onCreate(SQLiteDatabase db) {
        // Each column is appended followed by a comma, then the last character is cut, so "(uid
        // BIGINT PRIMARY KEY,...,modify_time INTEGER DEFAULT 0," becomes valid before ");" closes
        // it.
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(TABLE_NAME).append(" (");
        for (DBUserColumn column : DBUserColumn.values()) {
            sb.append(column.key);
            sb.append(" ");
            sb.append(column.type);
            sb.append(",");
        }
        String s = sb.toString();
        s = s.substring(0, s.length() - 1);
        s += ");";
        db.execSQL(s);
    }

    @Override
    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A database first created at version 4 or later already has the table from onCreate;
        // older ones get it here, and "if not exists" keeps a rerun harmless. The column list is
        // written out by hand, so a new enum constant must also be added below.
        if (oldVersion < BIMContactDBHelper.VERSION_USER_PROFILE) {
            StringBuilder sb = new StringBuilder();
            sb.append("create table if not exists ").append(TABLE_NAME).append(" (");
            sb.append(DBUserColumn.COLUMN_UID.key).append(" ").append(DBUserColumn.COLUMN_UID.type).append(",");
            sb.append(DBUserColumn.COLUMN_NICK_NAME.key).append(" ").append(DBUserColumn.COLUMN_NICK_NAME.type).append(",");
            sb.append(DBUserColumn.COLUMN_PORTRAIT.key).append(" ").append(DBUserColumn.COLUMN_PORTRAIT.type).append(",");
            sb.append(DBUserColumn.COLUMN_EXT.key).append(" ").append(DBUserColumn.COLUMN_EXT.type).append(",");
            sb.append(DBUserColumn.COLUMN_CREATE_TIME.key).append(" ").append(DBUserColumn.COLUMN_CREATE_TIME.type).append(",");
            sb.append(DBUserColumn.COLUMN_MODIFY_TIME.key).append(" ").append(DBUserColumn.COLUMN_MODIFY_TIME.type);
            sb.append(")");
            String sql = sb.toString();
            db.execSQL(sql);
        }
    }

    /**
     * Runs the lookup on the shared executor; success is always called, and with null when nothing
     * was found or the query failed, since this path never calls failed.
     */
    public void getUserProfileList(List<Long> uidList, BIMResultCallback<List<BIMUserProfile>> callback) {
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                List<BIMUserProfile> userProfileList = getUserProfileListSync(uidList);
                if (callback != null) {
                    callback.success(userProfileList);
                }
            }
        });
    }

    /**
     * Wraps the batch lookup for one uid and returns its first row, or null.
     */
    public BIMUserProfile getUserProfileSync(long uid) {
        List<BIMUserProfile> userProfileList = getUserProfileListSync(Collections.singletonList(uid));
        if (userProfileList != null && !userProfileList.isEmpty()) {
            return userProfileList.get(0);
        }
        return null;
    }

    /**
     * Returns null for a null or empty uid list, a null cursor, any exception, or zero matching
     * rows, so callers cannot tell "not found" from "failed".
     */
    public List<BIMUserProfile> getUserProfileListSync(List<Long> uidList) {
        IMLog.i(TAG, "getUserProfileListSync begin start() ");
        if (uidList == null || uidList.isEmpty()) {
            return null;
        }
        List<BIMUserProfile> profileList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            StringBuilder sb = new StringBuilder();
            // The uids are joined with commas and the last comma dropped, e.g. [3, 7] gives "3,7".
            // They are longs, so they go into the SQL unquoted.
            for (long uid : uidList) {
                sb.append(uid);
                sb.append(",");
            }
            String uidParams = sb.substring(0, sb.length() - 1);

            // The where clause takes its column name from BIMFriendDao's uid constant, not from
            // this class's enum. For [3, 7] the query reads "select * from user where <that
            // column> in  ( 3,7 )".
            String query = new StringBuilder()
                    .append("select * from ").append(TABLE_NAME)
                    .append(" where ").append(BIMFriendDao.DBFriendColumn.COLUMN_UID.key).append(" in ")
                    .append(" ( ").append(uidParams).append(" )")
                    .toString();
            cursor = db.rawQuery(query, null);
            if (cursor == null) {
                IMLog.i(TAG, "getUserProfileListSync cursor=null");
                return null;
            }
            // Rows arrive in the order the query yields, not the order of uidList. Because uid is
            // the primary key, a duplicated uid matches one row only.
            while (cursor.moveToNext()) {
                BIMUserProfile userProfile = buildFriendInfo(cursor);
                profileList.add(userProfile);
            }
        } catch (Exception e) {
            IMLog.i(TAG, "getUserProfileListSync failed e: " + Log.getStackTraceString(e));
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (profileList.isEmpty()) {
            return null;
        }
        IMLog.i(TAG, "getUserProfileListSync end size: " + profileList.size());
        return profileList;
    }

    /**
     * Writes on the shared executor; success hands back the same list that was passed in, and any
     * write failure is reported as BIM_DB_ERROR.
     */
    public void insertOrUpdateUser(List<BIMUserProfile> userProfileList, BIMResultCallback<List<BIMUserProfile>> callback) {
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (insertOrUpdateUserListSync(userProfileList)) {
                    if (callback != null) {
                        callback.success(userProfileList);
                    }
                } else {
                    if (callback != null) {
                        callback.failed(BIMErrorCode.BIM_DB_ERROR);
                    }
                }
            }
        });
    }

    public boolean insertOrUpdateUserSync(BIMUserProfile userProfile) {
        return insertOrUpdateUserListSync(Collections.singletonList(userProfile));
    }

    /**
     * All profiles are written in one transaction, so one failing row drops the whole batch and
     * the method returns false. A null list throws inside the try and also returns false, while an
     * empty list commits nothing and returns true.
     */
    public boolean insertOrUpdateUserListSync(List<BIMUserProfile> userProfileList) {
        IMLog.i(TAG, "insertOrUpdateUserSync() start");
        String insert = new StringBuilder()
                .append("INSERT OR REPLACE INTO ")
                .append(TABLE_NAME)
                .append(" ( ")
                .append(DBUserColumn.COLUMN_UID.key).append(",")
                .append(DBUserColumn.COLUMN_NICK_NAME.key).append(",")
                .append(DBUserColumn.COLUMN_PORTRAIT.key).append(",")
                .append(DBUserColumn.COLUMN_EXT.key).append(",")
                .append(DBUserColumn.COLUMN_CREATE_TIME.key).append(",")
                .append(DBUserColumn.COLUMN_MODIFY_TIME.key)
                .append(" ) ")
                .append(" VALUES ")
                .append("(?,?,?,?,?,?)")
                .append(" ")
                .toString();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Begins a non-exclusive transaction on the write-ahead-logged database opened by the
        // helper.
        db.beginTransactionNonExclusive();
        try {
            for (BIMUserProfile profile : userProfileList) {
                // INSERT OR REPLACE on the uid primary key replaces every column of an existing
                // row. The ext map is stored as text through mapToString, and buildFriendInfo
                // reads it back with stringToMap.
                db.execSQL(insert, new Object[]{profile.getUid(),
                        profile.getNickName(),
                        profile.getPortraitUrl(),
                        BIMContactUtils.mapToString(profile.getExt()),
                        profile.getCreateTime(),
                        profile.getUpdateTime()});
            }
            // Without this mark, endTransaction in the finally block rolls back every insert made
            // in the loop.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            IMLog.i(TAG, "insertOrUpdateUserSync() failed e: " + Log.getStackTraceString(e));
            return false;
        } finally {
            db.endTransaction();
        }
        IMLog.i(TAG, "insertOrUpdateUserSync() end");
        return true;
    }

    /**
     * Reads each value by column name rather than by position, so the physical column order of the
     * table does not matter.
     */
    private BIMUserProfile buildFriendInfo(Cursor cursor) {
        long uid = cursor.getLong(cursor.getColumnIndex(DBUserColumn.COLUMN_UID.key));
        String nickName = cursor.getString(cursor.getColumnIndex(DBUserColumn.COLUMN_NICK_NAME.key));
        String portrait = cursor.getString(cursor.getColumnIndex(DBUserColumn.COLUMN_PORTRAIT.key));
        String extStr = cursor.getString(cursor.getColumnIndex(DBUserColumn.COLUMN_EXT.key));
        Map<String, String> ext = BIMContactUtils.stringToMap(extStr);
        long createTime = cursor.getLong(cursor.getColumnIndex(DBUserColumn.COLUMN_CREATE_TIME.key));
        long modifyTime = cursor.getLong(cursor.getColumnIndex(DBUserColumn.COLUMN_MODIFY_TIME.key));
        BIMUserProfile profile = new BIMUserProfile(uid,
                nickName,
                portrait,
                ext,
                createTime,
                modifyTime);

        return profile;
    }

}
