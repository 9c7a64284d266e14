package elmetra.sqlite.kkk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app as a user would: the launcher installs the data file and opens the home screen,
 * whose titles, grid labels and menu titles are printed. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The intent the launcher started is passed on, so the home screen is built with the same
		// extras it would get at run time.
		Intent home = shadowOf(launcher).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(SubjectA.class, home).setup().get();
		System.out.println(((TextView) screen.findViewById(R.id.textview)).getText());
		print((GridView) screen.findViewById(R.id.gridview));
		System.out.println(((TextView) screen.findViewById(R.id.textview2)).getText());
		print((GridView) screen.findViewById(R.id.gridview2));
		RoboMenu menu = new RoboMenu(screen);
		// Filling the menu directly lets its titles be read without a real action bar.
		screen.onCreateOptionsMenu(menu);
		StringBuilder titles = new StringBuilder("Menu:");
		for (int i = 0; i < menu.size(); i++) {
			titles.append("  ").append(menu.getItem(i).getTitle());
		}
		System.out.println(titles);
	}

	private static void print(GridView grid) {
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh cell for every position.
			TextView cell = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_label);
			// Labels are trimmed and their line breaks flattened, so each grid prints on one line.
			labels.append(" [").append(cell.getText().toString().trim().replace('\n', ' ')).append(']');
		}
		System.out.println(labels);
	}
}
