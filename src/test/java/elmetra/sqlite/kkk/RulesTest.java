/*
 * Checks the edge rules under the features through the same Screens helpers: refused colour
 * choices, empty and odd search words, range bounds, clamped size steps, empty names and data-file
 * versions. A refusal is proved by the last toast and by nextIntent returning null, which means no
 * screen was started. Values that must not change are read back from the intent of the reopened
 * screen or straight from the database.
 */
package elmetra.sqlite.kkk;

import static elmetra.sqlite.kkk.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.dbhelper.ExternalDbOpenHelper;

import java.util.Arrays;

/** The rules and error paths that the features rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void coloursRefusedWhenTwoAreEqualOrTheBackgroundIsRed_noReturnsTheOldOnes() {
		// Palette position 0 for the background makes two colours equal, and red is refused on its
		// own; each time nothing starts and the stored background stays #ffffff, and NO then
		// reopens home with the old background.
		ColorSettings settings = menu(start(), R.id.mcolor);
		settings.findViewById(R.id.buttonKB).performClick();
		settings = tap(next(), R.id.gridview, 0);
		settings.findViewById(R.id.buttonYES).performClick();
		assertEquals("KOLOR PODSTAWOWY, DODATKOWY \nI TEKSTU MUSZĄ SIĘ RÓŻNIĆ", ShadowToast.getTextOfLatestToast());
		assertNull(nextIntent());

		settings.findViewById(R.id.buttonKB).performClick();
		Kolory palette = next();
		settings = tap(palette, R.id.gridview, Arrays.asList(palette.gridColor).indexOf("#FF0000"));
		settings.findViewById(R.id.buttonYES).performClick();
		assertEquals("WYBIERZ INNY KOLOR DODATKOWY", ShadowToast.getTextOfLatestToast());
		assertNull(nextIntent());
		DatabaseHandler db = new DatabaseHandler(settings);
		assertEquals("#ffffff", db.getAllKolors().get(0).getkolorKB());
		db.close();

		settings.findViewById(R.id.buttonNO).performClick();
		SubjectA home = next();
		assertEquals("#ffffff", home.getIntent().getStringExtra("kolorKB"));
	}

	@Test
	public void paletteColourGoesOnlyToTheSlotItWasOpenedFor() {
		// A pick made through the KM button changes only kolorKM in the reopened settings intent;
		// KT and KB keep their launch values.
		ColorSettings settings = menu(start(), R.id.mcolor);
		settings.findViewById(R.id.ButtonKM).performClick();
		settings = tap(next(), R.id.gridview, 3);
		assertEquals("#62bcfa", settings.getIntent().getStringExtra("kolorKM"));
		assertEquals("#0089B6", settings.getIntent().getStringExtra("kolorKT"));
		assertEquals("#ffffff", settings.getIntent().getStringExtra("kolorKB"));
	}

	@Test
	public void numberRangesOfThirtyFiveEndAtTheRangeAndTheBook() {
		// The first range stops at 499, so 14 full sub-ranges of 35 cover 0-489 and the fifteenth
		// is 490-499; the sixth range starts at 2500, and its eleventh sub-range, 2850-2865, ends
		// with the book.
		DirectA ranges = tap(start(), R.id.gridview2, 1);
		DirectB first = tap(ranges, R.id.gridview, 0);
		assertEquals(15, count(first, R.id.gridview));
		assertEquals("0-34", label(first, R.id.gridview, 0));
		assertEquals("490-499", label(first, R.id.gridview, 14));
		DirectB last = tap(tap(start(), R.id.gridview2, 1), R.id.gridview, 5);
		assertEquals(11, count(last, R.id.gridview));
		assertEquals("2850-2865", label(last, R.id.gridview, 10));
	}

	@Test
	public void emptySearchWordListsNothing() {
		// An empty word sets no adapter at all, not an empty one.
		assertNull(search("").getListAdapter());
	}

	@Test
	public void searchWordIsMatchedAsTypedAtTheEndOfARowAndAfterASpace() {
		// A dot at the end of the first row is still coloured, and a word typed with a leading
		// space finds the same 239 rows as the word alone.
		Search dots = search(".");
		Spanned row = shown(dots, 0);
		assertEquals("1 W domu pali się lampa, a przy stole siedzą goście.", row.toString());
		assertEquals(Color.RED, colourAt(row, row.length() - 1));
		Search spaced = search(" latarnia");
		assertEquals(239, count(spaced, android.R.id.list));
		assertTrue(label(spaced, android.R.id.list, 0).startsWith("5 LATARNIA morska"));
	}

	@Test
	public void recycledGridCellsShowTheirOwnLabel() {
		DirectC numbers = tap(tap(tap(start(), R.id.gridview2, 1), R.id.gridview, 0), R.id.gridview, 0);
		GridView grid = numbers.findViewById(R.id.gridview);
		// The view built for position 0 is handed back as the recycled view for position 1, which
		// must show its own label: 1 for numbers and Numeru on the home grid.
		assertEquals("1", text(grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid), R.id.grid_item_label));
		GridView ways = start().findViewById(R.id.gridview2);
		assertEquals("Numeru", text(ways.getAdapter().getView(1, ways.getAdapter().getView(0, null, ways), ways), R.id.grid_item_label));
	}

	@Test
	public void resultListTakesADragWhoseStartItDidNotSee() {
		ListView list = paragraph(3).getListView();
		// A move event with no preceding down event must still be consumed by the list.
		assertTrue(list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0)));
	}

	@Test
	public void resultRefusesAnEmptyBookmarkName() {
		// An empty name must be refused with a toast, and nothing may be stored.
		bookmark(paragraph(3), 8, "");
		assertEquals("NIE DODANO ZAKŁADKI. \nNAZWA ZAKŁADKI BYŁA PUSTA ", ShadowToast.getTextOfLatestToast());
		assertTrue(bookmarks().isEmpty());
	}

	@Test
	public void resultTextSizeStepStaysFromOneToSix() {
		// Result starts at step 3: four pluses go to 4, 5 and 6 and then stay at 6, six minuses
		// end held at 1, and id 9 survives every restart.
		Result result = paragraph(3);
		for (int i = 0; i < 4; i++) {
			result = menu(result, R.id.mplus);
		}
		assertEquals(6, result.getIntent().getIntExtra("sizik", 0));
		for (int i = 0; i < 6; i++) {
			result = menu(result, R.id.mminus);
		}
		assertEquals(1, result.getIntent().getIntExtra("sizik", 0));
		assertEquals(9, result.getIntent().getIntExtra("id", 0));
	}

	@Test
	public void bookmarkRenameOrDeleteRefusedOrCancelledKeepsIt() {
		// An empty rename is refused and starts nothing; NO then returns to the list, and NO in
		// the delete dialog keeps the one bookmark with its name.
		ListBookmarks list = bookmarkList("stała");
		row(list, 0).findViewById(R.id.button_modif).performClick();
		ModifBookmark modif = next();
		((EditText) modif.findViewById(R.id.mbeditText)).setText("");
		modif.findViewById(R.id.buttonYES).performClick();
		assertEquals("NIE ZMIENIONO ZAKŁADKI. \nNAZWA ZAKŁADKI BYŁA PUSTA ", ShadowToast.getTextOfLatestToast());
		assertNull(nextIntent());
		modif.findViewById(R.id.buttonNO).performClick();
		list = next();
		row(list, 0).findViewById(R.id.button_del).performClick();
		DelBookmark del = next();
		del.findViewById(R.id.dbuttonNO).performClick();
		list = next();
		assertEquals(1, count(list, android.R.id.list));
		assertEquals("stała", bookmarks().get(0).getnamebookmarks());
	}

	@Test
	public void storedDataFileIsKeptAtTheSameVersionAndReplacedByAHigherOne() {
		// A second start with version 1 keeps the file and its bookmark; a helper built with
		// version 2 replaces the file, so the recreated bookmark table is empty.
		start();
		bookmark(paragraph(3), 8, "zostaje");
		start();
		assertEquals("zostaje", bookmarks().get(0).getnamebookmarks());
		Context app = RuntimeEnvironment.getApplication();
		new ExternalDbOpenHelper(app, DatabaseHandler.DB_NAME, 2);
		DatabaseHandler db = new DatabaseHandler(app);
		db.CreateBookmarksTable();
		assertTrue(db.getAllBookmarks().isEmpty());
		db.close();
	}

	@Test
	public void dataFileHelperKeepsItsOwnFileAndReopensAfterClose() {
		Context app = RuntimeEnvironment.getApplication();
		// A second helper for another file name must not disturb the first, and the first must
		// open again after close.
		ExternalDbOpenHelper book = new ExternalDbOpenHelper(app, DatabaseHandler.DB_NAME, 1);
		new ExternalDbOpenHelper(app, "inny.sqlite3", 1);
		book.openDataBase();
		book.close();
		assertTrue(book.openDataBase().isOpen());
		book.close();
	}
}
