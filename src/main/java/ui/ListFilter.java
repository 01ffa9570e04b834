/*
 * Title search shared by the three list adapters; kind selects the adapter type: 0 BrokerAdapter,
 * 1 BookAdapter, anything else BookFreeAdapter. performFiltering, which Filter runs off the UI
 * thread, reads allItems and returns either the matching items or allItems itself. publishResults,
 * on the UI thread, stores that list in the adapter's items and refreshes the view. allItems is
 * never changed here, so clearing the query restores the full list.
 */
package ui;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter extends Filter {
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public ListFilter(RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.kind) {
            case 0: {
                // values is whatever performFiltering returned: either a new ArrayList of matches
                // or allItems itself, in which case items and allItems are again the same object.
                List list = (List<BrokerItem>) filterResults.values;
                BrokerAdapter brokerAdapter = (BrokerAdapter) this.adapter;
                brokerAdapter.items = list;
                // Redraws every row, since the new list may differ from the old one in any way.
                brokerAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                List list = (List<BookItem>) filterResults.values;
                BookAdapter bookAdapter = (BookAdapter) this.adapter;
                bookAdapter.items = list;
                bookAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                List list = (List<BookFreeItem>) filterResults.values;
                BookFreeAdapter bookFreeAdapter = (BookFreeAdapter) this.adapter;
                bookFreeAdapter.items = list;
                bookFreeAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.kind) {
            case 0: {
                Filter.FilterResults results = new Filter.FilterResults();
                BrokerAdapter brokerAdapter = (BrokerAdapter) this.adapter;
                // A null or empty query skips matching and publishes the full list.
                if (charSequence != null && charSequence.length() != 0) {
                    // Both the query and each title are lowercased the same way, so matching
                    // ignores case. Example: query "FOR" becomes "for", which is found in "forex
                    // basics", lowercased from the title "Forex Basics".
                    String query = charSequence.toString().toLowerCase();
                    ArrayList matches = new ArrayList();
                    // Scanning allItems in order keeps matches in their original order; titles
                    // must be non-null here.
                    for (BrokerItem brokerItem : (List<BrokerItem>) brokerAdapter.allItems) {
                        if (brokerItem.title.toLowerCase().contains(query)) {
                            matches.add(brokerItem);
                        }
                    }
                    // count is kept equal to the size of the list in values.
                    results.values = matches;
                    results.count = matches.size();
                } else {
                    List all = brokerAdapter.allItems;
                    results.values = all;
                    results.count = all.size();
                }
                return results;
            }
            case 1: {
                // Same steps as kind 0, applied to BookAdapter and BookItem titles.
                Filter.FilterResults results = new Filter.FilterResults();
                BookAdapter bookAdapter = (BookAdapter) this.adapter;
                if (charSequence != null && charSequence.length() != 0) {
                    String query = charSequence.toString().toLowerCase();
                    ArrayList matches = new ArrayList();
                    for (BookItem bookItem : (List<BookItem>) bookAdapter.allItems) {
                        if (bookItem.title.toLowerCase().contains(query)) {
                            matches.add(bookItem);
                        }
                    }
                    results.values = matches;
                    results.count = matches.size();
                } else {
                    List all = bookAdapter.allItems;
                    results.values = all;
                    results.count = all.size();
                }
                return results;
            }
            default: {
                // Same steps for BookFreeAdapter, reached for any kind other than 0 or 1.
                Filter.FilterResults results = new Filter.FilterResults();
                BookFreeAdapter bookFreeAdapter = (BookFreeAdapter) this.adapter;
                if (charSequence != null && charSequence.length() != 0) {
                    String query = charSequence.toString().toLowerCase();
                    ArrayList matches = new ArrayList();
                    for (BookFreeItem bookFreeItem : (List<BookFreeItem>) bookFreeAdapter.allItems) {
                        if (bookFreeItem.title.toLowerCase().contains(query)) {
                            matches.add(bookFreeItem);
                        }
                    }
                    results.values = matches;
                    results.count = matches.size();
                } else {
                    List all = bookFreeAdapter.allItems;
                    results.values = all;
                    results.count = all.size();
                }
                return results;
            }
        }
    }
}
