/*
 * Shows a grid of numbered ranges, each 35 numbers wide, that start at the number passed as
 * zakresid, and opens DirectC for the range tapped. onCreate reads zoom, metric and color extras
 * and computes range boundaries into liczby. It turns each pair of consecutive boundaries into a
 * "begin-end" label and links the click listener to the same boundaries by grid position. Each
 * options-menu item either restarts this screen with a scaled zoom or moves to another screen,
 * forwarding the same metric, zoom and colors and finishing this one.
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

public class DirectB extends Activity {

	/**
	 * Filled from intent extras in onCreate and passed on to the next screens; an extra that is
	 * absent leaves the Java default, 0 or null.
	 */
	float przekazanymetryka;
	float przekazanypowiekszenie;
	/**
	 * First number of the first range; every boundary below is this value plus a multiple of 35,
	 * up to the caps applied in the boundary loop.
	 */
	int przekazanyzakresid;
	String przekazanykolorKT, przekazanykolorKM, przekazanykolorKB, przekazanyoldkolorKT, przekazanyoldkolorKM, przekazanyoldkolorKB;
	/**
	 * Copies of the passed colors, which every outgoing intent forwards.
	 */
	String kolorKT, kolorKM, kolorKB, oldkolorKT, oldkolorKM, oldkolorKB;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.directb);

		int wynikiilosc=0, calkowitaliczba=0;
		
		// Extras are read before any view is styled because Color.parseColor below needs kolorKB
		// and kolorKT already set, so both must hold parseable color strings.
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
		if (intent.hasExtra("zakresid"))
			przekazanyzakresid = intent.getExtras().getInt("zakresid");
		
		final GridLayout gridlayoutdb = (GridLayout) findViewById(R.id.gridlayoutdb);
		gridlayoutdb.setBackgroundColor(Color.parseColor(kolorKB));
		
		// Start with 15 ranges of 35 and shrink until the last range starts at most at 2865
		int roznica=15, zabezpieczenie=541, wynik2=0;

		// zabezpieczenie only acts as the loop flag: it starts above 540 and drops to 540 once a
		// fitting count is found. For zakresid 2600 a count of 15 gives a last start of 3090, and
		// counting down to 8 gives 2845, so roznica leaves at 9.
		while (zabezpieczenie>540) {
			wynik2=przekazanyzakresid+(roznica-1)*35;
			if (wynik2>2865) {
				roznica=roznica-1;
			}
			else {
				// The increment before leaving makes roznica one more than the number of ranges,
				// which the next step undoes.
				roznica++;
				zabezpieczenie=540;
			}
		}
		
		// Number of labels: for zakresid 1 the first test already passes (1+14*35=491), giving 15,
		// while for 2600 it is 8.
		wynikiilosc=roznica-1;
		
		String[] namesdd = new String[wynikiilosc];
		// Labels need wynikiilosc+1 boundaries because label k ends one below boundary k+1; the
		// extra slot beyond that stays 0.
		int[] liczby = new int[wynikiilosc+2];
		
		for (int kk = 0; kk < wynikiilosc+1; kk++) {
			
			calkowitaliczba=kk*35;
			liczby[kk]=przekazanyzakresid+calkowitaliczba;
			// Caps the offset at 500, so with zakresid 1 the boundaries run 1, 36, ..., 491 and
			// the sixteenth becomes 501 instead of 526, making the last label 491-500.
			if (calkowitaliczba>500){
				liczby[kk]=przekazanyzakresid+500;
			}
			// Above 2000 the final boundary is forced to 2866 when the last range starts below
			// 2865, so for zakresid 2600 the boundaries end 2845, 2866 and the last label reads
			// 2845-2865.
			if ((wynik2<2865)&&(kk==wynikiilosc)&&(przekazanyzakresid>2000)) {
				liczby[kk]=2866;
			}
		}
		
		for (int kk = 0; kk < wynikiilosc; kk++) {
			// Label k covers liczby[k] through liczby[k+1]-1, e.g. "1-35" followed by "36-70".
			namesdd[kk]=(Integer.toString(liczby[kk])+"-"+Integer.toString(liczby[kk+1]-1));
		}

		//	TYTUŁ NAD TABELKĄ
		final TextView tv = (TextView) findViewById(R.id.textview);
		// Title size scales with the passed zoom from a base of 14.
		tv.setTextSize(14*przekazanypowiekszenie);
		tv.setText("\n WYBIERZ ZAKRES: \n");
		// Set selector as background
		tv.setBackgroundResource(R.drawable.fancy_text_selector);
		tv.setTextColor(Color.parseColor(kolorKB));
		// Get the drawables of the selector states
		final StateListDrawable stateListDrawable = (StateListDrawable) tv.getBackground();
		// The selector's children are its state drawables in resource order; the casts below rely
		// on the first two being GradientDrawable shapes.
		final Drawable[] children = ((DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState())
				.getChildren();
		// Change colors for each state
		final GradientDrawable gradientDrawableChecked = (GradientDrawable) children[0];
		final GradientDrawable gradientDrawableUnchecked = (GradientDrawable) children[1];

		// Both states get the same fill and a 5-pixel border in the background color, so the title
		// looks the same whether or not it is checked.
		gradientDrawableChecked.setColor(Color.parseColor(kolorKT));
		gradientDrawableUnchecked.setColor(Color.parseColor(kolorKT));
		gradientDrawableChecked.setStroke(5, Color.parseColor(kolorKB));
		gradientDrawableUnchecked.setStroke(5, Color.parseColor(kolorKB));

		GridView gridview = (GridView) findViewById(R.id.gridview);
		// Three labels per row; the adapter receives namesdd in order, so grid position k shows
		// label k.
		gridview.setNumColumns(3);
		gridview.setAdapter(new TextViewAdapter(this, przekazanypowiekszenie, namesdd,kolorKT,kolorKB));

		// PRZEJŚCIE NA INNE OKNO PO KLIKNIĘCIU DANEGO ZAKRESU
		
		final int[] liczbaverbegin = new int[wynikiilosc];

		// These arrays hold the same bounds the labels print, so a tap at position k passes
		// exactly the range shown in that cell.
		for (int ii = 0; ii < wynikiilosc; ii++) {
			liczbaverbegin[ii] = liczby[ii];
		}

		final int[] liczbaverend = new int[wynikiilosc];
		for (int ii = 0; ii < wynikiilosc; ii++) {
			liczbaverend[ii] = liczby[ii+1]-1;
		}
		
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Sends the chosen bounds with metric, zoom and colors; zakresid itself is not
				// forwarded because DirectC works only from the bounds.
				Intent intent = new Intent(getBaseContext(),
						DirectC.class);
				intent.putExtra("zakresbegin", liczbaverbegin[position]);
				intent.putExtra("zakresend", liczbaverend[position]);
				intent.putExtra("metryka", przekazanymetryka);
				intent.putExtra("powiekszenie", przekazanypowiekszenie);
				intent.putExtra("kolorKT", kolorKT);
				intent.putExtra("kolorKB", kolorKB);
				intent.putExtra("kolorKM", kolorKM);
				startActivity(intent);
				// finish removes this screen, so Back from DirectC does not come back to the range
				// list.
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
			Intent intent = new Intent(this, DirectB.class);
			intent.putExtra("metryka", przekazanymetryka);
			// 1.11111111 is about 10/9, the inverse of the 0.9 step below, so one plus and one
			// minus take zoom 1.0 to 1.111 and back to about 1.0; the screen restarts with the
			// same zakresid so the same ranges are rebuilt at the new size.
			intent.putExtra("powiekszenie", przekazanypowiekszenie * 1.11111111f);
			intent.putExtra("zakresid", przekazanyzakresid);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.mminus) {
			Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, DirectB.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie * 0.9f);
			intent.putExtra("zakresid", przekazanyzakresid);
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
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			// This long hint appears in addition to the short toast, before the bookmark list
			// opens.
			Toast.makeText(
					getBaseContext(),
					"DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK",
					Toast.LENGTH_LONG).show();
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
			// The old colors are set equal to the current ones, so the settings screen starts with
			// both sets alike; poprzednik carries a fixed marker string.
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
			// Hands a web address to whatever app handles the view action; unlike the other items
			// it does not call finish, so Back returns here.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://www.katechizm.opoka.org.pl/"));
			startActivity(intent);
			return true;
		}
		// Items not matched above fall through to the default Activity handling.
		return super.onOptionsItemSelected(item);
	}

}
