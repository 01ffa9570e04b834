// Stand-in for the PDF viewer com.github.barteksc.pdfviewer (AndroidPdfViewer); not the real library.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
