/*
 * Stores suits in one SQLite table and hands them back as Suit objects. getInstance gives the
 * shared helper, insertOrReplace writes one suit, searchAll reads every row and deleteAll empties
 * the table. The schema is created on first open at version 1.
 */
package com.xiaomi.fytmu.phone.tvassistant.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xiaomi.fytmu.phone.tvassistant.entity.Suit;

import java.util.ArrayList;
import java.util.List;

/**
 * The suit table shared by OneFragment and StoreActivity. A suit is keyed by its SuitId, so
 * writing a suit whose SuitId is stored already replaces that row.
 */
public class DbController extends SQLiteOpenHelper {
    private static final String DB_NAME = "suit.db";
    private static final String TABLE = "suit";
    private static DbController instance;

    private final Context context;

    private DbController(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * One controller for the application: a new one only when the application context changes.
     */
    public static synchronized DbController getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A changed application context gets a fresh helper bound to it rather than reusing one
        // tied to the old context.
        if (instance == null || instance.context != appContext) {
            instance = new DbController(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE suit_id is what lets CONFLICT_REPLACE in insertOrReplace find the old row.
        // SQLite deletes that row and inserts a new one, so the suit gets a new _id.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " suit_id INTEGER NOT NULL UNIQUE, un_lock INTEGER NOT NULL,"
                + " res_id INTEGER NOT NULL, combo_id INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertOrReplace(Suit suit) {
        ContentValues values = new ContentValues();
        values.put("suit_id", suit.getSuitId());
        // Booleans are stored as 1 or 0, and searchAll turns only 1 back into true.
        values.put("un_lock", suit.getUnLock() ? 1 : 0);
        values.put("res_id", suit.getResId());
        values.put("combo_id", suit.getComboId());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Every stored suit in SuitId order.
     */
    public List<Suit> searchAll() {
        List<Suit> suits = new ArrayList<>();
        // Rows come back sorted by suit_id, so list positions follow SuitIds, not insertion order.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "suit_id", "un_lock", "res_id", "combo_id"},
                null, null, null, null, "suit_id");
        try {
            while (cursor.moveToNext()) {
                suits.add(new Suit(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2) == 1,
                        cursor.getInt(3), cursor.getInt(4)));
            }
        } finally {
            // Closing in finally frees the cursor even if building a Suit throws.
            cursor.close();
        }
        return suits;
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
