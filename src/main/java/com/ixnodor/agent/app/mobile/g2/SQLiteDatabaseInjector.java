/*
 * Times SQLiteDatabase calls by routing each one through a static wrapper that takes the database
 * as its first argument. Each wrapper records a start time for the calling thread in a shared map
 * and forwards its arguments unchanged to the database method of the same name. It then builds an
 * MInteractionEvent from the elapsed time, the thread details, the database's runtime class and
 * the method name, and hands the event to MobileDispatcher. The map is the only shared state and
 * is guarded by the class lock. An enter must run before an exit on the same thread for an event
 * to be produced.
 */
package com.ixnodor.agent.app.mobile.g2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.os.CancellationSignal;

import com.ixnodor.agent.app.mobile.events.MInteractionEvent;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.ixnodor.agent.app.util.IxnodorTimer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * All members are static, so callers pass the SQLiteDatabase to these wrappers instead of calling
 * it directly.
 */
public final class SQLiteDatabaseInjector {

    // start time of the pending database operation, keyed by thread id
    private static Map<Long, Long> enterSQLiteTime = new HashMap<Long, Long>();

    /**
     * Stores the current timer reading for the calling thread, replacing any earlier reading from
     * that thread.
     */
    private static void enterSQLiteOperation() {
        long threadID = Thread.currentThread().getId();
        long startTime = IxnodorTimer.getIxnodorTimeMilli();
        synchronized (SQLiteDatabaseInjector.class) {
            enterSQLiteTime.put(threadID, startTime);
        }
    }

    /**
     * Closes the calling thread's pending measurement and reports it. It returns without an event
     * when that thread has no start stored.
     */
    private static void exitSQLiteOperation(String className, String methodName)
    {
        // Any Exception raised while building or dispatching the event is swallowed here, so
        // reporting problems do not reach the database caller.
        try {
            synchronized (SQLiteDatabaseInjector.class) {

                Thread curThread = Thread.currentThread();
                if(!enterSQLiteTime.containsKey(curThread.getId())){
                    return;
                }

                Long startTime = enterSQLiteTime.get(curThread.getId());
                if(Objects.isNull(startTime))
                {
                    return;
                }

                MInteractionEvent mi = new MInteractionEvent();
                mi.startTimeMilli = startTime;
                // Both readings come from the same timer, so start 1000 and end 1042 give a
                // duration of 42.
                mi.durationTimeMilli = IxnodorTimer.getIxnodorTimeMilli() - mi.startTimeMilli;

                // Thread id 1 gets type 0, and every other thread gets type 1.
                if (curThread.getId() == 1){
                    mi.threadType = 0;
                }else{
                    mi.threadType = 1;
                }

                mi.threadID = String.valueOf(curThread.getId());
                mi.threadName = curThread.getName();
                mi.className = className;
                mi.methodName = methodName;
                mi.eventType = "db";

                // Removing the entry means a second exit with no new enter produces no duplicate
                // event.
                enterSQLiteTime.remove(curThread.getId());
                // The event is sent as its string form, with "t" as the second argument. Because
                // this happens inside the lock, reports from all threads are serialized.
                MobileDispatcher.dbinsert(mi.toString(), "t");
            }
        }catch (Exception ignore){
        }
    }

