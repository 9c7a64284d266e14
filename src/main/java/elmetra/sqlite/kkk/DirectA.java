/*
 * Offers six ranges of numbers in a two-column grid and opens DirectB at the start of the chosen
 * range. onCreate reads the zoom factor, metryka and three colour strings from the launching
 * intent. It paints the layout, the header and the header's background shapes with them, and hands
 * labels, zoom and colours to TextViewAdapter. Each in-app screen change, from a grid tap or a
 * menu item, forwards the same zoom, metryka and colours and finishes this activity. The plus and
 * minus items restart this screen with the zoom scaled.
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

public class DirectA extends Activity {
    String przekazanykolorKT;
    String przekazanykolorKM;
    String przekazanykolorKB;
    String kolorKT;
    String kolorKM;
    String kolorKB;
    /**
     * Text zoom factor; it stays 0.0f when the extra is missing, which makes the header text size
     * 0.
     */
    float przekazanypowiekszenie;
    /**
     * Not used for display here; it is only passed on to the next screen.
     */
    float przekazanymetryka;

    String przekazanyoldkolorKT;
    String przekazanyoldkolorKM;
    String przekazanyoldkolorKB;
    String oldkolorKT;
    String oldkolorKM;
    String oldkolorKB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directa);



        Intent intent = getIntent();
        if (intent.hasExtra("powiekszenie")) {
            przekazanypowiekszenie = (intent.getExtras().getFloat("powiekszenie"));
        }
        if (intent.hasExtra("metryka")) {
            przekazanymetryka = (intent.getExtras().getFloat("metryka"));
        }



        // A colour is set only when its extra is present; kolorKB and kolorKT are parsed below, so
        // both extras are needed for onCreate to finish, while kolorKM is only forwarded.
        if (intent.hasExtra("kolorKT")) {
            przekazanykolorKT = (intent.getExtras().getString("kolorKT"));
            kolorKT=przekazanykolorKT;
        }

        if (intent.hasExtra("kolorKM")) {
            przekazanykolorKM = (intent.getExtras().getString("kolorKM"));
            kolorKM=przekazanykolorKM;
        }

        if (intent.hasExtra("kolorKB")) {
            przekazanykolorKB = (intent.getExtras().getString("kolorKB"));
            kolorKB=przekazanykolorKB;
        }




        GridLayout mainLayout = (GridLayout) findViewById(R.id.gridlayoutda); // initiate the layout
        mainLayout.setBackgroundColor(Color.parseColor(kolorKB));






        // Labels by grid position; the padding spaces are part of the shown text, and each label
        // pairs with the entry at the same index in valuesid.
        String[] myListAdapter = new String[] { "  0-499  ", "  500-999  ","  1000-1499  ", "  1500-1999  ","  2000-2499  ", "  2500-2865  "};

        final TextView textviewdirect = (TextView) findViewById(R.id.textview);
        // Header size is 14 scaled by zoom, e.g. 14 * 1.2 = 16.8.
        textviewdirect.setTextSize(14*przekazanypowiekszenie);

        textviewdirect.setText("\n WYBIERZ ZAKRES: \n");
        textviewdirect.setBackgroundResource(R.drawable.fancy_text_selector);

        // The header text takes the background colour while its shape is filled with kolorKT
        // below, so the header shows the scheme inverted.
        textviewdirect.setTextColor(Color.parseColor(kolorKB));






        // The background set from fancy_text_selector must be a StateListDrawable whose first two
        // children are GradientDrawables; any other resource makes these casts or the index fail.
        StateListDrawable stateListDrawable = (StateListDrawable) textviewdirect.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState =
                (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();

        // Child 0 is treated as the checked shape and child 1 as the unchecked one; both get the
        // same fill, so the header looks the same in either state.
        GradientDrawable gradientDrawableChecked = (GradientDrawable) children[0];

        GradientDrawable gradientDrawableUnchecked = (GradientDrawable) children[1];

        gradientDrawableChecked.setColor(Color.parseColor(kolorKT));

        gradientDrawableUnchecked.setColor(Color.parseColor(kolorKT)); // Unchecked color

        // Each shape gets a 5 pixel border in the background colour.
        gradientDrawableChecked.setStroke(5, Color.parseColor(kolorKB));
        gradientDrawableUnchecked.setStroke(5, Color.parseColor(kolorKB));




        final GridView simpleGrid = (GridView) findViewById(R.id.gridview);
        // Six labels over two columns give three rows.
        simpleGrid.setNumColumns(2);

        simpleGrid.setAdapter(new TextViewAdapter(this,przekazanypowiekszenie,myListAdapter,kolorKT,kolorKB));

        // Range start for each position, 500 times the index, e.g. position 3 gives 1500 for the
        // label 1500-1999.
        final int[] valuesid = {0,500,1000,1500,2000,2500};


        simpleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent changeActivity = new Intent(getBaseContext(), DirectB.class);
                // DirectB receives only the range start as zakresid, not its end.
                changeActivity.putExtra("zakresid", valuesid[position]);
                changeActivity.putExtra("metryka", przekazanymetryka);
                changeActivity.putExtra("powiekszenie", przekazanypowiekszenie);

                changeActivity.putExtra("kolorKT", kolorKT);
                changeActivity.putExtra("kolorKB", kolorKB);
                changeActivity.putExtra("kolorKM", kolorKM);


                startActivity(changeActivity);
                // Finishing here leaves no DirectA behind, so Back from DirectB does not return to
                // this instance.
                finish();


            }
        });




    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.numery, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each navigation case shows a short toast, builds an intent with the same five
            // extras, starts it and finishes this screen, then returns true to mark the item
            // handled.
            case R.id.msearch:
                Toast.makeText(this, "Szukaj", Toast.LENGTH_SHORT).show();

                Intent changeActivitys = new Intent(this, Search.class);
                changeActivitys.putExtra("metryka", przekazanymetryka);
                changeActivitys.putExtra("powiekszenie", przekazanypowiekszenie);

                changeActivitys.putExtra("kolorKT", kolorKT);
                changeActivitys.putExtra("kolorKB", kolorKB);
                changeActivitys.putExtra("kolorKM", kolorKM);


                startActivity(changeActivitys);
                finish();
                return true;
            case R.id.msubject:
                Toast.makeText(this, "Tematy", Toast.LENGTH_SHORT).show();
                Intent changeActivityr = new Intent(this, SubjectA.class);
                changeActivityr.putExtra("metryka", przekazanymetryka);
                changeActivityr.putExtra("powiekszenie", przekazanypowiekszenie);

                changeActivityr.putExtra("kolorKT", kolorKT);
                changeActivityr.putExtra("kolorKB", kolorKB);
                changeActivityr.putExtra("kolorKM", kolorKM);



                startActivity(changeActivityr);
                finish();
                return true;
            case R.id.mpart:
                Toast.makeText(this, "Działy", Toast.LENGTH_SHORT).show();

                Intent changeActivityp = new Intent(this, LevelA.class);
                changeActivityp.putExtra("metryka", przekazanymetryka);
                changeActivityp.putExtra("powiekszenie", przekazanypowiekszenie);

                changeActivityp.putExtra("kolorKT", kolorKT);
                changeActivityp.putExtra("kolorKB", kolorKB);
                changeActivityp.putExtra("kolorKM", kolorKM);



                startActivity(changeActivityp);
                finish();
                return true;
            // Restarts this same screen with unchanged extras, which rebuilds it.
            case R.id.mdirect:
                Toast.makeText(this, "Numery", Toast.LENGTH_SHORT).show();

                Intent changeActivityd = new Intent(this, DirectA.class);
                changeActivityd.putExtra("metryka", przekazanymetryka);
                changeActivityd.putExtra("powiekszenie", przekazanypowiekszenie);

                changeActivityd.putExtra("kolorKT", kolorKT);
                changeActivityd.putExtra("kolorKB", kolorKB);
                changeActivityd.putExtra("kolorKM", kolorKM);



                startActivity(changeActivityd);
                finish();
                return true;
            case R.id.mbookmark:
                Toast.makeText(this, "Zakładki", Toast.LENGTH_SHORT).show();

                Intent changeActivityb = new Intent(this, ListBookmarks.class);
                changeActivityb.putExtra("metryka", przekazanymetryka);
                changeActivityb.putExtra("powiekszenie", przekazanypowiekszenie);

                changeActivityb.putExtra("kolorKT", kolorKT);
                changeActivityb.putExtra("kolorKB", kolorKB);
                changeActivityb.putExtra("kolorKM", kolorKM);


                // A second, long toast is shown after the short one above, before the list opens.
                Toast.makeText(getBaseContext(), "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK", Toast.LENGTH_LONG).show();


                startActivity(changeActivityb);
                finish();


                return true;
            case R.id.mcolor:
                Toast.makeText(this, "Ustawienia", Toast.LENGTH_SHORT).show();

                Intent changeActivityc = new Intent(this, ColorSettings.class);
                changeActivityc.putExtra("metryka", przekazanymetryka);
                changeActivityc.putExtra("powiekszenie", przekazanypowiekszenie);

                changeActivityc.putExtra("kolorKT", kolorKT);
                changeActivityc.putExtra("kolorKB", kolorKB);
                changeActivityc.putExtra("kolorKM", kolorKM);

                // The old* extras receive the same current colours as the kolor* extras, and
                // poprzednik is set to niekolor, so ColorSettings gets both colour sets equal from
                // here.
                changeActivityc.putExtra("oldkolorKT", kolorKT);
                changeActivityc.putExtra("oldkolorKB", kolorKB);
                changeActivityc.putExtra("oldkolorKM", kolorKM);

                changeActivityc.putExtra("poprzednik", "niekolor");


                // NEW_TASK with CLEAR_TASK clears the task's existing activities, so ColorSettings
                // starts as the root of a fresh task; finish() then ends this instance as well.
                changeActivityc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(changeActivityc);
                finish();

                return true;
            case R.id.mabout:
                Toast.makeText(this, "KKK www", Toast.LENGTH_SHORT).show();

                // Opens the site with ACTION_VIEW in whatever app handles the link; this case does
                // not finish, so Back returns here.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.katechizm.opoka.org.pl/"));
                startActivity(i);
                return true;

            case R.id.mplus:
                Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();

                // Zoom is applied by restarting this screen with a scaled powiekszenie. The plus
                // factor is about 1/0.9, so plus then minus nearly restores it: 1.0 * 1.11111111 *
                // 0.9 ≈ 1.0000001.
                Intent changeActivityplus = new Intent(this, DirectA.class);
                changeActivityplus.putExtra("metryka", przekazanymetryka);
                changeActivityplus.putExtra("powiekszenie", przekazanypowiekszenie*1.11111111f);

                changeActivityplus.putExtra("kolorKT", kolorKT);
                changeActivityplus.putExtra("kolorKB", kolorKB);
                changeActivityplus.putExtra("kolorKM", kolorKM);




                startActivity(changeActivityplus);
                finish();
                return true;

            case R.id.mminus:
                Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();

                Intent changeActivityminus = new Intent(this, DirectA.class);
                changeActivityminus.putExtra("metryka", przekazanymetryka);
                // Zoom out multiplies by 0.9, compounding on repeat: 1.0 gives 0.9, then 0.81.
                changeActivityminus.putExtra("powiekszenie", przekazanypowiekszenie*0.9f);

                changeActivityminus.putExtra("kolorKT", kolorKT);
                changeActivityminus.putExtra("kolorKB", kolorKB);
                changeActivityminus.putExtra("kolorKM", kolorKM);


                startActivity(changeActivityminus);
                finish();
                return true;


            default:
                // Ids not listed fall through to the default Activity handling.
                return super.onOptionsItemSelected(item);
        }
    }



}
