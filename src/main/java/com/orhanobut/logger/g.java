package com.orhanobut.logger;

/**
 * Settings handle that d.a(tag) returns; nothing reads from it yet.
 */
public final class g {
}
