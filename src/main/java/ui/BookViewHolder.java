/*
 * Holds the title, subtitle and icon views that BookAdapter finds once at creation and refills on
 * each bind.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;

    public BookViewHolder(View view) {
        super(view);
    }
}
