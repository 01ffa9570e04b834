/*
 * Immutable broker record; BrokerAdapter shows title and imageRes, and ListFilter matches titles.
 * It is Serializable to fit ItemClickListener's item field.
 */
package ui;

import java.io.Serializable;

public final class BrokerItem implements Serializable {
    public final String title;
    public final int imageRes;
    public final String description;
    public final String subtitle;

    public BrokerItem(String title, String subtitle, String description, int imageRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageRes = imageRes;
    }
}
