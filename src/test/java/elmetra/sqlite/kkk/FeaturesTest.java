/*
 * Walks each feature from the launcher as a user would, using the Screens helpers to tap grid
 * cells, list rows, menu items and buttons, and to build the screen each tap starts. The
 * assertions pin down the bundled test data: titles, counts and the content id that Result
 * receives. Those ids run six ahead of paragraph numbers and one ahead of Result's list rows, so
 * number 13 opens id 19 and row 8 holds paragraph 3 with id 9. Bookmark and colour tests read the
 * database back through Screens.bookmarks or a fresh start.
 */
package elmetra.sqlite.kkk;

import static elmetra.sqlite.kkk.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import elmetra.sqlite.kkk.model.Bookmark;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One test a feature, from the launcher through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

	/**
	 * The launcher must pass the colours from row 1 of Colors and a zoom of 1.0; the heading and
	 * the first and fifth letter cells show that home was drawn.
	 */
	@Test
	public void startOpensHomeWithSavedColours() {
		SubjectA home = start();
		assertEquals("#0089B6", home.getIntent().getStringExtra("kolorKT"));
		assertEquals("#ffffff", home.getIntent().getStringExtra("kolorKB"));
		assertEquals("#000000", home.getIntent().getStringExtra("kolorKM"));
		assertEquals(1.0f, home.getIntent().getFloatExtra("powiekszenie", 0), 0);
		assertEquals("WYBIERZ PIERWSZĄ LITERĘ HASŁA TEMATYCZNEGO:", Screens.text(home.getWindow().getDecorView(), R.id.textview));
		assertEquals("B", label(home, R.id.gridview, 0));
		assertEquals("Z", label(home, R.id.gridview, 4));
	}

	@Test
	public void subjectIndexReachesTheParagraph() {
		// Letter position 1 lists subjects; the first subject has four numbers and the second has
		// one, so both the several-number path and the single-number path reach Result.
		SubjectB subjects = tap(start(), R.id.gridview, 1);
		assertEquals("Dom", label(subjects, android.R.id.list, 0));
		assertEquals("Droga", label(subjects, android.R.id.list, 1));
		SubjectC numbers = tap(subjects, android.R.id.list, 0);
		assertEquals(4, count(numbers, R.id.gridview));
		assertEquals("13", label(numbers, R.id.gridview, 1));
		Result result = tap(numbers, R.id.gridview, 1);
		assertEquals(19, result.getIntent().getIntExtra("id", 0));

		SubjectC single = tap(tap(start(), R.id.gridview, 1), android.R.id.list, 1);
		assertEquals("12", label(single, R.id.gridview, 0));
		result = tap(single, R.id.gridview, 0);
		assertEquals(18, result.getIntent().getIntExtra("id", 0));
	}

	@Test
	public void partsReachTheFirstParagraphOfASection() {
		// Position 0 of the second home grid opens the parts; going down part, section and chapter
		// reaches a leaf, so LevelB opens Result at id 257, paragraph 251 plus six.
		LevelA parts = tap(start(), R.id.gridview2, 0);
		assertEquals(4, count(parts, R.id.gridview));
		LevelB sections = tap(parts, R.id.gridview, 0);
		assertEquals("DZIAŁ PIERWSZY: PORANEK", label(sections, R.id.gridview, 0));
		LevelB chapters = tap(sections, R.id.gridview, 0);
		assertEquals("ROZDZIAŁ DRUGI: POSTÓJ", label(chapters, R.id.gridview, 1));
		Result result = tap(chapters, R.id.gridview, 1);
		assertEquals(251 + 6, result.getIntent().getIntExtra("id", 0));
	}

	@Test
	public void numberReachesTheParagraph() {
		// Ranges of 500 split into sub-ranges of 35: 570-604 holds 35 numbers, and position 3 is
		// paragraph 573.
		DirectA ranges = tap(start(), R.id.gridview2, 1);
		assertEquals("500-999", label(ranges, R.id.gridview, 1));
		DirectB subranges = tap(ranges, R.id.gridview, 1);
		assertEquals("570-604", label(subranges, R.id.gridview, 2));
		DirectC numbers = tap(subranges, R.id.gridview, 2);
		assertEquals(35, count(numbers, R.id.gridview));
		Result result = tap(numbers, R.id.gridview, 3);
		assertEquals(573 + 6, result.getIntent().getIntExtra("id", 0));
	}

	@Test
	public void searchListsMatchesInRedAndOpensOne() {
		// A lower-case word matches an upper-case row; character index 2 is the first letter after
		// the "5 " prefix, so it must be red.
		Search search = search("latarnia");
		assertEquals(239, count(search, android.R.id.list));
		String row = label(search, android.R.id.list, 0);
		assertTrue(row, row.startsWith("5 LATARNIA morska"));
		assertEquals(android.graphics.Color.RED, colourAt(shown(search, 0), 2));
		Result result = tap(search, android.R.id.list, 0);
		assertEquals(5 + 6, result.getIntent().getIntExtra("id", 0));
	}

	@Test
	public void resultOpensAtTheParagraph() {
		// Paragraph 7 sits at row 12 of the book's 2871 rows, and Result opens with that row first
		// visible.
		Result result = paragraph(7);
		ListView list = result.getListView();
		assertEquals(2871, list.getCount());
		assertEquals(12, list.getFirstVisiblePosition());
		assertTrue(label(result, android.R.id.list, 12).startsWith("7 Dzieci uczą się"));
	}

	@Test
	public void bookmarkTakSavesTheOfferedName() {
		// With no name typed, the offered name is saved: the first 50 characters of the row
		// followed by three dots.
		bookmark(paragraph(12), 17, null);
		List<Bookmark> saved = bookmarks();
		assertEquals(1, saved.size());
		assertEquals(18, saved.get(0).gettabcontentid());
		assertEquals("12 Wędrowiec wychodzi rano na drogę i liczy kamien...", saved.get(0).getnamebookmarks());
		assertEquals("ZAKŁADKA DODANA", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookmarksListedNewestFirstAndOpenTheirParagraph() {
		// Two bookmarks are saved on one Result, and the later one, siódmy, must come first;
		// tapping its name reopens row 12, and tapping the older row's time opens id 9.
		Result result = paragraph(3);
		bookmark(result, 8, "trzeci");
		bookmark(result, 12, "siódmy");
		ListBookmarks list = menu(result, R.id.mbookmark);
		assertEquals(2, count(list, android.R.id.list));
		View newest = row(list, 0);
		assertEquals("siódmy", text(newest, R.id.namebookmark_label));
		assertEquals(bookmarks().get(0).gettimelog(), text(newest, R.id.timelog_label));
		newest.findViewById(R.id.namebookmark_label).performClick();
		assertEquals(13, ((Result) next()).getListView().getFirstVisiblePosition() + 1);
		row(list, 1).findViewById(R.id.timelog_label).performClick();
		assertEquals(9, ((Result) next()).getIntent().getIntExtra("id", 0));
	}

	@Test
	public void renameThroughTheEditButton() {
		// Renaming keeps the bookmark's paragraph, so the renamed row still points at id 9.
		ListBookmarks list = bookmarkList("stara");
		row(list, 0).findViewById(R.id.button_modif).performClick();
		ModifBookmark modif = next();
		assertEquals("stara", ((EditText) modif.findViewById(R.id.mbeditText)).getText().toString());
		((EditText) modif.findViewById(R.id.mbeditText)).setText("nowa");
		modif.findViewById(R.id.buttonYES).performClick();
		list = next();
		assertEquals("nowa", text(row(list, 0), R.id.namebookmark_label));
		assertEquals(9, bookmarks().get(0).gettabcontentid());
	}

	@Test
	public void deleteThroughTheDeleteButton() {
		// YES in DelBookmark removes the only bookmark, both from the reopened list and from the
		// table.
		ListBookmarks list = bookmarkList("do usunięcia");
		row(list, 0).findViewById(R.id.button_del).performClick();
		DelBookmark del = next();
		del.findViewById(R.id.dbuttonYES).performClick();
		list = next();
		assertEquals(0, count(list, android.R.id.list));
		assertTrue(bookmarks().isEmpty());
	}

	@Test
	public void pickedColourIsSavedAndComesBackAtTheNextStart() {
		// Palette position 3 chosen for the KT slot and confirmed must be stored, because the next
		// launch reads it back from the database.
		ColorSettings settings = menu(start(), R.id.mcolor);
		settings.findViewById(R.id.buttonKT).performClick();
		Kolory palette = next();
		settings = tap(palette, R.id.gridview, 3);
		settings.findViewById(R.id.buttonYES).performClick();
		SubjectA home = next();
		assertEquals("#62bcfa", home.getIntent().getStringExtra("kolorKT"));
		assertEquals("#62bcfa", start().getIntent().getStringExtra("kolorKT"));
	}

	@Test
	public void menuZoomsAndOpensScreens() {
		// Plus restarts home with a larger text size, the parts item opens LevelA, and About
		// starts a view intent rather than an app screen.
		SubjectA home = start();
		float size = ((TextView) home.findViewById(R.id.textview)).getTextSize();
		SubjectA larger = menu(home, R.id.mplus);
		assertTrue(((TextView) larger.findViewById(R.id.textview)).getTextSize() > size);
		assertTrue(menu(larger, R.id.mpart) instanceof LevelA);
		shadowOf(larger).clickMenuItem(R.id.mabout);
		assertEquals(Intent.ACTION_VIEW, nextIntent().getAction());
	}
}
