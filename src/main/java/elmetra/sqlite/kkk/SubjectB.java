/*
 * Shows the subject headings for one letter, read from the local database, as a list, and opens
 * SubjectC for the heading the user taps. onCreate reads a zoom factor, a float "metryka", the
 * letter and three colour strings from the starting intent, then colours the layout and header
 * from them. It also fills parallel arrays from the query result, which the list adapter and the
 * click listener both index by row position. Each way out of the screen, by list tap or options
 * menu, copies the zoom and colour extras into the next intent, so these settings travel from
 * screen to screen instead of being stored. Zoom changes restart this same activity with a scaled
 * factor and finish the current one.
 */
package elmetra.sqlite.kkk;

import android.app.ListActivity;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.model.Subject;

import java.util.List;

/**
 * activity do wybierania HASLA TEMATYCZNEGO NA WYBRANA LITERE
 * na podstawie wyboru klikniecia we wlasciwa LITERE z poprzedniego activity SubjectA
 * wyswietlona jest LISTA HASEL TEMATYCZNYCH 
 * zastosowany customowy adapter CustomAdapterSubject 
 * zastosowano dynamiczne layout
 *
 */
public class SubjectB extends ListActivity {
	
		/**
		 * Holds the ListActivity's own list view; it is fetched only after the adapter is
		 * attached, and only its margins and click listener are changed.
		 */
		private ListView listView;
		
		/**
		 * Received from the intent and passed on unchanged to every next screen; this class reads
		 * it for nothing else.
		 */
		float przekazanymetryka;
		/**
		 * Zoom factor for text size; it stays 0.0f when the "powiekszenie" extra is absent.
		 */
		float przekazanypowiekszenie;
		
		String przekazanyoldkolorKT;
		String przekazanyoldkolorKB;
		String oldkolorKT;
		String oldkolorKB;
		String oldkolorKM;
		String przekazanyoldkolorKM;
		
		/**
		 * Copies of the received colours, assigned alongside the przekazany fields in onCreate.
		 */
		String kolorKT;
		String kolorKB;
		String kolorKM;
		
