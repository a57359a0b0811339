/*
 * Holds two Long values that mh1.a parses from text, with key 0 going into a and key 1 into b; a()
 * returns them under the same keys. When parsing yields null, both fields keep their previous
 * values, which are null right after construction.
 */
package com.google.android.gms.dynamic;

import java.util.HashMap;

public final class si2 extends mh1<Integer, Long> {
    public Long a;
    public Long b;

    public si2(String text) {
        super();
        b(text);
    }

    @Override
    public final HashMap<Integer, Long> a() {
        HashMap<Integer, Long> result = new HashMap<>();
        result.put(0, this.a);
        result.put(1, this.b);
        return result;
    }

    public final void b(String text) {
        HashMap parsedMap = mh1.a(text);
        if (parsedMap != null) {
            this.a = (Long) parsedMap.get(0);
            this.b = (Long) parsedMap.get(1);
        }
    }
}
