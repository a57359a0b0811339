/*
 * Loops on the running thread, casting each item from b.c.remove() to rj.b and passing it to b.a
 * until b.e becomes true. An interrupt only re-sets the thread's interrupt flag, so b.e alone ends
 * the loop.
 */
package com.google.android.gms.dynamic;

public class sj implements Runnable {
    public final rj b;

    public sj(rj queue) {
        super();
        this.b = queue;
    }

    @Override
    public void run() {
        while (!b.e) {
            try {
                b.a((rj.b) b.c.remove());
            }
            catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
