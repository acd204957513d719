/*
 * Shows one bundled PDF asset in a PDFView, chosen by the int argument "key" that ListFragment
 * supplies. Keys 0 to 25 each map to a fixed asset file name, and a missing argument means key 0.
 * The same loader setup can also open a PDF from a Uri passed to onResult. Once a load finishes,
 * the document metadata and the bookmark tree are written to the log. After that, each page change
 * stores the page and updates the activity title. The fragment turns on its options menu so that
 * the home item pops the back stack.
 */
package id.drarenex.bukupintarpramukalengkap;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

public class Pdf_sampleFragment extends Fragment implements OnLoadCompleteListener, OnPageChangeListener{

    /**
     * The tag is MainActivity's simple name, so this fragment's log lines appear under that
     * activity's tag.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    public static final int PERMISSION_CODE = 42042;
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    private static final int REQUEST_CODE = 42;
    /**
     * Holds the last zero-based page reported by onPageChanged and is used as defaultPage by the
     * next load; it starts at the first page.
     */
    private Integer pageNumber = 0;
    private PDFView pdfView;
    private String pdfFileName;
    private Uri uri;
    /**
     * Acts only on RESULT_OK: the Intent's data Uri is stored and loaded. Any other result code
     * leaves the current document as it is.
     */
    public void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            uri = data.getData();
            displayFromUri(uri);
        }
    }
    /**
     * This fragment is registered for both the page-change and load-complete callbacks, so
     * onPageChanged and loadComplete run for this document. Pages are separated by a spacing of
     * 10, and load() starts the rendering.
     */
    private void displayFromAsset(String assetFileName) {
        pdfFileName = assetFileName;

        pdfView.fromAsset(assetFileName)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(10)
                .load();
    }
    /**
     * Same configuration as displayFromAsset; only the source differs, and the stored name comes
     * from getFileName.
     */
    private void displayFromUri(Uri uri) {
        pdfFileName = getFileName(uri);

        pdfView.fromUri(uri)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(10)
                .load();
    }
    private ContentResolver getContentResolver() {
        return getActivity().getContentResolver();
    }
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }
    /**
     * Walks the bookmarks depth-first, adding one dash per nesting level. For example, a top
     * bookmark "Intro" at page index 0 with a child "Part" at index 2 logs "- Intro, p 0" and then
     * "-- Part, p 2".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
    /**
     * The framework re-creates fragments through this public no-argument constructor.
     */
    public Pdf_sampleFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pdf_sample, container, false);
        pdfView = view.findViewById(R.id.pdfView);
        pdfView = view.findViewById(R.id.pdfView);
        // Defaults to 0 when no arguments were set, so the first asset in the chain below is
        // shown.
        int i = 0;
        if (getArguments() != null){
            i = getArguments().getInt("key");
        }
        // Maps each key from 0 to 25 to one asset file name. For example, key 14 loads
        // "14.PIONERING.pdf". A key outside that range loads nothing, and the PDFView stays empty.
        if (i == 0){
            String pdfFileName = "1.ABOUT APP.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 1){
            String pdfFileName = "2.MOTTO GERAKAN PRAMUKA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 2){
            String pdfFileName = "3.GERAKAN PRAMUKA, PRAMUKA, KEPRAMUKAAN.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 3){
            String pdfFileName = "4.MAKNA LAMBANG GERAKAN PRAMUKA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 4){
            String pdfFileName = "5.SERAGAM HARIAN PRAMUKA DEWASA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 5){
            String pdfFileName = "6.PENJELASAN UMUM KEPRAMUKAAN.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 6){
            String pdfFileName = "7.TANDA KECAKAPAN UMUM.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 7){
            String pdfFileName = "8.SERAGAM PRAMUKA PENGGALANG.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 8){
            String pdfFileName = "9.TANDA KECAKAPAN PRAMUKA GARUDA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 9){
            String pdfFileName = "10.TANDA KECAKAPAN KHUSUS.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 10){
            String pdfFileName = "11.NAMA SATUAN KARYA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 11){
            String pdfFileName = "11.ORGANISASI GERAKAN PRAMUKA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 12){
            String pdfFileName = "12.ILMU PENGETAHUAN PRAMUKA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 13){
            String pdfFileName = "13.KOMPAS DAN PETA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 14){
            String pdfFileName = "14.PIONERING.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 15){
            String pdfFileName = "15.MENAKSIR.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 16){
            String pdfFileName = "16.SANDI PRAMUKA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 17){
            String pdfFileName = "17.SEMAPHORE.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 18){
            String pdfFileName = "18.BERKEMAH.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 19){
            String pdfFileName = "19.PERTOLONGAN PERTAMA.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 20){
            String pdfFileName = "20.TANDA-TANDA ALAM.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 21){
            String pdfFileName = "21.PERMAINAN KIM BADEN POWELL.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 22){
            String pdfFileName = "22.ANGGARAN DASAR 2019.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 23){
            String pdfFileName = "23.ANGGARAN RUMAH TANGGA 2019.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 24){
            String pdfFileName = "24.MACAM SANDI LENGKAP.pdf";
            displayFromAsset(pdfFileName);
        }
        else if (i == 25) {
            String pdfFileName = "25.SCOUTING FOR BOYS.pdf";
            displayFromAsset(pdfFileName);
        }
        // Without this call the fragment does not receive onOptionsItemSelected, so the home
        // handling below would never run.
        setHasOptionsMenu(true);
        return view;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops the back stack and returns to the list that ListFragment pushed. The item
        // still goes on to super, and its result is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based, while the title is one-based. For example, page 0 of 12 shows
        // "Pramuka 1 / 12".
        pageNumber = page;
        getActivity().setTitle(String.format("%s %s / %s", "Pramuka", page + 1, pageCount));
    }
}
