/*
 * Clickable, black, underlined text span that opens ComparingBrokers from the activity it was
 * built with. index names that activity's type: 0 ActivityMain, 1 ReviewAVATrade, 2 ReviewFXTM, 3
 * ReviewXM, 4 SelectedBook, and any other value SelectedBookFree. Both onClick and updateDrawState
 * cast the activity by index. An index that does not match the activity's real class throws
 * ClassCastException when the span is drawn or tapped.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evveto.trading.library.ActivityMain;
import com.evveto.trading.library.ComparingBrokers;
import com.evveto.trading.library.R;
import com.evveto.trading.library.ReviewAVATrade;
import com.evveto.trading.library.ReviewFXTM;
import com.evveto.trading.library.ReviewXM;
import com.evveto.trading.library.SelectedBook;
import com.evveto.trading.library.SelectedBookFree;
import com.safedk.android.utils.Logger;

public final class BrokerLinkSpan extends ClickableSpan {
    public final AppCompatActivity activity;
    /**
     * Chooses the cast in both switches; it must match the runtime class of activity.
     */
    public final int index;

    public BrokerLinkSpan(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every branch starts the same ComparingBrokers intent; only the cast differs. Example:
        // index 2 requires a ReviewFXTM, and the intent is built with it as context.
        switch (this.index) {
            case 0:
                ActivityMain activityMain = (ActivityMain) this.activity;
                startContextActivity(activityMain, new Intent(activityMain, ComparingBrokers.class));
                return;
            case 1:
                ReviewAVATrade reviewAVATrade = (ReviewAVATrade) this.activity;
                startContextActivity(reviewAVATrade, new Intent(reviewAVATrade, ComparingBrokers.class));
                return;
            case 2:
                ReviewFXTM reviewFXTM = (ReviewFXTM) this.activity;
                startContextActivity(reviewFXTM, new Intent(reviewFXTM, ComparingBrokers.class));
                return;
            case 3:
                ReviewXM reviewXM = (ReviewXM) this.activity;
                startContextActivity(reviewXM, new Intent(reviewXM, ComparingBrokers.class));
                return;
            case 4:
                SelectedBook selectedBook = (SelectedBook) this.activity;
                startContextActivity(selectedBook, new Intent(selectedBook, ComparingBrokers.class));
                return;
            default:
                SelectedBookFree selectedBookFree = (SelectedBookFree) this.activity;
                startContextActivity(selectedBookFree, new Intent(selectedBookFree, ComparingBrokers.class));
                return;
        }
    }

    /**
     * Logs a fixed line, then starts the intent from the given context; a null intent is ignored.
     * Failures from startActivity propagate to onClick.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Each branch first lets ClickableSpan apply its default link styling, then overrides the
        // color with R.color.black and keeps the underline.
        switch (this.index) {
            case 0:
                super.updateDrawState(textPaint);
                textPaint.setColor(((ActivityMain) this.activity).getResources().getColor(R.color.black));
                textPaint.setUnderlineText(true);
                return;
            case 1:
                super.updateDrawState(textPaint);
                textPaint.setColor(((ReviewAVATrade) this.activity).getResources().getColor(R.color.black));
                textPaint.setUnderlineText(true);
                return;
            case 2:
                super.updateDrawState(textPaint);
                textPaint.setColor(((ReviewFXTM) this.activity).getResources().getColor(R.color.black));
                textPaint.setUnderlineText(true);
                return;
            case 3:
                super.updateDrawState(textPaint);
                textPaint.setColor(((ReviewXM) this.activity).getResources().getColor(R.color.black));
                textPaint.setUnderlineText(true);
                return;
            case 4:
                super.updateDrawState(textPaint);
                textPaint.setColor(((SelectedBook) this.activity).getResources().getColor(R.color.black));
                textPaint.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(((SelectedBookFree) this.activity).getResources().getColor(R.color.black));
                textPaint.setUnderlineText(true);
                return;
        }
    }
}
