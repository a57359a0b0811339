/*
 * Message type with a single string field, value, and a presence bit in flags. Dispatch method a
 * maps each request through nh2.a to a new instance, a Builder, a pf2 descriptor, the shared
 * default instance, a lazily created parser, or constants.
 */
package com.google.android.gms.dynamic;

public final class gh2 extends xd2<gh2, gh2.Builder> implements ff2 {
    public static final gh2 DEFAULT_INSTANCE;
    public static volatile lf2<gh2> PARSER;
    public int flags;
    public String value = "";

    @Override
    public final Object a(int method, Object arg0, Object arg1) {
        // method is used 1-based, and any slot that does not map to cases 1 to 7 throws
        // UnsupportedOperationException.
        switch (nh2.a[method - 1]) {
            case 1:
                return new gh2();
            case 2:
                return new Builder(null);
            case 3:
                return new pf2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER means at most one parser is
                // created, and other threads see it fully built.
                lf2<gh2> parser = PARSER;
                if (parser == null) {
                    synchronized (gh2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new xd2.c<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends xd2.a<gh2, gh2.Builder> implements ff2 {
        public Builder() {
            super(gh2.DEFAULT_INSTANCE);
        }

        public Builder(nh2 switchMap) {
            super(gh2.DEFAULT_INSTANCE);
        }
    }

    static {
        // The default instance is registered in xd2.zzhkt under gh2.class when the class loads.
        gh2 defaultInstance = new gh2();
        DEFAULT_INSTANCE = defaultInstance;
        xd2.zzhkt.put(gh2.class, defaultInstance);
    }

    /**
     * Null is rejected before any state changes. Setting value also sets bit 1 in flags, so flags
     * of 0 becomes 1.
     */
    public static void setValue(gh2 signalRequest,String value){
        if (value == null) {
            throw new NullPointerException();
        }
        signalRequest.flags |= 1;
        signalRequest.value = value;
    }
}
