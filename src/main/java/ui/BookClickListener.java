/*
 * Receives the BookItem of a tapped BookAdapter row, through ItemClickListener.
 */
package ui;

public interface BookClickListener {
    void onBookClick(BookItem item);
}
