/*
 * Asks the user to confirm deleting one bookmark. onCreate reads the bookmark's id, name and time
 * text plus zoom, metryka and three colour strings from the launching intent, shows name and time,
 * and wires two buttons. YES deletes the row by id through DatabaseHandler, NO leaves it; both
 * then open ListBookmarks with the zoom, metryka and colours and finish this screen.
 */
package elmetra.sqlite.kkk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;

public class DelBookmark extends Activity {

    /**
     * Values copied from intent extras; an extra that is absent leaves its field at the default, 0
     * or null.
     */
    int przekazanyViewValuesId;
    String przekazanyViewValuesnamebookmarks;
    String przekazanyViewValuestimelog;
    float przekazanypowiekszenie;
    float przekazanymetryka;
    String przekazanykolorKT;
    String przekazanykolorKM;
    String przekazanykolorKB;
    /**
     * Working colours, set only together with their przekazany copies and forwarded unchanged to
     * ListBookmarks.
     */
    String kolorKT;
    String kolorKM;
    String kolorKB;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delbookmark);

        Intent intent = getIntent();
        if (intent.hasExtra("powiekszenie")) {
            przekazanypowiekszenie = (intent.getExtras().getFloat("powiekszenie"));
        }
        if (intent.hasExtra("metryka")) {
            przekazanymetryka = (intent.getExtras().getFloat("metryka"));
        }
        // With no ViewValuesId extra the id stays 0, and YES then calls deleteBookmark(0).
        if (intent.hasExtra("ViewValuesId")) {
            przekazanyViewValuesId = (intent.getExtras().getInt("ViewValuesId"));
        }
        if (intent.hasExtra("ViewValuesnamebookmarks")) {
            przekazanyViewValuesnamebookmarks = (intent.getExtras().getString("ViewValuesnamebookmarks"));
        }
        if (intent.hasExtra("ViewValuestimelog")) {
            przekazanyViewValuestimelog = (intent.getExtras().getString("ViewValuestimelog"));
        }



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



        String namebookmarks = przekazanyViewValuesnamebookmarks;
        // A touch outside this screen's window does not finish it; the two buttons below are what
        // close it.
        setFinishOnTouchOutside(false);





        TextView ldmbcommandtextview = (TextView) findViewById(R.id.dmbcommandtextview);
        ldmbcommandtextview.setBackgroundColor(Color.LTGRAY);


        TextView ldmbeditText = (TextView) findViewById(R.id.dmbeditText);
        ldmbeditText.setText(namebookmarks);
        // kolorKM and kolorKB must both have arrived as extras holding strings Color.parseColor
        // accepts, or creating the screen fails here.
        ldmbeditText.setTextColor(Color.parseColor(kolorKM));
        ldmbeditText.setBackgroundColor(Color.parseColor(kolorKB));

        TextView ldmbtimelogtextview = (TextView) findViewById(R.id.dmbtimelogtextview);
        ldmbtimelogtextview.setBackgroundColor(Color.LTGRAY);
        ldmbtimelogtextview.setText(przekazanyViewValuestimelog);




        Button ldbuttonYES = (Button) findViewById(R.id.dbuttonYES);
        ldbuttonYES.setTextColor(Color.WHITE);

        ldbuttonYES.setBackgroundColor(Color.rgb(26,116,23));


        ldbuttonYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A handler is opened for this one delete and closed right after it.
                DatabaseHandler db = new DatabaseHandler(getBaseContext());

                db.deleteBookmark(przekazanyViewValuesId);

                db.close();
                Toast.makeText(getBaseContext(), "ZAKŁADKA USUNIĘTA", Toast.LENGTH_SHORT).show();
                // Only the display settings are passed back to the list; the deleted id is not.
                Intent changeActivity = new Intent(getBaseContext(), ListBookmarks.class);
                changeActivity.putExtra("metryka", przekazanymetryka);
                changeActivity.putExtra("powiekszenie", przekazanypowiekszenie);

                changeActivity.putExtra("kolorKT", kolorKT);
                changeActivity.putExtra("kolorKB", kolorKB);
                changeActivity.putExtra("kolorKM", kolorKM);

                startActivity(changeActivity);
                // finish() after startActivity removes this screen, so Back from the list does not
                // return to the confirmation.
                finish();

            }
        });

        Button ldbuttonNO= (Button) findViewById(R.id.dbuttonNO);
        ldbuttonNO.setTextColor(Color.WHITE);
        ldbuttonNO.setBackgroundColor(Color.rgb(249,13,13));

        ldbuttonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining skips the database and returns with the same extras as YES.
                Toast.makeText(getBaseContext(), "NIE USUNIĘTO ZAKŁADKI", Toast.LENGTH_SHORT).show();
                Intent changeActivity = new Intent(getBaseContext(), ListBookmarks.class);
                changeActivity.putExtra("metryka", przekazanymetryka);
                changeActivity.putExtra("powiekszenie", przekazanypowiekszenie);


                changeActivity.putExtra("kolorKT", kolorKT);
                changeActivity.putExtra("kolorKB", kolorKB);
                changeActivity.putExtra("kolorKM", kolorKM);

                startActivity(changeActivity);
                finish();
            }
        });


    }
}
