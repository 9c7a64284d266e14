/*
 * Shows a colour-picker screen: a 14-column grid of swatches built from a fixed list of hex colour
 * strings, with a header that names the colour slot being chosen. The header and the slot come
 * from the "poprzednik" extra: "text" fills kolorKT, "mark" fills kolorKM and "background" fills
 * kolorKB. Zoom, metric and all six current and old colours arrive as intent extras. One tap
 * copies the chosen string into the matching slot, sends every colour back to ColorSettings in a
 * new intent and finishes this activity.
 */
package elmetra.sqlite.kkk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

public class Kolory extends Activity {
	GridView gridView;
	/**
	 * Each entry is a "#RRGGBB" string; the tapped grid position indexes straight into this array,
	 * so array order is screen order, filled 14 per row.
	 */
	String[] gridColor = { "#0089B6",  "#000000", "#ffffff", "#62bcfa", "#fccdd3", "#bbc4ef", "#dbc3d0", "#5e0231", "#c7a693", "#856046",
			"#e6af4b", "#e05038", "#f2cbbc", "#334431", "#F95738",
			"#EE964B", "#F4D35E", "#EBEBD3", "#083D77", "#e87461", "#e0c879", "#d5d887", "#a1cf6b", "#7ac74f", "#1D3557",
			"#457B9D", "#A8DADC", "#F1FAEE", "#FFFFFF", "#FFFFF0", "#FFFFE0", "#FFFF00",
			"#FFFAFA", "#FFFAF0", "#FFFACD", "#FFF8DC", "#FFF5EE", "#FFF0F5", "#FFEFD5", "#FFEBCD", "#FFE4E1", "#FFE4C4", "#FFE4B5", "#FFDEAD", "#FFDAB9", "#FFD700",
			"#FFC0CB", "#FFB6C1", "#FFA500", "#FFA07A", "#FF8C00", "#FF7F50", "#FF69B4", "#FF6347", "#FF4500", "#FF1493", "#FF00FF", "#FF00FF", "#FF0000",
			"#FDF5E6", "#FAFAD2", "#FAF0E6", "#FAEBD7", "#FA8072", "#F8F8FF", "#F5FFFA", "#F5F5F5", "#F5F5DC", "#F5DEB3", "#F4A460", "#F0FFFF", "#F0FFF0", "#F0F8FF",
			"#F0E68C", "#F08080", "#EEE8AA", "#EE82EE", "#E9967A", "#E6E6FA", "#E0FFFF", "#DEB887", "#DDA0DD", "#DCDCDC", "#DC143C", "#DB7093", "#DAA520", "#DA70D6", "#D8BFD8", "#D3D3D3",
			"#D2B48C", "#D2691E", "#CD853F", "#CD5C5C", "#C71585", "#C0C0C0", "#BDB76B",
			"#BC8F8F", "#BA55D3", "#B8860B", "#B22222", "#B0E0E6", "#B0C4DE", "#AFEEEE", "#ADFF2F", "#ADD8E6", "#A9A9A9", "#A52A2A", "#A0522D", "#9ACD32", "#9932CC", "#98FB98", "#9400D3", "#9370DB", "#90EE90", "#8FBC8F", "#8B4513", "#8B008B", "#8B0000", "#8A2BE2",
			"#87CEFA", "#87CEEB", "#808080", "#808000", "#800080", "#800000",
			"#7FFFD4", "#7FFF00", "#7CFC00", "#7B68EE", "#778899", "#708090", "#6B8E23", "#6A5ACD", "#696969",
			"#66CDAA", "#6495ED", "#5F9EA0", "#556B2F", "#4B0082", "#48D1CC", "#483D8B", "#4682B4", "#4169E1",
			"#40E0D0", "#3CB371", "#32CD32", "#2F4F4F", "#2E8B57", "#228B22", "#20B2AA", "#1E90FF", "#191970",
			"#00FFFF", "#00FFFF", "#00FF7F", "#00FF00", "#00FA9A", "#00CED1", "#00BFFF", "#008B8B", "#008080",
			"#008000", "#006400", "#0000FF", "#0000CD", "#00008B", "#000080", "#000000"};
	String fpoprzednik;
	/**
	 * The przekazany fields keep extras as received; the kolor and oldkolor fields start as copies
	 * of them, and only kolorKT, kolorKM or kolorKB is later replaced by the tap.
	 */
	float przekazanypowiekszenie; float przekazanymetryka; int przekazanysizik; int przekazanyid; String przekazanykolorKT; String przekazanykolorKM;
	String przekazanykolorKB; String przekazanyoldkolorKT; String przekazanyoldkolorKM; String przekazanyoldkolorKB; String przekazanypoprzednik;
	int gggpozycja; String oldkolorKT; String oldkolorKM; String oldkolorKB; String kolorKT; String kolorKM; String kolorKB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kolory);

		Intent bndl = getIntent();
		// An extra is read only when present, so a missing one leaves the field at its default: 0
		// for the floats and ints, null for the strings.
		if (bndl.hasExtra("powiekszenie")) {przekazanypowiekszenie = getIntent().getExtras().getFloat("powiekszenie");}
		if (bndl.hasExtra("metryka")) {przekazanymetryka = getIntent().getExtras().getFloat("metryka");}
		if (bndl.hasExtra("sizik")) {przekazanysizik = getIntent().getExtras().getInt("sizik");}
		if (bndl.hasExtra("id")) {przekazanyid = getIntent().getExtras().getInt("id");}
		if (bndl.hasExtra("kolorKT")) {przekazanykolorKT = getIntent().getExtras().getString("kolorKT"); kolorKT = przekazanykolorKT;}
		if (bndl.hasExtra("kolorKM")) {przekazanykolorKM = getIntent().getExtras().getString("kolorKM"); kolorKM = przekazanykolorKM;}
		if (bndl.hasExtra("kolorKB")) {przekazanykolorKB = getIntent().getExtras().getString("kolorKB"); kolorKB = przekazanykolorKB;}
		if (bndl.hasExtra("oldkolorKT")) {przekazanyoldkolorKT = getIntent().getExtras().getString("oldkolorKT"); oldkolorKT = przekazanyoldkolorKT;}
		if (bndl.hasExtra("oldkolorKM")) {przekazanyoldkolorKM = getIntent().getExtras().getString("oldkolorKM"); oldkolorKM = przekazanyoldkolorKM;}
		if (bndl.hasExtra("oldkolorKB")) {przekazanyoldkolorKB = getIntent().getExtras().getString("oldkolorKB"); oldkolorKB = przekazanyoldkolorKB;}
		if (bndl.hasExtra("poprzednik")) {przekazanypoprzednik = getIntent().getExtras().getString("poprzednik"); }
		fpoprzednik = przekazanypoprzednik;
		String parttxt = "";
		// Any "poprzednik" other than these three leaves parttxt empty, so the header ends right
		// after the colon.
		if ("text".equals(fpoprzednik)) {parttxt = "PODSTAWOWY";}
		if ("background".equals(fpoprzednik)) {parttxt = "DODATKOWY";}
		if ("mark".equals(fpoprzednik)) {parttxt = "TEKSTU";}
		TextView textView = (TextView) findViewById(R.id.textview);
		// Text size scales with the zoom factor; for example powiekszenie 1.2 gives 14 * 1.2 =
		// 16.8, and a missing zoom extra gives 0.
		textView.setTextSize(14*przekazanypowiekszenie);
		textView.setText("\n            WYBIERZ KOLOR " + parttxt + ":          \n");
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		Grid adapter = new Grid(this, gridColor);
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setNumColumns(14);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The GridView position is used directly as the index into gridColor, which holds
				// because the adapter was built from that same array.
				Toast.makeText(Kolory.this, "KOD WYBRANEGO KOLORU: " + gridColor[position], Toast.LENGTH_SHORT).show();
		        Intent output3 = new Intent(getBaseContext(), ColorSettings.class);
		        output3.putExtra("metryka", przekazanymetryka);
				output3.putExtra("powiekszenie", przekazanypowiekszenie);
				output3.putExtra("oldkolorKT", oldkolorKT);
		        output3.putExtra("oldkolorKB", oldkolorKB);
		        output3.putExtra("oldkolorKM", oldkolorKM);
		        // Only the slot named by fpoprzednik is overwritten; the other two pass through
		        // unchanged, and with any other value none of them change.
		        if ("text".equals(fpoprzednik)) {kolorKT = gridColor[position];}
		        if ("mark".equals(fpoprzednik)) {kolorKM = gridColor[position];}
		        if ("background".equals(fpoprzednik)) {kolorKB = gridColor[position];}
		        output3.putExtra("kolorKT", kolorKT);
		        output3.putExtra("kolorKB", kolorKB);
		        output3.putExtra("kolorKM", kolorKM);
		        output3.putExtra("poprzednik", przekazanypoprzednik);
		        startActivity(output3);
		        // Finishing removes the picker, so pressing back from ColorSettings does not
		        // return to it.
		        finish();
			}
		});
	}
}
