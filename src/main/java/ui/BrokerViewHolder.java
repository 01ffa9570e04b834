/*
 * Holds the title and icon views that BrokerAdapter finds once at creation and fills on each bind.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BrokerViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;

    public BrokerViewHolder(View view) {
        super(view);
    }
}
