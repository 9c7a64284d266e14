/*
 * Lists every single number from zakresbegin to zakresend in a six-column grid. A tap looks up the
 * content ids stored for that number and opens Result with the first one. onCreate reads zoom,
 * metric, colors and the two bounds from the intent, builds one label per number and styles the
 * title the same way as the range screen. Each options-menu item either restarts this screen at a
 * scaled zoom with the same bounds or moves to another screen, forwarding metric, zoom and colors
 * and finishing this one.
 */
package elmetra.sqlite.kkk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.model.Direct;

import java.util.List;

public class DirectC extends Activity {

	float przekazanymetryka;
	float przekazanypowiekszenie;
	/**
	 * Inclusive bounds of the numbers to list, as sent by the range screen.
	 */
	int przekazanyzakresbegin,przekazanyzakresend;
	String przekazanykolorKT, przekazanykolorKM, przekazanykolorKB, przekazanyoldkolorKT, przekazanyoldkolorKM, przekazanyoldkolorKB;
	/**
	 * Copies of the passed colors, which every outgoing intent forwards.
	 */
	String kolorKT, kolorKM, kolorKB, oldkolorKT, oldkolorKM, oldkolorKB;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.directc);

		
		// The colors must be present and parseable before Color.parseColor runs below.
		Intent intent = getIntent();

		if (intent.hasExtra("powiekszenie"))
			przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");

		if (intent.hasExtra("metryka"))
			przekazanymetryka = intent.getExtras().getFloat("metryka");
		
		if (intent.hasExtra("kolorKT")) {
			przekazanykolorKT = intent.getExtras().getString("kolorKT");
			kolorKT=przekazanykolorKT;
		}
		if (intent.hasExtra("kolorKM")) {
			przekazanykolorKM = intent.getExtras().getString("kolorKM");
			kolorKM=przekazanykolorKM;
		}
		if (intent.hasExtra("kolorKB")) {
			przekazanykolorKB = intent.getExtras().getString("kolorKB");
			kolorKB=przekazanykolorKB;
		}
		if (intent.hasExtra("zakresbegin"))
			przekazanyzakresbegin = intent.getExtras().getInt("zakresbegin");
		
		final GridLayout gridlayoutdc = (GridLayout) findViewById(R.id.gridlayoutdc);
		gridlayoutdc.setBackgroundColor(Color.parseColor(kolorKB));
		
		int wynikiilosc = 0;
		
		if (intent.hasExtra("zakresend"))
			przekazanyzakresend = intent.getExtras().getInt("zakresend");
		 // Both bounds are inclusive, so the range 491-500 gives 10 numbers; with neither bound
		 // extra present both stay 0 and a single number, 0, is listed.
		 wynikiilosc = przekazanyzakresend - przekazanyzakresbegin + 1;
		
		int[] liczby = new int[wynikiilosc];
		String[] namesdd = new String[wynikiilosc];
		
		for (int ii = 0; ii < liczby.length; ii++) {
			// Number ii is begin plus ii, and its label is the plain decimal value.
			liczby[ii] = przekazanyzakresbegin + ii;
			namesdd[ii] = Integer.toString(liczby[ii]);
		}

		//	TYTUŁ NAD TABELKĄ
		final TextView tv = (TextView) findViewById(R.id.textview);
		tv.setTextSize(14*przekazanypowiekszenie);
		tv.setText("\n WYBIERZ NUMER: \n");
		// Set selector as background
		tv.setBackgroundResource(R.drawable.fancy_text_selector);
		tv.setTextColor(Color.parseColor(kolorKB));
		// Get the drawables of the selector states
		final StateListDrawable stateListDrawable = (StateListDrawable) tv.getBackground();
		// The casts below assume the first two state drawables of the selector are
		// GradientDrawable shapes.
		final Drawable[] children = ((DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState())
				.getChildren();
		// Change colors for each state
		final GradientDrawable gradientDrawableChecked = (GradientDrawable) children[0];
		final GradientDrawable gradientDrawableUnchecked = (GradientDrawable) children[1];

		// The same fill and 5-pixel border in both states keep the title looking alike whether
		// checked or not.
		gradientDrawableChecked.setColor(Color.parseColor(kolorKT));
		gradientDrawableUnchecked.setColor(Color.parseColor(kolorKT));
		gradientDrawableChecked.setStroke(5, Color.parseColor(kolorKB));
		gradientDrawableUnchecked.setStroke(5, Color.parseColor(kolorKB));
		
		GridView gridview = (GridView) findViewById(R.id.gridview);
		// Six columns here against three on the range screen, as each label is a single number.
		gridview.setNumColumns(6);
		gridview.setAdapter(new TextViewAdapter(this, przekazanypowiekszenie, namesdd,kolorKT,kolorKB));

		// PRZEJŚCIE NA INNE OKNO PO KLIKNIĘCIU DANEGO NUMERU
		
		final int[] liczbaverbegin = new int[wynikiilosc];

		// Grid position k maps to begin+k through this copy, which the click listener reads.
		for (int ii = 0; ii < wynikiilosc; ii++) {
			liczbaverbegin[ii] = liczby[ii];
		}
		
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// A new handler is opened for each tap and closed right after the query; the
				// returned list of Direct objects is read after close.
				DatabaseHandler db = new DatabaseHandler(getBaseContext());
				// Reading the content ids for the chosen number.
				List<Direct> list = db.getTabcontentidforKKK(liczbaverbegin[position]);
				db.close();

				// Collects the tabcontentid of each returned row in query order.
				final int[] intArray = new int[list.size()];
				int b = 0;
				for (Direct direct : list) {
					intArray[b++] = direct.gettabcontentid();
				}
				
				Intent intent = new Intent(getBaseContext(),
						Result.class);
				// Result receives the first id of the list together with sizik set to 3 and the
				// shared display settings.
				intent.putExtra("id", intArray[0]);
				intent.putExtra("metryka", przekazanymetryka);
				intent.putExtra("powiekszenie", przekazanypowiekszenie);
				intent.putExtra("sizik", 3);
				intent.putExtra("kolorKT", kolorKT);
				intent.putExtra("kolorKB", kolorKB);
				intent.putExtra("kolorKM", kolorKM);
				startActivity(intent);
				// finish removes this list, so Back from Result does not return to it.
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.numery, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.mplus) {
			Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, DirectC.class);
			intent.putExtra("metryka", przekazanymetryka);
			// Zoom steps by about 10/9 up and 0.9 down, as on the range screen; both bounds are
			// forwarded so the restarted screen lists the same numbers.
			intent.putExtra("powiekszenie", przekazanypowiekszenie * 1.11111111f);
			intent.putExtra("zakresbegin", przekazanyzakresbegin);
			intent.putExtra("zakresend", przekazanyzakresend);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.mminus) {
			Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, DirectC.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie * 0.9f);
			intent.putExtra("zakresbegin", przekazanyzakresbegin);
			intent.putExtra("zakresend", przekazanyzakresend);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.msearch) {
			Toast.makeText(this, "Szukaj", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, Search.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.msubject) {
			Toast.makeText(this, "Tematy", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, SubjectA.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.mpart) {
			Toast.makeText(this, "Działy", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, LevelA.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.mdirect) {
			Toast.makeText(this, "Numery", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, DirectA.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.mbookmark) {
			Toast.makeText(this, "Zakładki", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, ListBookmarks.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			// The long hint is shown next to the short toast before the bookmark list opens.
			Toast.makeText(
					getBaseContext(),
					"DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK",
					Toast.LENGTH_LONG).show();
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.mcolor) {
			Toast.makeText(this, "Ustawienia", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, ColorSettings.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			// Old colors equal the current ones; the flags below clear the task so the settings
			// screen starts with no earlier screen behind it.
			intent.putExtra("oldkolorKT", kolorKT);
			intent.putExtra("oldkolorKB", kolorKB);
			intent.putExtra("oldkolorKM", kolorKM);
			intent.putExtra("poprzednik", "niekolor");
			// ZADNA WIĘKSZA AKTYWNOŚĆ NIE ŻYJE
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.mabout) {
			Toast.makeText(this, "KKK www", Toast.LENGTH_SHORT).show();
			// No finish here, so Back from the web page returns to this list.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://www.katechizm.opoka.org.pl/"));
			startActivity(intent);
			return true;
		}
		// Items not matched above fall through to the default Activity handling.
		return super.onOptionsItemSelected(item);
	}

}
