/*
 * Holds three settings, debug, mode and an ExceptionHandler, copied once from a
 * FragmentationBuilder and afterwards only read through getters. getDefault lazily creates one
 * shared instance from a fresh builder.
 */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    private boolean debug;
    private int mode;
    private ExceptionHandler handler;
    /**
     * Volatile, so a thread that sees it non-null also sees the fields the constructor set.
     */
    static volatile Fragmentation INSTANCE = null;

    /**
     * Builds a single instance lazily from a default FragmentationBuilder. Double-checked locking
     * on the volatile field publishes only a fully built instance.
     */
    static Fragmentation getDefault() {
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * With a default FragmentationBuilder, debug is false, mode is 0 and handler is null.
     */
    Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.mode = builder.mode;
        this.handler = builder.handler;
    }

    /**
     * Has private fields and no setters, so as shown it carries only the default values into the
     * constructor.
     */
    public static class FragmentationBuilder {
        private boolean debug;
        private int mode;
        private ExceptionHandler handler;
    }

    public boolean isDebug() {
        return debug;
    }

    public ExceptionHandler getHandler() {
        return handler;
    }

    public int getMode() {
        return mode;
    }
}
