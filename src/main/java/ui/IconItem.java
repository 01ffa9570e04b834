package ui;

// Data model for each item
public final class IconItem {
    /**
     * Shown as the text next to the icon.
     */
    public final String label;
    /**
     * Drawable resource id passed to setImageResource.
     */
    public final int iconRes;

    public IconItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
