/*
 * Keeps a SQLite table of song titles and favorite flags, seeded from the songsNames string array
 * and shared through one process-wide instance. onCreate inserts one row per array entry, so row
 * ids follow array order from 1, and callers use list position plus one as the id. getSong and
 * isFavorite look rows up by id, toggleFavorite flips the flag by writing "0" or "1", and
 * getFavoriteSongs returns the flagged rows as Song objects.
 */
package app.music;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.hjieejsongs.bestmusic.R;

import java.util.ArrayList;

public final class MusicDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase database;
    public String[] songNames;
    /**
     * Array length, read in the constructor before any table exists; it sets how many rows
     * onCreate inserts.
     */
    public int songCount;
    public String favoriteValue;

    public static MusicDatabase instance;

    public MusicDatabase(Context context) {
        super(context, "DATA_BASE", null, 1);
        DataHelper.getInstance(context);
        songNames = context.getResources().getStringArray(R.array.songsNames);
        songCount = songNames.length;
    }

    public static synchronized MusicDatabase getInstance(Context context) {
        // Built from the application context, so the shared instance does not hold on to an
        // activity.
        if (instance == null) instance = new MusicDatabase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;
        // On a fresh table, AUTOINCREMENT ids start at 1, so songNames[0] gets id 1.
        String CREATE_TABLE_SQL = "CREATE TABLE music ( id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, favorite TEXT)";
        db.execSQL(CREATE_TABLE_SQL);
        for (int i = 0; i < songCount; i++) {
            ContentValues values = new ContentValues();
            values.put("title", songNames[i]);
            // Index 5, which is id 6, starts out as a favorite.
            if (i == 5) values.put("favorite", "1");
            else values.put("favorite", "0");

            database.insert("music", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table and reseeds it, so every favorite is reset when the version changes.
        String DROP_TABLE_IF_EXISTS = "DROP TABLE IF  EXISTS music";
        db.execSQL(DROP_TABLE_IF_EXISTS);

        onCreate(db);
    }

    public String getSong(int id) {
        String query = "SELECT title FROM music WHERE id=" + id;
        SQLiteDatabase db = this.getReadableDatabase();
        // Returned unchanged when no row has the given id.
        String title = "title";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) do {
            title = cursor.getString(cursor.getColumnIndex("title"));
        } while (cursor.moveToNext());
        cursor.close();
        return title;
    }

    @SuppressLint("Range")
    public ArrayList<Song> getFavoriteSongs() {
        database = getReadableDatabase();
        ArrayList<Song> titles = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM music WHERE favorite=1", null);
        if (cursor.moveToFirst()) {
            do {
                Song song = new Song();
                song.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
                song.title = cursor.getString(cursor.getColumnIndex("title"));
                titles.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return titles;
    }

    public void toggleFavorite(int id) {
        Boolean isFavorite = isFavorite(id);
        ContentValues values = new ContentValues();

        SQLiteDatabase db = this.getWritableDatabase();
        // Flips the stored flag: "1" becomes "0", and anything else becomes "1".
        favoriteValue = isFavorite ? "0" : "1";
        values.put("favorite", favoriteValue);

        String selections = "id=?";
        String[] selectionsArgs = {String.valueOf(id)};
        db.update("music", values, selections, selectionsArgs);
        Log.d("StoryDataBase", "Favorite: " + favoriteValue);

        isFavorite(id);
    }

    @SuppressLint("Range")
    public Boolean isFavorite(int id){
        String favoriteValue;

        Log.d("StoryDataBase", "is_favorite: id " + id);
        String idStringValue = String.valueOf(id);
        Log.d("StoryDataBase", " id" + idStringValue);
        String query = "SELECT favorite FROM music WHERE id=" + idStringValue;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // default value when no row is found
        favoriteValue ="0";

        // With no matching row, the "0" default stands and the method returns false.
        if (cursor.moveToFirst()) {
            do {
               favoriteValue = cursor.getString(cursor.getColumnIndex("favorite"));
            } while (cursor.moveToNext());
        }

        Log.d("StoryDataBase", "isFavorite " + favoriteValue);
        cursor.close();

        if (favoriteValue.equals("1")) {
            return true;
        } else {
            return false;
        }
    }
}
