/*
 * Downloads a PDF over HTTP in the background and passes it to a PDF viewer on the UI thread.
 * doInBackground opens the URL given as its first argument and returns a buffered stream only on
 * HTTP 200, otherwise null. onPostExecute picks the reading activity by mode, sets the stream as
 * the subject of a MultiHandler source, and starts a PdfLoader on that activity's PDFView.
 */
package ui;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.MultiHandler;
import viewer.PdfLoader;

import com.evveto.trading.library.ReadingActivity;
import com.evveto.trading.library.ReadingActivityPremium;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ContentLoadTask extends AsyncTask<String, Void, InputStream> {

    /**
     * 0 means activity is a ReadingActivity, and any other value means ReadingActivityPremium.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public ContentLoadTask(AppCompatActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final InputStream doInBackground(String... strings) {
        // The mode does not change the download, because every value takes the single default
        // branch.
        switch (mode) {
            default:
                InputStream inputStream = null;
                int responseCode = 0;
                try {
                    // Open a connection to the stream
                    URL url = new URL(strings[0]);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    // getResponseCode sends the request. A network failure throws IOException here
                    // and lands in the catch, which leaves the result null.
                    responseCode = urlConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    } else {
                        // Any status other than 200 closes the connection and returns null, so the
                        // viewer receives no stream.
                        urlConnection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // On 200 the connection stays open, so the stream can be read by the PDF viewer.
                return inputStream;
        }
    }

    @Override
    public final void onPostExecute(InputStream in) {
        PDFView pdfView;
        switch (mode) {
            case 0:
                pdfView = ((ReadingActivity) activity).pdfView;
                // A null stream from a failed download is passed on unchanged, and the loader is
                // still started with it.
                MultiHandler source = new MultiHandler(9);
                source.subject = in;
                PdfLoader loader = new PdfLoader(pdfView, source);
                loader.loadCallback = new MultiHandler(this, 6);
                loader.load();
                return;
            default:
                pdfView = ((ReadingActivityPremium) activity).pdfView;
                MultiHandler premiumSource = new MultiHandler(9);
                premiumSource.subject = in;
                PdfLoader premiumLoader = new PdfLoader(pdfView, premiumSource);
                premiumLoader.loadCallback = new MultiHandler(this, 7);
                premiumLoader.load();
                return;
        }

    }
}
