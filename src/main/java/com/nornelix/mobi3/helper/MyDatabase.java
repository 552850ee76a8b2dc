/*
 * Ships a prebuilt SQLite file, stories.db, in the assets and copies it to the app's database path
 * the first time createDataBase finds no file there. Queries then go through SQLiteOpenHelper's
 * connection. They read categories, stories by category and favourites, and they set the favourite
 * flag. onCreate and onUpgrade are empty, so the helper never builds or migrates a schema and
 * relies on the copied file. Construct the object first, because the constructor sets the static
 * DB_PATH, and call createDataBase before querying. Every query method reuses the cursor field c
 * and closes it before returning.
 */
package com.nornelix.mobi3.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nornelix.mobi3.model.Category;
import com.nornelix.mobi3.model.Story;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MyDatabase extends SQLiteOpenHelper {
    private static String TAG = "MyDatabase";
    private static String DB_PATH = "";
    private static String DB_NAME = "stories.db";
    private static final String TABLE_CATEGORY = "categories";
    private static final String TABLE_STORIES = "stories";
    private static final String KEY_ID = "_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_STORY = "story";
    private static final String KEY_TITLE = "title";

    private static final String KEY_Image = "image";
    private static final String KEY_IS_FAVORITE = "favorite";
    private static final String KEY_CATEGORY = "category";

    private SQLiteDatabase mDataBase;
    private final Context mContext;

    /**
     * This one cursor is shared by all query methods; each method reassigns it and closes it at
     * the end.
     */
    private Cursor c;


    public MyDatabase(Context context) {
        // Version 12 goes to the helper, but onUpgrade does nothing, so a version change leaves
        // the data as it is.
        super(context, DB_NAME, null, 12);
        this.mContext = context;
        // DB_PATH is static and is overwritten by each new instance; copy, check and open all
        // depend on it.
        DB_PATH = mContext.getDatabasePath(DB_NAME).getPath();
    }

    public void createDataBase() throws IOException {

        boolean mDataBaseExist = checkDataBase();
        if (!mDataBaseExist) {
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                mIOException.printStackTrace();
                // A copy failure is turned into an unchecked Error, so callers never receive the
                // declared IOException from this path.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public ArrayList<Category> getCategories() {

        ArrayList<Category> categories = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TABLE_CATEGORY;

        Log.e("Quotes", selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();

        c = db.rawQuery(selectQuery, null);

        // If the table is empty, moveToFirst is false and an empty list is returned.
        if (c.moveToFirst()) {
            do {
                Category category = new Category();
                category.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                category.setCategory((c.getString(c.getColumnIndex(KEY_NAME))));
                category.setImage((c.getString(c.getColumnIndex(KEY_Image))));
                categories.add(category);
            } while (c.moveToNext());
        }
        c.close();
        return categories;
    }

    private boolean checkDataBase() {

        File dbFile = new File(DB_PATH);
        if (dbFile.exists())
            return true;

        // The parent folder must exist before FileOutputStream can create the copy there.
        if (!dbFile.getParentFile().exists())
            dbFile.getParentFile().mkdirs();

        String shm = DB_PATH + "-shm";

        String wal = DB_PATH + "-wal";

        // When the main file is missing, leftover -shm and -wal files at that path are deleted, so
        // the freshly copied file opens without them.
        if (new File(shm).exists()) {
            new File(shm).delete();
        }
        if (new File(wal).exists()) {
            new File(wal).delete();
        }
        return false;
    }

    private void copyDataBase() throws IOException {
        try (InputStream mInput = mContext.getAssets().open(DB_NAME);
             OutputStream mOutput = new FileOutputStream(DB_PATH)) {
            byte[] mBuffer = new byte[1024];
            int mLength;
            // read returns -1 at end of stream, which ends the loop; the data is copied in chunks
            // of up to 1024 bytes.
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
        }
    }

    public boolean openDataBase() throws SQLException {
        // This opens a second connection kept in mDataBase, apart from the helper's own; the query
        // methods don't use it, and close() shuts both.
        mDataBase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);

    }

    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<Story> getCategoryStories(String cat) {

        ArrayList<Story> list = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TABLE_STORIES + " WHERE " + KEY_CATEGORY + " = ?";

        Log.e("story", selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();

        // The category is bound as a ? argument, so its text is never parsed as SQL.
        c = db.rawQuery(selectQuery, new String[]{String.valueOf(cat)});

        if (c.moveToFirst()) {
            do {
                Story story = new Story();
                story.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                story.setStory(c.getString(c.getColumnIndex(KEY_STORY)));
                story.setTitle(c.getString(c.getColumnIndex(KEY_TITLE)));
                story.setFavorite(c.getInt(c.getColumnIndex(KEY_IS_FAVORITE)));
                story.setCategory(c.getString(c.getColumnIndex(KEY_CATEGORY)));
                story.setImage(c.getString(c.getColumnIndex(KEY_Image)));
                list.add(story);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    public ArrayList<Story> getFavouriteStories() {

        ArrayList<Story> list = new ArrayList<>();

        // Favourites are rows whose favorite column is exactly 1.
        String query = "SELECT * FROM " + TABLE_STORIES + " WHERE " + KEY_IS_FAVORITE + " = 1";

        Log.e("story", query);

        SQLiteDatabase db = this.getReadableDatabase();

        c = db.rawQuery(query, null);

        if (c.moveToFirst()) {
            do {
                Story story = new Story();
                story.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                story.setStory(c.getString(c.getColumnIndex(KEY_STORY)));
                story.setTitle(c.getString(c.getColumnIndex(KEY_TITLE)));
                story.setFavorite(c.getInt(c.getColumnIndex(KEY_IS_FAVORITE)));
                story.setCategory(c.getString(c.getColumnIndex(KEY_CATEGORY)));
                story.setImage(c.getString(c.getColumnIndex(KEY_Image)));
                list.add(story);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    public boolean isFavorite(int id) {

        List<Story> stories = new ArrayList<>();

        // The id is an int, so concatenating it gives only digits in the SQL text.
        String selectQuery = "SELECT * FROM " + TABLE_STORIES + " WHERE " + KEY_ID + " = " + id + " AND " + KEY_IS_FAVORITE + " = 1";

        SQLiteDatabase db = this.getReadableDatabase();

        c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                Story story = new Story();
                story.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                story.setStory(c.getString(c.getColumnIndex(KEY_STORY)));
                story.setTitle((c.getString(c.getColumnIndex(KEY_TITLE))));
                story.setFavorite(c.getInt(c.getColumnIndex(KEY_IS_FAVORITE)));
                story.setCategory((c.getString(c.getColumnIndex(KEY_CATEGORY))));
                story.setImage((c.getString(c.getColumnIndex(KEY_Image))));
                stories.add(story);
            } while (c.moveToNext());
        }
        c.close();

        // Only the row count matters; the Story objects are built and then thrown away.
        return stories.size() > 0;
    }

    /**
     * The method is synchronized against other synchronized members of this helper. fav is stored
     * as given, but getFavouriteStories and isFavorite only treat 1 as a favourite.
     */
    public synchronized void markFavorite(int id, int fav) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_IS_FAVORITE, fav);

        Log.e("fav", id + " " + fav);

        // This updates every row with this _id; it does nothing if there is no such row.
        db.update(TABLE_STORIES, values, KEY_ID + " = " + id, null);
    }
}
