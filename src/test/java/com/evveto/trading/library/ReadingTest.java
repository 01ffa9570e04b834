package com.evveto.trading.library;

import static com.evveto.trading.library.BooksTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import ui.BrokerItem;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    HttpServer server;
    /**
     * Counts every request, found or not, so read can require exactly one fetch.
     */
    final AtomicInteger requests = new AtomicInteger();

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/book.pdf");
            // A length of -1 sends headers with no body; 0 would start a chunked body instead.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? pdf.size() : -1);
            if (found) exchange.getResponseBody().write(pdf.toByteArray());
            exchange.close();
        });
        server.start();
        // The AsyncTask's background work runs on the calling thread; its result still comes on the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    Activity read(String path) {
        // The URL goes in the item's second field, which the reading screen fetches.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        Activity reading = open(ReadingActivity.class, new BrokerItem("Book", url, "file:///android_asset/x.html", 0));
        // Delivers the task's result, which is still posted to the main looper.
        idle();
        assertEquals(1, requests.get());
        return reading;
    }

    // Job 11: the book's PDF is fetched over HTTP and handed to the viewer, which hides the spinner
    // once the document is read; the window is secure.
    @Test
    public void readingFetchesThePdfAndHidesTheSpinnerInASecureWindow() {
        Activity reading = read("/book.pdf");
        assertEquals(View.GONE, view(reading, "html_Loader").getVisibility());
        assertTrue((reading.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    // Rule: a non-200 fetch gives the viewer nothing, so the spinner stays.
    @Test
    public void failedFetchLeavesTheSpinner() {
        assertEquals(View.VISIBLE, view(read("/missing.pdf"), "html_Loader").getVisibility());
    }
}
