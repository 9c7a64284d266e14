/*
 * Shows the paragraph numbers stored for one subject heading as a seven-column grid. When a number
 * is tapped, it looks up that number's content id in the database and opens Result. onCreate reads
 * the heading, a comma-separated numbers string, the zoom factor, "metryka" and three colours from
 * the intent, styles the header, and then fills the grid. Exactly one of two branches runs:
 * several numbers are split and padded as labels and send "sizik" 3, while a single number is used
 * as is and sends 4. Tapping a number does not finish this activity, so Back returns to the grid.
 * The options menu matches SubjectB's, except that the zoom entries restart SubjectC and carry the
 * heading and numbers.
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

	/**
	 * activity do wybierania NUMEROW AKAPITOW dla wybranego HASLA TEMATYCZNEGO NA WYBRANA LITERE
	 * na podstawie wyboru klikniecia we wlasciwe HASLO TEMATYCZNE z poprzedniego activity SubjectB
	 * zawierajacego kolekcje akapitow katechizmu po wybraniu zostane wyswietlone
	 * NUMERY AKAPITOW KATECHIZMU ZA POMOCA GRID VIEW
	 * zastosowano TextViewAdapter.java dla gridview
	*/	
public class SubjectC extends Activity {
		
		/**
		 * Heading text, shown in the header and forwarded on zoom restarts.
		 */
		private String przekazanysubject;
		/**
		 * Comma-separated paragraph numbers, such as "27,28,29". onCreate calls contains on it, so
		 * this extra is required.
		 */
		private String przekazanynumbers;
		/**
		 * Forwarded unchanged to every next screen.
		 */
		float przekazanymetryka;
		
		/**
		 * Zoom factor; it stays 0.0f if the extra is absent.
		 */
		float przekazanypowiekszenie;
		
		String przekazanyoldkolorKT;
		String przekazanyoldkolorKB;
		String oldkolorKT;
		String oldkolorKB;
		String oldkolorKM;
		String przekazanyoldkolorKM;
		
		/**
		 * Mirrors of the received colours, set next to the przekazany fields.
		 */
		String kolorKT;
		String kolorKB;
		
		String kolorKM;
		
		/**
		 * Colour strings for Color.parseColor: KT is the header fill and grid colour, KB the
		 * background, header text and border, and KM is only passed on.
		 */
		String przekazanykolorKT;
		String przekazanykolorKB;
		String przekazanykolorKM;
		
