package ui;

import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SearchView;

import com.evveto.trading.library.SearchActivity;

/**
 * Filters the broker list live as the user types in the search view.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchActivity activity;
    /**
     * One filter serves every keystroke, so a newer query replaces a pending one. The activity's
     * adapter must be set before this listener is made.
     */
    public final Filter filter;

    public SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
        this.filter = activity.booksAdapter.getFilter();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Any text change, including clearing the query, shows the result list and hides the other
        // container.
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.container.setVisibility(View.GONE);
        // Filtering runs asynchronously and publishes its results to the adapter.
        filter.filter(newText);
        // Returning false lets the search view run its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Submit is not handled, because results already follow every keystroke.
        return false;
    }
}
