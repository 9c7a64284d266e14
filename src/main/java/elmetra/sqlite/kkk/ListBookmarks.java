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

	/** The standard extras every screen passes on: zoom, metryka and the three colours. */
	private Intent zamiar(Class<?> cel) {
		Intent output = new Intent(this, cel);
		output.putExtra("metryka", przekazanymetryka);
		output.putExtra("powiekszenie", przekazanypowiekszenie);
		output.putExtra("kolorKT", kolorKT);
		output.putExtra("kolorKB", kolorKB);
		output.putExtra("kolorKM", kolorKM);
		return output;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.zakladki, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent output;
		switch (item.getItemId()) {
			case R.id.mplus:
				Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
				if(przekazanysizik==6) {przekazanysizik=6;}
				if(przekazanysizik==5) {przekazanysizik=6;}
				if(przekazanysizik==4) {przekazanysizik=5;}
				if(przekazanysizik==3) {przekazanysizik=4;}
				if(przekazanysizik==2) {przekazanysizik=3;}
				if(przekazanysizik==1) {przekazanysizik=2;}
				output = zamiar(ListBookmarks.class);
				output.putExtra("sizik", przekazanysizik);
				output.putExtra("powiekszenie", przekazanypowiekszenie*1.1111112f);
				break;
			case R.id.mminus:
				Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
				if(przekazanysizik==1) {przekazanysizik=1;}
				if(przekazanysizik==2) {przekazanysizik=1;}
				if(przekazanysizik==3) {przekazanysizik=2;}
				if(przekazanysizik==4) {przekazanysizik=3;}
				if(przekazanysizik==5) {przekazanysizik=4;}
				if(przekazanysizik==6) {przekazanysizik=5;}
				output = zamiar(ListBookmarks.class);
				output.putExtra("sizik", przekazanysizik);
				output.putExtra("powiekszenie", przekazanypowiekszenie*0.9f);
				break;
			case R.id.msearch:
				Toast.makeText(this, "Szukaj", Toast.LENGTH_SHORT).show();
				output = zamiar(Search.class);
				break;
			case R.id.mbookmark:
				Toast.makeText(this, "Zakładki", Toast.LENGTH_SHORT).show();
				Toast.makeText(getBaseContext(), "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK", Toast.LENGTH_LONG).show();
				output = zamiar(ListBookmarks.class);
				break;
			case R.id.mpart:
				Toast.makeText(this, "Działy", Toast.LENGTH_SHORT).show();
				output = zamiar(LevelA.class);
				break;
			case R.id.mdirect:
				Toast.makeText(this, "Numery", Toast.LENGTH_SHORT).show();
				output = zamiar(DirectA.class);
				break;
			case R.id.msubject:
				Toast.makeText(this, "Tematy", Toast.LENGTH_SHORT).show();
				output = zamiar(SubjectA.class);
				break;
			case R.id.mcolor:
				Toast.makeText(this, "Ustawienia", Toast.LENGTH_SHORT).show();
				output = zamiar(ColorSettings.class);
				output.putExtra("oldkolorKT", kolorKT);
				output.putExtra("oldkolorKB", kolorKB);
				output.putExtra("oldkolorKM", kolorKM);
				output.putExtra("poprzednik", "niekolor");
				output.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				break;
			case R.id.mabout:
				Toast.makeText(this, "KKK www", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.katechizm.opoka.org.pl/")));
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
		startActivity(output);
		finish();
		return true;
	}
}
