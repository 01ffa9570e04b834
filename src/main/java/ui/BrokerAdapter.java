/*
 * RecyclerView adapter for BrokerItem rows, showing title and icon. Titles are searched through
 * ListFilter kind 0. allItems is fixed at construction and is the filter's source; items is
 * replaced by each published result. Taps reach listener.onBrokerClick through an
 * ItemClickListener of kind 0.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evveto.trading.library.R;

import java.util.ArrayList;
import java.util.List;

public final class BrokerAdapter extends RecyclerView.Adapter implements Filterable {
    public final BrokerClickListener listener;
    public final List allItems;
    /**
     * The empty list from this initializer is replaced at once by the constructor, so items and
     * allItems start as the same list.
     */
    public List items = new ArrayList();

    public BrokerAdapter(List list, BrokerClickListener brokerClickListener) {
        this.items = list;
        this.listener = brokerClickListener;
        this.allItems = list;
    }

    @Override
    public final Filter getFilter() {
        // Kind 0 selects the BrokerAdapter branches of ListFilter.
        return new ListFilter(this, 0);
    }

    @Override
    public final int getItemCount() {
        // Counts the filtered list, so a query with no matches gives 0 rows.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BrokerViewHolder brokerViewHolder = (BrokerViewHolder) viewHolder;
        // items must hold only BrokerItem objects.
        BrokerItem brokerItem = (BrokerItem) this.items.get(i);
        brokerViewHolder.title.setText(brokerItem.title);
        brokerViewHolder.icon.setImageResource(brokerItem.imageRes);
        // Created per bind so that a recycled holder reports the broker now shown.
        brokerViewHolder.itemView.setOnClickListener(new ItemClickListener(this, brokerItem, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_broker_card, viewGroup, false);
        BrokerViewHolder brokerViewHolder = new BrokerViewHolder(view);
        TextView titleView = view.findViewById(R.id.title_text);
        brokerViewHolder.title = titleView;
        // Selected state lets a marquee ellipsize scroll, if the layout uses one.
        titleView.setSelected(true);
        brokerViewHolder.icon = view.findViewById(R.id.icon);
        return brokerViewHolder;
    }
}
