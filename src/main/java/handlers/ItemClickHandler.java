/*
 * Routes a tapped list item back to the screen that hosts the list. The mode is fixed when the
 * handler is built and decides which activity class the stored activity is cast to. onBrokerClick
 * switches on the mode, while the other two listener methods each cast to one fixed class whatever
 * the mode is. Because of this, one class can serve every book list, the premium list and the
 * sponsored list.
 */
package handlers;

import android.app.Activity;

import com.evveto.trading.library.BooksAdvancedForexTrading;
import com.evveto.trading.library.BooksMarketTradingPsychology;
import com.evveto.trading.library.BooksMixArabic;
import com.evveto.trading.library.BooksMixFrench;
import com.evveto.trading.library.BooksMoneyManagement;
import com.evveto.trading.library.BooksTechnicalAnalysisIndicators;
import com.evveto.trading.library.BooksTradingStrategies;
import com.evveto.trading.library.PremiumBooks;
import com.evveto.trading.library.SearchActivity;
import com.evveto.trading.library.SponsoredApps;

import ui.BookClickListener;
import ui.BookFreeClickListener;
import ui.BookFreeItem;
import ui.BookItem;
import ui.BrokerClickListener;
import ui.BrokerItem;

/**
 * Forwards a tapped item to the click method of the screen that the mode names. A mode that does
 * not match the activity's class throws ClassCastException.
 */
public final class ItemClickHandler implements BrokerClickListener, BookClickListener, BookFreeClickListener {

    /**
     * 4, 8, 9, 10, 13, 14 and 15 are book lists, 17 (and any other value) is SearchActivity; 16 is
     * PremiumBooks and 18 SponsoredApps, which use the other two listener types.
     */
    public final int mode;
    /**
     * The activity is kept as a plain Activity and cast on each call, so a wrong pairing of mode
     * and activity fails only at the first tap, not when the handler is built.
     */
    public final Activity activity;

    /**
     * Nothing here checks that the mode fits the activity passed in.
     */
    public ItemClickHandler(Activity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onBrokerClick(BrokerItem item) {
        // Unlisted modes fall through to SearchActivity. For example, mode 16 reaching this method
        // would cast a PremiumBooks to SearchActivity and throw.
        switch (mode) {
            case 4:
                ((BooksAdvancedForexTrading) activity).onBrokerClick(item);
                return;
            case 8:
                ((BooksMarketTradingPsychology) activity).onBrokerClick(item);
                return;
            case 9:
                ((BooksMixArabic) activity).onBrokerClick(item);
                return;
            case 10:
                ((BooksMixFrench) activity).onBrokerClick(item);
                return;
            case 13:
                ((BooksMoneyManagement) activity).onBrokerClick(item);
                return;
            case 14:
                ((BooksTechnicalAnalysisIndicators) activity).onBrokerClick(item);
                return;
            case 15:
                ((BooksTradingStrategies) activity).onBrokerClick(item);
                return;
            default:
                ((SearchActivity) activity).onBrokerClick(item);
                return;
        }
    }

    // Mode 18.
    @Override
    public final void onBookClick(BookItem item) {
        ((SponsoredApps) activity).onBookClick(item);
    }

    // Mode 16.
    @Override
    public final void onBookFreeClick(BookFreeItem item) {
        ((PremiumBooks) activity).onBookFreeClick(item);
    }
}
