package com.orhanobut.logger;

/**
 * Each call to a(String) replaces the shared instance, so any earlier state is dropped.
 */
public final class d {

  private static f a = new e();

  private d() {
    // no instance
  }

  public static g a(String tag) {
    a = new e();
    return a.a(tag);
  }

  public static void a(String message, Object... args) {
    a.a(null, message, args);
  }
}
