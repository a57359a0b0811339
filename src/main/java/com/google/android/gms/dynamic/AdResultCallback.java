/*
 * Records ad load status codes in the monitor, only while the status-code reporting flag is on.
 * Successes record the response's code and sub-code, and failures try to parse one code from the
 * exception message.
 */
package com.google.android.gms.dynamic;

import java.util.regex.Matcher;

public final class AdResultCallback implements AsyncResultCallback {
    public final AdRequestMonitor monitor;

    public AdResultCallback(AdRequestMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onSuccess(Object obj) {
        AdLoadResult result = (AdLoadResult) obj;
        if (ax2.i.f.a(FlagDefinitions.STATUS_CODE_REPORTING).booleanValue()) {
            this.monitor.statusCodes.record(result.response.details.code);
            this.monitor.statusCodes.record(result.response.details.subCode);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        if (ax2.i.f.a(FlagDefinitions.STATUS_CODE_REPORTING).booleanValue()) {
            String message = th.getMessage();
            // A failure without a message records nothing.
            if (message == null) {
                return;
            }
            Matcher matcher = AdRequestMonitor.ERROR_CODE_PATTERN.matcher(message);
            // matches() needs the whole message to fit the pattern, not just part of it; capture
            // group 1 is then parsed as the code.
            if (matcher.matches()) {
                this.monitor.statusCodes.record(Integer.parseInt(matcher.group(1)));
            }
        }
    }
}
