package viewer;

import com.github.barteksc.pdfviewer.PDFView;

import callbacks.MultiHandler;

import java.io.InputStream;

/**
 * Hands a document source's stream to the PDF view; the view calls loadCallback back with the page
 * count once the document is read.
 */
public final class PdfLoader {

    public final PDFView pdfView;
    public final MultiHandler source;
    public MultiHandler loadCallback;

    public PdfLoader(PDFView pdfView, MultiHandler source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    /**
     * Assign loadCallback before calling this. It is read here, and without it no page count is
     * reported back.
     */
    public final void load() {
        // The source's subject is the stream, which may be null.
        pdfView.fromStream((InputStream) source.subject).onLoad(loadCallback).load();
    }
}
