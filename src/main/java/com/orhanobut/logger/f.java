package com.orhanobut.logger;

public interface f {
  g a(String tag);

  /**
   * d.a(message, args) always passes null for t.
   */
  void a(Throwable t, String msg, Object... args);

}
