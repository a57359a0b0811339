/*
 * Holds the collaborators of an eh1 subclass, each fixed at construction, and a pattern for HTTP
 * error text.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class gh1 extends eh1 {
  /**
   * Group 1 captures everything after "code: ". For example, "Received error HTTP response code:
   * 503" gives "503".
   */
  public static final Pattern HTTP_ERROR_PATTERN =
      Pattern.compile("Received error HTTP response" + " code: (.*)");
  public final nz1 requestSender;
  public final mg1 errorSink;
  public final p52 clock;
  public final ScheduledExecutorService scheduler;
  public final dj1 retryPolicy;

  public gh1(
      m21 workerParams,
      nz1 requestSender,
      mg1 errorSink,
      p52 clock,
      ScheduledExecutorService scheduler,
      dj1 retryPolicy) {
    super(workerParams);
    this.requestSender = requestSender;
    this.errorSink = errorSink;
    this.clock = clock;
    this.scheduler = scheduler;
    this.retryPolicy = retryPolicy;
  }

}
