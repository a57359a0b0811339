/*
 * Gson type adapter for Date. The factory c gives an instance only when the type token's class is
 * exactly Date. Writing uses the US medium date-time format. Reading tries the default-locale
 * format, then the US format, then qu3.a, and wraps the last failure in ns3.
 */
package com.google.android.gms.dynamic;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public final class zt3 extends qs3 {
    public static final rs3 c = new rs3() {
        @Override
        public <T> qs3<T> a(Gson gson, ru3<T> typeToken) {
            // Exact class check, so subclasses of Date get null and are left to other factories.
            if (typeToken.a == Date.class) {
                return new zt3();
            }
            return null;
        }
    };
    public final DateFormat b;
    public final DateFormat a;

    public zt3() {
        // Style 2 is DateFormat.MEDIUM for both date and time. a is fixed to Locale.US and b uses
        // the default locale.
        DateFormat usFormat = DateFormat.getDateTimeInstance(2, 2, Locale.US);
        this.a = usFormat;
        this.b = DateFormat.getDateTimeInstance(2, 2);
    }

    @Override
    public void a(uu3 writer, Object value) throws IOException {
        a(writer, (Date) value);
    }

    /**
     * Synchronized because DateFormat objects are not thread-safe and this adapter's formats are
     * shared. A null date is written as a JSON null.
     */
    public synchronized void a(uu3 writer, Date date) throws IOException {
        if (date == null) {
            writer.g();
        } else {
            writer.c(this.a.format(date));
        }
    }

    @Override
    public Object a(su3 reader) {
        // A JSON null token is consumed and gives null, so it never reaches the parsers.
        if (reader.s() == tu3.NULL) {
            reader.p();
            return null;
        }
        return a(reader.q());
    }

    /**
     * Each fallback runs only after the earlier parser throws ParseException. A string that none
     * of the three accept ends in ns3, which carries the input string.
     */
    public final synchronized Date a(String dateStr) {
        try {
            return this.b.parse(dateStr);
        } catch (ParseException ignored) {
            try {
                return this.a.parse(dateStr);
            } catch (ParseException ignoredUs) {
                try {
                    // keeps the checked catch valid even if the callee declares no ParseException
                    if (false) {
                        throw (ParseException) null;
                    }
                    // The ParsePosition starts at 0, so qu3.a parses from the beginning of the
                    // string.
                    return qu3.a(dateStr, new ParsePosition(0));
                } catch (ParseException e) {
                    throw new ns3(dateStr, e);
                }
            }
        }
    }
}