		/**
		 * Colour strings handed to Color.parseColor, so each must be in a form that method
		 * accepts, such as "#RRGGBB". KT fills the header, KB colours the background, the header
		 * text and the border, and KM goes only to the adapter and to later screens.
		 */
		String przekazanykolorKT;
		String przekazanykolorKB;
		String przekazanykolorKM;
		/**
		 * Letter used as the database query key; it must be forwarded on zoom restarts or the new
		 * instance has nothing to query.
		 */
		String przekazanyletter;
		
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);  
		    setContentView(R.layout.subjectb);
	 
	    	/** odbierane przekazane obiekty z intentu na strone jednego activity jaka juz byla zbudowana w poprzednich activity  
		  	* uwzgledniajac zmiane wartosci float, ktora niesie fragment do opracowania zmiany layout**/		    
		  
		    Intent in = getIntent();
	 	
			// Each extra is read only if present; otherwise the field keeps its Java default, 0.0f
			// for floats and null for strings.
			if (in.hasExtra("powiekszenie")) {
			przekazanypowiekszenie = in.getExtras().getFloat("powiekszenie");
			}
				
			if (in.hasExtra("metryka")) {
				przekazanymetryka = in.getExtras().getFloat("metryka");
				}
			
			if (in.hasExtra("letter")) {
				przekazanyletter = in.getExtras().getString("letter");
				}
			
			if (in.hasExtra("kolorKT")) {
				przekazanykolorKT = in.getExtras().getString("kolorKT"); kolorKT=przekazanykolorKT;
				}
			
			if (in.hasExtra("kolorKM")) {
				przekazanykolorKM = in.getExtras().getString("kolorKM"); kolorKM=przekazanykolorKM;
				}	
			
			 if (in.hasExtra("kolorKB")) {
				przekazanykolorKB = in.getExtras().getString("kolorKB"); kolorKB=przekazanykolorKB;
				}
			 
			// Paints the whole screen background in the KB colour.
			final LinearLayout linearLayout = (LinearLayout)findViewById(R.id.linearlayoutsb);// znalezenie LAYOUT by zmienic kolor
			linearLayout.setBackgroundColor(Color.parseColor(przekazanykolorKB)); 

			// The handler is closed right after the query; everything below works only on the
			// returned list.
			DatabaseHandler db = new DatabaseHandler(this);
	    	List<Subject> subject = db.getSubjectSubject(przekazanyletter);
	        db.close();

	        // Five arrays sized to the result. Index i in each refers to the same Subject, so list
	        // row i maps to valuessubject[i] and valuesnumbers[i] in the click handler.
	        final String[] strTable1 = new String[subject.size()];
	        final int[] idTable1 = new int[subject.size()];
	        final String[] letterTable1 = new String[subject.size()];
	        final String[] valuessubject = new String[subject.size()];
	        final String[] valuesnumbers = new String[subject.size()];

	        // Write position into the parallel arrays, advanced once per Subject so all five stay
	        // aligned.
	        int ixm =0;
	        for (Subject itemSubject : subject) {
	          String log = "\n id:"+ Integer.toString(itemSubject.getIdSubject()) + ", letter:" + itemSubject.getLetterSubject() + 
        	    		", numbers:" + itemSubject.getNumbersSubject() +"\n";
	          strTable1[ixm] = log;
	          idTable1[ixm] = itemSubject.getIdSubject();
	          letterTable1[ixm] = itemSubject.getLetterSubject();
	          valuessubject[ixm] = itemSubject.getSubjectSubject();
	          valuesnumbers[ixm] = itemSubject.getNumbersSubject();
	       	  ixm +=1;
	        }
	    
	      final TextView tv1 = (TextView) findViewById(R.id.textview);
	      // Header size is 14 times the zoom factor: zoom 1.0 gives 14, and one press of plus
	      // gives about 15.56.
	      tv1.setTextSize(przekazanypowiekszenie *14  );     
	      // Every row comes from the same letter query, so the first row's letter stands for the
	      // whole list.
	      tv1.setText("\n WYBIERZ HASŁO TEMATYCZNE NA LITERĘ " + letterTable1[0] + ": \n");
	            
	      final Context context = getBaseContext(); //CustomAdapterSubject 
	      // The list rows are built from valuessubject together with the zoom factor and the three
	      // colours.
	      CustomAdapterSubject adapter = new CustomAdapterSubject(przekazanypowiekszenie,4, context,
	    		  "JAN PRZYKLADOWY",valuessubject,przekazanykolorKT,przekazanykolorKB,przekazanykolorKM );
	      
	      // The selector must be set first so that getBackground returns a StateListDrawable for
	      // the casts below.
	      tv1.setBackgroundResource(R.drawable.fancy_text_selector);//drawable tekstu layout, dziala wyglada jak button
			
	          Drawable background = tv1.getBackground();
	          
	          tv1.setTextColor(Color.parseColor(przekazanykolorKB));
	          // The casts rely on the resource being a selector whose first two children are
	          // GradientDrawable shapes, in the order the resource lists them.
	          StateListDrawable stateListDrawable = (StateListDrawable) background;
	          DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
	          Drawable[] drawables = dcs.getChildren();
	          GradientDrawable gradientDrawableEnabled = (GradientDrawable) drawables[0]; 
	          GradientDrawable gradientDrawablePressed  = (GradientDrawable) drawables[1]; 
	         
	          // Both states get the same KT fill, so pressing the header does not change its fill
	          // colour.
	          gradientDrawableEnabled.setColor(Color.parseColor(przekazanykolorKT));
	          gradientDrawablePressed.setColor(Color.parseColor(przekazanykolorKT)); 
	           

	          // A 5-pixel border in the background colour KB on both states.
	          gradientDrawableEnabled.setStroke(5, Color.parseColor(przekazanykolorKB));
	          gradientDrawablePressed.setStroke(5, Color.parseColor(przekazanykolorKB)); 
			