    /**
     * Every wrapper runs the same order: enter, forward, exit, return. If the forwarded call
     * throws, exit is skipped, so no event is sent. The thread's start time then stays stored
     * until its next enter replaces it.
     */
    public static Cursor query(SQLiteDatabase database, boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {

        enterSQLiteOperation();
        Cursor res =  database.query( distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        // The reported class name comes from the runtime class of the database object, so a
        // subclass reports its own name.
        exitSQLiteOperation(database.getClass().toString(), "query");
        return res;
    }

    /**
     * The cancellation signal is passed through untouched; only the reported name "query" is
     * shared with the other overloads.
     */
    public static Cursor query(SQLiteDatabase database, boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit, CancellationSignal cancellationSignal) {
        enterSQLiteOperation();
        Cursor res =  database.query( distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, cancellationSignal);
        exitSQLiteOperation(database.getClass().toString(), "query");
        return res;
    }

    public static Cursor query(SQLiteDatabase database, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        enterSQLiteOperation();
        Cursor res =  database.query( table, columns, selection, selectionArgs, groupBy, having, orderBy);
        exitSQLiteOperation(database.getClass().toString(), "query");
        return res;
    }

    public static Cursor query(SQLiteDatabase database, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        enterSQLiteOperation();
        Cursor res =  database.query( table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        exitSQLiteOperation(database.getClass().toString(), "query");
        return res;
    }

    /**
     * Factory variants report under the name "queryWithFactory", keeping them apart from plain
     * query events.
     */
    public static Cursor queryWithFactory(SQLiteDatabase database, CursorFactory cursorFactory, boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        enterSQLiteOperation();
        Cursor res =  database.queryWithFactory( cursorFactory, distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        exitSQLiteOperation(database.getClass().toString(), "queryWithFactory");
        return res;
    }

    public static Cursor queryWithFactory(SQLiteDatabase database, CursorFactory cursorFactory, boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit, CancellationSignal cancellationSignal) {
        enterSQLiteOperation();
        Cursor res =  database.queryWithFactory( cursorFactory, distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, cancellationSignal);
        exitSQLiteOperation(database.getClass().toString(), "queryWithFactory");
        return res;
    }

    /**
     * Only the call that produces the Cursor is timed. Rows read later through the returned Cursor
     * are read after exit and fall outside the measured duration.
     */
    public static Cursor rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs) {
        enterSQLiteOperation();
        Cursor res =  database.rawQuery( sql, selectionArgs);
        exitSQLiteOperation(database.getClass().toString(), "rawQuery");
        return res;
    }

    public static Cursor rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs, CancellationSignal cancellationSignal) {
        enterSQLiteOperation();
        Cursor res =  database.rawQuery( sql, selectionArgs, cancellationSignal);
        exitSQLiteOperation(database.getClass().toString(), "rawQuery");
        return res;
    }

    /**
     * The editTable argument and the factory are forwarded as given; the wrapper does not inspect
     * them.
     */
    public static Cursor rawQueryWithFactory(SQLiteDatabase database, CursorFactory cursorFactory, String sql, String[] selectionArgs, String editTable) {
        enterSQLiteOperation();
        Cursor res =  database.rawQueryWithFactory(cursorFactory, sql, selectionArgs, editTable);
        exitSQLiteOperation(database.getClass().toString(), "rawQueryWithFactory");
        return res;
    }

    public static Cursor rawQueryWithFactory(SQLiteDatabase database, CursorFactory cursorFactory, String sql, String[] selectionArgs, String editTable, CancellationSignal cancellationSignal) {
        enterSQLiteOperation();
        Cursor res =  database.rawQueryWithFactory(cursorFactory, sql, selectionArgs, editTable, cancellationSignal);
        exitSQLiteOperation(database.getClass().toString(), "rawQueryWithFactory");
        return res;
    }

    /**
     * The row id returned by insert is passed back unchanged, whatever value the database returns.
     */
    public static long insert(SQLiteDatabase database, String table, String nullColumnHack, ContentValues values) {
        enterSQLiteOperation();
        long res =  database.insert(table, nullColumnHack, values);
        exitSQLiteOperation(database.getClass().toString(), "insert");
        return res;
    }

    /**
     * When insertOrThrow throws SQLException, the exception propagates to the caller and no event
     * is recorded for this call.
     */
    public static long insertOrThrow(SQLiteDatabase database, String table, String nullColumnHack, ContentValues values) throws SQLException {
        enterSQLiteOperation();
        long res =  database.insertOrThrow( table, nullColumnHack, values);
        exitSQLiteOperation(database.getClass().toString(), "insertOrThrow");
        return res;
    }

    public static long insertWithOnConflict(SQLiteDatabase database, String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm) {
        enterSQLiteOperation();
        long res =  database.insertWithOnConflict( table, nullColumnHack, initialValues, conflictAlgorithm);
        exitSQLiteOperation(database.getClass().toString(), "insertWithOnConflict");
        return res;
    }

    /**
     * replace and replaceOrThrow each report under their own method name, which separates them
     * from insert events.
     */
    public static long replace(SQLiteDatabase database, String table, String nullColumnHack, ContentValues initialValues) {
        enterSQLiteOperation();
        long res =  database.replace( table, nullColumnHack, initialValues);
        exitSQLiteOperation(database.getClass().toString(), "replace");
        return res;
    }

    public static long replaceOrThrow(SQLiteDatabase database, String table, String nullColumnHack, ContentValues initialValues) throws SQLException {
        enterSQLiteOperation();
        long res =  database.replaceOrThrow(table, nullColumnHack, initialValues);
        exitSQLiteOperation(database.getClass().toString(), "replaceOrThrow");
        return res;
    }

    /**
     * The affected-row count from delete is returned as is, so a delete that affects no rows still
     * produces an event.
     */
    public static int delete(SQLiteDatabase database, String table, String whereClause, String[] whereArgs) {
        enterSQLiteOperation();
        int res =  database.delete( table, whereClause, whereArgs);
        exitSQLiteOperation(database.getClass().toString(), "delete");
        return res;
    }

    /**
     * The affected-row count from update is returned as is.
     */
    public static int update(SQLiteDatabase database, String table, ContentValues values, String whereClause, String[] whereArgs) {
        enterSQLiteOperation();
        int res =  database.update( table, values, whereClause, whereArgs);
        exitSQLiteOperation(database.getClass().toString(), "update");
        return res;
    }

    /**
     * The conflict algorithm is forwarded without checking; only the method name distinguishes
     * this from update in the event.
     */
    public static int updateWithOnConflict(SQLiteDatabase database, String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
        enterSQLiteOperation();
        int res =  database.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
        exitSQLiteOperation(database.getClass().toString(), "updateWithOnConflict");
        return res;
    }

    /**
     * Both execSQL overloads report the same method name, so an event does not show which overload
     * ran.
     */
    public static void execSQL(SQLiteDatabase database, String sql) throws SQLException
    {
        enterSQLiteOperation();
        database.execSQL(sql);
        exitSQLiteOperation(database.getClass().toString(), "execSQL");
    }

    /**
     * The bind arguments are forwarded untouched. A thrown SQLException skips exit, as with the
     * other throwing calls.
     */
    public static void execSQL(SQLiteDatabase database, String sql, Object[] bindArgs) throws SQLException
    {
        enterSQLiteOperation();
        database.execSQL(sql, bindArgs);
        exitSQLiteOperation(database.getClass().toString(), "execSQL");
    }

}
