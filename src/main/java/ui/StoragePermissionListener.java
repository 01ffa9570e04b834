/*
 * Dialog button listener that asks the system to grant DownloadActivity write access to external
 * storage.
 */
package ui;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.evveto.trading.library.DownloadActivity;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {

    public final DownloadActivity activity;

    public StoragePermissionListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The answer arrives later in the activity's permission-result callback under request code
        // 1.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }
}