// *******************************************************SET ADAPTER**********************************************************************
				    this.setListAdapter(adapter);	 //SetListAdapter na LIST VIEW	

					listView = this.getListView();
					
					LinearLayout.LayoutParams lp;

					// Full width and wrapped height, with 20-pixel side margins, because
					// setMargins takes pixels.
					lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(20, 0, 20, 0);
					listView.setLayoutParams(lp);
		    
				    // The row position indexes the parallel arrays built above, so tapping row 2
				    // sends valuessubject[2] and valuesnumbers[2].
				    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				      @Override
				      	public void onItemClick(AdapterView<?> parent, View view,
				      	int position, long id) {
				    	      // The letter is not forwarded; SubjectC needs only the heading text
				    	      // and its numbers string.
				    	      Intent intent1 = new Intent(getBaseContext(), SubjectC.class);
				    	      intent1.putExtra("subject", valuessubject[position]);
				    	      intent1.putExtra("numbers", valuesnumbers[position]);
					    	  intent1.putExtra("metryka",przekazanymetryka);
							  intent1.putExtra("powiekszenie", przekazanypowiekszenie);
							  intent1.putExtra("kolorKT", przekazanykolorKT);
							  intent1.putExtra("kolorKB", przekazanykolorKB);
							  intent1.putExtra("kolorKM", przekazanykolorKM);
					    	  // Finishing here removes this list from the back stack, so Back from
					    	  // SubjectC does not return to it.
					    	  finish();
							  startActivity(intent1);
				      	}
				      });	    
}
	 
  /**
   * Returning true makes the inflated menu appear.
   */
  @Override
   public boolean onCreateOptionsMenu(Menu menu) {
   // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.tematy, menu);
       return true;
     }
     
  @Override
   public boolean onOptionsItemSelected(MenuItem item) {
  		// Each case shows a toast, starts its target with the zoom and colour extras, and finishes
  		// this activity; the web link is the one case that does not finish.
  		int id = item.getItemId();
  	 switch (id) {
  		 case R.id.mabout:
 		        // Opens a web page through ACTION_VIEW and leaves this screen in place underneath.
 		        Toast.makeText(this, "KKK www", Toast.LENGTH_SHORT).show();
 		       startActivity(new Intent(Intent.ACTION_VIEW,         Uri.parse("http://www.katechizm.opoka.org.pl/")));
 		        return true;
    	  case R.id.mbookmark:
	    	  Toast.makeText(this, "Zakładki", Toast.LENGTH_SHORT).show();
	    	  	// Bookmarks screen; a second, longer toast tells the user how new bookmarks are
	    	  	// added.
	    	  	Intent intent1 = new Intent(this,ListBookmarks.class);
			  	intent1.putExtra("metryka",przekazanymetryka); 
				intent1.putExtra("powiekszenie", przekazanypowiekszenie); 
				intent1.putExtra("kolorKT", przekazanykolorKT); 
			 	intent1.putExtra("kolorKB", przekazanykolorKB); 
				intent1.putExtra("kolorKM", przekazanykolorKM); 
	    	 Toast.makeText(getBaseContext(), "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK" , Toast.LENGTH_LONG).show();
	    	 	startActivity(intent1);
			  	finish();
	    	  return true;
    	  // Zoom in: restarts this activity with the factor times 1.111111111, about 10/9, the
    	  // inverse of the 0.9 used by minus. For example, 1.0 × 1.111111111 × 0.9 ≈ 1.0, so plus
    	  // then minus returns to the same size.
    	  case R.id.mplus:
  		 	  Toast.makeText(this,  "     +  ", Toast.LENGTH_SHORT).show();
	    	  Intent intent2 = new Intent(this,SubjectB.class);
  		 	  // uwzgledniajac zmiane wartosci float niesie ona fragment do opracowanie zmiany layout
	 		 intent2.putExtra("metryka",przekazanymetryka); 
	 		 intent2.putExtra("powiekszenie", przekazanypowiekszenie * 1.111111111f);
	 		 // The letter is carried so the restarted instance repeats the same query.
	 		 intent2.putExtra("letter", przekazanyletter); 
	 		 intent2.putExtra("kolorKT", przekazanykolorKT); 
		 	 intent2.putExtra("kolorKB", przekazanykolorKB); 
	 		 intent2.putExtra("kolorKM", przekazanykolorKM); 
  		 	 startActivity(intent2);
  		 	 finish();
    	  return true;
    	  // Zoom out by a factor of 0.9, for example 1.0 → 0.9 → 0.81 on two presses.
    	  case R.id.mminus:
    	      Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
	    	  Intent intent3 = new Intent(this,SubjectB.class);
    	      // uwzgledniajac zmiane wartosci float niesie ona fragment do opracowanie zmiany layout
  		 	  intent3.putExtra("metryka",przekazanymetryka); 
  		 	  intent3.putExtra("powiekszenie", przekazanypowiekszenie * 0.9f);
  		 	  intent3.putExtra("letter", przekazanyletter); 
 		 	  intent3.putExtra("kolorKT", przekazanykolorKT); 
		 	  intent3.putExtra("kolorKB", przekazanykolorKB); 
		 	  intent3.putExtra("kolorKM", przekazanykolorKM); 
  		 	  startActivity(intent3);
  		 	  finish();
    	  return true;
    	  // Opens LevelA with the shared settings.
    	  case R.id.mpart:
    		 Toast.makeText(this, "Działy", Toast.LENGTH_SHORT).show();
	    	  Intent intent4 = new Intent(this,LevelA.class);
	 		  intent4.putExtra("metryka",przekazanymetryka);
			  intent4.putExtra("powiekszenie", przekazanypowiekszenie);
			  intent4.putExtra("kolorKT", przekazanykolorKT);
			  intent4.putExtra("kolorKB", przekazanykolorKB);
			  intent4.putExtra("kolorKM", przekazanykolorKM);
	    	  startActivity(intent4);
    		  finish();
    	  return true;
    	  // Opens DirectA with the shared settings.
    	  case R.id.mdirect:
    	     Toast.makeText(this, "Numery", Toast.LENGTH_SHORT).show();
	    	  Intent intent5 = new Intent(this,DirectA.class);
	    	  intent5.putExtra("metryka",przekazanymetryka); 
			  intent5.putExtra("powiekszenie", przekazanypowiekszenie);
			  intent5.putExtra("kolorKT", przekazanykolorKT); 
			  intent5.putExtra("kolorKB", przekazanykolorKB); 
			  intent5.putExtra("kolorKM", przekazanykolorKM); 
	    	  startActivity(intent5);
    	  finish();
	     return true;
    	  // Back to the letter choice in SubjectA; no letter is sent.
    	  case R.id.msubject:
    		 Toast.makeText(this, "Tematy", Toast.LENGTH_SHORT).show();
	    	  Intent intent6 = new Intent(this,SubjectA.class);
			  intent6.putExtra("metryka",przekazanymetryka); 
			  intent6.putExtra("powiekszenie", przekazanypowiekszenie); 
			  intent6.putExtra("kolorKT", przekazanykolorKT); 
			  intent6.putExtra("kolorKB", przekazanykolorKB); 
			  intent6.putExtra("kolorKM", przekazanykolorKM); 
	    	  startActivity(intent6);
			  finish();
	    	  return true;
    	  // Opens Search with the shared settings.
    	  case R.id.msearch:
    		  Toast.makeText(this, "Szukaj", Toast.LENGTH_SHORT).show();
	    	  Intent intent8 = new Intent(this,Search.class);
	    	  intent8.putExtra("metryka",przekazanymetryka); 
			  intent8.putExtra("powiekszenie", przekazanypowiekszenie);
			  intent8.putExtra("kolorKT", przekazanykolorKT);
			  intent8.putExtra("kolorKB", przekazanykolorKB);
			  intent8.putExtra("kolorKM", przekazanykolorKM); 
	    	  startActivity(intent8);
	    	  finish();
	    	  return true;	
    	 // The current colours are also sent as the "old" colours, along with a fixed "poprzednik"
    	 // value.
    	 case R.id.mcolor:
    		  Toast.makeText(this, "Ustawienia", Toast.LENGTH_SHORT).show();
	    	  Intent intent7 = new Intent(this,ColorSettings.class);
    	    	intent7.putExtra("metryka",przekazanymetryka);
    			intent7.putExtra("powiekszenie", przekazanypowiekszenie);
    			intent7.putExtra("kolorKT", przekazanykolorKT);
    			intent7.putExtra("kolorKB", przekazanykolorKB);
    			intent7.putExtra("kolorKM", przekazanykolorKM);  
    			// obecne kolory wysylane rowniez jako stare kolory
    			intent7.putExtra("oldkolorKT", przekazanykolorKT);
    			intent7.putExtra("oldkolorKB", przekazanykolorKB);
    			intent7.putExtra("oldkolorKM", przekazanykolorKM); 
    			intent7.putExtra("poprzednik", "niekolor"); 
	    	  // NEW_TASK with CLEAR_TASK clears the whole task before ColorSettings starts, so the
	    	  // back stack is empty.
	    	  intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    	  startActivity(intent7);
	    	  finish();
	    	  return true;
        }
    	 // Menu ids not handled above go to the default handling.
    	 return super.onOptionsItemSelected(item);
   }
  
  // pusta obsluga klikniecia
 	public void onClick(View view) {
    }}
