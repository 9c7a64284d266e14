/*
 * Shows every stored book text as one scrollable list, styled with the zoom, size level and colors
 * passed in the launching Intent, and opened at the item named by the one-based "id" extra.
 * Tapping an item opens a dialog that proposes a bookmark name taken from that item's text, stamps
 * it with the current time, and stores it through DatabaseHandler when confirmed. The options menu
 * either starts another screen with the same zoom, metric and color extras and finishes this one,
 * or restarts this activity with a stepped size level and a scaled zoom. Settings travel between
 * screens as Intent extras; the fields below hold them so the menu handlers can pass them on.
 */
package elmetra.sqlite.kkk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.model.Baza;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * As a ListActivity, the result layout must hold a list with the standard list id; that list must
 * also be a ZoomListView for the cast in onCreate.
 */
public class Result extends ListActivity {
	private ListView listView;
	/**
	 * Assigned to the newest instance in onCreate and kept until another instance replaces it.
	 */
	public static Activity parentActivity;
	
	/* Data passed in via Intent */
	int przekazanysizik;
	/**
	 * Zero-based list position derived from przekazanyid.
	 */
	int gggpozycja;
	/**
	 * One-based item id from the "id" extra; stays 0 when the extra is absent.
	 */
	int przekazanyid;
	/**
	 * Zoom factor from the "powiekszenie" extra, given to the adapter and to every next screen;
	 * plus and minus scale it before restarting.
	 */
	float przekazanypowiekszenie;
	/**
	 * Read from the "metryka" extra and only passed on to the next screen.
	 */
	float przekazanymetryka;
	/**
	 * Color strings copied from the Intent: KB colors the backgrounds, KM colors the bookmark edit
	 * text, and all three go to the adapter and to the next screen.
	 */
	String kolorKT;
	String kolorKM;
	String kolorKB;
	String oldkolorKT;
	String oldkolorKM;
	String oldkolorKB;
	String przekazanykolorKT;
	String przekazanykolorKM;
	String przekazanykolorKB;
	String przekazanyoldkolorKT;
	String przekazanyoldkolorKM;
	String przekazanyoldkolorKB;

	Dialog listDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
        listView = (ZoomListView) getListView();
		Intent intent = getIntent();
		parentActivity = this;
		// Each extra is read only when present, so missing numbers keep 0 and missing colors stay
		// null.
		if (intent.hasExtra("powiekszenie")) {
			przekazanypowiekszenie = intent.getExtras().getFloat(
					"powiekszenie");
		}
		if (intent.hasExtra("metryka")) {
			przekazanymetryka = intent.getExtras().getFloat("metryka");
		}
		if (intent.hasExtra("sizik")) {
			przekazanysizik = intent.getExtras().getInt("sizik");
		}
		if (intent.hasExtra("kolorKT")) {
			przekazanykolorKT = intent.getExtras().getString("kolorKT");
			kolorKT = przekazanykolorKT;
		}
		if (intent.hasExtra("kolorKM")) {
			przekazanykolorKM = intent.getExtras().getString("kolorKM");
			kolorKM = przekazanykolorKM;
		}
		if (intent.hasExtra("kolorKB")) {
			przekazanykolorKB = intent.getExtras().getString("kolorKB");
			kolorKB = przekazanykolorKB;
		}
 LinearLayout linearLayout2;
linearLayout2 = (LinearLayout) findViewById(R.id.linearlayoutr); 
        // The kolorKB extra must hold a string that Color.parseColor accepts, such as "#RRGGBB".
        linearLayout2.setBackgroundColor(Color.parseColor(kolorKB));
		if (intent.hasExtra("id")) {
			przekazanyid = intent.getExtras().getInt("id");
		}		
	/* list position is zero-based, passed id is one-based */
	gggpozycja = przekazanyid;
	// For example, id 5 selects row 4.
	gggpozycja = gggpozycja - 1;		
        DatabaseHandler db = new DatabaseHandler(this);
        // The adapter gets only each row's content, in the order returned, so list positions
        // follow that order.
        List<Baza> listabddzialy = db.getAllBooks();       
        db.close();
        
