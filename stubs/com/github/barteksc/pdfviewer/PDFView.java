// Stand-in for the PDF viewer com.github.barteksc.pdfviewer (AndroidPdfViewer); not the real library.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws no pages. load() reads the stream with Apache PDFBox and reports the page count to the
 * load-complete listener on the main looper. No stream, or a document that fails to parse,
 * reports nothing.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream in) {
        return new Configurator(in);
    }

    public class Configurator {
        private final InputStream in;
        private OnLoadCompleteListener onLoadCompleteListener;

        Configurator(InputStream in) {
            this.in = in;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public void load() {
            if (in == null) {
                return;
            }
            final int pages;
            // Parses on the calling thread, unlike the library, which loads in the background;
            // keep large files off the main thread.
            try (InputStream stream = in; PDDocument document = Loader.loadPDF(stream.readAllBytes())) {
                pages = document.getNumberOfPages();
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "Could not read the PDF document", e);
                return;
            }
            final OnLoadCompleteListener l = onLoadCompleteListener;
            if (l != null) {
                new Handler(Looper.getMainLooper()).post(() -> l.loadComplete(pages));
            }
        }
    }
}
