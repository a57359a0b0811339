/*
 * Holds a view, a map of named values for it and a list of uf. Two instances are equal when they
 * refer to the same view object and their maps are equal; the list takes no part in equality,
 * hashing or the string form.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class cg {
    // The View with these values
    public View b;

    // Map of String values for this view.
    public final Map<String, Object> a = new HashMap<>();

    public final ArrayList<uf> c = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        // The view is compared by identity, not equals, so copies of a view never match.
        if (o instanceof cg) {
            cg other = (cg) o;

            // Check View, then property map
            return this.b == other.b && this.a.equals(other.a);

        }
        return false;
    }

    @Override
    public int hashCode() {
        // b must be set before hashing, since its hashCode is called directly.
        int result = b.hashCode();
        result = 31 * result + a.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" +
                Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + b + "\n";
        returnValue += "    values:";
        for (String s : a.keySet()) {
            returnValue += "    " + s + ": " + a.get(s) + "\n";
        }
        return returnValue;
    }
}
