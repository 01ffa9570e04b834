// Stand-in for the SafeDK SDK (com.safedk); not the real SDK.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {

    private DexBridge() {
    }

    /** Does nothing. */
    public static void appClassOnCreateBefore(Context context) {
    }
}