	  @Override
	public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);  
		    setContentView(R.layout.subjectc);
		  
		    Intent in = getIntent();
	 	
			// Each extra is read only when present; otherwise the field keeps its default.
			if (in.hasExtra("powiekszenie")) {  // initialy setup
				przekazanypowiekszenie = in.getExtras().getFloat("powiekszenie");
			}
	
				if (in.hasExtra("metryka")) {
					przekazanymetryka = in.getExtras().getFloat("metryka");
				}
	
				if (in.hasExtra("subject")) {
					przekazanysubject = in.getExtras().getString("subject");
				}
		
				if (in.hasExtra("numbers")) {
					przekazanynumbers = in.getExtras().getString("numbers");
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
			 
				
				// Paints the grid layout background in KB.
				final GridLayout gridLayout = (GridLayout)findViewById(R.id.gridlayoutsc);// znalezenie LAYOUT by zmienic kolor
				gridLayout.setBackgroundColor(Color.parseColor(przekazanykolorKB)); 

				final TextView tv1 = (TextView) findViewById(R.id.textview);      
				// Header size is 14 times the zoom factor, for example 0.9 × 14 = 12.6.
				tv1.setTextSize(przekazanypowiekszenie * 14  );      
				tv1.setText("WYBIERZ NUMER DLA  HASŁA TEMATYCZNEGO\n" + przekazanysubject  + ":");
					// Same recolouring as in SubjectB: the selector is applied first, then its
					// first two shape children get a KT fill and a 5-pixel KB border.
					tv1.setBackgroundResource(R.drawable.fancy_text_selector);//drawable tekstu layout, dziala wyglada jak button
				
						Drawable background = tv1.getBackground();
				
						tv1.setTextColor(Color.parseColor(przekazanykolorKB));
      
							// The casts need the selector's first two children to be
							// GradientDrawable shapes.
							StateListDrawable stateListDrawable = (StateListDrawable) background;
							DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
							Drawable[] drawables = dcs.getChildren();
							GradientDrawable gradientDrawableEnabled = (GradientDrawable) drawables[0]; 
							GradientDrawable gradientDrawablePressed  = (GradientDrawable) drawables[1]; 
        
							gradientDrawableEnabled.setColor(Color.parseColor(przekazanykolorKT));
							gradientDrawablePressed.setColor(Color.parseColor(przekazanykolorKT)); 
           
							gradientDrawableEnabled.setStroke(5, Color.parseColor(przekazanykolorKB));
							gradientDrawablePressed.setStroke(5, Color.parseColor(przekazanykolorKB)); 

					// For several numbers, "27,28,29" splits into ["27","28","29"], and the grid
					// shows " 27 ", " 28 ", " 29 ".
					if (przekazanynumbers.contains(",")) {
						final String  values[] = przekazanynumbers.split(",");   
						String  valuess[] = new String[values.length];

						// Spaces pad the visible labels only; the click handler reads the unpadded
						// values array, because Integer.decode does not accept surrounding spaces.
						for (int ix=0; ix<values.length; ix++) { 
							valuess[ix] = " " + values[ix] + " ";
						}
    
						GridView gridview = (GridView) findViewById(R.id.gridview);
						// Seven columns whatever the zoom, so 10 numbers fill one full row plus 3
						// cells.
						gridview.setNumColumns(7);

						gridview.setAdapter(new TextViewAdapter(this,przekazanypowiekszenie, valuess,przekazanykolorKT, przekazanykolorKB )); //set TextView
    
    
					// A tap decodes the number at that grid position, queries its content ids, and
					// opens Result with the first one.
					gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//setOnItemClickListener klik ogolny dlazwyklego textview
							public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
							
							DatabaseHandler db = new DatabaseHandler(getBaseContext());
							// Integer.decode turns the label text into a number, so "27" becomes
							// 27; a leading zero makes it read as octal, so "010" becomes 8.
							List<Direct> direct  = db.getTabcontentidforKKK(Integer.decode( values[position]));
							db.close();

							final String[] strTable2;
							final int[] idTable2;

							int ixm =0;
			    
							// Arrays sized to the query result; only idTable2[0] is used
							// afterwards.
							strTable2 = new String[direct.size()];
							idTable2 = new int[direct.size()];
			 
							// Collects each row's content id in result order.
							for (Direct itemDirect : direct) {
								idTable2[ixm] = itemDirect.gettabcontentid();
								ixm +=1;
							}
			    
							// This activity is not finished, so Back from Result returns to the
							// grid.
							Intent intent = new Intent(getBaseContext(),Result.class);
							intent.putExtra("id",idTable2[0]); 
							intent.putExtra("metryka",przekazanymetryka); 
							intent.putExtra("powiekszenie", przekazanypowiekszenie);
							// "sizik" is 3 in this multi-number branch and 4 in the single-number
							// branch below.
							intent.putExtra("sizik", 3); 
							intent.putExtra("kolorKT", przekazanykolorKT);
							intent.putExtra("kolorKB", przekazanykolorKB);
							intent.putExtra("kolorKM", przekazanykolorKM); 
							startActivity(intent);
     
						}
					});
					}

					// The opposite test to the branch above, so exactly one of the two grid setups
					// runs.
					if (!przekazanynumbers.contains(",")) {

						// A single number is placed unpadded in a one-element array, so the grid
						// cell shows it without spaces.
						final String  values[] = new String[1];
						values [0]=przekazanynumbers;
     
						GridView gridview = (GridView) findViewById(R.id.gridview);
						// Same seven-column grid, which here holds one cell.
						gridview.setNumColumns(7);
						gridview.setAdapter(new TextViewAdapter(this,przekazanypowiekszenie, values,przekazanykolorKT, przekazanykolorKB )); //set TextView
  
						gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//setOnItemClickListener klik ogolny dlazwyklego textview
							public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
          
								DatabaseHandler db = new DatabaseHandler(getBaseContext());
								// Always decodes values[0], since there is only one cell; the
								// tapped position is not needed.
								List<Direct> direct  = db.getTabcontentidforKKK(Integer.decode( values[0]));
								db.close();

								final String[] strTable2;
								final int[] idTable2;

								int ixm =0;
 
								// As in the other branch, only the first content id is sent.
								strTable2 = new String[direct.size()];
								idTable2 = new int[direct.size()];

								for (Direct itemDirect : direct) {
       
									idTable2[ixm] = itemDirect.gettabcontentid();
									ixm +=1;
								}
 
								// Result opens on top of this grid without finishing it.
								Intent intent = new Intent(getBaseContext(),Result.class);

								intent.putExtra("id",idTable2[0]); 
								intent.putExtra("metryka",przekazanymetryka); 
								intent.putExtra("powiekszenie", przekazanypowiekszenie);
								// Marks the single-number path.
								intent.putExtra("sizik", 4); 
								intent.putExtra("kolorKT", przekazanykolorKT);
								intent.putExtra("kolorKB", przekazanykolorKB);
								intent.putExtra("kolorKM", przekazanykolorKM); 
								startActivity(intent);
							}
						});
					}
	} 
   
	/**
	 * Returning true makes the menu appear.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
 	   // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tematy, menu);
        	return true;
    }
     
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Each case starts its target with the zoom and colour extras and finishes this screen,
    	// except the web link.
    	int id = item.getItemId();
    	  switch (id) {
    	  // Opens a web page through ACTION_VIEW; this screen stays underneath.
    	  case R.id.mabout:
 		        Toast.makeText(this, "KKK www", Toast.LENGTH_SHORT).show();
 		       startActivity(new Intent(Intent.ACTION_VIEW,         Uri.parse("http://www.katechizm.opoka.org.pl/")));
 		        return true;
    	  case R.id.mbookmark:
	    	  Toast.makeText(this, "Zakładki", Toast.LENGTH_SHORT).show();
	    	  	// Bookmarks screen; a longer second toast tells the user how bookmarks are added.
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
    	  // Restarts with the factor × 1.111111111. The heading and numbers must be carried,
    	  // because onCreate needs the numbers string to build the grid.
    	  case R.id.mplus:
  		 	  Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
	    	  Intent intent2 = new Intent(this,SubjectC.class);
  		 	 // uwzgledniajac zmiane wartosci powiekszenia niesie ona fragment do opracowanie zmiany layout
	 		 intent2.putExtra("metryka",przekazanymetryka); 
	 		 intent2.putExtra("powiekszenie", przekazanypowiekszenie * 1.111111111f);
	 		 intent2.putExtra("subject", przekazanysubject); 
	 		intent2.putExtra("numbers",przekazanynumbers); 
	 		intent2.putExtra("kolorKT", przekazanykolorKT); 
		 	 intent2.putExtra("kolorKB", przekazanykolorKB); 
	 		 intent2.putExtra("kolorKM", przekazanykolorKM); 
  		 	 startActivity(intent2);
  		 	 finish();
    	  return true;
    	  // Restarts with the factor × 0.9, carrying the heading and numbers for the same reason.
    	  case R.id.mminus:
    	      Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
	    	  Intent intent3 = new Intent(this,SubjectC.class);
    	      // uwzgledniajac zmiane wartosci powiekszenia niesie ona fragment do opracowanie zmiany layout
  		 	  intent3.putExtra("metryka",przekazanymetryka); 
  		 	  intent3.putExtra("powiekszenie", przekazanypowiekszenie * 0.9f);
  		 	  intent3.putExtra("subject", przekazanysubject); 
  		 	  intent3.putExtra("numbers",przekazanynumbers); 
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
    	  // Back to SubjectA's letter choice.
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
	    	  Intent intent7 = new Intent(this,Search.class);
	    	  intent7.putExtra("metryka",przekazanymetryka); 
			  intent7.putExtra("powiekszenie", przekazanypowiekszenie);
			  intent7.putExtra("kolorKT", przekazanykolorKT);
			  intent7.putExtra("kolorKB", przekazanykolorKB);
			  intent7.putExtra("kolorKM", przekazanykolorKM); 
	    	  startActivity(intent7);
	    	  finish();
	    	  return true;	
    	 // The current colours are sent as both the new and the "old" colours, along with a fixed
    	 // "poprzednik" value.
    	 case R.id.mcolor:
    		  Toast.makeText(this, "Ustawienia", Toast.LENGTH_SHORT).show();
	    	  Intent intent8 = new Intent(this,ColorSettings.class);
    	    	intent8.putExtra("metryka",przekazanymetryka);
    			intent8.putExtra("powiekszenie", przekazanypowiekszenie);
    			intent8.putExtra("kolorKT", przekazanykolorKT); 
    			intent8.putExtra("kolorKB", przekazanykolorKB);
    			intent8.putExtra("kolorKM", przekazanykolorKM);  
    			// obecne kolory wysylane rowniez jako stare kolory
    			intent8.putExtra("oldkolorKT", przekazanykolorKT);
    			intent8.putExtra("oldkolorKB", przekazanykolorKB);
    			intent8.putExtra("oldkolorKM", przekazanykolorKM); 
    			intent8.putExtra("poprzednik", "niekolor"); 
	    	  // The flags clear the whole task before ColorSettings starts.
	    	  intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    	  startActivity(intent8);
	    	  finish();
	    	  return true;
        }
    	// Unhandled ids go to the default handling.
    	return super.onOptionsItemSelected(item);
    }

}
