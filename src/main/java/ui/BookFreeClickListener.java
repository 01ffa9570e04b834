/*
 * Receives the BookFreeItem of a tapped BookFreeAdapter row, through ItemClickListener.
 */
package ui;

public interface BookFreeClickListener {
    void onBookFreeClick(BookFreeItem item);
}
