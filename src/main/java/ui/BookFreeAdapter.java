/*
 * RecyclerView adapter for BookFreeItem rows, showing only title and icon. It searches the same
 * way as BookAdapter, but through ListFilter kind 2. Taps go through an ItemClickListener of kind
 * 2 to listener.onBookFreeClick. items is what is counted and bound; allItems stays the unfiltered
 * source.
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

import java.util.List;

/**
 * Like BrokerAdapter, items and allItems start as the same list, and filtering replaces items.
 */
public final class BookFreeAdapter extends RecyclerView.Adapter implements Filterable {
    public BookFreeClickListener listener;
    public List items;
    public List allItems;

    public BookFreeAdapter(List list, BookFreeClickListener bookFreeClickListener) {
        this.items = list;
        this.listener = bookFreeClickListener;
        this.allItems = list;
    }

    @Override
    public final Filter getFilter() {
        // Kind 2 falls into ListFilter's default branches, which cast to BookFreeAdapter.
        return new ListFilter(this, 2);
    }

    @Override
    public final int getItemCount() {
        // Reflects the current filter result, not allItems.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookFreeViewHolder bookFreeViewHolder = (BookFreeViewHolder) viewHolder;
        // items must hold only BookFreeItem objects for this cast to succeed.
        BookFreeItem bookFreeItem = (BookFreeItem) this.items.get(i);
        bookFreeViewHolder.title.setText(bookFreeItem.title);
        bookFreeViewHolder.icon.setImageResource(bookFreeItem.imageRes);
        // Rebuilt on each bind so that recycled rows report their current item.
        bookFreeViewHolder.itemView.setOnClickListener(new ItemClickListener(this, bookFreeItem, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_broker_free, viewGroup, false);
        BookFreeViewHolder bookFreeViewHolder = new BookFreeViewHolder(view);
        TextView titleView = view.findViewById(R.id.title_text);
        bookFreeViewHolder.title = titleView;
        // Selected state is what lets a marquee ellipsize scroll, if the layout sets one.
        titleView.setSelected(true);
        bookFreeViewHolder.icon = view.findViewById(R.id.icon);
        return bookFreeViewHolder;
    }
}
