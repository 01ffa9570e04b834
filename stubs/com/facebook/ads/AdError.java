// Stand-in for the Meta Audience Network SDK (com.facebook.ads); not the real SDK.
package com.facebook.ads;

public class AdError {
    private String errorMessage;

    /**
     * Always null in this stub, unlike SDK errors.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
