package elmetra.sqlite.kkk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.dbhelper.ExternalDbOpenHelper;
import elmetra.sqlite.kkk.model.Kolor;

/**
 * Launcher: installs the database from the assets, makes sure the bookmark table exists and opens
 * SubjectA with the saved colours (row 1 of Colors).
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built only for what its constructor does with the data file; the object is then dropped.
		// At version 1 a file already stored is kept.
		new ExternalDbOpenHelper(this, DatabaseHandler.DB_NAME, 1);
		DatabaseHandler db = new DatabaseHandler(this);
		// The table must exist before ListBookmarks or Result reads it.
		db.CreateBookmarksTable();
		// Colors must hold at least one row, since get(0) throws on an empty list.
		Kolor kolor = db.getAllKolors().get(0);
		db.close();
		Intent intent = new Intent(this, SubjectA.class);
		intent.putExtra("powiekszenie", 1.0f);
		intent.putExtra("metryka", getResources().getDisplayMetrics().density);
		intent.putExtra("kolorKT", kolor.getkolorKT());
		intent.putExtra("kolorKB", kolor.getkolorKB());
		intent.putExtra("kolorKM", kolor.getkolorKM());
		startActivity(intent);
		finish();
	}
}
