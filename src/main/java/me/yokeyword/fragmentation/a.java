package me.yokeyword.fragmentation;

public class a {
    private boolean b;
    private int c;
    private me.yokeyword.fragmentation.helper.a d;
    static volatile a a_4 = null;

    /**
     * Builds a single instance lazily from a default a_2. Double-checked locking on the volatile
     * field publishes only a fully built instance.
     */
    static a a() {
        if (a_4 == null) {
            synchronized (a.class) {
                if (a_4 == null) {
                    a_4 = new a(new a_2());
                }
            }
        }
        return a_4;
    }

    /**
     * With a default a_2, b is false, c is 0 and d is null.
     */
    a(a_2 builder) {
        this.b = builder.a;
        this.c = builder.b;
        this.d = builder.c;
    }

    public static class a_2 {
        private boolean a;
        private int b;
        private me.yokeyword.fragmentation.helper.a c;
    }

    public boolean b() {
        return b;
    }

    public me.yokeyword.fragmentation.helper.a c() {
        return d;
    }

    public int d() {
        return c;
    }
}
