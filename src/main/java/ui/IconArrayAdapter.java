/*
 * Spinner adapter that shows an icon beside each label. getView draws the closed spinner's chosen
 * row from item_spinner_selected. getDropDownView draws each row of the open list from
 * item_spinner_dropdown. Both inflate only when convertView is null, and otherwise refill the
 * recycled view from the IconItem at that position.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evveto.trading.library.R;

import java.util.List;

// Custom ArrayAdapter to show icons and text
public final class IconArrayAdapter extends ArrayAdapter<IconItem> {

    public IconArrayAdapter(Context context, int resource, List<IconItem> objects) {
        // The resource id goes to ArrayAdapter, but both overrides inflate their own layouts
        // instead.
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_dropdown, parent, false);
        }
        IconItem item = getItem(position);
        ImageView imageView = convertView.findViewById(R.id.spinner_item_icon);
        TextView textView = convertView.findViewById(R.id.spinner_item_text);

        // With a null item, a recycled view keeps whatever icon and text it showed before.
        if (item != null) {
            imageView.setImageResource(item.iconRes);
            textView.setText(item.label);
        }
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating only without a recycled view keeps the spinner from building a new layout on
        // every redraw.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_selected, parent, false);
        }
        IconItem item = getItem(position);
        ImageView imageView = convertView.findViewById(R.id.spinner_selected_icon);
        TextView textView = convertView.findViewById(R.id.spinner_selected_text);

        if (item != null) {
            imageView.setImageResource(item.iconRes);
            textView.setText(item.label);
        }
        return convertView;
    }
}
