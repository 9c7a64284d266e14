/*
 * Shows the top-level list of sections, read from the database, as a two-column grid coloured with
 * the three colour strings passed in the intent. Each row's id, range bounds, count and name are
 * copied into parallel arrays whose index matches the grid position, so a tap can forward that row
 * to LevelB. The options menu either restarts this screen with a scaled zoom or opens another
 * screen. Every menu branch except the web link forwards zoom, metric and the three colours in the
 * new intent, then finishes this activity.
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
import android.view.MenuInflater;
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

public class LevelA extends Activity {
	/**
	 * Zoom and metric are carried unchanged between screens; kolorKT, kolorKM and kolorKB are
	 * copies of the received colour extras.
	 */
	float przekazanymetryka; float przekazanypowiekszenie; String przekazanykolorKT; String przekazanykolorKM; String przekazanykolorKB;
	String przekazanyoldkolorKT; String przekazanyoldkolorKM; String przekazanyoldkolorKB; String oldkolorKT; String oldkolorKM;
	String oldkolorKB; String kolorKT; String kolorKM; String kolorKB;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levela);
		Intent bndl = getIntent();
		// Extras missing from the intent leave the floats at 0 and the colour strings null.
		if(bndl.hasExtra("powiekszenie")) {przekazanypowiekszenie = getIntent().getExtras().getFloat("powiekszenie");}
		if(bndl.hasExtra("metryka")) {przekazanymetryka = getIntent().getExtras().getFloat("metryka");}
		if(bndl.hasExtra("kolorKT")) {przekazanykolorKT = getIntent().getExtras().getString("kolorKT"); kolorKT = przekazanykolorKT;}
		if(bndl.hasExtra("kolorKM")) {przekazanykolorKM = getIntent().getExtras().getString("kolorKM"); kolorKM = przekazanykolorKM;}
		if(bndl.hasExtra("kolorKB")) {przekazanykolorKB = getIntent().getExtras().getString("kolorKB"); kolorKB = przekazanykolorKB;}
		GridLayout gridLayoutA = (GridLayout) this.findViewById(R.id.gridlayoutla);
		// kolorKB, and kolorKT below, must be strings Color.parseColor accepts, such as "#RRGGBB";
		// otherwise it throws IllegalArgumentException and the screen fails to open.
		gridLayoutA.setBackgroundColor(Color.parseColor(kolorKB));
		// The handler is opened only to fetch the level-A rows and is closed before the arrays are
		// filled.
		DatabaseHandler db = new DatabaseHandler(this);
		List<Structure> structureList = db.getLevel_A();
		db.close();
		// Five arrays of the same length are filled in list order, so index x in each refers to
		// the same Structure and to grid position x.
		String [] values = new String[structureList.size()]; int [] valuesid = new int[structureList.size()]; int [] valueskkkbegin = new int[structureList.size()];
		int [] valueskkkend = new int[structureList.size()]; int [] valuesnol = new int[structureList.size()]; int size = structureList.size();
		int x = 0;
		for (Structure structure : structureList) {
			// The surrounding newlines pad each cell, and the same padded string is passed on as
			// the "part" extra.
			values[x] = "\n" + structure.getlevelname() + "\n";
			valuesid[x] = structure.getId();
			valueskkkbegin[x] = structure.getkkkbegin();
			valueskkkend[x] = structure.getkkkend();
			valuesnol[x] = structure.getnol();
			x += 1;
		}
		TextView textView = (TextView) findViewById(R.id.textview);
		textView.setTextSize(14*przekazanypowiekszenie);
		textView.setText("\n WYBIERZ DZIAŁ: \n");
		textView.setBackgroundResource(R.drawable.fancy_text_selector);
		textView.setTextColor(Color.parseColor(kolorKB));
		// The casts assume fancy_text_selector is a state list whose first two children are
		// GradientDrawables; any other layout of the resource throws ClassCastException here.
		StateListDrawable drawable = (StateListDrawable) textView.getBackground();
		DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) drawable.getConstantState();
		Drawable[] children = drawableContainerState.getChildren();
		GradientDrawable gradientDrawableChecked = (GradientDrawable) children[0];
		GradientDrawable gradientDrawableFocus = (GradientDrawable) children[1];
		// The header gets fill kolorKT and a border and text in kolorKB, the reverse of the grid
		// background.
		gradientDrawableChecked.setColor(Color.parseColor(kolorKT));
		gradientDrawableFocus.setColor(Color.parseColor(kolorKT));
		// GradientDrawable.setStroke takes its width in pixels, so the border is 5 px regardless
		// of screen density.
		gradientDrawableChecked.setStroke(5, Color.parseColor(kolorKB));
		gradientDrawableFocus.setStroke(5, Color.parseColor(kolorKB));
		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setNumColumns(2);
		// The adapter gets the padded names in the same order as the id and range arrays, which is
		// what makes the position lookup below correct.
		TextViewAdapter adapter = new TextViewAdapter(this, przekazanypowiekszenie, values, kolorKT, kolorKB);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent output2 = new Intent(getBaseContext(), LevelB.class);
                // The row's id, begin and end values, count and name go to LevelB, together with
                // the shared zoom, metric and colours.
                output2.putExtra("id", valuesid[position]);
                output2.putExtra("kkkbegin", valueskkkbegin[position]);
                output2.putExtra("kkkend", valueskkkend[position]);
                output2.putExtra("nol", valuesnol[position]);
                output2.putExtra("part", values[position]);
				output2.putExtra("metryka", przekazanymetryka);
				output2.putExtra("powiekszenie", przekazanypowiekszenie);
				output2.putExtra("kolorKT", kolorKT);
				output2.putExtra("kolorKB", kolorKB);
				output2.putExtra("kolorKM", kolorKM);
				startActivity(output2);
				// Finishing means back from LevelB does not return to this grid.
				finish();
        }});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    // Returning true makes the inflated dzial menu visible.
	    inflater.inflate(R.menu.dzial, menu);
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.mminus:
	        	Toast.makeText(LevelA.this, "     -  ", Toast.LENGTH_SHORT).show();
	    	    Intent outputminus = new Intent(this, LevelA.class);
	    	    outputminus.putExtra("metryka", przekazanymetryka);
	    	    // Zoom out relaunches this screen with zoom times 0.9; for example 1.0 becomes
	    	    // 0.9, and the header shrinks from 14 to 12.6.
	    	    outputminus.putExtra("powiekszenie", przekazanypowiekszenie*0.9f);
	    	    outputminus.putExtra("kolorKT", kolorKT);
				outputminus.putExtra("kolorKB", kolorKB);
				outputminus.putExtra("kolorKM", kolorKM);
	    	    startActivity(outputminus);
	    	    finish();
	            return true;
	            
	        case R.id.mplus:
	        	Toast.makeText(LevelA.this, "     +  ", Toast.LENGTH_SHORT).show();
	    	    Intent outputplus = new Intent(this, LevelA.class);
	    	    outputplus.putExtra("metryka", przekazanymetryka);
	    	    // Zoom in multiplies by 1/0.9, about 1.111, so one minus step followed by one plus
	    	    // step returns to the starting zoom apart from float rounding.
	    	    outputplus.putExtra("powiekszenie", przekazanypowiekszenie*(1f/0.9f));
	    	    outputplus.putExtra("kolorKT", kolorKT);
				outputplus.putExtra("kolorKB", kolorKB);
				outputplus.putExtra("kolorKM", kolorKM);
	    	    startActivity(outputplus);
	    	    finish();
	            return true;
	            
	        case R.id.msearch:
	        	Toast.makeText(LevelA.this, "Szukaj", Toast.LENGTH_SHORT).show();
	    	    Intent outputmsearch = new Intent(this, Search.class);
	    	    outputmsearch.putExtra("metryka", przekazanymetryka);
	    	    outputmsearch.putExtra("powiekszenie", przekazanypowiekszenie);
	    	    outputmsearch.putExtra("kolorKT", kolorKT);
				outputmsearch.putExtra("kolorKB", kolorKB);
				outputmsearch.putExtra("kolorKM", kolorKM);
	    	    startActivity(outputmsearch);
	    	    finish();
	            return true;
	            
	        case R.id.mbookmark:
	        	Toast.makeText(LevelA.this, "Zakładki", Toast.LENGTH_SHORT).show();
	    	    Intent outputmbookmark = new Intent(this, ListBookmarks.class);
	    	    outputmbookmark.putExtra("metryka", przekazanymetryka);
	    	    outputmbookmark.putExtra("powiekszenie", przekazanypowiekszenie);
	    	    outputmbookmark.putExtra("kolorKT", kolorKT);
				outputmbookmark.putExtra("kolorKB", kolorKB);
				outputmbookmark.putExtra("kolorKM", kolorKM);
				// Two toasts are shown here: the short title and a longer hint about adding
				// bookmarks.
				Toast.makeText(getBaseContext(), "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK", Toast.LENGTH_LONG).show();
	    	    startActivity(outputmbookmark);
	    	    finish();
	            return true;
	            
	        case R.id.mpart:
	        	Toast.makeText(LevelA.this, "Działy", Toast.LENGTH_SHORT).show();
	    	    // Restarting the same screen with unchanged extras reloads the sections from the
	    	    // database.
	    	    Intent outputmpart = new Intent(this, LevelA.class);
	    	    outputmpart.putExtra("metryka", przekazanymetryka);
	    	    outputmpart.putExtra("powiekszenie", przekazanypowiekszenie);
	    	    outputmpart.putExtra("kolorKT", kolorKT);
				outputmpart.putExtra("kolorKB", kolorKB);
				outputmpart.putExtra("kolorKM", kolorKM);
	    	    startActivity(outputmpart);
	    	    finish();
	            return true;
	            
	        case R.id.mdirect:
	        	Toast.makeText(LevelA.this, "Numery", Toast.LENGTH_SHORT).show();
	    	    Intent outputmdirect = new Intent(this, DirectA.class);
	    	    outputmdirect.putExtra("metryka", przekazanymetryka);
	    	    outputmdirect.putExtra("powiekszenie", przekazanypowiekszenie);
	    	    outputmdirect.putExtra("kolorKT", kolorKT);
				outputmdirect.putExtra("kolorKB", kolorKB);
				outputmdirect.putExtra("kolorKM", kolorKM);
	    	    startActivity(outputmdirect);
	    	    finish();
	            return true;
	            
	        case R.id.msubject:
	        	Toast.makeText(LevelA.this, "Tematy", Toast.LENGTH_SHORT).show();
	    	    Intent outputmsubject = new Intent(this, SubjectA.class);
	    	    outputmsubject.putExtra("metryka", przekazanymetryka);
	    	    outputmsubject.putExtra("powiekszenie", przekazanypowiekszenie);
	    	    outputmsubject.putExtra("kolorKT", kolorKT);
				outputmsubject.putExtra("kolorKB", kolorKB);
				outputmsubject.putExtra("kolorKM", kolorKM);
	    	    startActivity(outputmsubject);
	    	    finish();
	            return true;
	            
	        case R.id.mcolor:
	        	Toast.makeText(LevelA.this, "Ustawienia", Toast.LENGTH_SHORT).show();
	    	    Intent outputmcolor = new Intent(this, ColorSettings.class);
	    	    outputmcolor.putExtra("metryka", przekazanymetryka);
	    	    outputmcolor.putExtra("powiekszenie", przekazanypowiekszenie);
	    	    outputmcolor.putExtra("kolorKT", kolorKT);
				outputmcolor.putExtra("kolorKB", kolorKB);
				outputmcolor.putExtra("kolorKM", kolorKM);
	    	    // The current colours are also sent as the old ones, so ColorSettings starts with
	    	    // both sets equal.
	    	    outputmcolor.putExtra("oldkolorKT", kolorKT);
				outputmcolor.putExtra("oldkolorKB", kolorKB);
				outputmcolor.putExtra("oldkolorKM", kolorKM);
				// "niekolor" matches none of the three values Kolory checks, so its header gets no
				// slot name and a pick there changes no colour.
				outputmcolor.putExtra("poprzednik", "niekolor");
				// NEW_TASK together with CLEAR_TASK clears the task's existing activities, making
				// ColorSettings its root.
				outputmcolor.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK) ;
	    	    startActivity(outputmcolor);
	    	    finish();
	            return true;
	            
	        case R.id.mabout:
	        	Toast.makeText(LevelA.this, "KKK www", Toast.LENGTH_SHORT).show();
				// The web page opens in an external viewer and this activity is not finished, so
				// back returns here.
				Intent aboutKKK = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.katechizm.opoka.org.pl/"));
				startActivity(aboutKKK);
	            return true;
	            
	        default:
	            // Items not handled above go to the default Activity handling.
	            return super.onOptionsItemSelected(item);
	    }
	}

}
