/*
 * Lets the user review and change the three colour strings kolorKT, kolorKM and kolorKB. onCreate
 * reads scale values and colours from the launching intent, using built-in defaults where extras
 * are missing, then paints one button in each colour. Each of those buttons opens Kolory with the
 * working and old colours plus a poprzednik tag naming the slot being chosen. The confirm button
 * saves to the database and opens SubjectA only when the colours pass validation. The cancel
 * button opens SubjectA with the old colours without saving, and every exit path finishes this
 * screen.
 */
package elmetra.sqlite.kkk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;

public class ColorSettings extends Activity {

	/**
	 * Scale values stay 0 when their extras are missing and are forwarded unchanged to every next
	 * screen.
	 */
	float przekazanymetryka,przekazanypowiekszenie;
	int przekazanysizik,przekazanyid;
	/**
	 * These are the working colours shown and saved here; each default holds until the matching
	 * extra replaces it.
	 */
	String kolorKT,kolorKB,kolorKM;
	String przekazanykolorKT,przekazanykolorKM,przekazanykolorKB;
	/**
	 * These are the colours sent back on cancel; without their extras they stay null and are
	 * forwarded as null.
	 */
	String oldkolorKT,oldkolorKB,oldkolorKM;
	String przekazanyoldkolorKT;
	String przekazanyoldkolorKM;
	String przekazanyoldkolorKB;
	
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.koloryustawienia);
	        
	        Intent appInfo = getIntent();
	        // getExtras() is called only after hasExtra has returned true, so it is non-null at
	        // each read.
	        if(appInfo.hasExtra("powiekszenie")){	// sprawdza czy mamy Extra
				przekazanypowiekszenie = appInfo.getExtras().getFloat("powiekszenie");	
			}
			if(appInfo.hasExtra("metryka")){
				przekazanymetryka = appInfo.getExtras().getFloat("metryka");	
			}
			if(appInfo.hasExtra("sizik")){
				przekazanysizik = appInfo.getExtras().getInt("sizik");	
			}
			if(appInfo.hasExtra("id")){
				przekazanyid = appInfo.getExtras().getInt("id");
			}
			
			// These defaults apply when the caller supplies no colour. An extra that exists but
			// holds a non-colour string makes the parseColor calls below throw
			// IllegalArgumentException.
			kolorKT = "#0089B6";
			kolorKM = "#000000";
			kolorKB = "#ffffff";
								
			if(appInfo.hasExtra("kolorKT")){
				przekazanykolorKT = appInfo.getExtras().getString("kolorKT");	
				kolorKT=przekazanykolorKT;
			}
			if(appInfo.hasExtra("kolorKM")){
				przekazanykolorKM = appInfo.getExtras().getString("kolorKM");	
				kolorKM=przekazanykolorKM;
			}
			if(appInfo.hasExtra("kolorKB")){
				przekazanykolorKB = appInfo.getExtras().getString("kolorKB");	
				kolorKB=przekazanykolorKB;
			}
			if(appInfo.hasExtra("oldkolorKT")){
				przekazanyoldkolorKT = appInfo.getExtras().getString("oldkolorKT");	
				oldkolorKT=przekazanyoldkolorKT;
			}
			if(appInfo.hasExtra("oldkolorKM")){
				przekazanyoldkolorKM = appInfo.getExtras().getString("oldkolorKM");	
				oldkolorKM=przekazanyoldkolorKM;
			}
			if(appInfo.hasExtra("oldkolorKB")){
				przekazanyoldkolorKB = appInfo.getExtras().getString("oldkolorKB");	
				oldkolorKB=przekazanyoldkolorKB;
			}
			
			Button settingstextcolor = (Button)findViewById(R.id.buttonKT);		  
			  // Each colour button uses its colour for both text and background, so the button
			  // acts as a swatch of the current value.
			  settingstextcolor.setTextColor(Color.parseColor(kolorKT));  
			  settingstextcolor.setBackgroundColor(Color.parseColor(kolorKT));			  
			  // Passes the working and old colour sets together, and poprzednik names the slot
			  // being changed: "text" here, "mark" and "background" in the next two buttons.
			  settingstextcolor.setOnClickListener(new View.OnClickListener(){
				  
					@Override
					public void onClick(View v) 
						{	
						Toast.makeText(getBaseContext(), "WYBÓR KOLORU PODSTAWOWEGO", Toast.LENGTH_SHORT).show();
						Intent appInfo = new Intent(getBaseContext(), Kolory.class);
						  appInfo.putExtra("metryka", przekazanymetryka);
					      appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
						  appInfo.putExtra("kolorKT", kolorKT);
						  appInfo.putExtra("kolorKB", kolorKB);
						  appInfo.putExtra("kolorKM", kolorKM);	
						  appInfo.putExtra("oldkolorKT", oldkolorKT);
						  appInfo.putExtra("oldkolorKB", oldkolorKB);
						  appInfo.putExtra("oldkolorKM", oldkolorKM);	 
						  appInfo.putExtra("poprzednik", "text");
						  startActivity(appInfo);	 
						  // Once this screen finishes, its state survives only through the extras
						  // just sent.
						  finish();
						}
					});
			  
			  Button settingsmarkcolor = (Button)findViewById(R.id.ButtonKM);		  
			  settingsmarkcolor.setTextColor(Color.parseColor(kolorKM));  
			  settingsmarkcolor.setBackgroundColor(Color.parseColor(kolorKM));			  
			  settingsmarkcolor.setOnClickListener(new View.OnClickListener(){
				  
					@Override
					public void onClick(View v) 
						{	
						Toast.makeText(getBaseContext(), "WYBÓR KOLORU TEKSTU", Toast.LENGTH_SHORT).show();
						Intent appInfo = new Intent(getBaseContext(), Kolory.class);
						  appInfo.putExtra("metryka", przekazanymetryka);
					      appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
						  appInfo.putExtra("kolorKT", kolorKT);
						  appInfo.putExtra("kolorKB", kolorKB);
						  appInfo.putExtra("kolorKM", kolorKM);	
						  appInfo.putExtra("oldkolorKT", oldkolorKT);
						  appInfo.putExtra("oldkolorKB", oldkolorKB);
						  appInfo.putExtra("oldkolorKM", oldkolorKM);	 
						  appInfo.putExtra("poprzednik", "mark");
						  startActivity(appInfo);
						  finish();
						}
					});

			  Button settingsbackgroundcolor = (Button)findViewById(R.id.buttonKB);		  
			  settingsbackgroundcolor.setTextColor(Color.parseColor(kolorKB));  
			  settingsbackgroundcolor.setBackgroundColor(Color.parseColor(kolorKB));			  
			  settingsbackgroundcolor.setOnClickListener(new View.OnClickListener(){
				  
					@Override
					public void onClick(View v) 
						{	
						Toast.makeText(getBaseContext(), "WYBÓR KOLORU DODATKOWEGO", Toast.LENGTH_SHORT).show();
						Intent appInfo = new Intent(getBaseContext(), Kolory.class);
						  appInfo.putExtra("metryka", przekazanymetryka);
					      appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
						  appInfo.putExtra("kolorKT", kolorKT);
						  appInfo.putExtra("kolorKB", kolorKB);
						  appInfo.putExtra("kolorKM", kolorKM);	
						  appInfo.putExtra("oldkolorKT", oldkolorKT);
						  appInfo.putExtra("oldkolorKB", oldkolorKB);
						  appInfo.putExtra("oldkolorKM", oldkolorKM);	 
						  appInfo.putExtra("poprzednik", "background");
						  startActivity(appInfo);	
						  finish();
						}
					});
			  
			  Button buttonyes = (Button)findViewById(R.id.buttonYES);		  
			  buttonyes.setTextColor(Color.WHITE);  
			  buttonyes.setBackgroundColor(Color.rgb(26, 116, 23));			  
			  buttonyes.setOnClickListener(new View.OnClickListener(){
				  
					@Override
					public void onClick(View v) 
					{	
						// Colours are compared as parsed ARGB ints, so letter case does not
						// matter: "#FFFFFF" and "#ffffff" count as equal. Saving needs all three
						// colours to differ pairwise and kolorKB not to equal "#FF0000". For
						// example, the defaults "#0089B6", "#000000" and "#ffffff" pass.
						if(!((Color.parseColor(kolorKT)==Color.parseColor(kolorKB))||
							(Color.parseColor(kolorKT)==Color.parseColor(kolorKM))||
						    (Color.parseColor(kolorKB)==Color.parseColor(kolorKM))||
							(Color.parseColor(kolorKB)==Color.parseColor("#FF0000"))
							))
							{  
								DatabaseHandler handler = new DatabaseHandler(ColorSettings.this.getBaseContext());
								// Row 1 is updated with the three working colours before the
								// screen is left.
								handler.updateColor(1, kolorKT, kolorKB, kolorKM);
								handler.close();
							    Toast.makeText(getBaseContext(), "UAKTUALNIONO KOLORY", Toast.LENGTH_SHORT).show();
							
								// SubjectA is started with the newly saved colours, not the old
								// ones.
								Intent appInfo = new Intent(getBaseContext(), SubjectA.class); 
								  appInfo.putExtra("metryka", przekazanymetryka);
							      appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
								  appInfo.putExtra("kolorKT", kolorKT);
								  appInfo.putExtra("kolorKB", kolorKB);
								  appInfo.putExtra("kolorKM", kolorKM);	
								  startActivity(appInfo);
							    finish();
							  }
							  // The two failure checks run independently, so colours that break
							  // both rules show both messages, and the screen stays open for
							  // another choice.
							  if((Color.parseColor(kolorKT)==Color.parseColor(kolorKB))||
								(Color.parseColor(kolorKT)==Color.parseColor(kolorKM))||
								(Color.parseColor(kolorKB)==Color.parseColor(kolorKM))
								)
							  {
								Toast.makeText(getBaseContext(), "KOLOR PODSTAWOWY, DODATKOWY \nI TEKSTU MUSZĄ SIĘ RÓŻNIĆ", Toast.LENGTH_SHORT).show();
							  }
							  if((Color.parseColor(kolorKB)==Color.parseColor("#FF0000")))
							  {
								Toast.makeText(getBaseContext(), "WYBIERZ INNY KOLOR DODATKOWY", Toast.LENGTH_SHORT).show();
							  }
						}
					});
			  
			  Button buttonno = (Button)findViewById(R.id.buttonNO);		  
			  buttonno.setTextColor(Color.WHITE);  
			  buttonno.setBackgroundColor(Color.rgb(249, 13, 13));			  
			  buttonno.setOnClickListener(new View.OnClickListener(){
				  
					@Override
					public void onClick(View v) 
					{	
							    Toast.makeText(getBaseContext(), "NIE UAKTUALNIONO KOLORÓw", Toast.LENGTH_SHORT).show();
							
								// Cancel skips the database and sends the old* values this screen
								// received, under the plain kolorKT, kolorKB and kolorKM keys.
								Intent appInfo = new Intent(getBaseContext(), SubjectA.class); 
								  appInfo.putExtra("metryka", przekazanymetryka);
							      appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
								  appInfo.putExtra("kolorKT", oldkolorKT);
								  appInfo.putExtra("kolorKB", oldkolorKB);
								  appInfo.putExtra("kolorKM", oldkolorKM);	
								  startActivity(appInfo); 
							    finish();
						}
					});
	    }
	
	
}
