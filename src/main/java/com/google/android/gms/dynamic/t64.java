/*
 * Static helpers shared by the screens and edge pages. Each saved list is one JSON string under
 * one preference key, read through l04.a with "" as the default. Gson returns null for that, and
 * the readers treat null as nothing saved. Readers then pad the list with blank slots or build
 * defaults in memory only; nothing is stored until a matching writer runs. Each writer serialises
 * the whole list and overwrites its key.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.control.MyApplication;

import java.util.ArrayList;
import java.util.Random;

/**
 * The app's helpers: the preferences handle, the saved lists (kept as JSON in the preferences)
 * and small actions shared by the screens and edge pages.
 */
public class t64 {
    /**
     * EDGE_KEYS and EDGE_TITLES are parallel: EDGE_TITLES[i] labels EDGE_KEYS[i], so both arrays
     * must change together. Their order is also the default edge order.
     */
    public static final String[] EDGE_KEYS = {"APP_EDGE_TAB", "APP_EDGE_TAB_2", "PEOPLE_EDGE_TAB", "PEOPLE_EDGE_TAB_2",
            "TOOL_EDGE_TAB", "MEGAVIETBM_RECENT_EDGE", "TAG_SHORTCUT_EDGE_VIEW", "TAG_SHORTCUT_EDGE_VIEW_2",
            "MEGAVIETBM_LINK_EDGE", "MEGAVIETBM_LINK_EDGE_2", "SOFTKEY_EDGE_TAB", "MEGAVIETBM_MUSIC_EDGE",
            "MEGAVIETBM_CALENDAR_EDGE", "MEGAVIETBM_MYFILE_EDGE", "MEGAVIETBM_WEATHER_EDGE", "MEGAVIETBM_QUICK_TOOL_EDGE",
            "MEGAVIETBM_CALCULATOR_EDGE", "MEGAVIETBM_AUDIO_RECORD_EDGE", "MEGAVIETBM_MEDIA_EDGE", "CALL_LOG_EDGE_TAB",
            "MEGAVIETBM_MESSAGE_EDGE"};
    public static final String[] EDGE_TITLES = {"Apps", "Apps 2", "People", "People 2", "Tools", "Recent apps",
            "Shortcuts", "Shortcuts 2", "Links", "Links 2", "Soft keys", "Music", "Calendar", "My files", "Weather",
            "Compass", "Calculator", "Voice recorder", "Screen recorder", "Call log", "Messages"};

    public static q34 d(Context context) {
        // Uses the app-wide handle when there is one, otherwise a new handle on the fixed file
        // name each call.
        return MyApplication.sharedPrefs != null ? MyApplication.sharedPrefs : new q34(context, "com.example.data.pref");
    }

