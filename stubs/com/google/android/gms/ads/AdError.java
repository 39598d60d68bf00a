/*
 * Stand-in for Google Mobile Ads (the ad service, not served here): only the members that the
 * project calls. It answers later on the main looper, never inside the call; a request whose ad unit
 * ID is empty fails as invalid, any other loads.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return code + ": " + message;
    }
}
