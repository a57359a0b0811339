/*
 * When run, loads the stored HTML string into the owner's WebView as UTF-8 text/html, reading the
 * webView field only at that moment.
 */
package com.google.android.gms.dynamic;

public final class LoadDataRunnable implements Runnable {
    public final WebViewHost owner;
    public final String html;

    public LoadDataRunnable(WebViewHost owner, String html) {
        this.owner = owner;
        this.html = html;
    }

    @Override
    public final void run() {
        WebViewHost owner = this.owner;
        owner.webView.loadData(this.html, "text/html", "UTF-8");
    }
}
