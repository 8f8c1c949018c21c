/*
 * Keeps a search history in one SQLite table through an SQLiteOpenHelper, each row being an
 * auto-numbered id and a non-null text string. onCreate builds the table the first time the
 * database is opened, and onUpgrade drops it and builds it again, losing every stored row. Rows
 * travel in and out as values objects, whose id and text map to the two columns. deleteValue
 * matches on the text rather than the id, so all rows holding the same string are removed
 * together.
 */
package com.fenvatia.searchbyengine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
/**
 * Raising this number makes the next open run onUpgrade, which discards all existing history.
 */
private static final int DATABASE_VERSION = 1;
private static final String DATABASE_NAME = "searchbyengine";
private static final String TABLE_SearchByEnginelinks = "searchbyengine";
private static final String KEY_ID = "id";
private static final String KEY_NAME = "name";




public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }





@Override
public void onCreate(SQLiteDatabase db) {
        // With autoincrement, the ids of deleted rows are not handed out again, and the text
        // column rejects null.
        String CREATE_TABLE = "create table " + TABLE_SearchByEnginelinks + "(" +KEY_ID + " integer primary key autoincrement, " + KEY_NAME + " text not null);";

        db.execSQL(CREATE_TABLE);


        }




@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SearchByEnginelinks);

        // Create tables again
        onCreate(db);

        }




// Adding new entry
void add(values value) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // If getValue() returns null, the not-null constraint fails; insert then returns -1
        // instead of throwing, and that result is not checked.
        values.put(KEY_NAME, value.getValue());

        // Inserting Row
        db.insert(TABLE_SearchByEnginelinks, null, values);
        // The helper reopens the database on the next getWritableDatabase or getReadableDatabase
        // call.
        db.close(); // Closing database connection
        }




// Getting single entry
values getValue(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Matches on the id column; an id with no row gives null.
        Cursor cursor = db.query(TABLE_SearchByEnginelinks, new String[] { KEY_ID,

        KEY_NAME }, KEY_ID + "=?", new String[] { String.valueOf(id) },

        null, null, null, null);

        values value = null;
        // Column 0 is the id, read as text and parsed to an int, and column 1 is the stored
        // string, in the order of the projection above.
        if (cursor != null && cursor.moveToFirst())
        value = new values(Integer.parseInt(cursor.getString(0)), cursor.getString(1));
        cursor.close();

        // return entry
        return value;
        }




// Getting all entries
public List<values> getAllvalues() {
        List<values> valueList = new ArrayList<values>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_SearchByEnginelinks;

        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns the columns in table order (id, then name), which is what the indices 0
        // and 1 below rely on.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
        // A do-while after moveToFirst keeps the first row from being skipped; an empty table
        // gives an empty list, not null.
        do {
        values value = new values();

        value.setId(Integer.parseInt(cursor.getString(0)));

        value.setValue(cursor.getString(1));

        // Adding entry to list
        valueList.add(value);

        }

        while (cursor.moveToNext());
        }
        cursor.close();

        return valueList;
        }




// Updating single entry
public int update(values value) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, value.getValue());

        // updating row
        return db.update(TABLE_SearchByEnginelinks, values, KEY_ID + " = ?",new String[] { String.valueOf(value.getId()) });
        }


public boolean deleteValue(String value)
        {
        // Gives true when at least one row's text equals the argument exactly; every such row is
        // deleted, not just one.
        return getWritableDatabase().delete(TABLE_SearchByEnginelinks,KEY_NAME+"=?", new String[] { value})>0;
        }
        }
