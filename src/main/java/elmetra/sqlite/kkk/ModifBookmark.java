/*
 * Shows a bookmark's name in an editable field and its stored time beside it, both taken from
 * extras, with the row id in ViewValuesId. YES writes the edited name and a fresh timestamp
 * through DatabaseHandler.updateBookmark unless the field is empty; NO writes nothing. Either way
 * backToList starts a new ListBookmarks with the carried zoom, metryka and colours and finishes
 * this screen, so the list is read from the database again.
 */
package elmetra.sqlite.kkk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Renames one bookmark. YES saves the new name with a new time, NO keeps it; both return to
 * ListBookmarks with the same zoom and colours.
 */
public class ModifBookmark extends Activity {

    /**
     * Row id of the bookmark to rename; without the extra it stays 0.
     */
    int przekazanyViewValuesId;
    float przekazanypowiekszenie;
    float przekazanymetryka;
    String kolorKT;
    String kolorKM;
    String kolorKB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modifbookmark);

        Intent intent = getIntent();
        if (intent.hasExtra("powiekszenie")) {
            przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");
        }
        if (intent.hasExtra("metryka")) {
            przekazanymetryka = intent.getExtras().getFloat("metryka");
        }
        if (intent.hasExtra("ViewValuesId")) {
            przekazanyViewValuesId = intent.getExtras().getInt("ViewValuesId");
        }
        if (intent.hasExtra("kolorKT")) {
            kolorKT = intent.getExtras().getString("kolorKT");
        }
        if (intent.hasExtra("kolorKM")) {
            kolorKM = intent.getExtras().getString("kolorKM");
        }
        if (intent.hasExtra("kolorKB")) {
            kolorKB = intent.getExtras().getString("kolorKB");
        }
        // When shown as a floating window, a touch outside does not close it, so leaving goes
        // through YES or NO.
        setFinishOnTouchOutside(false);

        TextView lmbcommandtextview = (TextView) findViewById(R.id.mbcommandtextview);
        lmbcommandtextview.setBackgroundColor(Color.LTGRAY);

        final EditText lmbeditText = (EditText) findViewById(R.id.mbeditText);
        lmbeditText.setText(intent.getStringExtra("ViewValuesnamebookmarks"));
        // Color.parseColor throws on a null or malformed string, so this screen needs the KM and
        // KB colour extras.
        lmbeditText.setTextColor(Color.parseColor(kolorKM));
        lmbeditText.setBackgroundColor(Color.parseColor(kolorKB));

        TextView lmbtimelogtextview = (TextView) findViewById(R.id.mbtimelogtextview);
        lmbtimelogtextview.setBackgroundColor(Color.LTGRAY);
        lmbtimelogtextview.setText(intent.getStringExtra("ViewValuestimelog"));

        Button lbuttonYES = (Button) findViewById(R.id.buttonYES);
        lbuttonYES.setTextColor(Color.WHITE);
        lbuttonYES.setBackgroundColor(Color.rgb(26, 116, 23));
        lbuttonYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = lmbeditText.getText().toString();
                // Only an exactly empty name is refused, so a name made of spaces is saved; on
                // refusal the screen stays open for another try.
                if ("".equals(name)) {
                    Toast.makeText(getBaseContext(), "NIE ZMIENIONO ZAKŁADKI. \nNAZWA ZAKŁADKI BYŁA PUSTA ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new time is stored and shown as Result stores it for a new bookmark.
                Date now = new Date();
                DatabaseHandler db = new DatabaseHandler(getBaseContext());
                // One Date supplies both the millisecond value and the text, so the two stored
                // times agree; the pattern gives the short weekday, year.month.day, the literal
                // word godz. and a 24-hour time.
                db.updateBookmark(przekazanyViewValuesId, now.getTime(),
                        new SimpleDateFormat("E yyyy.MM.dd 'godz.' HH:mm:ss").format(now), name, "");
                db.close();
                Toast.makeText(getBaseContext(), "ZAKŁADKA ZMIENIONA", Toast.LENGTH_SHORT).show();
                // backToList passes no sizik, so the list starts again at its default step of 3.
                backToList();
            }
        });

        Button lbuttonNO = (Button) findViewById(R.id.buttonNO);
        lbuttonNO.setTextColor(Color.WHITE);
        lbuttonNO.setBackgroundColor(Color.rgb(249, 13, 13));
        lbuttonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getBaseContext(), "NIE ZMIENIONO ZAKŁADKI", Toast.LENGTH_SHORT).show();
                backToList();
            }
        });
    }

    /**
     * Builds ListBookmarks from the base context with the five display extras, then finishes so
     * Back does not return to the edit form.
     */
    private void backToList() {
        Intent changeActivity = new Intent(getBaseContext(), ListBookmarks.class);
        changeActivity.putExtra("metryka", przekazanymetryka);
        changeActivity.putExtra("powiekszenie", przekazanypowiekszenie);
        changeActivity.putExtra("kolorKT", kolorKT);
        changeActivity.putExtra("kolorKB", kolorKB);
        changeActivity.putExtra("kolorKM", kolorKM);
        startActivity(changeActivity);
        finish();
    }
}
