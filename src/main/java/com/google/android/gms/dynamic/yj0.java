package com.google.android.gms.dynamic;

/**
 * GET request for url that logs the response through sk0 and passes it on through the fl0 held in
 * o.
 */
public final class yj0 extends bt2 {

  public final sk0 p;

  public final fl0<lr2> o;

  public yj0(String url,
      fl0<lr2> o) {
    // Method 0 with an xj0 built from o as the third argument.
    super(0, url, new xj0(o));
    this.o = o;
    this.p = new sk0(null);
    // Records the url and GET method on the logger when the request is built.
    this.p.a(url, "GET", null, null);
  }

  @Override
  public final v03<lr2> a(lr2 input) {
    // Pairs the response with ig.a(input) in a v03.
    return new v03<>(input, ig.a(input));
  }

  @Override
  public final void a(Object result) {
    lr2 response = (lr2) result;
    this.p.a(response.c, response.a);
    sk0 logger = this.p;
    byte[] body = response.b;
    // The body is logged only when sk0.a() is true and the response has a body.
    if (sk0.a() && body != null) {
      logger.a(body);
    }

    fl0.a(this.o.b.a(response));
  }
}
