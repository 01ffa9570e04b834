/*
 * Immutable book record; BookAdapter shows title, subtitle and imageRes, and ListFilter matches
 * titles. It is Serializable so it fits ItemClickListener's item field.
 */
package ui;

import java.io.Serializable;

public final class BookItem implements Serializable {
    public final String title;
    public final int imageRes;
    public final String description;
    public final String subtitle;

    public BookItem(String title, String subtitle, String description, int imageRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageRes = imageRes;
    }
}
