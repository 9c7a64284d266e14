/*
 * Lists every bookmark read through DatabaseHandler.getAllBookmarks, in the order that call
 * returns them, in rows built by BookmarkAdapterek from five parallel arrays. The zoom, metryka,
 * colours and text-size step arrive as extras and are handed to the adapter for the screens it
 * opens. The menu shares menuIntent with the other screens and restarts this list itself for plus
 * and minus.
 */
package elmetra.sqlite.kkk;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.model.Bookmark;

import java.util.List;

/**
 * The saved bookmarks, newest first. BookmarkAdapterek opens Result, ModifBookmark or DelBookmark
 * from a row and finishes this screen.
 */
public class ListBookmarks extends ListActivity {
	/**
	 * sizik is a text-size step that the zoom items keep between 1 and 6.
	 */
	float przekazanymetryka; float przekazanypowiekszenie; int przekazanysizik; String kolorKT; String kolorKM; String kolorKB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listbookm);
		Intent intent = getIntent();
		if (intent.hasExtra("powiekszenie")) {przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");}
		if (intent.hasExtra("metryka")) {przekazanymetryka = intent.getExtras().getFloat("metryka");}
		// Without "sizik" the size step starts at 3, as in Search.
		przekazanysizik = 3;
		if (intent.hasExtra("sizik")) {przekazanysizik = intent.getExtras().getInt("sizik");}
		if (intent.hasExtra("kolorKT")) {kolorKT = intent.getExtras().getString("kolorKT");}
		if (intent.hasExtra("kolorKM")) {kolorKM = intent.getExtras().getString("kolorKM");}
		if (intent.hasExtra("kolorKB")) {kolorKB = intent.getExtras().getString("kolorKB");}
		getListView().setBackgroundColor(Color.parseColor(kolorKB));

		DatabaseHandler db = new DatabaseHandler(this);
		List<Bookmark> bookmarks = db.getAllBookmarks();
		db.close();
		// Parallel arrays indexed by list position; index n in each one describes the same
		// bookmark.
		int[] ids = new int[bookmarks.size()];
		int[] tabcontentids = new int[bookmarks.size()];
		Long[] timeseconds = new Long[bookmarks.size()];
		String[] timelogs = new String[bookmarks.size()];
		String[] names = new String[bookmarks.size()];
		int n = 0;
		for (Bookmark bookmark : bookmarks) {
			ids[n] = bookmark.getId();
			tabcontentids[n] = bookmark.gettabcontentid();
			timeseconds[n] = bookmark.gettimeseconds();
			timelogs[n] = bookmark.gettimelog();
			names[n] = bookmark.getnamebookmarks();
			n += 1;
		}
		setListAdapter(new BookmarkAdapterek(przekazanymetryka, przekazanypowiekszenie, przekazanysizik, this, getBaseContext(),
				ids, tabcontentids, timeseconds, timelogs, names, kolorKT, kolorKB, kolorKM));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.zakladki, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent output = LevelB.menuIntent(this, item.getItemId(), przekazanymetryka, przekazanypowiekszenie, kolorKT, kolorKB, kolorKM);
		switch (item.getItemId()) {
			case R.id.mplus:
				Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
				// 1.1111112f is close to 1/0.9, so one plus roughly undoes one minus; sizik rises
				// by one but is held at 6, so from 6 the zoom still grows while the step stays.
				output = LevelB.zamiar(this, ListBookmarks.class, przekazanymetryka, przekazanypowiekszenie*1.1111112f, kolorKT, kolorKB, kolorKM);
				output.putExtra("sizik", Math.min(przekazanysizik + 1, 6));
				break;
			case R.id.mminus:
				Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
				output = LevelB.zamiar(this, ListBookmarks.class, przekazanymetryka, przekazanypowiekszenie*0.9f, kolorKT, kolorKB, kolorKM);
				// Minus mirrors plus with the step held at 1: from sizik 1 the step stays 1 while
				// the zoom still shrinks by 0.9.
				output.putExtra("sizik", Math.max(przekazanysizik - 1, 1));
				break;
			case R.id.mabout:
				Toast.makeText(this, "KKK www", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.katechizm.opoka.org.pl/")));
				return true;
			default:
				if (output == null) {
					return super.onOptionsItemSelected(item);
				}
		}
		// The list is restarted with the new extras and this copy is finished, so the rows are
		// built again at the new zoom.
		startActivity(output);
		finish();
		return true;
	}
}
