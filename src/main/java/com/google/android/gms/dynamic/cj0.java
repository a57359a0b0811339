package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/**
 * Dialog click listener that passes its message to the handler.
 */
public final class cj0 implements DialogInterface.OnClickListener {
  public final xi0 b;
  public final String c;

  public cj0(xi0 handler, String message) {
    this.b = handler;
    this.c = message;
  }

  /**
   * Which button was pressed is ignored, so every click passes the same message.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.b.a(c);
  }
}
