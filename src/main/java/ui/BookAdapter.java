/*
 * RecyclerView adapter for BookItem rows with title search. items is what is counted and bound;
 * allItems is the source that ListFilter kind 1 searches. Publishing a result swaps items and
 * redraws the list. Each bound row gets an ItemClickListener of kind 1, which passes its BookItem
 * to listener.onBookClick.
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
public final class BookAdapter extends RecyclerView.Adapter implements Filterable {
    public BookClickListener listener;
    public List items;
    public List allItems;

    public BookAdapter(List list, BookClickListener bookClickListener) {
        this.items = list;
        this.listener = bookClickListener;
        this.allItems = list;
    }

    @Override
    public final Filter getFilter() {
        // A new filter on each call; kind 1 selects the BookAdapter branches, and any other kind
        // would fail its cast to this adapter.
        return new ListFilter(this, 1);
    }

    @Override
    public final int getItemCount() {
        // Follows the filtered list: with 10 books and a query matching 2 titles, this returns 2.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookViewHolder bookViewHolder = (BookViewHolder) viewHolder;
        // items must hold only BookItem objects, or this cast throws.
        BookItem bookItem = (BookItem) this.items.get(i);
        bookViewHolder.title.setText(bookItem.title);
        bookViewHolder.subtitle.setText(bookItem.subtitle);
        bookViewHolder.icon.setImageResource(bookItem.imageRes);
        // Set on every bind because holders are recycled, so a tap reports the item bound at that
        // moment.
        bookViewHolder.itemView.setOnClickListener(new ItemClickListener(this, bookItem, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_broker_book, viewGroup, false);
        BookViewHolder bookViewHolder = new BookViewHolder(view);
        TextView titleView = view.findViewById(R.id.book_title_text);
        bookViewHolder.title = titleView;
        // A selected TextView is what lets a marquee ellipsize run, if the layout uses one.
        titleView.setSelected(true);
        bookViewHolder.subtitle = view.findViewById(R.id.subtitle_text);
        bookViewHolder.icon = view.findViewById(R.id.book_icon);
        return bookViewHolder;
    }
}
