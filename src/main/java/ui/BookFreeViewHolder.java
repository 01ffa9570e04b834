/*
 * Holds the title and icon views that BookFreeAdapter looks up once in onCreateViewHolder and
 * fills on each bind.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BookFreeViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;

    public BookFreeViewHolder(View view) {
        super(view);
    }
}
