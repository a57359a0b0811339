/*
 * Finds icon packs by querying the activities that answer the org.adw.launcher.THEMES intent,
 * keyed by package name. A pack maps an app's activity to a drawable through its appfilter XML.
 * That XML is parsed once per pack object and cached in the pack's map, so the cache lives on the
 * returned object. Every failure in the lookup falls back to the icon that the caller passed in.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * The icon packs installed on the phone (launcher themes) and their icons for apps.
 */
public class n64 {
    /**
     * Every lookup reads this context, so it must be set before the first call.
     */
    public Context b;

    /**
     * The installed icon packs by package name.
     */
    public HashMap<String, a> a(boolean forceReload) {
        HashMap<String, a> packs = new HashMap<>();
        // Each resolving activity adds its package; a package with several such activities keeps
        // one entry, because put overwrites the earlier one.
        for (ResolveInfo info : b.getPackageManager().queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            a pack = new a();
            pack.a = info.activityInfo.packageName;
            packs.put(pack.a, pack);
        }
        return packs;
    }

    /**
     * The pack of that package, or null for the system icons.
     */
    public a a(String packageName) {
        // Looks the name up in a freshly built map, so an unknown package gives null.
        return a(true).get(packageName);
    }

    public class a {
        public String a;
        public HashMap<String, String> b;

        /**
         * The pack's icon for an activity, from its appfilter, or the given icon when it has none.
         */
        public Drawable a(String className, String packageName, Drawable defaultIcon) {
            try {
                // Any failure, such as an uninstalled pack, a missing appfilter resource or a
                // parse error, ends in the catch and returns defaultIcon.
                Resources res = n64.this.b.getPackageManager().getResourcesForApplication(a);
                // The map is filled on the first call only, and later calls skip parsing.
                if (b == null) {
                    b = new HashMap<>();
                    XmlPullParser parser = res.getXml(res.getIdentifier("appfilter", "xml", a));
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                            // Keys are each item's component attribute and values its drawable
                            // name; a repeated component keeps the last entry.
                            b.put(parser.getAttributeValue(null, "component"), parser.getAttributeValue(null, "drawable"));
                        }
                    }
                }
                // For example, package com.ex and class com.ex.Main give the key
                // ComponentInfo{com.ex/com.ex.Main}.
                String drawable = b.get("ComponentInfo{" + packageName + "/" + className + "}");
                int id = drawable == null ? 0 : res.getIdentifier(drawable, "drawable", a);
                // getIdentifier returns 0 when the name is not a drawable in the pack, and that
                // case also falls back.
                return id == 0 ? defaultIcon : res.getDrawable(id, null);
            } catch (Exception e) {
                return defaultIcon;
            }
        }
    }
}
