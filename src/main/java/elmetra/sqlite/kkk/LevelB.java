/*
 * Shows one level of the structure tree as a two-column grid of titles. A heading above the grid
 * carries the parent's title, and the screen is coloured from the three colour extras. onCreate
 * loads the children of the passed section through DatabaseHandler.getLevel_B into parallel
 * arrays. A tap repeats that query for the tapped child and opens either another LevelB, built by
 * section, or Result. zamiar and menuIntent are static so the other screens build their intents
 * and shared menu actions the same way, and every navigation starts the next screen and finishes
 * this one, so state travels only in intent extras.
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
import elmetra.sqlite.kkk.model.Structure;

import java.util.List;

/**
 * Sections below the part or section chosen in LevelA or in another LevelB. A section with sections
 * below it opens LevelB again; one without opens Result at its first paragraph.
 */
public class LevelB extends Activity {
	/**
	 * State copied from the intent extras once in onCreate; taps and menu items pass it on
	 * unchanged except for the zoom.
	 */
	float przekazanymetryka; float przekazanypowiekszenie; String kolorKT; String kolorKM; String kolorKB;
	int przekazanyid; int przekazanykkkbegin; int przekazanykkkend; int przekazanynol; String przekazanypart;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelb);
		Intent bndl = getIntent();
		// An absent extra leaves its field at the Java default, 0 for numbers and null for the
		// colour strings.
		if(bndl.hasExtra("powiekszenie")) {przekazanypowiekszenie = bndl.getExtras().getFloat("powiekszenie");}
		if(bndl.hasExtra("metryka")) {przekazanymetryka = bndl.getExtras().getFloat("metryka");}
		if(bndl.hasExtra("kolorKT")) {kolorKT = bndl.getExtras().getString("kolorKT");}
		if(bndl.hasExtra("kolorKM")) {kolorKM = bndl.getExtras().getString("kolorKM");}
		if(bndl.hasExtra("kolorKB")) {kolorKB = bndl.getExtras().getString("kolorKB");}
		if(bndl.hasExtra("id")) {przekazanyid = bndl.getExtras().getInt("id");}
		if(bndl.hasExtra("kkkbegin")) {przekazanykkkbegin = bndl.getExtras().getInt("kkkbegin");}
		if(bndl.hasExtra("kkkend")) {przekazanykkkend = bndl.getExtras().getInt("kkkend");}
		if(bndl.hasExtra("nol")) {przekazanynol = bndl.getExtras().getInt("nol");}
		if(bndl.hasExtra("part")) {przekazanypart = bndl.getExtras().getString("part");}
		GridLayout gridLayoutB = (GridLayout) this.findViewById(R.id.gridlayoutlb);
		gridLayoutB.setBackgroundColor(Color.parseColor(kolorKB));
		final DatabaseHandler db = new DatabaseHandler(this);
		// Asks for the level below the current one, filtering on a column whose name is built from
		// the current level: with nol 1 it asks for level 2 and passes Structure.l1id, together
		// with this section's id and its kkkbegin and kkkend.
		List<Structure> structureList = db.getLevel_B(przekazanynol + 1, przekazanykkkbegin, przekazanykkkend, "Structure.l" + przekazanynol + "id", przekazanyid);
		db.close();
		// Five arrays kept in query order, so one grid position indexes the title, id, range and
		// level of the same row.
		final String [] values = new String[structureList.size()]; final int [] valuesid = new int[structureList.size()]; final int [] valueskkkbegin = new int[structureList.size()];
		final int [] valueskkkend = new int[structureList.size()]; final int [] valuesnol = new int[structureList.size()];
		int x = 0;
		for (Structure structure : structureList) {
			// The newlines pad each cell; this padded text also becomes the next screen's heading,
			// and the tests trim it when reading labels.
			values[x] = "\n" + structure.getlevelname() + "\n";
			valuesid[x] = structure.getId();
			valueskkkbegin[x] = structure.getkkkbegin();
			valueskkkend[x] = structure.getkkkend();
			valuesnol[x] = structure.getnol();
			x += 1;
		}
		TextView textView = (TextView) findViewById(R.id.textview);
		textView.setTextSize(14*przekazanypowiekszenie);
		textView.setText(przekazanypart);
		textView.setBackgroundResource(R.drawable.fancy_text_selector);
		textView.setTextColor(Color.parseColor(kolorKB));
		// The cast relies on fancy_text_selector being a state list; its first two child drawables
		// get the KT fill and a 5-pixel KB stroke.
		StateListDrawable drawable = (StateListDrawable) textView.getBackground();
		DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) drawable.getConstantState();
		Drawable[] children = drawableContainerState.getChildren();
		GradientDrawable gradientDrawableChecked = (GradientDrawable) children[0];
		GradientDrawable gradientDrawableFocus = (GradientDrawable) children[1];
		gradientDrawableChecked.setColor(Color.parseColor(kolorKT));
		gradientDrawableFocus.setColor(Color.parseColor(kolorKT));
		gradientDrawableChecked.setStroke(5, Color.parseColor(kolorKB));
		gradientDrawableFocus.setStroke(5, Color.parseColor(kolorKB));
		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setNumColumns(2);
		grid.setAdapter(new TextViewAdapter(this, przekazanypowiekszenie, values, kolorKT, kolorKB));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A fresh handler per tap, closed only after both queries, because
				// getTabcontentidforKKK still needs it in the leaf case.
				DatabaseHandler dbclick = new DatabaseHandler(getBaseContext());
				// The same query as in onCreate, one level below the tapped row; an empty answer
				// marks a leaf.
				List<Structure> below = dbclick.getLevel_B(valuesnol[position] + 1, valueskkkbegin[position], valueskkkend[position],
						"Structure.l" + valuesnol[position] + "id", valuesid[position]);
				Intent output;
				if (!below.isEmpty()) {
					output = section(valuesid[position], valueskkkbegin[position], valueskkkend[position], valuesnol[position], values[position], przekazanypowiekszenie);
				} else {
					// The first paragraph of the section, with the text size DirectC opens Result with.
					output = zamiar(LevelB.this, Result.class, przekazanymetryka, przekazanypowiekszenie, kolorKT, kolorKB, kolorKM);
					// get(0) takes the first content row for the section's kkkbegin, the paragraph
					// Result opens at.
					output.putExtra("id", dbclick.getTabcontentidforKKK(valueskkkbegin[position]).get(0).gettabcontentid());
					output.putExtra("sizik", 3);
				}
				dbclick.close();
				startActivity(output);
				// Finishing here means Back does not return to this level.
				finish();
			}});
	}

	/** An intent for another screen with the zoom, metryka and colours that every screen passes on. */
	static Intent zamiar(Activity screen, Class<?> cel, float metryka, float powiekszenie, String kolorKT, String kolorKB, String kolorKM) {
		// Every screen passes these same five extras; callers add their own, such as id or sizik,
		// after this returns.
		Intent output = new Intent(screen, cel);
		output.putExtra("metryka", metryka);
		output.putExtra("powiekszenie", powiekszenie);
		output.putExtra("kolorKT", kolorKT);
		output.putExtra("kolorKB", kolorKB);
		output.putExtra("kolorKM", kolorKM);
		return output;
	}

	/**
	 * The screen that a menu item opens, with its toasts, for the items that every screen's menu
	 * handles alike; null for +, - and About, which depend on the screen.
	 */
	static Intent menuIntent(Activity screen, int itemId, float metryka, float powiekszenie, String kolorKT, String kolorKB, String kolorKM) {
		Class<?> cel;
		String toast;
		// Only the six shared items are resolved here; any other id returns null before a toast is
		// shown, and the caller decides what to do.
		switch (itemId) {
			case R.id.msearch: cel = Search.class; toast = "Szukaj"; break;
			case R.id.mbookmark: cel = ListBookmarks.class; toast = "Zakładki"; break;
			case R.id.mpart: cel = LevelA.class; toast = "Działy"; break;
			case R.id.mdirect: cel = DirectA.class; toast = "Numery"; break;
			case R.id.msubject: cel = SubjectA.class; toast = "Tematy"; break;
			case R.id.mcolor: cel = ColorSettings.class; toast = "Ustawienia"; break;
			default: return null;
		}
		Toast.makeText(screen, toast, Toast.LENGTH_SHORT).show();
		Intent output = zamiar(screen, cel, metryka, powiekszenie, kolorKT, kolorKB, kolorKM);
		// Bookmarks get a second, longer toast telling how to add one from Result.
		if (cel == ListBookmarks.class) {
			Toast.makeText(screen.getBaseContext(), "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK", Toast.LENGTH_LONG).show();
		}
		if (cel == ColorSettings.class) {
			// The current colours are also the old ones, which NO in ColorSettings returns to.
			output.putExtra("oldkolorKT", kolorKT);
			output.putExtra("oldkolorKB", kolorKB);
			output.putExtra("oldkolorKM", kolorKM);
			output.putExtra("poprzednik", "niekolor");
			// NEW_TASK with CLEAR_TASK empties the back stack, so no earlier screen stays below
			// ColorSettings.
			output.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		return output;
	}

	/** LevelB for one section, at the given zoom. */
	private Intent section(int id, int kkkbegin, int kkkend, int nol, String part, float powiekszenie) {
		// Reopens LevelB for the given section with the other extras of this screen; both a tap on
		// a branch and the zoom items use it.
		Intent output = zamiar(this, LevelB.class, przekazanymetryka, powiekszenie, kolorKT, kolorKB, kolorKM);
		output.putExtra("id", id);
		output.putExtra("kkkbegin", kkkbegin);
		output.putExtra("kkkend", kkkend);
		output.putExtra("nol", nol);
		output.putExtra("part", part);
		return output;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.dzial, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// menuIntent runs first and may already show a toast; for minus, plus and About it returns
		// null, and the switch below supplies the intent.
		Intent output = menuIntent(this, item.getItemId(), przekazanymetryka, przekazanypowiekszenie, kolorKT, kolorKB, kolorKM);
		switch (item.getItemId()) {
			case R.id.mminus:
				Toast.makeText(LevelB.this, "     -  ", Toast.LENGTH_SHORT).show();
				// Zoom steps multiply by 0.9 and by its inverse, so 1.0 becomes 0.9 and one plus
				// brings it back to about 1.0; the screen is rebuilt for the same section.
				output = section(przekazanyid, przekazanykkkbegin, przekazanykkkend, przekazanynol, przekazanypart, przekazanypowiekszenie*0.9f);
				break;
			case R.id.mplus:
				Toast.makeText(LevelB.this, "     +  ", Toast.LENGTH_SHORT).show();
				output = section(przekazanyid, przekazanykkkbegin, przekazanykkkend, przekazanynol, przekazanypart, przekazanypowiekszenie*(1f/0.9f));
				break;
			case R.id.mabout:
				Toast.makeText(LevelB.this, "KKK www", Toast.LENGTH_SHORT).show();
				// About opens the web page but returns before finish, so this screen stays under
				// the browser.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.katechizm.opoka.org.pl/")));
				return true;
			default:
				// A shared item reaches this point with its intent from menuIntent; only unknown
				// items fall through to the framework.
				if (output == null) {
					return super.onOptionsItemSelected(item);
				}
		}
		startActivity(output);
		finish();
		return true;
	}

}