    public static void a(String action, Context context) {
        // setPackage limits delivery to this app's receivers, such as pf4's.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    /**
     * The saved edge list; on first use every edge, the first three shown, with the colours that
     * the reset of the other settings gives.
     */
    public static ArrayList<gc4> h(Context context, q34 prefs) {
        ArrayList<gc4> edges = new Gson().fromJson(l04.a(prefs, "SAVE_LIST_EDGE_TAB", ""), new TypeToken<ArrayList<gc4>>() {
        }.getType());
        // Only a null parse builds the defaults; a saved empty list stays empty.
        if (edges == null) {
            edges = new ArrayList<>();
            for (int i = 0; i < EDGE_KEYS.length; i++) {
                String key = EDGE_KEYS[i];
                // The calendar, music, my-files and weather edges get their own colour pair. Every
                // other edge gets 9696, which pf4.a reads as the shadow background.
                boolean textColor = key.equals("MEGAVIETBM_CALENDAR_EDGE") || key.equals("MEGAVIETBM_MUSIC_EDGE")
                        || key.equals("MEGAVIETBM_MYFILE_EDGE") || key.equals("MEGAVIETBM_WEATHER_EDGE");
                // i < 3 shows only APP_EDGE_TAB, APP_EDGE_TAB_2 and PEOPLE_EDGE_TAB at first; for
                // example i 12 builds "Calendar" hidden with the text-colour pair.
                edges.add(new gc4(i < 3, EDGE_TITLES[i], key, textColor ? 0xffffffff : 9696, textColor ? 0x11040 : 0xffffffff));
            }
        }
        return edges;
    }

    public static void f(ArrayList<gc4> edges, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_EDGE_TAB", new Gson().toJson(edges));
    }

    public static ArrayList<l54> b(q34 prefs) {
        ArrayList<l54> list = new Gson().fromJson(l04.a(prefs, "SAVE_LIST_EDGE_LIGHTING", ""), new TypeToken<ArrayList<l54>>() {
        }.getType());
        // An empty list is returned when nothing is saved; it is not written back.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The edge-lighting colours: [0] how many are used, [1..6] the colours.
     */
    public static int[] a(q34 prefs) {
        int[] colors = new Gson().fromJson(l04.a(prefs, "SAVE_EDGE_LIGHTING_COLORS", ""), int[].class);
        // With nothing saved, the default has 2 as its count, so only the first two of the six
        // colours are used.
        return colors == null ? new int[]{2, -59803, -3186, -14562, -6989057, -11554305, -12189876} : colors;
    }

    public static void a(q34 prefs, int[] colors) {
        l04.b(prefs, "SAVE_EDGE_LIGHTING_COLORS", new Gson().toJson(colors));
    }

    /**
     * First run: stores the default edge-lighting colours.
     */
    public static void a(q34 prefs, Context context) {
        // Reads the colours, falling back to the defaults, and writes them straight back: a first
        // run stores the defaults and later runs rewrite the saved values unchanged.
        a(prefs, a(prefs));
    }

    /**
     * First-run hooks of the splash screen. The code does not tell which lists they seed and
     * nothing reads what they give, so they leave the stored values as they are.
     */
    public static void j(Context context, q34 prefs) {
    }

    public static void k(Context context, q34 prefs) {
    }

    public static void l(Context context, q34 prefs) {
    }

    /**
     * Whether the pro version is bought: the store's answer.
     */
    public static boolean k(q34 prefs) {
        return PurchaseState.paid;
    }

    /**
     * A saved list, or an empty one when nothing is saved under the key.
     */
    public static <T> ArrayList<T> a(q34 prefs, String key, TypeToken<ArrayList<T>> type) {
        // The TypeToken keeps the element type at runtime so Gson builds T objects; each caller's
        // anonymous subclass captures that type.
        ArrayList<T> list = new Gson().fromJson(l04.a(prefs, key, ""), type.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The 18 slots of apps edge 1 and 2.
     */
    public static ArrayList<t94> d(Context context, q34 prefs) {
        // Padding to 18 and loading the icons happen in memory; the blanks are stored only when a
        // writer saves the list.
        return a(context, a(prefs, "SAVE_LIST_APPS_EDGE", new TypeToken<ArrayList<t94>>() {
        }), 18);
    }

    public static void a(ArrayList<t94> apps, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_APPS_EDGE", new Gson().toJson(apps));
    }

    public static ArrayList<t94> e(Context context, q34 prefs) {
        return a(context, a(prefs, "SAVE_LIST_APPS_EDGE_2", new TypeToken<ArrayList<t94>>() {
        }), 18);
    }

    public static void b(ArrayList<t94> apps, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_APPS_EDGE_2", new Gson().toJson(apps));
    }

    /**
     * The contacts of people edge 1; on first use 18 empty slots, each with its index in e.
     */
    public static ArrayList<gf4> d(q34 prefs) {
        return c(a(prefs, "SAVE_LIST_PEOPLE_EDGE", new TypeToken<ArrayList<gf4>>() {
        }));
    }

    public static void d(ArrayList<gf4> people, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_PEOPLE_EDGE", new Gson().toJson(people));
    }

    public static ArrayList<gf4> e(q34 prefs) {
        return c(a(prefs, "SAVE_LIST_PEOPLE_EDGE_2", new TypeToken<ArrayList<gf4>>() {
        }));
    }

    public static void e(ArrayList<gf4> people, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_PEOPLE_EDGE_2", new Gson().toJson(people));
    }

    public static ArrayList<cj4> a(Context context, q34 prefs) {
        return c(context, prefs, "SAVE_LIST_SHORTCUT_EDGE");
    }

    public static void i(ArrayList<cj4> shortcuts, Context context, q34 prefs) {
        a(shortcuts, prefs, "SAVE_LIST_SHORTCUT_EDGE");
    }

    public static ArrayList<cj4> b(Context context, q34 prefs) {
        return c(context, prefs, "SAVE_LIST_SHORTCUT_EDGE_2");
    }

    public static void j(ArrayList<cj4> shortcuts, Context context, q34 prefs) {
        a(shortcuts, prefs, "SAVE_LIST_SHORTCUT_EDGE_2");
    }

    public static ArrayList<cj4> f(Context context, q34 prefs) {
        return c(context, prefs, "SAVE_LIST_WHATSAPP_EDGE");
    }

    public static void m(ArrayList<cj4> shortcuts, Context context, q34 prefs) {
        a(shortcuts, prefs, "SAVE_LIST_WHATSAPP_EDGE");
    }

    public static ArrayList<cj4> g(Context context, q34 prefs) {
        return c(context, prefs, "SAVE_LIST_WHATSAPP_EDGE_2");
    }

    public static void n(ArrayList<cj4> shortcuts, Context context, q34 prefs) {
        a(shortcuts, prefs, "SAVE_LIST_WHATSAPP_EDGE_2");
    }

    /**
     * The links of link edge 1; on first use 18 empty slots, each with its index as id.
     */
    public static ArrayList<od4> f(q34 prefs) {
        // Padded to 18 by a(ArrayList<od4>).
        return a(a(prefs, "SAVE_LIST_LINK_EDGE", new TypeToken<ArrayList<od4>>() {
        }));
    }

    public static void g(ArrayList<od4> links, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_LINK_EDGE", new Gson().toJson(links));
    }

    public static ArrayList<od4> g(q34 prefs) {
        return a(a(prefs, "SAVE_LIST_LINK_EDGE_2", new TypeToken<ArrayList<od4>>() {
        }));
    }

    public static void h(ArrayList<od4> links, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_LINK_EDGE_2", new Gson().toJson(links));
    }

    public static ArrayList<od4> a(ArrayList<od4> links) {
        // Padding starts at the current size, and a longer list is kept as it is; 5 saved links
        // gain blanks with ids 5 to 17.
        for (int i = links.size(); i < 18; i++) {
            od4 link = new od4("", "");
            link.a = i;
            links.add(link);
        }
        return links;
    }

    /**
     * The tools chosen for the tools edge; on first use 18 empty slots.
     */
    public static ArrayList<dl4> h(q34 prefs) {
        ArrayList<dl4> tools = a(prefs, "SAVE_LIST_TOOLS_EDGE", new TypeToken<ArrayList<dl4>>() {
        });
        // Same padding, with each blank tool given its index.
        for (int i = tools.size(); i < 18; i++) {
            tools.add(new dl4("", i));
        }
        return tools;
    }

    public static void l(ArrayList<dl4> tools, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_TOOLS_EDGE", new Gson().toJson(tools));
    }

    /**
     * All tools. Each tool's key is known to the code only by its hash, so none is given here and a
     * tool opens the tools screen.
     */
    public static ArrayList<dl4> c(Context context) {
        ArrayList<dl4> tools = new ArrayList<>();
        tools.add(new dl4(context.getString(R.string.tool_flashlight), 100));
        return tools;
    }

    /**
     * The soft keys in their saved order; on first use one for each action of
     * AccessibilityActionService.
     */
    public static ArrayList<SoftKey> i(Context context, q34 prefs) {
        ArrayList<SoftKey> keys = a(prefs, "SAVE_LIST_SOFT_KEY", new TypeToken<ArrayList<SoftKey>>() {
        });
        // a() never returns null, so an empty saved list also rebuilds the defaults, each key
        // taking its index in soft_key_titles.
        if (keys.isEmpty()) {
            String[] titles = context.getResources().getStringArray(R.array.soft_key_titles);
            for (int i = 0; i < titles.length; i++) {
                keys.add(new SoftKey(i, titles[i]));
            }
        }
        return keys;
    }

    public static void k(ArrayList<SoftKey> keys, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_SOFT_KEY", new Gson().toJson(keys));
    }

    public static ArrayList<gf4> c(ArrayList<gf4> people) {
        // With 16 contacts saved, two blanks are added with e 16 and 17.
        for (int i = people.size(); i < 18; i++) {
            gf4 empty = new gf4("", "", "");
            empty.e = i;
            people.add(empty);
        }
        return people;
    }

    public static void a(int message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void b(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the app's page in the store.
     */
    public static void c(Context context, String packageName) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as a service, start
        // the activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Whether the given accessibility service of this app is switched on.
     */
    public static boolean a(Context context, Class<?> service) {
        // The setting is a single string listing enabled services by flattened component name, so
        // a substring match on this app's "package/class" name finds it.
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(new ComponentName(context, service).flattenToString());
    }

    /**
     * The recent apps that AccessibilityActionService saves.
     */
    public static ArrayList<RecentApp> c(q34 prefs) {
        return a(prefs, "SAVE_LIST_APPS_RECENT", new TypeToken<ArrayList<RecentApp>>() {
        });
    }

    /**
     * The recent apps with their icons, blank entries kept.
     */
    public static ArrayList<t94> c(Context context, q34 prefs) {
        ArrayList<t94> apps = new ArrayList<>();
        for (RecentApp recent : c(prefs)) {
            apps.add(new t94(recent.b, recent.a, null));
        }
        // Size 0 adds no blanks; the call only loads the icons.
        return a(context, apps, 0);
    }

    /**
     * The 10 slots of a folder, saved under its key.
     */
    public static ArrayList<t94> a(Context context, q34 prefs, String folderKey) {
        // A folder is padded to 10 slots rather than 18.
        return a(context, a(prefs, folderKey, new TypeToken<ArrayList<t94>>() {
        }), 10);
    }

    public static void a(ArrayList<t94> apps, Context context, q34 prefs, String folderKey) {
        l04.b(prefs, folderKey, new Gson().toJson(apps));
    }

    /**
     * Fills a slot list up to the given size with empty slots, each with its index in f, and gives
     * each app its icon.
     */
    public static ArrayList<t94> a(Context context, ArrayList<t94> apps, int size) {
        // A list of 3 padded to 18 gains blanks with f 3 to 17.
        for (int i = apps.size(); i < size; i++) {
            t94 blank = new t94("", "", null);
            blank.f = i;
            apps.add(blank);
        }
        PackageManager pm = context.getPackageManager();
        for (t94 app : apps) {
            try {
                // An empty or null e gives the package icon, otherwise the activity icon. For a
                // blank slot d is "", the lookup throws NameNotFoundException and a stays null;
                // r94 shows the plus for such slots anyway.
                app.a = app.e == null || app.e.equals("") ? pm.getApplicationIcon(app.d) : pm.getActivityIcon(new ComponentName(app.d, app.e));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return apps;
    }

    /**
     * A short notice at the bottom of the screen that holds the view.
     */
    public static void a(String text, View anchor) {
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Whether the device shows an on-screen navigation bar.
     */
    public static boolean a(Resources resources) {
        // The framework resource is looked up by name; an id of 0 means it is absent, which gives
        // false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Opens this app's page in the store.
     */
    public static void f(Context context) {
        c(context, context.getPackageName());
    }

    /**
     * Whether this app may read notifications.
     */
    public static boolean e(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * The background image saved at that path.
     */
    public static Bitmap a(Context context, String path) {
        // decodeFile returns null when the file cannot be read; t64.a(ImageView, Bitmap) then
        // keeps the current image.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The background shown while no image is chosen: the default background colour.
     */
    public static Bitmap a(Context context) {
        // A 1×1 bitmap of one colour, which the image view stretches.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0x99009688);
        return bitmap;
    }

    /**
     * Lets the user pick an image; the result comes back with request code 12457.
     */
    public static void a(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 12457);
    }

    /**
     * Runs the list's layout animation after its adapter is set.
     */
    public static void a(RecyclerView recyclerView) {
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Whether a service of this app is running.
     */
    public static boolean b(Context context, Class<?> service) {
        // Services are matched by class name. On newer Android versions getRunningServices lists
        // only the caller's own services.
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the package is a home screen, which the recent apps leave out.
     */
    public static boolean b(Context context, String packageName) {
        // Every home activity is checked, so a device with several launchers matches any of them.
        for (ResolveInfo home : context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0)) {
            if (home.activityInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void a(ImageView imageView, Bitmap bitmap) {
        // A null bitmap leaves the view's current image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Fades the views back in over the given time.
     */
    public static void a(long duration, View[] views) {
        for (View view : views) {
            // The views are made visible first so the fade can be seen; it starts from whatever
            // alpha each view already has.
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        }
    }

    /**
     * The widgets added in the widget screen, in their shown order.
     */
    public static ArrayList<ko4> j(q34 prefs) {
        return a(prefs, "SAVE_LIST_WIDGET", new TypeToken<ArrayList<ko4>>() {
        });
    }

    public static void o(ArrayList<ko4> widgets, Context context, q34 prefs) {
        l04.b(prefs, "SAVE_LIST_WIDGET", new Gson().toJson(widgets));
    }

    /**
     * Saves the edge-lighting rows without their icons, as t64.b reads them back.
     */
    public static void c(ArrayList<k54> rows, Context context, q34 prefs) {
        // Only these fields are carried over; icons and any other k54 fields are not saved.
        ArrayList<l54> list = new ArrayList<>();
        for (k54 row : rows) {
            l54 item = new l54();
            item.a = row.c;
            item.b = row.e;
            item.c = row.f;
            item.d = row.g;
            item.e = row.h;
            item.f = row.i;
            item.g = row.j;
            item.h = row.k;
            item.i = row.l;
            list.add(item);
        }
        l04.b(prefs, "SAVE_LIST_EDGE_LIGHTING", new Gson().toJson(list));
    }

    /**
     * A saved list of shortcut slots, 18 empty ones at first; each filled slot gets back its
     * intent and its icon: the saved file, else the icon of the activity it opens.
     */
    public static ArrayList<cj4> c(Context context, q34 prefs, String key) {
        ArrayList<cj4> items = a(prefs, key, new TypeToken<ArrayList<cj4>>() {
        });
        // A missing or empty list becomes 18 blank slots, each with its index as the first value.
        if (items.isEmpty()) {
            for (int i = 0; i < 18; i++) {
                items.add(new cj4(i, "", "", "", "", null, null));
            }
        }
        for (cj4 item : items) {
            try {
                // Blank slots (b equal to "") are skipped, so their intent and icon stay null.
                if (!item.b.equals("")) {
                    // h holds the intent as a URI. A parse failure is caught for this item alone,
                    // and the other items still load.
                    item.f = Intent.parseUri(item.h, 0);
                    // createFromPath returns null when the saved file is missing, and the icon of
                    // the activity the intent opens is used instead.
                    item.e = Drawable.createFromPath(item.d);
                    if (item.e == null) {
                        item.e = context.getPackageManager().getActivityIcon(item.f);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Saves a list of shortcut slots, each intent as its URI.
     */
    public static void a(ArrayList<cj4> items, q34 prefs, String key) {
        for (cj4 item : items) {
            // The list is changed in place: each item's h is rewritten from its intent before
            // serialising, and a null intent saves "".
            item.h = item.f == null ? "" : item.f.toUri(0);
        }
        l04.b(prefs, key, new Gson().toJson(items));
    }

    public static Bitmap a(Drawable drawable) {
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1; a
        // ColorDrawable therefore gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A random number from min up to, not including, max.
     */
    public static int a(int min, int max) {
        // nextInt needs max greater than min, otherwise it throws; a(3, 7) gives 3, 4, 5 or 6.
        return min + new Random().nextInt(max - min);
    }
}