        String[] values = new String[listabddzialy.size()];
        int i=0;
        for (Baza b : listabddzialy) {
        	values[i] = b.getContent();
        	i=i+1;
        }
        Context input = this.getBaseContext();
        ListAdapter adapted = new CustomAdapterek(przekazanypowiekszenie, przekazanysizik, input, "JAN KOWALSKI", values, kolorKT, kolorKB, kolorKM);
 setListAdapter(adapted);
 LinearLayout.LayoutParams lp2;
        lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 20 on the left and 20 on the right.
        lp2.setMargins(20, 0, 20, 0); // 1sze to lewo
        listView.setLayoutParams(lp2);
listView.setSelection(gggpozycja);
// Each touch goes straight to the list's own onTouchEvent, and its result is returned as the
// consumed flag.
listView.setOnTouchListener(new View.OnTouchListener(){
	   public boolean onTouch(View view, MotionEvent mme){
	    	   return listView.onTouchEvent(mme);
	           }
	       });   
   
/* Clicking a list item offers to add a bookmark for it */
listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
Context ddd = getBaseContext();
public void onItemClick(AdapterView<?> parent, final View view, final int position,
final long id) {
	// Converts the zero-based row back to the one-based numbering of the id extra, so row 4 is
	// stored as 5.
	final int aaapozycja = position + 1; // +1
	AlertDialog.Builder builder = new AlertDialog.Builder(Result.this);
builder.setIcon(R.drawable.key3);
builder.setTitle("DODAĆ NOWĄ ZAKŁADKĘ?");
LinearLayout linearLayout = new LinearLayout(Result.this);
linearLayout.setOrientation(LinearLayout.VERTICAL);
final TextView eingabe = new TextView(Result.this);
eingabe.setText("  PODAJ/ZMIEŃ nazwę zakładki: ");
eingabe.setTextSize(20);
eingabe.setTextColor(Color.rgb(196, 160, 0));
eingabe.setBackgroundColor(Color.LTGRAY);
linearLayout.addView(eingabe);
/* Default bookmark name: item text, cut to 50 characters */
int wartoscIf;
wartoscIf = values[position].length();
String ListITEMskrocony = "";
// A text of 50 characters or more becomes its first 50 plus "...", giving 53 characters; so a text
// of exactly 50 also gets the dots, while shorter texts are used whole.
if (wartoscIf >= 50) {
	ListITEMskrocony = values[position].substring(0, 50) + "...";
}
if (wartoscIf < 50) {
	ListITEMskrocony = values[position].substring(0, wartoscIf);
}
final String ListITEM = ListITEMskrocony;
// Sets the process-wide default locale to Polish, so the E pattern below prints Polish day names;
// later default-locale formatting is affected too.
Locale.setDefault(new Locale("pl"));
Date d1 = new Date();
// The millisecond timestamp comes from a second Date, so it can differ from d1 by a few
// milliseconds.
final long ms = new Date().getTime();
final String datka1 = new SimpleDateFormat("E yyyy.MM.dd 'godz.' HH:mm:ss").format(d1);
final EditText edittext = new EditText(Result.this);
edittext.setText(ListITEM);
edittext.setTextSize(20);
edittext.setTextColor(Color.parseColor(kolorKM));
edittext.setBackgroundColor(Color.parseColor(kolorKB));
linearLayout.addView(edittext);	
final TextView eingabe2 = new TextView(Result.this);
eingabe2.setBackgroundColor(Color.LTGRAY);
eingabe2.setTextColor(Color.rgb(225, 137, 26));
eingabe2.setTextSize(16);
eingabe2.setGravity(Gravity.CENTER);
eingabe2.setText("   " + datka1);
linearLayout.addView(eingabe2);	
builder.setView(linearLayout);
// Back and outside touches do not close the dialog; only the two buttons do.
builder.setCancelable(false);
builder.setPositiveButton("TAK", new DialogInterface.OnClickListener() {
	public void onClick(final DialogInterface dialog, int which) {
	// Uses the edited text, not the proposed name; only an exactly empty string is refused, so a
	// name of spaces still creates a bookmark.
	String ListITEM = edittext.getText().toString();
	if (!"".equals(ListITEM)) { 
         DatabaseHandler dbbb = new DatabaseHandler(ddd);
         // Stores the one-based item number, the creation time in ms, the formatted date and the
         // name; the last argument is always empty here.
         dbbb.insertBookmark(aaapozycja, ms, datka1, ListITEM, "");
         dbbb.close();
         Toast.makeText(Result.this, "ZAKŁADKA DODANA", Toast.LENGTH_SHORT).show();	
         dialog.cancel();
     }
	
	if("".equals(ListITEM)) {
           Toast.makeText(Result.this, "NIE DODANO ZAKŁADKI. \nNAZWA ZAKŁADKI BYŁA PUSTA ", Toast.LENGTH_SHORT).show();
		}
	}
});
builder.setNegativeButton("NIE", new DialogInterface.OnClickListener() {
		public void onClick(final DialogInterface dialog, int which) {

			Toast.makeText(Result.this, "NIE DODANO ZAKŁADKI", Toast.LENGTH_SHORT).show();

			dialog.cancel();

		}

	});

	// The button colors are set after show(), because getButton returns the buttons only once the
	// dialog has been shown.
	AlertDialog alert = builder.create();
            alert.show();
			/* Recolor the title divider and the dialog buttons */
			int idcolor = alert.getContext().getResources().
				    getIdentifier("android:id/titleDivider", null, null);
				View divider = alert.findViewById(idcolor);
				if (divider != null) divider.setBackgroundColor(Color.LTGRAY);
				
			Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
			Button pbutton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
			
			nbutton.setTextColor(Color.WHITE);
			nbutton.setBackgroundColor(Color.rgb(249, 13, 13));

			pbutton.setTextColor(Color.WHITE);
		    pbutton.setBackgroundColor(Color.rgb(26, 116, 23));
			}
		});
	}
	/** Creating the ActionBar Menu.*/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.wynik, menu);
	    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{	   		
	     // Each navigation case passes metryka, powiekszenie and the three colors, then finishes,
	     // so Back does not return to this list.
	     int action = item.getItemId();
	     Toast toasterka;
		    switch(action)
		    {
		        case R.id.mdirect:
		        {
		        	toasterka =         
		        		     Toast.makeText(this,"Numery",Toast.LENGTH_SHORT); 
		                     toasterka.show();
		            Intent a = new Intent(this, DirectA.class);
		            a.putExtra("metryka", przekazanymetryka);
					a.putExtra("powiekszenie", przekazanypowiekszenie);
					a.putExtra("kolorKT", kolorKT);
					a.putExtra("kolorKB", kolorKB);
					a.putExtra("kolorKM", kolorKM);
		            startActivity(a);
					finish();
		            return true;
		        }
		         case R.id.mcolor:
		         {
		             toasterka =         
		        Toast.makeText(this,"Ustawienia",Toast.LENGTH_SHORT); 
		                     toasterka.show();
		        
      Intent a = new Intent(this, ColorSettings.class);
      a.putExtra("metryka", przekazanymetryka);
	  a.putExtra("powiekszenie", przekazanypowiekszenie);
	  a.putExtra("kolorKT", kolorKT);
		a.putExtra("kolorKB", kolorKB);
		a.putExtra("kolorKM", kolorKM);
		// The current colors are also sent as the old ones, so the color screen gets the values in
		// force before any change.
		a.putExtra("oldkolorKT", kolorKT);
		a.putExtra("oldkolorKB", kolorKB);
		a.putExtra("oldkolorKM", kolorKM);
		a.putExtra("poprzednik", "niekolor");
         // NEW_TASK together with CLEAR_TASK removes every activity in the task before the color
         // screen starts.
         a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                 | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(a);
         finish();
		            return true;
		         }
		         case R.id.mbookmark:
		         {
		        	 toasterka =         
			        		 Toast.makeText(this,"Zakładki",Toast.LENGTH_SHORT); 
		                     toasterka.show();
	       Intent a = new Intent(this, ListBookmarks.class);
	a.putExtra("metryka", przekazanymetryka);
	a.putExtra("powiekszenie", przekazanypowiekszenie);
	a.putExtra("kolorKT", kolorKT);
	a.putExtra("kolorKB", kolorKB);
	a.putExtra("kolorKM", kolorKM);
	Context context = getBaseContext();
	String stringHint = 
	"DODAJ nowe zak\u0142adki\nprzez klikni\u0119cie na tekst\nw interfejsie WYNIK";
	// The long hint tells the user that bookmarks are added by tapping text on this result screen.
	Toast.makeText(context, stringHint, Toast.LENGTH_LONG).show();
startActivity(a);
finish();
	            return true;
		         }
		         case R.id.msubject:
		         {
		        	 toasterka =         
			        		 Toast.makeText(this,"Tematy",Toast.LENGTH_SHORT); 
		                     toasterka.show();
		          Intent a = new Intent(this, SubjectA.class);
		          a.putExtra("metryka", przekazanymetryka);
				  a.putExtra("powiekszenie", przekazanypowiekszenie);
				  a.putExtra("kolorKT", kolorKT);
					a.putExtra("kolorKB", kolorKB);
					a.putExtra("kolorKM", kolorKM);
	            startActivity(a);
	         finish();
		            return true;
		         }		    
		         case R.id.msearch:
		         {
		        	 toasterka =         
			        		 Toast.makeText(this,"Szukaj",Toast.LENGTH_SHORT); 
		                     toasterka.show();
					Intent j = new Intent(this, Search.class);
					j.putExtra("metryka", przekazanymetryka);
					j.putExtra("powiekszenie", przekazanypowiekszenie);
					j.putExtra("kolorKT", kolorKT);
					j.putExtra("kolorKB", kolorKB);
					j.putExtra("kolorKM", kolorKM);
		        startActivity(j);
		         finish();
		            return true;
		            }
		         case R.id.mpart:
		         {
		        	 toasterka =         
			        		 Toast.makeText(this,"Działy",Toast.LENGTH_SHORT); 
		                     toasterka.show();
		            Intent g = new Intent(this, LevelA.class);
		            g.putExtra("metryka", przekazanymetryka);
					g.putExtra("powiekszenie", przekazanypowiekszenie);
					g.putExtra("kolorKT", kolorKT);
					g.putExtra("kolorKB", kolorKB);
					g.putExtra("kolorKM", kolorKM);
		        startActivity(g);
		        finish();
		            return true;
		         }
		         case R.id.mabout:
		         {
			 Toast.makeText(this,"KKK www",Toast.LENGTH_SHORT).show();
			 // Opens the web page in whichever app handles ACTION_VIEW; unlike the other cases,
			 // this activity is not finished.
			 Intent s1 = new Intent(Intent.ACTION_VIEW);
             s1.setData(Uri.parse("http://www.katechizm.opoka.org.pl/"));
             startActivity(s1);
				return true;
		         }
		         case R.id.mplus:
		         { 
		        	 toasterka =         
			        		 Toast.makeText(this,"     +  ",Toast.LENGTH_SHORT); 
		                     toasterka.show();
		        // 1.1111112 is about 1/0.9, so a plus followed by a minus brings the zoom back to
		        // about its old value: 1.0 becomes 1.1111112, then about 1.0.
		        float powiekszeniePLUS = 1.1111112f;
		              /* step the size level up, capped at 6 */
		              if(przekazanysizik==6) {przekazanysizik=6;}
		              // The tests run from 6 downward so each level moves at most once: 3 fails
		              // the 6, 5 and 4 tests, becomes 4, and the 2 and 1 tests no longer match.
		              // Levels outside 1 to 6, such as 0 from a missing extra, stay unchanged.
		              if(przekazanysizik==5) {przekazanysizik=6;}
		              if(przekazanysizik==4) {przekazanysizik=5;}
		              if(przekazanysizik==3) {przekazanysizik=4;}
		              if(przekazanysizik==2) {przekazanysizik=3;}
		              if(przekazanysizik==1) {przekazanysizik=2;}
		              
		                  // Restarts this activity with the same id, so the list reopens at the
		                  // same item with the new level and zoom.
		                  Intent t = new Intent(Result.this, Result.class);
			                  t.putExtra("sizik", przekazanysizik);
			                 t.putExtra("id", przekazanyid);
			                 t.putExtra("metryka", przekazanymetryka);
			                 t.putExtra("powiekszenie", przekazanypowiekszenie*powiekszeniePLUS);
			                 t.putExtra("kolorKT", kolorKT);
			 					t.putExtra("kolorKB", kolorKB);
			 					t.putExtra("kolorKM", kolorKM);
		                 			                 startActivity(t);
		                 			                 finish();    
		                 			                 return true;
		          }
		         case R.id.mminus:
		         { 
		        	 toasterka =         
			        		 Toast.makeText(this,"     -  ",Toast.LENGTH_SHORT); 
		                     toasterka.show();
		        // Multiplying by 0.9 shrinks the zoom by ten percent, e.g. 1.0 becomes 0.9.
		        float powiekszenieMINUS = 0.9f;
		              /* step the size level down, floored at 1 */
		              if(przekazanysizik==1) {przekazanysizik=1;}
		              // The tests run from 1 upward so each level moves at most once: 5 becomes 4,
		              // and the 6 test no longer matches. Values outside 1 to 6 stay as they are.
		              if(przekazanysizik==2) {przekazanysizik=1;}
		              if(przekazanysizik==3) {przekazanysizik=2;}
		              if(przekazanysizik==4) {przekazanysizik=3;}
		              if(przekazanysizik==5) {przekazanysizik=4;}
		              if(przekazanysizik==6) {przekazanysizik=5;}
		                  // Restarts this activity as in the plus case, keeping the item id so the
		                  // same row is shown.
		                  Intent t = new Intent(Result.this, Result.class);
			                  t.putExtra("sizik", przekazanysizik);
			                 t.putExtra("id", przekazanyid);
			                 t.putExtra("metryka", przekazanymetryka);
			                 t.putExtra("powiekszenie", przekazanypowiekszenie*powiekszenieMINUS);
			                 t.putExtra("kolorKT", kolorKT);
			 					t.putExtra("kolorKB", kolorKB);
			 					t.putExtra("kolorKM", kolorKM);
		                 			                 startActivity(t);
		                 			                 finish();    
		                 			                 return true;
		          }
				default:
				// Items not handled here fall through to the default ListActivity handling.
				return super.onOptionsItemSelected(item);
		    }
	 }	
}
