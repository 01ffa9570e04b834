// Stand-in for the Meta Audience Network SDK (com.facebook.ads); not the real SDK.
package com.facebook.ads;

/** Any ad object; passed back to listeners. */
public interface Ad {
}
