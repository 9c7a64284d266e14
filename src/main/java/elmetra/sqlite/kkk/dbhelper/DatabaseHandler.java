/*
 * Gives access to a pre-built SQLite file, KKK.sqlite3, in the app's database directory. The
 * constructor resolves DB_FULLPATH and opens that file read-write into database. The other methods
 * each take a connection from SQLiteOpenHelper, run one SQL statement, copy the rows into Kolor,
 * Bookmark, Baza, Direct, Structure or Subject objects, and close the cursor and that connection
 * before returning. onCreate and onUpgrade build nothing, so the tables come with the file, except
 * Bookmarks, which CreateBookmarksTable creates if it is absent.
 */
package elmetra.sqlite.kkk.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import elmetra.sqlite.kkk.model.Baza;
import elmetra.sqlite.kkk.model.Bookmark;
import elmetra.sqlite.kkk.model.Direct;
import elmetra.sqlite.kkk.model.Kolor;
import elmetra.sqlite.kkk.model.Structure;
import elmetra.sqlite.kkk.model.Subject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

	//wstępna deklaracja
	public static final String DB_NAME="KKK.sqlite3";		//nazwa bazy danych
	/**
	 * Static, so it is shared by all instances and overwritten by each constructor. openDataBase
	 * reads it, which is why the constructor assigns it before opening.
	 */
	public static String DB_FULLPATH;					//ścieżka do bazy danych
	public static String DB_PATH;					//ścieżka do bazy danych
	/**
	 * Opened in the constructor and closed only by close(). It is a different connection from the
	 * ones the query methods take from the helper and close.
	 */
	public SQLiteDatabase database;							//instancja bazy danych
	public final Context context;							//kontekst (ang.= context)
	private static final int DB_VERSION=1;
	// Nazwy Tablic i Kolumn
	private static final String TABLE_Tabcontent = "Tabcontent";	// teksty zawartości ksiąg
	/**
	 * These column names carry the table prefix so they stay unambiguous in joined queries;
	 * Structure and Levels, for example, both have _id.
	 */
	private static final String T_id = "Tabcontent._id", //tab rozdzialu/id w tabeli tekstów
								T_content = "Tabcontent.content",
								T_remarks = "Tabcontent.remarks";

	private static final String TABLE_Colors = "Colors";	// kolory: zakładek, czcionki zakładki i podświetlenia
	private static final String K_ID = "_id",
								K_KT = "kolorKT",    //zakładka
								K_KB = "kolorKB",	//czcionka zakładki i krawędź
								K_KM = "kolorKM";	//tło podświetlenia

	private static final String TABLE_Structure = "Structure";	// struktura poziomów
	private static final String S_id = "Structure._id",
								S_l1id = "Structure.l1id", //poziom główny \ wyższy
								S_l2id = "Structure.l2id", 
								S_l3id = "Structure.l3id", 
								S_l4id = "Structure.l4id", 
								S_l5id = "Structure.l5id", 
								S_l6id = "Structure.l6id", 
								S_nol = "Structure.nol",  
								S_kkkbegin = "Structure.kkkbegin", 
								S_kkkend = "Structure.kkkend",
								S_remarks = "Structure.remarks";

	private static final String TABLE_Levels = "Levels";	// nazwy poziomów
	private static final String L_id = "Levels._id",
								L_level = "Levels.level",
								L_remarks = "Levels.remarks";

	private static final String TABLE_Bookmarks = "Bookmarks";	// zakładki dodawane przez użytkownika
	/**
	 * Bookmark and colour column names are bare because they also serve as ContentValues keys and
	 * in column definitions, where a table prefix would not be a valid column name.
	 */
	private static final String B_ID = "_id",
								B_TABCONTENTID = "tabcontentid",
								B_TIMESECONDS = "timeseconds",
								B_TIMELOG = "timelog",
								B_NAMEBOOKMARKS = "namebookmarks",
								B_REMARKS = "remarks";

	private static final String TABLE_Direct = "Direct";	// powiązanie kkk z numerem tekstu (tabcontentid)
	private static final String D_id = "Direct._id",
								D_tabcontentid="Direct.tabcontentid",
								D_kkk = "Direct.kkk",
								D__REMARKS = "Direct.remarks";

	private static final String TABLE_Subject = "Subject";	// źródło zakładki SPIS RZECZY
	private static final String Su_id = "Subject._id",
			                    Su_letter = "Subject.letter",
			                    Su_subject = "Subject.subject",
			                    Su_numbers = "Subject.numbers";

	public SQLiteDatabase getDb() { return database; }

	public DatabaseHandler(Context context) {
		super(context, DB_NAME, null, DB_VERSION);//SQLiteOpenHelper(Context context, String name, CursorFactory factory,int version)
		this.context = context;
		DB_FULLPATH = getDbPath(this.context, DB_NAME);
		database = openDataBase();
	}

	/**
	 * metoda tworzy Sciezke do pliku
	 */
	public String getDbPath(Context applicationContext, String sFileNameWithExt) {
		return applicationContext.getDatabasePath(sFileNameWithExt).getAbsolutePath();
	}
		
	/**
	 * metoda otwiera/nawiązuje połączenie z bazą danych
	 * @throws SQLException
	 */
	public SQLiteDatabase openDataBase() throws SQLException {
		// The flags include no create option, so the file must already exist at DB_FULLPATH; if it
		// is missing, this call, and with it the constructor, throws.
		return SQLiteDatabase.openDatabase(DB_FULLPATH, null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {
		// Closes the constructor's connection first, then lets the helper close its own.
		if (database != null)
			database.close();
		super.close();
	}

	/**
	 * Nothing is built here because the schema is already in the file; Bookmarks is the only table
	 * this class creates, in CreateBookmarksTable.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	public void updateColor(int id, String kolorKT, String kolorKB, String kolorKM){
		SQLiteDatabase dbUpdateColor = this.getWritableDatabase();
		ContentValues values = new ContentValues();	
		values.put(K_KT, kolorKT);
		values.put(K_KB, kolorKB);
		values.put(K_KM, kolorKM);
		// id is an int, so concatenating it gives a numeric where clause; an id with no row
		// updates nothing.
		dbUpdateColor.update(TABLE_Colors, values, K_ID + "=" + id, null);
		dbUpdateColor.close();
	}
	public List<Kolor> getAllKolors() {
		List<Kolor> kolorList = new ArrayList<Kolor>();
		String selectAllQuery = "SELECT DISTINCT " + K_ID + ", " + K_KT + ", " + K_KB + ", " + K_KM 
								+ " FROM " + TABLE_Colors + " ORDER BY " + K_ID + " ASC;";
		// Each query method closes the connection it gets, so the helper opens a new one on its
		// next call.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectAllQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Kolor kolor = new Kolor();
				kolor.setId(Integer.parseInt(cursor.getString(0)));
				kolor.setkolorKT(cursor.getString(1));
				kolor.setkolorKB(cursor.getString(2));
				kolor.setkolorKM(cursor.getString(3));
				kolorList.add(kolor);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return kolorList;
	}
	
	public void CreateBookmarksTable() {
		// IF NOT EXISTS leaves an existing table and its bookmarks untouched on repeated calls. On
		// a file without this table, this must run before the other bookmark methods, or their
		// statements fail.
		String CREATE_Bookmarks_TABLE = "CREATE TABLE if not exists "+ TABLE_Bookmarks + " (" + B_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + B_TABCONTENTID + " NUMERIC," + B_TIMESECONDS +" NUMERIC," + B_TIMELOG + " TEXT," + B_NAMEBOOKMARKS + " TEXT, " + B_REMARKS + " TEXT" + ");";
		SQLiteDatabase dbCreateBookmarks = this.getReadableDatabase();
		dbCreateBookmarks.execSQL(CREATE_Bookmarks_TABLE);
		dbCreateBookmarks.close();
	}
	public List<Bookmark> getAllBookmarks() {
		List<Bookmark> bookmarkList = new ArrayList<Bookmark>();
		String selectAllQuery = "SELECT DISTINCT " + B_ID + ", " + B_TABCONTENTID + ", " + B_TIMESECONDS + ", " + B_TIMELOG  + ", " + B_NAMEBOOKMARKS + ", " + B_REMARKS
				                + " FROM " + TABLE_Bookmarks + " ORDER BY " + B_TIMESECONDS + " DESC;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectAllQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Bookmark bookmark = new Bookmark();
				bookmark.setId(Integer.parseInt(cursor.getString(0)));
				bookmark.settabcontentid(Integer.parseInt(cursor.getString(1)));
				bookmark.settimeseconds(Long.parseLong(cursor.getString(2)));
				bookmark.settimelogBookmarks(cursor.getString(3));
				bookmark.setnamebookmarks(cursor.getString(4));
				bookmark.setRemarksBookmarks(cursor.getString(5));
				bookmarkList.add(bookmark);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return bookmarkList;
	}
	public void insertBookmark(int i_tabcontentid, Long l_timeseconds, String s_timelog, String s_namebookmarks, String s_remarks){
		SQLiteDatabase dbInsert = this.getWritableDatabase();
        ContentValues values = new ContentValues();
		values.put(B_TABCONTENTID, i_tabcontentid);
		values.put(B_TIMESECONDS, l_timeseconds);
		values.put(B_TIMELOG, s_timelog);
		values.put(B_NAMEBOOKMARKS, s_namebookmarks);
        values.put(B_REMARKS, s_remarks);
        // _id comes from AUTOINCREMENT. The row id that insert returns, or -1 on failure, is not
        // passed back.
        dbInsert.insert(TABLE_Bookmarks, null, values);
		dbInsert.close();
    }
    public void updateBookmark(int id, Long l_timeseconds, String s_timelog, String s_namebookmarks, String s_remarks){
		SQLiteDatabase dbUpdate = this.getWritableDatabase();
        ContentValues values = new ContentValues();
		// tabcontentid keeps its value; only the time, name and remarks change.
		values.put(B_TIMESECONDS, l_timeseconds);
		values.put(B_TIMELOG, s_timelog);
		values.put(B_NAMEBOOKMARKS, s_namebookmarks);
		values.put(B_REMARKS, s_remarks);
		dbUpdate.update(TABLE_Bookmarks, values, B_ID + "=" + id, null);
		dbUpdate.close();
	}
    public void deleteBookmark(int id) {
		SQLiteDatabase dbDelete = this.getWritableDatabase();
		// An id with no matching row deletes nothing.
		dbDelete.delete(TABLE_Bookmarks, B_ID + "=" + id, null);
		dbDelete.close();

	}

    public List<Baza> getAllSearchContentBooks(String word) {
		List<Baza> bazaList = new ArrayList<Baza>();
		String selectAllQuery ="SELECT DISTINCT " + T_id + ", " + T_content +
				" FROM " + TABLE_Tabcontent + 
				"  WHERE " + T_id + ">6 AND " + T_content + " like ?" + 
				" ORDER BY " + T_id + " ASC;";  
		SQLiteDatabase db = this.getReadableDatabase();
		// The word is bound as a parameter inside % wildcards, so "ab" becomes "%ab%" and matches
		// any content containing ab. A % or _ inside word also acts as a wildcard, and an empty
		// word matches every non-null content.
		Cursor cursor = db.rawQuery(selectAllQuery, new String[] { "%" + word + "%" });
		if (cursor.moveToFirst()) {
			do {
				Baza _baza = new Baza();
				_baza.setId(Integer.parseInt(cursor.getString(0)));
				_baza.setContent(cursor.getString(1));
				bazaList.add(_baza);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return bazaList;
	}

	public List<Baza> getAllBooks() {
		List<Baza> bazaList = new ArrayList<Baza>();
		String selectAllQuery = "SELECT DISTINCT " + T_id + ", " + T_content + ", " + T_remarks + " FROM "
				+ TABLE_Tabcontent + " ORDER BY " + T_id + " ASC;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectAllQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Baza _baza = new Baza();
				_baza.setId(Integer.parseInt(cursor.getString(0)));
				_baza.setContent(cursor.getString(1));
				_baza.setRemarksContent(cursor.getString(2));
				bazaList.add(_baza);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return bazaList;
	}
	public List<Direct> getTabcontentidforKKK(int level){
		List<Direct> directList = new ArrayList<Direct>();
		String selectQuery = "SELECT DISTINCT " + D_id + ", " + D_tabcontentid + ", " + D_kkk + " FROM " + TABLE_Direct + 
			" WHERE " + D_kkk + "='" + level + "'" + " ORDER BY " + D_id + " ASC"; 
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Direct direct = new Direct();
				direct.setId(cursor.getInt(0));
				direct.settabcontentid(cursor.getInt(1));
				direct.setkkk(cursor.getInt(2));
				directList.add(direct);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return directList;
	}
	public List<Structure> getLevel_A() {
		List<Structure> structureList = new ArrayList<Structure>();
		// The comma join keeps only Structure rows that have a Levels row with the same _id, and
		// the filter keeps those whose l2id is 0.
		String selectAllQuery = "SELECT DISTINCT " + S_id + ", " + S_nol + ", " + S_kkkbegin + ", " + S_kkkend
				+ ", " + L_level + " FROM " + TABLE_Structure + ", " + TABLE_Levels + " WHERE " + L_id + "=" + S_id
				+ " AND " + S_l2id + "=0 ORDER BY " + S_id + " ASC;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectAllQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Structure structure = new Structure();
				structure.setId(Integer.parseInt(cursor.getString(0)));
				structure.setnol(cursor.getInt(1));
				structure.setkkkbegin(cursor.getInt(2));
				structure.setkkkend(cursor.getInt(3));
				structure.setlevelname(cursor.getString(4));
				structureList.add(structure);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return structureList;
	}
	public List<Structure> getLevel_B(int nolBegin, int kkkBegin, int kkkend, String wherelevel, int lid) {
		List<Structure> structureList = new ArrayList<Structure>();
		String selectAllQuery = "SELECT DISTINCT " + S_id + ", " + S_nol + ", " + S_kkkbegin 
				+ ", " + S_kkkend + ", " + L_level + 
				" FROM " + TABLE_Structure + ", " + TABLE_Levels + 
				" WHERE " + L_id + "=" + S_id + 
				" AND " + wherelevel + "=" + lid + 
				" AND " + S_nol + "=" + nolBegin + 
				" AND " + kkkBegin + "<=" + S_kkkbegin + " AND " + S_kkkend + "<=" + kkkend +
				" ORDER BY " + S_id + " ASC;";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectAllQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Structure structure = new Structure();
				structure.setId(Integer.parseInt(cursor.getString(0)));
				structure.setnol(cursor.getInt(1));
				structure.setkkkbegin(cursor.getInt(2));
				structure.setkkkend(cursor.getInt(3));
				structure.setlevelname(cursor.getString(4));
				structureList.add(structure);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return structureList;
	}
	
	public List<Subject> getLettersSubject() {
		List<Subject> indexList = new ArrayList<Subject>();
		String selectQuery = "SELECT DISTINCT " + Su_id + ", " + Su_letter + ", " + Su_subject + ", " + Su_numbers 
							+ " FROM " + TABLE_Subject + " WHERE " + Su_numbers + "=''"
							+ " ORDER BY " + Su_id + " ASC";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Subject subject = new Subject();
				subject.setId(cursor.getInt(0));
				subject.setLetterSubject(cursor.getString(1));
				subject.setSubjectSubject(cursor.getString(2));
				subject.setNumbersSubject(cursor.getString(3));
				indexList.add(subject);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return indexList;
	}
	
	public List<Subject> getSubjectSubject(String firstWord) {
		List<Subject> indexList = new ArrayList<Subject>();
		String selectQuery = "SELECT DISTINCT " + Su_id + ", " + Su_letter + ", " + Su_subject + ", " + Su_numbers 
				  			+ " FROM " + TABLE_Subject + " WHERE " + Su_letter + "=?"
				  			+ " AND " + Su_numbers + "!=''"
				  			+ " ORDER BY " + Su_id + " ASC";
		SQLiteDatabase db = this.getWritableDatabase();
		// String.valueOf turns a null firstWord into the text "null", so a null argument searches
		// for that word instead of throwing.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(firstWord) });
		if (cursor.moveToFirst()) {
			do {
				Subject subject = new Subject();
				subject.setId(cursor.getInt(0));
				subject.setLetterSubject(cursor.getString(1));
				subject.setSubjectSubject(cursor.getString(2));
				subject.setNumbersSubject(cursor.getString(3));
				indexList.add(subject);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return indexList;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
