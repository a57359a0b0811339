/*
 * Timeout task for a TimedFuture. If the delegate has already finished, it passes the delegate's
 * result on. Otherwise it fails the future with a FutureTimeoutException and cancels the delegate
 * with interruption. The future field is cleared first, so later runs do nothing.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFutureRunnable<V> implements Runnable {
    public TimedFuture<V> future;

    public TimeoutFutureRunnable(TimedFuture<V> future) {
        this.future = future;
    }

    @Override
    public final void run() {
        TimedFuture<V> inputFuture = this.future;
        if (inputFuture != null) {
            n52<V> delegate = inputFuture.delegate;
            if (delegate != null) {
                this.future = null;
                // The delegate is already done, so the future takes the delegate's own outcome
                // instead of timing out.
                if (delegate.isDone()) {
                    inputFuture.setFuture(delegate);
                } else {
                    try {
                        ScheduledFuture<?> timer = inputFuture.timer;
                        inputFuture.timer = null;
                        String message = "Timed out";
                        String fullMessage;
                        try {
                            if (timer != null) {
                                // The absolute delay is how far the timer is from its scheduled
                                // time, and anything above 10 ms is added to the message. For
                                // example, a delay of -25 gives "Timed out (timeout delayed by 25
                                // ms after scheduled time): " followed by the delegate's text.
                                long delay = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                if (delay > 10L) {
                                    StringBuilder delayBuilder = new StringBuilder(75);
                                    delayBuilder.append("Timed out");
                                    delayBuilder.append(" (timeout delayed by ");
                                    delayBuilder.append(delay);
                                    delayBuilder.append(" ms after scheduled time)");
                                    message = delayBuilder.toString();
                                }
                            }

                            String delegateText = String.valueOf(delegate);
                            StringBuilder builder = new StringBuilder(message.length() + 2 + delegateText.length());
                            builder.append(message);
                            builder.append(": ");
                            builder.append(delegateText);
                            fullMessage = builder.toString();
                        } catch (Throwable e) {
                            // If building the message fails, for example because the delegate's
                            // toString throws, the future still fails with the short message
                            // before the error is rethrown.
                            inputFuture.setException(new FutureTimeoutException(message, null));
                            throw e;
                        }

                        inputFuture.setException(new FutureTimeoutException(fullMessage, null));
                    } finally {
                        // Runs on every path through this branch, including when an error is
                        // rethrown.
                        delegate.cancel(true);
                    }
                }
            }
        }
    }
}
