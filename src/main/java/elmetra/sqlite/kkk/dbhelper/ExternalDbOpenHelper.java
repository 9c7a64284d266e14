package elmetra.sqlite.kkk.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper that installs a prebuilt database file from the app assets into the app database
 * directory. It replaces that file when a newer version id is requested, so onCreate and onUpgrade
 * stay empty.
 */
public class ExternalDbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "ExternalDbOpenHelper";
    public String DB_NAME = null;
    public String DB_PATH = null;
    public String DB_FULLPATH = null;
    public SQLiteDatabase database;
    public final Context context;
    private String pathToSaveDBFile;

    public SQLiteDatabase getDb() {
        return database;
    }

    public ExternalDbOpenHelper(Context context, String databaseName, int checkDBVersionId) {
        super(context, databaseName, null, 1);
        this.context = context;

        // These belong to this instance, so a second helper for another database name leaves
        // this one's file alone.
        DB_NAME = databaseName;
        DB_FULLPATH = getDbPath(this.context, DB_NAME);
        pathToSaveDBFile = DB_FULLPATH;
        try {
            // Copy failures are only logged, so construction succeeds even when no database file
            // was installed.
            prepareDatabase(checkDBVersionId);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public String getDbPath(Context context, String dbName) {
        return context.getDatabasePath(dbName).getAbsolutePath();
    }

    /**
     * Creates an empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.i(this.getClass().toString(), "Database already exists");
        } else {
            // Asking for a readable database first makes the framework create the database
            // directory and an empty file, so the copy has a place to write.
            this.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.e(this.getClass().toString(), "Copying error");
                // This throws an Error rather than an exception, so ordinary catch blocks for
                // Exception will not stop it.
                throw new Error("Error copying database!");
            }
        }
    }
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDb = null;
        try {
            // The open fails, and is caught, when the file is missing or is not a valid database;
            // either case makes this return false.
            checkDb = SQLiteDatabase.openDatabase(DB_FULLPATH, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException e) {
            Log.e(this.getClass().toString(), "Error while checking db");
        }
        if (checkDb != null) {
            checkDb.close();
        }
        return checkDb != null;
    }
    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder,
     * from where it can be accessed and handled. This stream will write the database by transferring bytes.
     */
    private void copyDataBase() throws IOException {
        // Both streams are closed when the block ends, also when open, read or write throws.
        try (InputStream myInput = context.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(DB_FULLPATH)) {
            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // The loop ends when read returns -1 at end of stream. Each pass writes only the bytes
            // actually read, so the last, partial buffer is not padded.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
        }
    }
    public SQLiteDatabase openDataBase() throws SQLException {
        // The database is opened once and cached; later calls return the same handle until
        // close().
        if (database == null) {
            createDataBase();
            database = SQLiteDatabase.openDatabase(DB_FULLPATH, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }
    @Override
    public synchronized void close() {
        // The cached handle is closed and dropped here, so openDataBase afterwards reopens the file.
        if (database != null)
            database.close();
        database = null;
        super.close();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // prepareDatabase() will do all the work
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // prepareDatabase() will do all the work
    }
    /**
     * If the file exists, it is replaced only when the requested id is greater than the stored
     * one. Requesting 3 over a stored 2 recopies; requesting 2 over 2 keeps the file and any local
     * changes. If the file is missing, it is always copied.
     */
    public void prepareDatabase(int checkVersionId) throws IOException {
        //大于以前的数据库ID，删除它。
        if (FcheckDataBase()) {
            // database exists
            Log.d(TAG, "Database exists.");
            if (checkVersionId > getVersionId()) {
                Log.d(TAG, "Database version is higher than old.");
                // The delete comes first so that copyDataBase writes a fresh file instead of
                // writing over the old one.
                deleteDb();
                try {
                    copyDataBase();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        } else {
            // empty database
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }
    private boolean FcheckDataBase() {
        boolean ifExist = false;
        try {
            // This only tests that the file exists, not that it is a readable database; an empty
            // or partial file still counts as present.
            ifExist = new File(pathToSaveDBFile).exists();

        } catch (SQLiteException e) {
            Log.d(TAG, e.getMessage());
        }
        return ifExist;
    }
    public void deleteDb() {
        File file = new File(pathToSaveDBFile);
        if (file.exists()) {
            file.delete();
            Log.d(TAG, "Database deleted.");
        }
    }
    private int getVersionId() {
        // This opens the file directly, bypassing the helper, so the version check does not go
        // through onCreate or onUpgrade.
        SQLiteDatabase tempDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
        // This default is kept when the dbVersion table is missing or the query throws, so a file
        // without that table counts as version 1.
        int versionId = 1;
        try {
            Cursor cursor = tempDB.rawQuery("SELECT version_id FROM dbVersion", null);
            cursor.moveToFirst();
            versionId = cursor.getInt(0);// index 0 = version_id
            cursor.close();
        } catch (SQLiteException e) {
            // keep the default version
        }
        tempDB.close();
        return versionId;
    }
}
