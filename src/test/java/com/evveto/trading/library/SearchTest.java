/*
 * Robolectric tests of SearchActivity built on BooksTest's static helpers open, view, idle, grid,
 * click and target. The type helper sets the query, runs the looper so filtering and layout
 * finish, then reads titles from the adapter's item list rather than from the visible rows. The
 * full list has 322 books. The list stays hidden and the button bar shows until a query is typed.
 * AdManager is released before each test so no interstitial survives from an earlier one.
 */
package com.evveto.trading.library;

import static com.evveto.trading.library.BooksTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ui.AdManager;
import ui.BrokerAdapter;
import ui.BrokerItem;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void reset() {
        AdManager.release();
    }

    /** Types the query into the SearchView and returns the titles the laid-out list then shows. */
    static List<String> type(Activity search, String query) {
        ((SearchView) view(search, "searchView")).setQuery(query, false);
        // The filtered list is published through posted work, so the adapter is read only after
        // the looper runs.
        idle();
        RecyclerView rv = grid(search);
        List<String> titles = new ArrayList<>();
        // Reading the adapter's items counts every match, including rows laid out off screen.
        for (Object item : ((BrokerAdapter) rv.getAdapter()).items) titles.add(((BrokerItem) item).title);
        return titles;
    }

    // Job 9: typing shows the filtered list instead of the buttons; a result opens its book; the
    // buttons hide the keyboard and open copyright, home, about, or go back.
    @Test
    public void searchFiltersOpensABookAndItsButtonsWork() {
        Activity search = open(SearchActivity.class, null);
        View list = view(search, "broker_RecyclerView"), buttons = view(search, "buttonsContainer");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // The adapter already holds all 322 books while the list is still hidden.
        assertEquals(322, ((RecyclerView) list).getAdapter().getItemCount());
        // Each book opens its own PDF.
        List<?> books = ((BrokerAdapter) ((RecyclerView) list).getAdapter()).items;
        // 322 distinct subtitle values means no two books share one.
        assertEquals(322, books.stream().map(b -> ((BrokerItem) b).subtitle).distinct().count());

        // The query is mixed case and still finds the one title.
        assertEquals(List.of("The Woodchuck and the Possum"), type(search, "woodCHUCK"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, buttons.getVisibility());
        RecyclerView rv = (RecyclerView) list;
        assertEquals("The Woodchuck and the Possum",
                ((TextView) rv.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        // Clicking the first laid-out row opens SelectedBook with that row's item as its "data"
        // extra.
        rv.getChildAt(0).performClick();
        Intent book = shadowOf(search).getNextStartedActivity();
        assertEquals("SelectedBook", target(book));
        assertEquals("The Woodchuck and the Possum", ((BrokerItem) book.getSerializableExtra("data")).title);

        View input = view(search, "search_src_text");
        assertTrue(input.requestFocus());
        // The input is focused and the keyboard shown first, so the keyboard button has something
        // to hide.
        shadowOf(search).setCurrentFocus(input); // Robolectric's Activity.getCurrentFocus reads this
        InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // click returns the next started Intent; null shows that hiding the keyboard starts no
        // screen.
        assertNull(click(search, "ivKeyboard"));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // Each entry is a button name and an expected activity joined by a colon; the button name
        // is the failure message.
        for (String pair : "btnSearchCopyright:CopyrightActivity btnSearchHome:ActivityMain btnSearchAbout:AboutApp".split(" ")) {
            String[] b = pair.split(":");
            assertEquals(b[0], b[1], target(click(search, b[0])));
        }
        assertNull(click(search, "btnBack"));
        assertTrue(search.isFinishing());
    }

    // Rule: the filter matches any case and any part of the title; no match gives an empty list;
    // clearing the query brings all 322 back.
    @Test
    public void filterMatchesAnyCaseAndAnyPart() {
        Activity search = open(SearchActivity.class, null);
        List<String> forex = type(search, "forex");
        // More than 1 and fewer than 322 proves the filter narrows the list without matching
        // nothing or everything.
        assertTrue(forex.size() > 1 && forex.size() < 322);
        for (String title : forex) assertTrue(title, title.toLowerCase().contains("forex"));
        // Another casing gives the same titles in the same order.
        assertEquals(forex, type(search, "FoReX"));
        // A fragment that crosses word boundaries inside the title still matches.
        assertEquals(List.of("The Woodchuck and the Possum"), type(search, "odchuck and the pos"));
        assertEquals(List.of(), type(search, "zzqx"));
        // An empty result also leaves no rows laid out.
        assertEquals(0, grid(search).getChildCount());
        // An empty query brings back the full 322.
        assertEquals(322, type(search, "").size());
    }
}
