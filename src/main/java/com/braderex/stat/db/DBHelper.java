/*
 * Manages one SQLite database file for the statistics module through a lazily built singleton. It
 * offers string-built helpers that count, read, update, insert and delete rows. The constructor
 * registers each ITable under its name, and onCreate runs every registered table's createSql.
 * Upgrade and downgrade both delete the file and rerun onCreate when the deletion succeeds. Most
 * helpers catch exceptions and report failure as false or 0. Table names and where clauses go into
 * the SQL text as given, and methods differ on whether the caller supplies the WHERE keyword.
 */
package com.braderex.stat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.braderex.stat.StatConfigProvider;
import com.braderex.stat.utils.StatLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "braderex_apm.db";

    private static final int DB_VERSION = 1;

    public static final String CREATE_TABLE_PREFIX = "CREATE TABLE IF NOT EXISTS ";

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * helper.
     */
    private static volatile DBHelper mInstance;
    /**
     * Writable handle cached by getDatabase; clear sets it back to null after closing the
     * database.
     */
    private SQLiteDatabase mDb;
    private Map<String, ITable> mTables;

    public static DBHelper getInstance() {
        if (mInstance == null) {
            synchronized (DBHelper.class) {
                if (mInstance == null) {
                    // The context comes from StatConfigProvider, so that provider needs an
                    // application before the first call here.
                    mInstance = new DBHelper(StatConfigProvider.instance().getContext());
                }
            }
        }

        return mInstance;
    }

    DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mTables = new HashMap<>();
        // onCreate runs the create statement only for tables in this map, so a table must be
        // registered here before the database is first opened.
        mTables.put(TaskTable.TABLE_NAME_TASK, new TaskTable());
    }


    public SQLiteDatabase getDatabase() {
        if (mDb == null) {
            try {
                // On failure the error is logged and mDb stays null; insert then throws inside its
                // own try and reports false.
                mDb = getWritableDatabase();
            } catch (Exception e) {
                StatLog.error("get database error:" + e.toString());
            }
        }
        return mDb;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (mTables == null || mTables.size() == 0) {
            return;
        }
        for (ITable t : mTables.values()) {
            db.execSQL(t.createSql());
        }
    }

    public ITable getTable(String tableName) {
        return mTables.get(tableName);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StatLog.log("升级数据库" + newVersion);
        // onCreate runs only when the file deletion reports true; otherwise the schema is left as
        // it was.
        if (deleteDBByName(DB_NAME)) {
            onCreate(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StatLog.log("数据库降级" + newVersion);
        // Same recovery as onUpgrade.
        if (deleteDBByName(DB_NAME)) {
            onCreate(db);
        }
    }

    public boolean deleteDBByName(String dbName) {
        try {
            // deleteDatabase returns false when nothing was deleted, and a caught exception also
            // gives false.
            return StatConfigProvider.instance().getContext().deleteDatabase(dbName);
        } catch (Exception e) {
            StatLog.error("delete database error:" + e.toString());
        }
        return false;
    }

    public boolean update(String tableName, String field, Object data, String where) {
        try {
            // where is appended as given and must carry its own WHERE keyword, as TaskTable.update
            // adds; for example, " WHERE id=3" gives "UPDATE TaskInfo SET canSend=?  WHERE id=3".
            // An empty where updates every row, and a null data throws inside the try and yields
            // false.
            SQLiteDatabase db = getReadableDatabase();
            // the value is bound as an argument so quotes in it cannot break the statement
            String sql = String.format("UPDATE %s SET %s=? %s", tableName, field, where);
            db.execSQL(sql, new Object[]{data.toString()});
            return true;
        } catch (Exception e) {
            StatLog.error("update sql exec error.exception:" + e.toString());
            return false;
        }
    }

    public boolean update(String tableName, ContentValues values, String where, String[] whereArgs) {
        try {
            // Here where has no WHERE keyword, and its ? marks take whereArgs; true means no
            // exception was thrown, even when zero rows matched.
            getWritableDatabase().update(tableName, values, where, whereArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean insert(String tableName, ContentValues values) {
        // Null or empty values are refused before the database is touched.
        if (values == null || values.size() == 0) {
            return false;
        }
        try {
            return getDatabase().insert(tableName, "", values) != -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean insert(String tableName, List<ContentValues> values) {
        // values must be non-null, because this check runs outside the try.
        if (TextUtils.isEmpty(tableName) || values.size() == 0) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        // All rows commit together. insert signals failure by returning -1 rather than throwing,
        // so a failed row still lets the batch commit and return true, while an exception rolls
        // back every row.
        db.beginTransaction();
        try {
            for (ContentValues c : values) {
                db.insert(tableName, "", c);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits when setTransactionSuccessful ran and rolls back otherwise.
            if (db.isOpen()) {
                db.endTransaction();
            }
        }
        return false;
    }

    public long getCount(String tableName, String where) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String sql = String.format("select count(*) from %s", tableName);
            // where must include WHERE; for example, "WHERE canSend=0" gives "select count(*) from
            // TaskInfo  WHERE canSend=0".
            if (!TextUtils.isEmpty(where)) {
                sql += "  " + where;
            }
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            return cursor.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Any exception gives 0, so a 0 result can also mean the query failed.
        return 0;
    }

    public boolean clear(String tableName) {
        SQLiteDatabase db = null;
        // A table that is missing or has an empty name returns false before any delete runs.
        if (!isExist(tableName))
            return false;
        try {
            db = getReadableDatabase();
            String sql = String.format("DELETE from '%s'", tableName);
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing here and clearing mDb makes the next getDatabase call open a fresh handle.
            if (db != null && db.isOpen()) {
                db.close();
                mDb = null;
            }
        }
        return false;
    }

    public boolean execSQL(String sql, String where) {
        try {
            if (where != null && where.length() > 0) {
                // Unlike getCount and get, this adds the WHERE keyword itself; for example, sql
                // "DELETE FROM TaskInfo" with where "id=2" runs "DELETE FROM TaskInfo  WHERE
                // id=2".
                sql = String.format(sql + " %s", " WHERE " + where);
            }
            getReadableDatabase().execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isExist(String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        Cursor cursor = null;
        try {
            // Matches any sqlite_master entry with that name, so an index or view with the same
            // name also counts.
            String sql = "select * from sqlite_master where name='" + tableName + "'";
            cursor = getReadableDatabase().rawQuery(sql, null);
            return cursor.getCount() != 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    public Cursor get(String tableName, String columnWhere, String orderColum, String ASC_OR_DESC, int limit, int offset) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = null;
        sql = String.format("SELECT * from %s", tableName);
        // Each part is added only when present; get("TaskInfo", "WHERE tasktype=1", "id", "ASC",
        // 10, 0) builds "SELECT * from TaskInfo WHERE tasktype=1 ORDER BY id ASC limit 10  offset
        // 0".
        String where = TextUtils.isEmpty(columnWhere) ? null : " " + columnWhere;
        String order = TextUtils.isEmpty(orderColum) ? null : String.format(" ORDER BY %s %s", orderColum, ASC_OR_DESC);
        // The clause is dropped only when both values are 0; limit 0 with offset 5 still emits
        // "limit 0" and returns no rows.
        String limitOfsql = (limit == 0 && offset == 0) ? null : String.format(" limit %s " +
                " offset  %s", String.valueOf(limit), String.valueOf(offset));
        sql = sql
                + (TextUtils.isEmpty(where) ? "" : where)
                + (TextUtils.isEmpty(order) ? "" : order)
                + (TextUtils.isEmpty(limitOfsql) ? "" : limitOfsql);
        // The cursor is returned open and the caller must close it, as TaskTable.get does in its
        // finally block.
        return db.rawQuery(sql, null);
    }

    public boolean delete(String tableName, String where, String... whereArgs) {
        try {
            // where has no WHERE keyword and its ? marks take whereArgs; the result is true only
            // when at least one row was removed.
            int ret = getWritableDatabase().delete(tableName, where, whereArgs);
            return ret > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
