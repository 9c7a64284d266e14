/*
 * Shows a start screen that reads subject entries from the database, lays their first letters out
 * in a six-column grid and offers four other search modes in a second, four-column grid. Display
 * settings arrive as intent extras: a float scale under "powiekszenie", a float under "metryka"
 * and three colour strings. onCreate stores them in fields, and every intent this activity starts
 * passes them on. Tapping a letter opens SubjectB for that letter, and tapping a mode or an
 * options-menu item opens the matching screen. The plus and minus menu items restart this same
 * activity with a rescaled "powiekszenie".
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.model.Subject;

import java.util.List;

public class SubjectA extends Activity {

	/**
	 * Values read from the launching intent. They are assigned only inside the hasExtra branches,
	 * so a missing extra leaves its field at the float default of 0.
	 */
	float przekazanypowiekszenie;
	float przekazanymetryka;
	String przekazanykolorKT;
	String przekazanykolorKM;
	String przekazanykolorKB;
	String przekazanyoldkolorKT;
	String przekazanyoldkolorKM;
	String przekazanyoldkolorKB;
	/**
	 * Colours in effect for this screen, kept as strings that Color.parseColor accepts. kolorKT
	 * fills the headings and goes to both adapters. kolorKB is the layout background and the
	 * heading text and stroke colour. kolorKM is only forwarded to the activities started from
	 * here.
	 */
	String kolorKT;
	String kolorKM;
	String kolorKB;
	String oldkolorKT;
	String oldkolorKM;
	String oldkolorKB;

	@Override
	public void onCreate(final Bundle stanZapisu) {
		super.onCreate(stanZapisu); // call Activity.onCreate()

		setContentView(R.layout.subjecta);

		Intent z = getIntent();

		if (z.hasExtra("powiekszenie")) {
			przekazanypowiekszenie = z.getExtras().getFloat("powiekszenie");
		}
		if (z.hasExtra("metryka")) {
			przekazanymetryka = z.getExtras().getFloat("metryka");
		}

		// Defaults used when an extra is missing; each present extra overrides only its own
		// default.
		kolorKT = "#0089B6";
		kolorKM = "#000000";
		kolorKB = "#ffffff";

		if (z.hasExtra("kolorKT")) {
			przekazanykolorKT = z.getExtras().getString("kolorKT");
			kolorKT = przekazanykolorKT;
		}
		if (z.hasExtra("kolorKM")) {
			przekazanykolorKM = z.getExtras().getString("kolorKM");
			kolorKM = przekazanykolorKM;
		}
		if (z.hasExtra("kolorKB")) {
			przekazanykolorKB = z.getExtras().getString("kolorKB");
			kolorKB = przekazanykolorKB;
		}

		GridLayout glLayout = (GridLayout) findViewById(R.id.gridlayoutsa);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
		// malformed colour extra stops onCreate here.
		glLayout.setBackgroundColor(Color.parseColor(kolorKB));

		DatabaseHandler db = new DatabaseHandler(this);

		// Reading all subjects from baza tabele
		List<Subject> subjects = db.getLettersSubject();
		// The handler is closed right after the read; only the returned list is used afterwards.
		db.close();

		// Parallel arrays in the same order as the subjects list, so one grid position maps to the
		// same entry in each array. With an empty list every array is empty and the letter grid
		// shows no cells.
		final String[] labels2 = new String[subjects.size()];
		final int[] id2 = new int[subjects.size()];
		final String[] letters2 = new String[subjects.size()];
		final String[] subjects2 = new String[subjects.size()];
		final String[] numbers2 = new String[subjects.size()];
		final String[] submenu = new String[4];
		int n = 0;

		for (Subject sub : subjects) {
			// Five spaces on each side pad the letter inside its cell; for example "A" becomes "
			// A     ", while letters2 keeps the bare letter for the intent.
			labels2[n] = "     " + sub.getLetterSubject() + "     ";
			id2[n] = sub.getIdSubject();
			letters2[n] = sub.getLetterSubject();
			subjects2[n] = sub.getSubjectSubject();
			numbers2[n] = sub.getNumbersSubject();
			n = n + 1;
		}

		final TextView plTytul1 = (TextView) findViewById(R.id.textview);

		// Text size is the scale times 14; for example 1.0 gives 14 and 0.9 gives 12.6.
		plTytul1.setTextSize(przekazanypowiekszenie * 14);
		plTytul1.setText("\n WYBIERZ PIERWSZĄ LITERĘ HASŁA TEMATYCZNEGO: \n");
		plTytul1.setBackgroundColor(Color.parseColor(kolorKT));
		plTytul1.setBackgroundResource(R.drawable.fancy_text_selector);
		plTytul1.setTextColor(Color.parseColor(kolorKB));

		// The selector set just above must be a state list whose first two children are
		// GradientDrawable shapes, or the casts or the index 1 access throw. Both shapes get a
		// kolorKT fill and a 5 pixel kolorKB stroke, so the heading looks the same in either
		// state.
		final StateListDrawable stList1 = (StateListDrawable) plTytul1
				.getBackground();
		final DrawableContainer.DrawableContainerState dcsCompat1 = (DrawableContainer.DrawableContainerState) stList1
				.getConstantState();
		final Drawable[] drawableItems1 = dcsCompat1.getChildren();
		final GradientDrawable fancyShapeItemOne1 = (GradientDrawable) drawableItems1[0];
		final GradientDrawable fancyShapeItemTwo1 = (GradientDrawable) drawableItems1[1];
		fancyShapeItemOne1.setColor(Color.parseColor(kolorKT));
		fancyShapeItemTwo1.setColor(Color.parseColor(kolorKT));
		fancyShapeItemOne1.setStroke(5, Color.parseColor(kolorKB));
		fancyShapeItemTwo1.setStroke(5, Color.parseColor(kolorKB));

		final GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setNumColumns(6);
		// The adapter receives labels2 in list order, so the click position below indexes letters2
		// directly.
		gridview.setAdapter(new TextViewAdapter(this, przekazanypowiekszenie,
				labels2, kolorKT, kolorKB));

		gridview.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(final AdapterView<?> parent, final View v,
					final int position, final long id) {

				// Only the bare letter at the tapped position is added, together with the five
				// display extras, so SubjectB receives the same scale and colours.
				Intent zamiarlista = new Intent(getBaseContext(),
						SubjectB.class);
				zamiarlista.putExtra("letter", letters2[position]);
				zamiarlista.putExtra("metryka", przekazanymetryka);
				zamiarlista.putExtra("powiekszenie", przekazanypowiekszenie);
				zamiarlista.putExtra("kolorKT", kolorKT);
				zamiarlista.putExtra("kolorKB", kolorKB);
				zamiarlista.putExtra("kolorKM", kolorKM);
				startActivity(zamiarlista);
			}
		});

		// The second heading is styled like the first, with horizontal centring added.
		final TextView plTytul2 = (TextView) findViewById(R.id.textview2);

		plTytul2.setTextSize(przekazanypowiekszenie * 14);
		plTytul2.setText("\n LUB WYBIERZ WYSZUKIWANIE WG: \n");
		plTytul2.setGravity(Gravity.CENTER_HORIZONTAL);
		plTytul2.setTextColor(Color.parseColor(kolorKB));
		plTytul2.setBackgroundColor(Color.parseColor(kolorKT));
		plTytul2.setBackgroundResource(R.drawable.fancy_text_selector);

		// Same recolouring of the selector's two shapes as for the first heading.
		final StateListDrawable stList2 = (StateListDrawable) plTytul2
				.getBackground();
		final DrawableContainer.DrawableContainerState dcsCompat2 = (DrawableContainer.DrawableContainerState) stList2
				.getConstantState();
		final Drawable[] drawableItems2 = dcsCompat2.getChildren();
		final GradientDrawable fancyShapeItemOne2 = (GradientDrawable) drawableItems2[0];
		final GradientDrawable fancyShapeItemTwo2 = (GradientDrawable) drawableItems2[1];
		fancyShapeItemOne2.setColor(Color.parseColor(kolorKT));
		fancyShapeItemTwo2.setColor(Color.parseColor(kolorKT));
		fancyShapeItemOne2.setStroke(5, Color.parseColor(kolorKB));
		fancyShapeItemTwo2.setStroke(5, Color.parseColor(kolorKB));

		// Labels for the mode grid. The click handler below tests each position against these same
		// literals, so a label edited here must be edited in its branch too, or that cell starts
		// nothing.
		submenu[0] = "Działu\n";
		submenu[1] = "Numeru\n";
		submenu[2] = "Słowa\nklucza";
		submenu[3] = "Zakładki\n";

		final GridView gridview2 = (GridView) findViewById(R.id.gridview2);
		gridview2.setNumColumns(4);
		gridview2.setAdapter(new TextViewAdapterek(this, przekazanypowiekszenie,
				submenu, kolorKT, kolorKB));

		gridview2.setOnItemClickListener(new OnItemClickListener() {
			
			public void onItemClick(final AdapterView<?> parent, final View v,
					final int position, final long id) {
				// Each branch builds an intent for one screen with the same five extras. Every
				// label differs, so at most one activity starts per tap.
				if (submenu[position] == "Działu\n") {
					Intent zamiarlista = new Intent(getBaseContext(),
							LevelA.class);
					zamiarlista.putExtra("metryka", przekazanymetryka);
					zamiarlista.putExtra("powiekszenie", przekazanypowiekszenie);
					zamiarlista.putExtra("kolorKT", kolorKT);
					zamiarlista.putExtra("kolorKB", kolorKB);
					zamiarlista.putExtra("kolorKM", kolorKM);
					startActivity(zamiarlista);
				}
				if (submenu[position] == "Numeru\n") {
					Intent zamiarlista = new Intent(getBaseContext(),
							DirectA.class);
					zamiarlista.putExtra("metryka", przekazanymetryka);
					zamiarlista.putExtra("powiekszenie", przekazanypowiekszenie);
					zamiarlista.putExtra("kolorKT", kolorKT);
					zamiarlista.putExtra("kolorKB", kolorKB);
					zamiarlista.putExtra("kolorKM", kolorKM);
					startActivity(zamiarlista);
				}
				if (submenu[position] == "Słowa\nklucza") {
					Intent zamiarlista = new Intent(getBaseContext(),
							Search.class);
					zamiarlista.putExtra("metryka", przekazanymetryka);
					zamiarlista.putExtra("powiekszenie", przekazanypowiekszenie);
					zamiarlista.putExtra("kolorKT", kolorKT);
					zamiarlista.putExtra("kolorKB", kolorKB);
					zamiarlista.putExtra("kolorKM", kolorKM);
					startActivity(zamiarlista);
				}
				if (submenu[position] == "Zakładki\n") {
					Intent zamiarlista = new Intent(getBaseContext(),
							ListBookmarks.class);
					zamiarlista.putExtra("metryka", przekazanymetryka);
					zamiarlista.putExtra("powiekszenie", przekazanypowiekszenie);
					zamiarlista.putExtra("kolorKT", kolorKT);
					zamiarlista.putExtra("kolorKB", kolorKB);
					zamiarlista.putExtra("kolorKM", kolorKM);
					// The bookmarks branch also shows a long toast before it starts ListBookmarks.
					Toast tos = Toast
							.makeText(getBaseContext(),
									"DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK",
									Toast.LENGTH_LONG);
					tos.show();
					startActivity(zamiarlista);
				}
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Returning true makes the menu inflated from R.menu.tematy appear.
		final MenuInflater npMenu = getMenuInflater();
		npMenu.inflate(R.menu.tematy, menu);
		return true;
	}

	/**
	 * Every handled item returns true; any other id goes to Activity's default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		
		case R.id.msubject:
			Toast tos0 = Toast.makeText(this, "Tematy", Toast.LENGTH_SHORT);
			tos0.show();
			// Starts a fresh copy of this activity without finishing the current one, so both stay
			// on the back stack.
			final Intent zamiarlista0 = new Intent(this, SubjectA.class);
			zamiarlista0.putExtra("metryka", przekazanymetryka);
			zamiarlista0.putExtra("powiekszenie", przekazanypowiekszenie);
			zamiarlista0.putExtra("kolorKT", kolorKT);
			zamiarlista0.putExtra("kolorKB", kolorKB);
			zamiarlista0.putExtra("kolorKM", kolorKM);
			startActivity(zamiarlista0);
			return true;
		case R.id.mpart:
			Toast tos1 = Toast.makeText(this, "Działy", Toast.LENGTH_SHORT);
			tos1.show();
			final Intent zamiarlista1 = new Intent(this, LevelA.class);
			zamiarlista1.putExtra("metryka", przekazanymetryka);
			zamiarlista1.putExtra("powiekszenie", przekazanypowiekszenie);
			zamiarlista1.putExtra("kolorKT", kolorKT);
			zamiarlista1.putExtra("kolorKB", kolorKB);
			zamiarlista1.putExtra("kolorKM", kolorKM);
			startActivity(zamiarlista1);
			return true;
		case R.id.mdirect:
			Toast tos2 = Toast.makeText(this, "Numery", Toast.LENGTH_SHORT);
			tos2.show();
			final Intent zamiarlista2 = new Intent(this, DirectA.class);
			zamiarlista2.putExtra("metryka", przekazanymetryka);
			zamiarlista2.putExtra("powiekszenie", przekazanypowiekszenie);
			zamiarlista2.putExtra("kolorKT", kolorKT);
			zamiarlista2.putExtra("kolorKB", kolorKB);
			zamiarlista2.putExtra("kolorKM", kolorKM);
			startActivity(zamiarlista2);
			return true;
		case R.id.msearch:
			Toast tos3 = Toast.makeText(this, "Szukaj", Toast.LENGTH_SHORT);
			tos3.show();
			final Intent zamiarlista3 = new Intent(this, Search.class);
			zamiarlista3.putExtra("metryka", przekazanymetryka);
			zamiarlista3.putExtra("powiekszenie", przekazanypowiekszenie);
			zamiarlista3.putExtra("kolorKT", kolorKT);
			zamiarlista3.putExtra("kolorKB", kolorKB);
			zamiarlista3.putExtra("kolorKM", kolorKM);
			startActivity(zamiarlista3);
			return true;
		// This item and those after it finish the current activity after starting the next one, so
		// pressing back does not return to this instance.
		case R.id.mbookmark:
			Toast tos4 = Toast.makeText(this, "Zakładki", Toast.LENGTH_SHORT);
			tos4.show();
			final Intent zamiarlista4 = new Intent(this, ListBookmarks.class);
			zamiarlista4.putExtra("metryka", przekazanymetryka);
			zamiarlista4.putExtra("powiekszenie", przekazanypowiekszenie);
			zamiarlista4.putExtra("kolorKT", kolorKT);
			zamiarlista4.putExtra("kolorKB", kolorKB);
			zamiarlista4.putExtra("kolorKM", kolorKM);

			Toast tos5 = Toast
					.makeText(
							getBaseContext(),
							"DODAJ nowe zakładki\n"
									+ "przez kliknięcie na tekst\n"
									+ "w interfejsie WYNIK",
							Toast.LENGTH_LONG);
			tos5.show();

			startActivity(zamiarlista4);
			finish();
			return true;
		case R.id.mcolor:
			Toast tos6 = Toast.makeText(this, "Ustawienia", Toast.LENGTH_SHORT);
			tos6.show();
			final Intent zamiarlista6 = new Intent(this, ColorSettings.class);
			zamiarlista6.putExtra("metryka", przekazanymetryka);
			zamiarlista6.putExtra("powiekszenie", przekazanypowiekszenie);
			zamiarlista6.putExtra("kolorKT", kolorKT);
			zamiarlista6.putExtra("kolorKB", kolorKB);
			zamiarlista6.putExtra("kolorKM", kolorKM);
			// The current colours are sent both as the current and as the old values, together
			// with "poprzednik" set to "niekolor".
			zamiarlista6.putExtra("oldkolorKT", kolorKT);
			zamiarlista6.putExtra("oldkolorKB", kolorKB);
			zamiarlista6.putExtra("oldkolorKM", kolorKM);
			zamiarlista6.putExtra("poprzednik", "niekolor");
			// NEW_TASK together with CLEAR_TASK clears the existing task before ColorSettings
			// starts, so earlier screens leave the back stack.
			zamiarlista6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(zamiarlista6);
			finish();
			return true;
		case R.id.mminus:
			Toast tos7 = Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT);
			tos7.show();
			final Intent zamiarlista7 = new Intent(this, SubjectA.class);
			zamiarlista7.putExtra("metryka", przekazanymetryka);
			// Scales by 0.90; for example 1.0 becomes 0.9 and the heading size drops from 14 to
			// 12.6. Only the rescaled instance remains, since this one finishes.
			zamiarlista7.putExtra("powiekszenie", przekazanypowiekszenie * 0.90F);
			zamiarlista7.putExtra("kolorKT", kolorKT);
			zamiarlista7.putExtra("kolorKB", kolorKB);
			zamiarlista7.putExtra("kolorKM", kolorKM);
			startActivity(zamiarlista7);
			finish();
			return true;
		case R.id.mplus:
			Toast tos8 = Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT);
			tos8.show();
			final Intent zamiarlista8 = new Intent(this, SubjectA.class);
			zamiarlista8.putExtra("metryka", przekazanymetryka);
			// 1.11111111 is about 1/0.9, so plus after minus returns close to the earlier scale:
			// 0.9 × 1.11111111 ≈ 1.0, giving a heading size near 14 again.
			zamiarlista8.putExtra("powiekszenie",
					przekazanypowiekszenie * 1.11111111F);
			zamiarlista8.putExtra("kolorKT", kolorKT);
			zamiarlista8.putExtra("kolorKB", kolorKB);
			zamiarlista8.putExtra("kolorKM", kolorKM);
			startActivity(zamiarlista8);
			finish();
			return true;
		case R.id.mabout:
			Toast tos9 = Toast.makeText(this, "KKK www", Toast.LENGTH_SHORT);
			tos9.show();
			// Opens the external web page with an ACTION_VIEW intent and leaves this activity
			// running underneath.
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://www.katechizm.opoka.org.pl/")));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
