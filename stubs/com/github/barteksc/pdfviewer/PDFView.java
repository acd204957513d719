// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer), which no registry
// here serves, with only the members that this app calls. It reads the document with PDFBox and
// reports it to the listeners as the viewer does; drawing pages is the renderer's part, not
// rebuilt here, so the view draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's PDFView is a RelativeLayout that renders pages; this stub is a bare View.
 */
public class PDFView extends View {

    private static final String TAG = PDFView.class.getSimpleName();

    private PdfDocument.Meta documentMeta;
    private List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> getContext().getContentResolver().openInputStream(uri));
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    private interface DocumentSource {
        InputStream open() throws IOException;
    }

    public class Configurator {

        private final DocumentSource documentSource;
        private int defaultPage = 0;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** Annotations, the scroll handle and spacing only change how pages are drawn. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /** Reads the document, then reports it loaded and shown at defaultPage, kept within it. */
        public void load() {
            int pageCount;
            // The library decodes in a background task and calls the listeners later on the main
            // thread. This stub reads the document on the calling thread, so both listeners have
            // already run when load() returns.
            try (InputStream in = documentSource.open(); PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                pageCount = document.getNumberOfPages();
                documentMeta = new Meta(document.getDocumentInformation().getCOSObject());
                tableOfContents = bookmarks(document, document.getDocumentCatalog().getDocumentOutline());
            } catch (IOException e) {
                Log.e(TAG, "load pdf error", e);
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(Math.max(0, Math.min(defaultPage, pageCount - 1)), pageCount);
            }
        }
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDDocument document, PDOutlineNode node) throws IOException {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        if (node == null) {
            return list;
        }
        for (PDOutlineItem item : node.children()) {
            PDPage page = item.findDestinationPage(document);
            Bookmark bookmark = new Bookmark(item.getTitle(), page == null ? -1 : document.getPages().indexOf(page));
            bookmark.getChildren().addAll(bookmarks(document, item));
            list.add(bookmark);
        }
        return list;
    }

    /** PdfDocument's fields are its package's own, so these fill its getters instead. */
    private static class Meta extends PdfDocument.Meta {

        private final COSDictionary info;

        Meta(COSDictionary info) {
            this.info = info;
        }

        @Override
        public String getTitle() {
            return info.getString(COSName.TITLE);
        }

        @Override
        public String getAuthor() {
            return info.getString(COSName.AUTHOR);
        }

        @Override
        public String getSubject() {
            return info.getString(COSName.SUBJECT);
        }

        @Override
        public String getKeywords() {
            return info.getString(COSName.KEYWORDS);
        }

        @Override
        public String getCreator() {
            return info.getString(COSName.CREATOR);
        }

        @Override
        public String getProducer() {
            return info.getString(COSName.PRODUCER);
        }

        @Override
        public String getCreationDate() {
            return info.getString(COSName.CREATION_DATE);
        }

        @Override
        public String getModDate() {
            return info.getString(COSName.MOD_DATE);
        }
    }

    private static class Bookmark extends PdfDocument.Bookmark {

        private final String title;
        private final long pageIdx;

        Bookmark(String title, long pageIdx) {
            this.title = title;
            this.pageIdx = pageIdx;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public long getPageIdx() {
            return pageIdx;
        }
    }
}
