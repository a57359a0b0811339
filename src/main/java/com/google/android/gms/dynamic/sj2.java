/*
 * Reflectively calls a static method with this.a.a and passes nc1.ENUM_TRUE or ENUM_FALSE to
 * k11.d, or ENUM_FAILURE when the invoked method throws. The fixed 73 goes to gk2's constructor.
 */
package com.google.android.gms.dynamic;

import java.lang.reflect.InvocationTargetException;

public final class sj2 extends gk2 {
    public sj2(ri2 field, String className, String methodName, k11.b builder, int enumId) {
        super(field, className, methodName, builder, enumId, 73);
    }

    @Override
    public final void a() throws IllegalAccessException {
        try {
            // The null receiver means this.e must be a static method. An IllegalAccessException
            // propagates and leaves the builder untouched.
            boolean value = (Boolean) this.e.invoke(null, this.a.a);
            xd2.a builder = this.d;
            nc1 result = value ? nc1.ENUM_TRUE : nc1.ENUM_FALSE;
            builder.k();
            k11.d((k11) builder.c, result);
        }
        catch (InvocationTargetException unused) {
            xd2.a builder = this.d;
            nc1 result = nc1.ENUM_FAILURE;
            builder.k();
            k11.d((k11) builder.c, result);
        }
    }
}
