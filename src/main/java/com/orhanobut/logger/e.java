package com.orhanobut.logger;

import android.util.Log;

/**
 * The printer behind d: keeps one tag and writes each message to the Android log under it.
 */
final class e implements f {

  private String tag;

  @Override public g a(String tag) {
    this.tag = tag;
    return new g();
  }

  @Override public void a(Throwable t, String msg, Object... args) {
    Log.e(tag, args.length == 0 ? msg : String.format(msg, args), t);
  }
}
