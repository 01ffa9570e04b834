/*
 * One click handler for all three list adapters. kind 0 calls BrokerAdapter's onBrokerClick, 1
 * calls BookAdapter's onBookClick, and any other value calls BookFreeAdapter's onBookFreeClick.
 * The adapter and item must match kind, or the casts throw. The listener is read at click time, so
 * replacing a Book adapter's listener also changes rows that are already bound.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Serializable item;
    public final int kind;

    public ItemClickListener(RecyclerView.Adapter adapter, Serializable serializable, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.item = serializable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BrokerAdapter) this.adapter).listener.onBrokerClick((BrokerItem) this.item);
                return;
            case 1:
                ((BookAdapter) this.adapter).listener.onBookClick((BookItem) this.item);
                return;
            default:
                ((BookFreeAdapter) this.adapter).listener.onBookFreeClick((BookFreeItem) this.item);
                return;
        }
    }
}
