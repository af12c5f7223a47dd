// Stand-in for the Fragmentation library's ExceptionHandler, the type that the app's
// me.yokeyword.fragmentation.Fragmentation holds.
package me.yokeyword.fragmentation.helper;

/**
 * Declares no methods, unlike the library's, which declares onException.
 */
public interface ExceptionHandler {
}
