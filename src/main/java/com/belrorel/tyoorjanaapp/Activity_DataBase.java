/*
 * Keeps a single SQLite table of liked songs, looked up by Name. like inserts a row, check and
 * checksong look a Name up, unlike deletes every row with that Name, and allDataLike returns all
 * rows. The table has no primary key or unique constraint, so repeated like calls can store the
 * same Name more than once; unlike then removes all of those rows at once. The methods that return
 * cursors leave closing to the caller, as the notification receiver does after checksong.
 */
package com.belrorel.tyoorjanaapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Activity_DataBase extends SQLiteOpenHelper{
    public static final String DATABASE_NAME = "MusicApp.db";
    public static final String TABLE_NAME = "LikeSong";
    public static final String COL1 = "id";
    public static final String COL2 = "Name";
    public static final String COL3 = "Song";
    public static final String COL4 = "time";
    public static final String COL5 = "image";

    public Activity_DataBase(Context context) {
        // This is version 1. Raising it makes the helper run onUpgrade, which drops and recreates
        // the table and so loses every saved like.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns follow COL1 to COL5 in order; Song and image store the int values passed to
        // like.
        db.execSQL("create table " + TABLE_NAME +" (id INTEGER ,Name TEXT,Song INTEGER,time TEXT,image INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public boolean check (String Name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * from "+TABLE_NAME+" WHERE Name = ?", new String[]{String.valueOf(Name)});
        // The result is true when at least one row has this Name.
        boolean liked = res.moveToFirst() && res.getCount() != 0;
        res.close();
        return liked;
    }

    public Cursor checksong (String Name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * from "+TABLE_NAME+" WHERE Name = ?", new String[]{String.valueOf(Name)});
        return res;
    }

    public void unlike( String Name) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The Name is bound as an argument rather than concatenated, so quotes in a song name
        // cannot break the statement.
        db.execSQL("delete from "+ TABLE_NAME + " WHERE " +COL2+"=?", new Object[]{String.valueOf(Name)});
    }

    public Cursor allDataLike() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * from "+ TABLE_NAME, null);
        return res;
    }
    public boolean like(int id ,String Name,int song,String time,int image) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1,id );
        contentValues.put(COL2,Name);
        contentValues.put(COL3,song );
        contentValues.put(COL4,time );
        contentValues.put(COL5,image);

        // insert returns the new row id, or -1 when the insert fails, and like turns -1 into
        // false.
        long result = db.insert(TABLE_NAME,null ,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public Cursor getoneNewsLike (String Name) {
      SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * from "+ TABLE_NAME + " WHERE Name=?", new String[]{String.valueOf(Name)});
        return res;
    }

}
