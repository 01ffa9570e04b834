package ui;

import java.io.Serializable;

/**
 * Serializable, like BookItem. Title is displayed and filtered, so it must be non-null.
 */
public final class BookFreeItem implements Serializable {
    public final String title;
    public final String pdfUrl;
    public final String detailsUrl;
    public final String bookUrl;
    public final int imageRes;

    /**
     * Nothing is validated. The test sends this item between screens as a Serializable intent
     * extra, so every field must serialize.
     */
    public BookFreeItem(String title, String pdfUrl, String detailsUrl, String bookUrl, int imageRes) {
        this.title = title;
        this.pdfUrl = pdfUrl;
        this.detailsUrl = detailsUrl;
        this.bookUrl = bookUrl;
        this.imageRes = imageRes;
    }
}
