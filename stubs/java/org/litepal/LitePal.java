// Replacement of LitePal 2.x (org.litepal), written from the app's callers: one SQLite database
// ("litepal.db") holding a table per model class (org.litepal.crud.LitePalSupport), created when a
// model is first saved or read; where(...).order(...).limit(...).find(Class) reads rows back.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.FluentQuery;

public class LitePal {
    private static SQLiteOpenHelper helper;

    /** Must run (in the Application) before any model is saved or read. */
    public static synchronized void initialize(Context context) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created per model class on first use.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
