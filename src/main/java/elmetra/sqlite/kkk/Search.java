/*
 * Shows a themed search screen that looks up catalogue content for a typed word and lists the
 * matches. onCreate copies the size step, zoom factor and three color strings from the launching
 * Intent into fields, themes the layout, then calls onClickStart. onClickStart rebuilds the
 * layout, queries DatabaseHandler for non-empty text and binds the matches through CustomAdapter;
 * tapping a match opens Result. Every menu action restarts this screen or opens another one,
 * forwarding the same fields as extras. The color fields must hold strings Color.parseColor
 * accepts before any theming runs.
 */
package elmetra.sqlite.kkk;

import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.model.Baza;

import java.util.List;

public class Search extends ListActivity implements DialogInterface.OnClickListener {

	EditText mEdit;
	Button mButton;
	private String eislowo;
	private ListView listView;
	String kolorKT;
	String kolorKB;
	String kolorKM;
	float przekazanymetryka;
	float przekazanypowiekszenie;
	String przekazanykolorKT;
	String przekazanykolorKM;
	String przekazanykolorKB;
	String oldkolorKT;
	String oldkolorKB;
	String oldkolorKM;
	String przekazanyoldkolorKT;
	String przekazanyoldkolorKB;
	String przekazanyoldkolorKM;
	/**
	 * Size step kept in 1..6 by the plus and minus menu items; 0 means the Intent had no "sizik"
	 * extra and is replaced by 3 before results are shown.
	 */
	int przekazanysizik;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		
		// Reset before the extra is read, so a missing "sizik" leaves 0.
		przekazanysizik=0;
		Intent intent = getIntent();
		//  korekta SIZIK
		if (intent.hasExtra("sizik")) {			
			przekazanysizik = intent.getExtras().getInt("sizik");
		}
			
		if (intent.hasExtra("powiekszenie")) {			
			przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");
		}
		
		if (intent.hasExtra("metryka")) {			
			przekazanymetryka = intent.getExtras().getFloat("metryka");
		}
		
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
 
