/*
 * Drives MainActivity under Robolectric, tapping rows of the 26-entry list and reading the
 * fragment in R.id.content, the window title and ShadowLog. The tests check that a tap swaps in
 * Pdf_sampleFragment, and that the home button and back both return to the list. They also check
 * that every row loads a different document, and that a PDF handed to Pdf_sampleFragment.onResult
 * is shown with its page count and logged outline. That PDF is built with PDFBox and served by
 * DocumentProvider.
 */
package id.drarenex.bukupintarpramukalengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void tap(int position) {
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).performItemClick(position);
        // Idling the main looper runs the pending fragment transaction, so shown() returns the new
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean logged(String message) {
        // ShadowLog records android.util.Log calls, and a message must match exactly, not just as
        // a prefix.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void listOpensDocumentAndHomeOrBackReturns() {
        assertTrue(shown() instanceof ListFragment);
        assertEquals(26, ((ListView) activity.findViewById(R.id.list)).getCount());

        tap(0);
        assertTrue(shown() instanceof Pdf_sampleFragment);
        // The asset documents each have one page, so the title reads "1 / 1".
        assertEquals("Pramuka 1 / 1", activity.getTitle().toString());
        assertTrue(logged("title = 1.ABOUT APP"));

        // MainActivity enables the home button and Pdf_sampleFragment handles it; the idle lets
        // the resulting pop finish.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ListFragment);

        // The last row, 25, checks that the back key also returns to the list.
        tap(25);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ListFragment);
    }

    @Test
    public void everyTitleOpensItsOwnDocument() {
        Set<String> titles = new HashSet<>();
        for (int position = 0; position < 26; position++) {
            // Cleared on every round so that only this tap's "title = " lines are collected.
            ShadowLog.clear();
            tap(position);
            ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("title = ")).forEach(log -> titles.add(log.msg));
            // The synchronous pop puts the list back before the next tap looks up R.id.list.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        // The set drops duplicates, so a count of 26 means each position logged a different title.
        assertEquals(26, titles.size());
    }

    /** Serves a PDF made by the test, under a display name. */
    public static class DocumentProvider extends ContentProvider {

        /**
         * The field is static because Robolectric constructs the provider itself; the test writes
         * the file before any query reaches it.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query returns one row with the display name, whatever projection or URI is
            // asked for.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"Outline.pdf"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The URI and mode are ignored; every URI opens the same file read-only.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void resultShowsHandedInDocumentWithItsBookmarks() throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage first = new PDPage();
            PDPage second = new PDPage();
            document.addPage(first);
            document.addPage(second);
            PDOutlineItem intro = new PDOutlineItem();
            intro.setTitle("Intro");
            intro.setDestination(first);
            PDOutlineItem detail = new PDOutlineItem();
            detail.setTitle("Detail");
            detail.setDestination(second);
            // Nesting Detail under Intro makes it a second-level bookmark.
            intro.addLast(detail);
            PDDocumentOutline outline = new PDDocumentOutline();
            outline.addLast(intro);
            document.getDocumentCatalog().setDocumentOutline(outline);
            DocumentProvider.file = File.createTempFile("outline", ".pdf");
            document.save(DocumentProvider.file);
        }
        // The provider is registered under the authority "documents", which the content URI below
        // names.
        Robolectric.setupContentProvider(DocumentProvider.class, "documents");
        tap(3);
        Pdf_sampleFragment viewer = (Pdf_sampleFragment) shown();

        // A cancelled result with null data leaves the asset document in place, still one page.
        viewer.onResult(Activity.RESULT_CANCELED, null);
        assertEquals("Pramuka 1 / 1", activity.getTitle().toString());

        Uri uri = Uri.parse("content://documents/files/7");
        viewer.onResult(Activity.RESULT_OK, new Intent().setData(uri));
        // The test PDF has two pages, so the count changes to 2 while the page stays 1.
        assertEquals("Pramuka 1 / 2", activity.getTitle().toString());
        // Each level of depth adds one dash and pages are zero-based, so Intro gives "- Intro, p
        // 0" and its child gives "-- Detail, p 1".
        assertTrue(logged("- Intro, p 0"));
        assertTrue(logged("-- Detail, p 1"));
        assertEquals("Outline.pdf", viewer.getFileName(uri));
        // No provider serves "nobody", so the name comes out as the URI's last path segment,
        // "x.pdf".
        assertEquals("x.pdf", viewer.getFileName(Uri.parse("content://nobody/files/x.pdf")));
    }
}
