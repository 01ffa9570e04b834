package ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.AdError;
import com.safedk.android.utils.Logger;

/**
 * Static helpers shared by the screens: starting a screen and logging an ad error.
 */
public abstract class ScreenHelpers {

    // Starts the given screen with a plain explicit intent.
    public static void startScreen(Activity activity, Class cls) {
        // This log line only records the call; the start below does not depend on it.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        activity.startActivity(new Intent(activity, cls));
    }

    // Appends the SDK's error message to the given prefix and logs it at error level.
    public static void logAdError(AdError adError, StringBuilder message, String tag) {
        // The caller's builder is changed in place, so it holds the full message afterwards.
        message.append(adError.getErrorMessage());
        Log.e(tag, message.toString());
    }
}