			// Background color is kolorKB; if no "kolorKB" extra arrived, parsing the null field
			// fails here.
			RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.RelativeLayout1);
			linearLayout.setBackgroundColor(Color.parseColor(kolorKB));	
			LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout1);
			layout.setBackgroundColor(Color.parseColor(kolorKB));				

        mButton = (Button) findViewById(R.id.button1);
		mEdit = (EditText) findViewById(R.id.editText1);

		// The zoom factor scales a base of 13, so 1.0 gives 13 and 1.1 gives 14.3; without a
		// "powiekszenie" extra the field stays 0f and the text size is 0.
		mButton.setTextSize(przekazanypowiekszenie*13);
		mEdit.setTextSize(przekazanypowiekszenie*13);

		mButton.setTextColor(Color.parseColor(kolorKB));
		mEdit.setTextColor(Color.parseColor(kolorKM));
		mEdit.setBackgroundColor(Color.parseColor(kolorKT));
		
        // The cast requires the button's background in the layout to be a GradientDrawable; the
        // fill is kolorKT with a 5-pixel kolorKB border.
        GradientDrawable buttonBackground = (GradientDrawable)mButton.getBackground();

       	buttonBackground.setColor(Color.parseColor(kolorKT));
       	buttonBackground.setStroke(5, Color.parseColor(kolorKB));
		
		// "islowo" is only sent by the plus and minus restarts, so the previous search text comes
		// back in the field.
		eislowo="";
		if (intent.hasExtra("islowo")) {
			eislowo = intent.getExtras().getString("islowo");

			mEdit = (EditText) findViewById(R.id.editText1);
			mEdit.setText(eislowo);
			mButton.setTextColor(Color.parseColor(kolorKB));
			mEdit.setTextColor(Color.parseColor(kolorKM));
			mEdit.setBackgroundColor(Color.parseColor(kolorKT));

		}
		
		listView = getListView();
		// Running the search here uses whatever text the field now holds, so a restored word is
		// searched at once and an empty field shows no results.
		onClickStart(listView);



	}

	public void onClick(View v1) {
	}

	
	/**
	 * Captures the typed text, inflates the layout again, re-applies the theme to the new views
	 * and, for non-empty text, fills the list and wires item clicks.
	 */
	public void onClickStart(View v) {
    	

        mButton = (Button) findViewById(R.id.button1);
		mEdit = (EditText) findViewById(R.id.editText1);

		mButton.setTextSize(przekazanypowiekszenie*12);
		mEdit.setTextSize(przekazanypowiekszenie*12);

		mButton.setTextColor(Color.parseColor(kolorKB));
		mEdit.setTextColor(Color.parseColor(kolorKM));
		mEdit.setBackgroundColor(Color.parseColor(kolorKT));
    	
		
		// Read before setContentView, because the reinflated EditText starts empty and the typed
		// text would otherwise be lost.
		String inputText = mEdit.getText().toString();
		eislowo=inputText;
		
		
		// From here the earlier view references are stale, so every view is looked up and themed
		// again.
		setContentView(R.layout.search);
		
        mButton = (Button) findViewById(R.id.button1);
		mEdit = (EditText) findViewById(R.id.editText1);

		mButton.setTextSize(przekazanypowiekszenie*13);
		mEdit.setTextSize(przekazanypowiekszenie*13);

		mButton.setTextColor(Color.parseColor(kolorKB));
		mEdit.setTextColor(Color.parseColor(kolorKM));
		mEdit.setBackgroundColor(Color.parseColor(kolorKT));
    	
        GradientDrawable buttonBackground = (GradientDrawable)mButton.getBackground();

       	buttonBackground.setColor(Color.parseColor(kolorKT));
       	buttonBackground.setStroke(5, Color.parseColor(kolorKB));
       	
		RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		linearLayout.setBackgroundColor(Color.parseColor(kolorKB));
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout1);
		layout.setBackgroundColor(Color.parseColor(kolorKB));
		
		Context context = getBaseContext();
		// Empty text skips the query, so no new adapter is set and no click listener is attached.
		if (!"".equals(inputText)) {

			// The handler is closed right after the query; the results are copied into plain
			// arrays for the adapter and the click handler.
			DatabaseHandler db = new  DatabaseHandler(context);

		List<Baza> it = db.getAllSearchContentBooks(inputText);
		db.close();
		// valuesContent and valuesid are parallel: list position p shows valuesContent[p] and
		// opens valuesid[p], e.g. the third match at position 2 opens valuesid[2].
		String[] valuesContent = new String[it.size()];
		final int[] valuesid = new int[it.size()];

		int i=0;
		for(Baza b:it){	  valuesContent[i] = b.getContent();
		valuesid[i] = b.getIdContent();	i++; }


		// The default step of 3 is applied before it reaches the adapter and the extras sent to
		// Result.
		if(przekazanysizik==0)przekazanysizik=3;
		
		mEdit = (EditText) findViewById(R.id.editText1);
		// The reinflated field is empty, so the captured text is put back.
		mEdit.setText(eislowo);
		mButton.setTextSize(przekazanypowiekszenie*13);
		mEdit.setTextSize(przekazanypowiekszenie*13);
		mButton.setTextColor(Color.parseColor(kolorKB));
		mEdit.setTextColor(Color.parseColor(kolorKM));
		mEdit.setBackgroundColor(Color.parseColor(kolorKT));
		
       	// buttonBackground still points to the drawable of the button found before the last
       	// reinflation, and the layout is not inflated again after that point.
       	buttonBackground.setColor(Color.parseColor(kolorKT));
       	buttonBackground.setStroke(5, Color.parseColor(kolorKB));

		// The adapter gets the zoom factor, size step, search text, match contents and all three
		// colors.
		setListAdapter(new CustomAdapter(przekazanypowiekszenie, przekazanysizik, context, inputText, valuesContent, kolorKT, kolorKB, kolorKM));

		mEdit.setText(eislowo);
		
		listView = getListView();

		// Full width with 20-pixel side margins; the height wraps the rows.
		LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, // width
				LinearLayout.LayoutParams.WRAP_CONTENT );// height
		par1.setMargins(20, 0, 20, 0);
		listView.setLayoutParams(par1);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av1, View v1,
					int position1, long id1) {
				
				// Result receives the id of the tapped match plus the current size step, zoom and
				// colors, so it is shown with the same settings.
				Intent intent = new Intent(getBaseContext(), Result.class);
				intent.putExtra("id", valuesid[position1]);
				intent.putExtra("sizik", przekazanysizik);
				intent.putExtra("metryka", przekazanymetryka);
				intent.putExtra("powiekszenie", przekazanypowiekszenie);
				intent.putExtra("kolorKT", kolorKT);
				intent.putExtra("kolorKB", kolorKB);
				intent.putExtra("kolorKM", kolorKM);
				startActivity(intent);
				
			}
		}
		);

		}
			
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.szukaj, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.msearch:
			// Restarts a fresh search screen without "sizik" or "islowo", so the step falls back
			// to 3 and the field starts empty; finish drops this instance.
			Toast.makeText(this, "Szukaj", Toast.LENGTH_SHORT).show();
			Intent myIntent11 = new Intent(Search.this, Search.class);
			myIntent11.putExtra("metryka", przekazanymetryka);
			myIntent11.putExtra("powiekszenie", przekazanypowiekszenie);
			myIntent11.putExtra("kolorKT", kolorKT);
			myIntent11.putExtra("kolorKB", kolorKB);
			myIntent11.putExtra("kolorKM", kolorKM);

			startActivity(myIntent11);
			finish();
			return true;
		case R.id.mbookmark:
			// The long toast tells the user that bookmarks are added from the result screen.
			Toast.makeText(this, "Zakładki", Toast.LENGTH_SHORT).show();
			Intent myIntent2 = new Intent(Search.this, ListBookmarks.class);
			myIntent2.putExtra("metryka", przekazanymetryka);
			myIntent2.putExtra("powiekszenie", przekazanypowiekszenie);
			myIntent2.putExtra("kolorKT", kolorKT);
			myIntent2.putExtra("kolorKB", kolorKB);
			myIntent2.putExtra("kolorKM", kolorKM);
			Toast.makeText(this.getBaseContext(),
					"DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK",
					Toast.LENGTH_LONG).show();
			startActivity(myIntent2);
			finish();
			return true;
		case R.id.mcolor:
			Toast.makeText(this, "Ustawienia", Toast.LENGTH_SHORT).show();
			Intent myIntent3 = new Intent(Search.this, ColorSettings.class);
			myIntent3.putExtra("metryka", przekazanymetryka);
			myIntent3.putExtra("powiekszenie", przekazanypowiekszenie);
			myIntent3.putExtra("kolorKT", kolorKT);
			myIntent3.putExtra("kolorKB", kolorKB);
			myIntent3.putExtra("kolorKM", kolorKM);
			// The current colors are also sent as the "old" colors, along with "poprzednik" set to
			// "niekolor".
			myIntent3.putExtra("oldkolorKT", kolorKT);
			myIntent3.putExtra("oldkolorKB", kolorKB);
			myIntent3.putExtra("oldkolorKM", kolorKM);
			myIntent3.putExtra("poprzednik", "niekolor");
			// NEW_TASK with CLEAR_TASK removes the existing back stack, so Back from the settings
			// screen does not return here.
			myIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(myIntent3);
			finish();
			return true;
		case R.id.mabout:
			Toast.makeText(this, "KKK www", Toast.LENGTH_SHORT).show();
			// Opens the web page with ACTION_VIEW; unlike the other items this does not call
			// finish, so Back returns to this screen.
			String url = "http://www.katechizm.opoka.org.pl/";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			return true;
		case R.id.mpart:
			Toast.makeText(this, "Działy", Toast.LENGTH_SHORT).show();
			Intent myIntent = new Intent(Search.this, LevelA.class);
			myIntent.putExtra("metryka", przekazanymetryka);
			myIntent.putExtra("powiekszenie", przekazanypowiekszenie);
			myIntent.putExtra("kolorKT", kolorKT);
			myIntent.putExtra("kolorKB", kolorKB);
			myIntent.putExtra("kolorKM", kolorKM);
			startActivity(myIntent);
			finish();
			return true;
		case R.id.msubject:
			Toast.makeText(this, "Tematy", Toast.LENGTH_SHORT).show();
			Intent myIntent1 = new Intent(Search.this, SubjectA.class);
			myIntent1.putExtra("metryka", przekazanymetryka);
			myIntent1.putExtra("powiekszenie", przekazanypowiekszenie);
			myIntent1.putExtra("kolorKT", kolorKT);
			myIntent1.putExtra("kolorKB", kolorKB);
			myIntent1.putExtra("kolorKM", kolorKM);
			startActivity(myIntent1);
			finish();
			return true;
			
		case R.id.mplus:
			Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
			
			// The checks run from high to low so each value moves up exactly once (3 becomes 4,
			// not 6), and the step caps at 6; 0 is left unchanged.
			if(przekazanysizik==6)przekazanysizik=6;
			if(przekazanysizik==5)przekazanysizik=6;
			if(przekazanysizik==4)przekazanysizik=5;
			if(przekazanysizik==3)przekazanysizik=4;
			if(przekazanysizik==2)przekazanysizik=3;
			if(przekazanysizik==1)przekazanysizik=2;	
			
			Intent mIntent = new Intent(Search.this, Search.class);           
            mIntent.putExtra("sizik", przekazanysizik);
            mIntent.putExtra("islowo", eislowo);
            mIntent.putExtra("metryka", przekazanymetryka);
            // The zoom grows by a factor of 10/9 per press, e.g. 0.9 becomes 1.0, and the current
            // search text goes along so the new instance searches it again.
            mIntent.putExtra("powiekszenie", przekazanypowiekszenie*(10f/9));
            mIntent.putExtra("kolorKT", kolorKT);
            mIntent.putExtra("kolorKB", kolorKB);
            mIntent.putExtra("kolorKM", kolorKM);           
            startActivity(mIntent);
            finish();
            return true;
            
		case R.id.mminus:
			Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
			// The checks run from low to high so each value moves down exactly once (4 becomes 3,
			// not 1), and the step floors at 1; 0 is left unchanged and later becomes 3.
			if(przekazanysizik==1)przekazanysizik=1;
			if(przekazanysizik==2)przekazanysizik=1;
			if(przekazanysizik==3)przekazanysizik=2;
			if(przekazanysizik==4)przekazanysizik=3;
			if(przekazanysizik==5)przekazanysizik=4;
			if(przekazanysizik==6)przekazanysizik=5;
            
            Intent myIntent_OB = new Intent(Search.this, Search.class);
            myIntent_OB.putExtra("sizik", przekazanysizik);
            myIntent_OB.putExtra("islowo", eislowo);
            myIntent_OB.putExtra("metryka", przekazanymetryka);
            // The zoom shrinks by 9/10 per press, so one plus followed by one minus restores the
            // original factor up to float rounding.
            myIntent_OB.putExtra("powiekszenie", przekazanypowiekszenie*(9f/10));
            myIntent_OB.putExtra("kolorKT", kolorKT);
            myIntent_OB.putExtra("kolorKB", kolorKB);
            myIntent_OB.putExtra("kolorKM", kolorKM);
            
            startActivity(myIntent_OB);
            finish();
            return true;				
			
			
		case R.id.mdirect:
			Toast.makeText(this, "Numery", Toast.LENGTH_SHORT).show();
			// Like the other navigation items, this forwards zoom and colors but not the size
			// step, and finishes this screen.
			Intent myIntent4 = new Intent(Search.this, DirectA.class);
			myIntent4.putExtra("metryka", przekazanymetryka);
			myIntent4.putExtra("powiekszenie", przekazanypowiekszenie);
			myIntent4.putExtra("kolorKT", kolorKT);
			myIntent4.putExtra("kolorKB", kolorKB);
			myIntent4.putExtra("kolorKM", kolorKM);
			startActivity(myIntent4);
			finish();
			return true;	
			
		default:
			// Ids not handled above go to the default ListActivity handling.
			return super.onOptionsItemSelected(item);
		}
	}

}
