/*
 * Keeps door event records in one SQLite table. save inserts a record and writes the new row id
 * back into it. loadPending reads a bounded batch of rows not yet uploaded, in either id order.
 * markUploaded flags one matching row. All three are synchronized on the store, so calls made from
 * different threads run one at a time.
 */
package app.device.protocol;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

// 开门事件记录的本地存储，uploaded为0的记录待上传
public class RecordStore extends SQLiteOpenHelper {

    public RecordStore(Context context) {
        // Version 1 of the database file. onCreate runs only when the file does not yet exist.
        super(context, "event_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE event_log (id INTEGER PRIMARY KEY AUTOINCREMENT, dev_sn TEXT, event_type INTEGER,"
                + " event_time TEXT, timestamp INTEGER, uploaded INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 保存一条记录，并把生成的id写回记录
     */
    public synchronized void save(EventLog log) {
        ContentValues values = new ContentValues();
        values.put("dev_sn", log.getDevSn());
        values.put("event_type", log.getEventType());
        values.put("event_time", log.getEventTime());
        values.put("timestamp", log.getTimestamp());
        // insert returns the new row id, or -1 if it fails, and that value becomes the record's
        // id.
        log.id = getWritableDatabase().insert("event_log", null, values);
    }

    /**
     * 读取未上传的记录，最多limit条
     *
     * @param oldestFirst true时从最早的记录读起
     */
    public synchronized List<EventLog> loadPending(boolean oldestFirst, int limit) {
        List<EventLog> list = new ArrayList<>();
        // Newest first unless oldestFirst is set. Example: limit 50 with oldestFirst true returns
        // the 50 lowest pending ids.
        Cursor c = getReadableDatabase().query("event_log", null, "uploaded = ?", new String[]{"0"},
                null, null, "id " + (oldestFirst ? "ASC" : "DESC"), String.valueOf(limit));
        try {
            while (c.moveToNext()) {
                EventLog log = new EventLog(c.getString(c.getColumnIndex("dev_sn")),
                        c.getInt(c.getColumnIndex("event_type")), c.getString(c.getColumnIndex("event_time")));
                log.id = c.getLong(c.getColumnIndex("id"));
                // Restores the stored timestamp so that markUploaded can match it later.
                log.timestamp = c.getLong(c.getColumnIndex("timestamp"));
                list.add(log);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * 标记记录已上传：id与时间都对上的那一条
     */
    public synchronized void markUploaded(long id, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("uploaded", 1);
        // Both id and timestamp must match. A record whose timestamp differs from the stored one
        // updates no row.
        getWritableDatabase().update("event_log", values, "id = ? AND timestamp = ?",
                new String[]{String.valueOf(id), String.valueOf(timestamp)});
    }
}
