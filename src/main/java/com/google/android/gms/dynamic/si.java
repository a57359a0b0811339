/*
 * Reports a failed HTTP request as an IOException with no cause; status 404 gives "Http request
 * failed with status code: 404".
 */
package com.google.android.gms.dynamic;

import java.io.IOException;

public final class si extends IOException {
    public si(int statusCode) {
        super("Http request failed with status code: ".concat(String.valueOf(statusCode)), null);
    }

    public si(String message) {
        super(message, null);
    }

    public si(String message, int statusCode) {
        super(message, null);
    }
}
