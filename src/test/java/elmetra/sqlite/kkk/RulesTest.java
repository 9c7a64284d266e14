package elmetra.sqlite.kkk;

import static elmetra.sqlite.kkk.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elmetra.sqlite.kkk.dbhelper.DatabaseHandler;
import elmetra.sqlite.kkk.dbhelper.ExternalDbOpenHelper;

import java.util.Arrays;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void coloursRefusedWhenTwoAreEqualOrTheBackgroundIsRed_noReturnsTheOldOnes() {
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
		ColorSettings settings = menu(start(), R.id.mcolor);
		settings.findViewById(R.id.ButtonKM).performClick();
		settings = tap(next(), R.id.gridview, 3);
		assertEquals("#62bcfa", settings.getIntent().getStringExtra("kolorKM"));
		assertEquals("#0089B6", settings.getIntent().getStringExtra("kolorKT"));
		assertEquals("#ffffff", settings.getIntent().getStringExtra("kolorKB"));
	}

	@Test
	public void numberRangesOfThirtyFiveEndAtTheRangeAndTheBook() {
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
		Search search = tap(start(), R.id.gridview2, 2);
		search.findViewById(R.id.button1).performClick();
		assertNull(search.getListAdapter());
	}

	@Test
	public void resultRefusesAnEmptyBookmarkName() {
		bookmark(paragraph(3), 8, "");
		assertEquals("NIE DODANO ZAKŁADKI. \nNAZWA ZAKŁADKI BYŁA PUSTA ", ShadowToast.getTextOfLatestToast());
		assertTrue(bookmarks().isEmpty());
	}

	@Test
	public void resultTextSizeStepStaysFromOneToSix() {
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
}
