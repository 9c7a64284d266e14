package elmetra.sqlite.kkk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.model.Bookmark;

import java.time.Duration;
import java.util.List;

/** Moves through the app as a user does: each screen is built from the intent the last one started. */
final class Screens {

	private Screens() {
	}

	/** The launcher, which installs the data file, and the home screen it opens. */
	static SubjectA start() {
		// setup runs the launcher's onCreate, which starts SubjectA, and next() then builds it.
		Robolectric.buildActivity(MainActivity.class).setup();
		return next();
	}

	static Intent nextIntent() {
		// Each call takes the next started intent off the queue, and returns null once none is
		// left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Builds the screen that the app started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next() {
		Intent intent = nextIntent();
		try {
			// Needs an intent that names a component, so an ACTION_VIEW intent without one fails
			// here.
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// The screen is built from the started intent, so it reads the same extras the app
			// passed.
			return (T) Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Result opened from the numbers screens at paragraph 0 to 34. */
	static Result paragraph(int number) {
		// Goes home, then Numbers, the first range, its first subrange 0-34, then the cell. The
		// number must be 0 to 34.
		return tap(tap(tap(tap(start(), R.id.gridview2, 1), R.id.gridview, 0), R.id.gridview, 0), R.id.gridview, number);
	}

	/** Taps a paragraph in Result and answers the bookmark dialog with TAK, its name given or left as offered. */
	static void bookmark(Result result, int position, String name) {
		ListView list = result.getListView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Child 1 of the dialog's view is taken as the name field.
		if (name != null) {
			((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setText(name);
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets what the TAK click posted to the main looper run, up to a second ahead.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The bookmark list, opened from Result's menu after one bookmark with the given name. */
	static ListBookmarks bookmarkList(String name) {
		Result result = paragraph(3);
		bookmark(result, 8, name);
		return menu(result, R.id.mbookmark);
	}

	/** Search with the word typed and its button tapped. */
	static Search search(String word) {
		Search search = tap(start(), R.id.gridview2, 2);
		((EditText) search.findViewById(R.id.editText1)).setText(word);
		search.findViewById(R.id.button1).performClick();
		return search;
	}

	/** The styled text of one search match. */
	static Spanned shown(Search search, int position) {
		return (Spanned) ((TextView) search.getListView().getAdapter().getView(position, null, search.getListView())
				.findViewById(R.id.grid_item_label)).getText();
	}

	/** The opaque text colour at one character. */
	static int colourAt(Spanned text, int at) {
		// The alpha bits are forced to opaque, so the result compares with Color.RED whatever
		// alpha the span holds. With no span at that character, [0] throws.
		return text.getSpans(at, at + 1, ForegroundColorSpan.class)[0].getForegroundColor() | 0xFF000000;
	}

	static View row(ListBookmarks list, int position) {
		return list.getListAdapter().getView(position, null, list.getListView());
	}

	static List<Bookmark> bookmarks() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		List<Bookmark> bookmarks = db.getAllBookmarks();
		db.close();
		return bookmarks;
	}

	static <T extends Activity> T tap(Activity screen, int viewId, int position) {
		AdapterView<?> view = screen.findViewById(viewId);
		// A fresh view is made for the position, because no screen is drawn here.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
		return next();
	}

	static <T extends Activity> T menu(Activity screen, int itemId) {
		shadowOf(screen).clickMenuItem(itemId);
		return next();
	}

	/** The text a cell or row shows, without the line breaks that pad it. */
	static String label(Activity screen, int viewId, int position) {
		AdapterView<?> view = screen.findViewById(viewId);
		return text(view.getAdapter().getView(position, null, view), R.id.grid_item_label);
	}

	static String text(View row, int id) {
		// Trimming drops the line breaks that pad grid cells.
		return ((TextView) row.findViewById(id)).getText().toString().trim();
	}

	static int count(Activity screen, int viewId) {
		return ((AdapterView<?>) screen.findViewById(viewId)).getAdapter().getCount();
	}
}
