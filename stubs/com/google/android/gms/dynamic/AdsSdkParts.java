package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/*
 * The Google Mobile Ads SDK's internals under the names that the library fragments of this
 * package use: a plain stand-in that loads and shows nothing. Flags read as off, factories give
 * nothing, requests go nowhere and binder proxies send nothing; the types are here so that those
 * fragments compile and their own code runs.
 */

/** A remote object's proxy: it only holds the binder. */
class RemoteProxy implements IInterface {
    final IBinder a;

    RemoteProxy(IBinder remote) {
        a = remote;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}

/** A Dagger factory of the ads SDK's graph: it gives nothing here. */
class AdsFactory implements gi2 {
    @Override
    public Object get() {
        return null;
    }
}

/* Flags: each reads as its default, which is off. */

class l03<T> {
    final T a;

    l03(T defaultValue) {
        a = defaultValue;
    }
}

final class w03 {
    static final l03<Boolean> v2 = new l03<>(false);
    static final l03<Boolean> o2 = new l03<>(false);
    static final l03<Boolean> n2 = new l03<>(false);
    static final l03<Boolean> p2 = new l03<>(false);
    static final l03<Long> q2 = new l03<>(0L);
    static final l03<String> R1 = new l03<>("");

    static void a(Context context) {
    }
}

final class ax2 {
    static final ax2 i = new ax2();
    final b f = new b();

    static final class b {
        <T> T a(l03<T> flag) {
            return flag.a;
        }
    }
}

final class FlagDefinitions {
    static final l03<Boolean> STATUS_CODE_REPORTING = new l03<>(false);
}

/* Futures. */

/** SettableFuture: b sets its value. */
class fl0<T> extends CompletableFuture<T> implements n52<T> {
    final c b = new c();

    static void a(boolean set) {
    }

    class c {
        @SuppressWarnings("unchecked")
        boolean a(Object value) {
            return complete((T) value);
        }
    }
}

class wj0<T> extends fl0<T> {
    wj0(Object unused) {
    }
}

/** Futures.transformAsync: nothing is loaded, so the result never completes. */
final class k42 {
    static n52 a(n52 input, Object function, Executor executor) {
        return new fl0<>();
    }
}

final class yk0 {
    static final Executor e = Runnable::run;
}

/** FutureCallback. */
interface AsyncResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}

class ResultFuture {
    Object value;

    void complete(Object value) {
        this.value = value;
    }
}

/* Status reporting. */

class AdRequestMonitor {
    static final Pattern ERROR_CODE_PATTERN = gh1.HTTP_ERROR_PATTERN;
    final StatusCodes statusCodes = new StatusCodes();

    static class StatusCodes {
        void record(int code) {
        }
    }
}

class AdLoadResult {
    Response response;

    static class Response {
        Details details;
    }

    static class Details {
        int code;
        int subCode;
    }
}

interface InitializationCallback extends IInterface {
    void reportFailure(String message);
}

class InitializationCallbackProxy extends RemoteProxy implements InitializationCallback {
    InitializationCallbackProxy(IBinder remote) {
        super(remote);
    }

    @Override
    public void reportFailure(String message) {
    }
}

class InitializationTracker {
    final StatusLog statusLog = new StatusLog();

    static void recordAdapterStatus(InitializationTracker tracker, String adapter, boolean ready,
            String description, int latency) {
    }

    static class StatusLog {
        void onAdapterReady(String adapter) {
        }

        void onAdapterFailed(String adapter, String error) {
        }
    }
}

final class ServiceRegistry {
    static final ServiceRegistry instance = new ServiceRegistry();
    final Object clock = new ty();
}

/* Dagger graph parts. */

class AdConfig {
    Object banner;
}

class EntryConfig {
}

class ConfiguredEntry {
    ConfiguredEntry(String name, EntryConfig config) {
    }
}

class ProviderModule {
    ModuleDelegate delegate;
}

class ModuleDelegate {
}

class DelegateListener {
    DelegateListener(ModuleDelegate delegate) {
    }
}

/** A listener bound to the executor it runs on. */
class j41<T> {
    final T a;
    final Executor b;

    j41(T listener, Executor executor) {
        a = listener;
        b = executor;
    }
}

class c81 {
}

class u71 {
}

class ic1 {
    ic1(c81 value) {
    }
}

class fb1 {
    fb1(u71 first, c81 second) {
    }
}

class dj1 {
}

class fj1 {
}

class ee1 {
}

class df1 {
}

class n12 {
}

class p52 {
}

class an1 {
}

class yn1 {
}

class q80 {
}

class su0 {
}

class pu0 {
}

class re1 {
    re1(af1 reporter, df1 value) {
    }
}

interface nj1 {
}

class ao1<T> implements nj1 {
    ao1(n12 a, p52 b, yn1 c, an1 d) {
    }
}

class sn1 {
    sn1(Context context, Executor executor, qc1 factory) {
    }
}

class uu0 {
    uu0(q80 a, su0 b, Executor c, pu0 d, ry e) {
    }
}

/* Task timing. */

interface t12 {
    void a(k12 taskClass, String taskId, Throwable throwable);

    void c(k12 taskClass, String taskId);

    void a(k12 taskClass, String taskId);

    void b(k12 taskClass, String taskId);
}

enum k12 { SIGNALS, RENDERER }

/** The timing report: a holds its entries. */
class af1 {
    final Map<String, String> a = new HashMap<>();
}

/** A timing label: its name a, the task class c it ends with, and the task b it is timed from. */
class bf1 {
    Object a;
    k12 b;
    k12 c;
}

/* Binder interfaces and their proxies. */

class jw2 {
}

class ib0 {
}

class bb0 {
}

class cb0 {
}

class xa0 {
}

class ya0 {
}

interface s90 {
}

class tb0 {
}

class sy2 {
}

class gf0 {
}

/** The ad request's parcel. */
class fw2 {
    fw2(Object... fields) {
    }
}

interface if0 extends IInterface {
    String w();

    int Z();
}

class kf0 extends RemoteProxy implements if0 {
    kf0(IBinder remote) {
        super(remote);
    }

    @Override
    public String w() {
        return null;
    }

    @Override
    public int Z() {
        return 0;
    }
}

interface me0 extends IInterface {
}

class oe0 extends RemoteProxy implements me0 {
    oe0(IBinder remote) {
        super(remote);
    }
}

class we0 {
    we0(me0 rewardItem) {
    }
}

interface ve0 extends IInterface {
    void K0();

    void L0();

    void N0();

    void Z0();

    void l();

    void m();

    void a(int errorCode);

    void a(me0 rewardItem);
}

class xe0 extends RemoteProxy implements ve0 {
    xe0(IBinder remote) {
        super(remote);
    }

    @Override
    public void K0() {
    }

    @Override
    public void L0() {
    }

    @Override
    public void N0() {
    }

    @Override
    public void Z0() {
    }

    @Override
    public void l() {
    }

    @Override
    public void m() {
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void a(me0 rewardItem) {
    }
}

class os {
    AbstractAdViewAdapter a;
}

interface hf0 {
    void a(Object adapter);

    void b(Object adapter);

    void c(Object adapter);

    void d(Object adapter);

    void f(Object adapter);

    void g(Object adapter);

    void a(Object adapter, int errorCode);

    void a(Object adapter, we0 rewardItem);
}

/* Native ad mapping. */

abstract class y90 extends hk2 {
    y90() {
        super("y90");
    }

    @Override
    boolean a(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    public abstract pz F();

    public abstract void G();

    public abstract void a(pz view);

    public abstract void a(pz view, pz clickable, pz nonClickable);

    public abstract void b(pz view);

    public abstract void c(pz view);

    public abstract String p();

    public abstract List t();

    public abstract String r();

    public abstract e10 z();

    public abstract String s();

    public abstract double x();

    public abstract String E();

    public abstract String A();

    public abstract x00 o();

    public abstract pz N();

    public abstract boolean S();

    public abstract boolean Q();

    public abstract Bundle T();

    public abstract sy2 getVideoController();

    public abstract pz R();
}

/** The unified native ad mapper's data. */
class gw {
    boolean a;
    boolean b;
    Bundle c;
    View d;
    View e;
    zs f;
    String h;
    List i;
    String j;
    gt.b k;
    String l;
    double m;
    String n;
    String o;

    void a() {
    }

    void b() {
    }

    void c() {
    }

    void d() {
    }

    void a(View view) {
    }
}

class gt {
    interface b {
    }
}

class i10 implements gt.b {
    Drawable b;
    Uri c;
    double d;
    int e;
    int f;
}

interface e10 {
}

class q00 implements e10 {
    q00(Drawable drawable, Uri uri, double scale, int width, int height) {
    }
}

class x00 {
}

class zs {
    sy2 b() {
        return null;
    }
}

/* Small single-use types. */

class WebViewHost {
    WebView webView;
}

interface xi0 {
    void a(String message);
}

class aj2 {
    static void a(aj2 owner) {
    }
}

class yp0 {
    static void a(yp0 owner) {
    }
}

interface f61 {
    void a(boolean isNoNetwork, Context context);
}

abstract class pi0 {
    abstract boolean a(View view);

    abstract ViewGroup.LayoutParams b();
}

/** Parses text into a map: nothing is parsed here. */
abstract class mh1<K, V> {
    abstract HashMap<K, V> a();

    static HashMap a(String text) {
        return null;
    }
}

interface j11 {
}

class ph0 {
    Object e;
}

final class ke0 {
    static Context a(Object context) {
        return (Context) context;
    }
}

/** Wrappers.packageManager: hands on to the context's package manager. */
class zy {
    final Context a;

    zy(Context context) {
        a = context;
    }

    static zy b(Context context) {
        return new zy(context);
    }

    PackageInfo b(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return a.getPackageManager().getPackageInfo(packageName, flags);
    }
}

abstract class pd0 {
    abstract void a(ParcelFileDescriptor descriptor);

    abstract void a(kj0 error);
}

class ph1 {
    fl0 a;
}

class kj0 {
    int b;
    String c;
}

class jj0 {
    jj0(int code, String message) {
    }
}

class rd0 {
    rd0(ParcelFileDescriptor descriptor) {
    }
}

abstract class eh1 {
    eh1(m21 params) {
    }
}

class m21 {
}

class nz1 {
}

class mg1 {
}

/* Reflective signals. */

abstract class gk2 {
    final ri2 a;
    final xd2.a d;
    Method e;

    gk2(ri2 field, String className, String methodName, xd2.a builder, int enumId, int signal) {
        a = field;
        d = builder;
    }

    abstract void a() throws IllegalAccessException;
}

class ri2 {
    Object a;
}

enum nc1 { ENUM_TRUE, ENUM_FALSE, ENUM_FAILURE }

abstract class k11 extends xd2<k11, k11.b> {
    static void d(k11 message, nc1 value) {
    }

    static class b extends xd2.a<k11, b> {
        b() {
            super(null);
        }
    }
}

/* Mediation adapter loading. */

interface uj1 {
    void a(hz1 session, az1 context, sj1 adapterListenerPair);

    Object b(hz1 session, az1 context, sj1 adapterListenerPair);
}

class hz1 {
    A a;

    static class A {
        B a;
    }

    static class B {
        String d;
    }
}

class az1 {
    JSONObject s;
}

interface sz1 {
    void b(Context context, String unitId, String json, s90 listener);
}

class qc1 {
    pc1 a(ky0 module, oc1 listenerModule) {
        return null;
    }
}

class ky0 {
    ky0(hz1 session, az1 context, String tag) {
    }
}

class oc1 {
    oc1(ym1 module) {
    }
}

class ym1 {
    ym1(sj1 adapterListenerPair) {
    }
}

class lu0 {
    lu0(sz1 adapter) {
    }
}

interface pc1 {
    b a();

    Object f();

    class b {
        void a(Object listener, Executor executor) {
        }
    }
}

abstract class gt0 implements pc1 {
    qi2 x0;
}

class gn1 implements s90 {
}

interface yk1 extends j11 {
    void a(s90 listener);
}

/* Volley, as the ads SDK uses it: no request goes out. */

class lr2 {
    int a;
    byte[] b;
    Map c;
}

class v03<T> {
    v03(T result, Object cacheEntry) {
    }
}

abstract class bt2<T> {
    bt2(int method, String url, Object errorListener) {
    }

    abstract v03<T> a(lr2 response);

    abstract void a(Object response);
}

class xj0 {
    xj0(fl0 future) {
    }
}

class mf0 {
}

class pa0 {
    pa0(File directory, int maxBytes) {
    }
}

class hj0 {
    hj0(Context context, mf0 stack) {
    }
}

class o90 {
    o90(mf0 stack) {
    }
}

class iw2 {
    iw2(pa0 cache, Object network) {
    }

    /**
     * Starts no dispatcher threads, unlike Volley's RequestQueue.start.
     */
    void a() {
    }

    /**
     * The request is dropped without being queued, so neither its listener nor its error listener
     * is ever called. Volley's RequestQueue.add would queue it for the cache and network
     * dispatchers.
     */
    void a(bt2 request) {
    }
}

class sk0 {
    sk0(Object unused) {
    }

    static boolean a() {
        return false;
    }

    void a(String url, String method, Map headers, byte[] body) {
    }

    void a(Map headers, int status) {
    }

    void a(byte[] body) {
    }
}

class vj0 {
    vj0(String url, wj0 listener) {
    }
}

class mn0 extends Exception {
}

class tj0 extends bt2<String> {
    tj0(int method, String url, wj0 listener, vj0 errorListener, byte[] body, Map headers,
            sk0 info) {
        super(method, url, errorListener);
    }

    Map b() throws mn0 {
        return Collections.emptyMap();
    }

    byte[] n() throws mn0 {
        return null;
    }

    @Override
    v03<String> a(lr2 response) {
        return null;
    }

    @Override
    void a(Object response) {
    }
}

/* The JavaScript engine. */

class ec1 {
    Context c;
    Executor d;
    v62 e;
    wk0 f;
    zu a;
    pp0 b;
}

class zb1 {
    zb1(Object unused) {
    }
}

class p40 {
}

class sp0 {
    sp0(Context context, v62 v, wk0 w, zu z, String flag) {
    }
}

class tb1 {
    tb1(ub1 owner) {
    }
}

class vb1 {
}

class wb1 {
    wb1(ub1 owner, String operation, JSONObject payload) {
    }
}

class yb1 {
    yb1(String operation, j40 listener) {
    }
}

class xb1 {
    xb1(String operation, j40 listener) {
    }
}

class ac1 {
    ac1(String operation, Map data) {
    }
}

interface j40<T> {
}

class dc1<T> implements j40<Object> {
    dc1(ub1 owner, WeakReference<T> reference, String operation, j40<T> callback, Object unused) {
    }
}

class kp0 {
}

class v62 {
}

class wk0 {
}

class pp0 {
}

class to0 {
}

class em0 {
}

class yu2 {
}

/* The cache service client. */

class sx {
    interface a {
    }

    interface b {
    }
}

class hu2 {
    hu2(Context context, Looper looper, sx.a connected, sx.b failed) {
    }

    void a() {
    }

    void b() {
    }

    boolean j() {
        return false;
    }

    boolean k() {
        return false;
    }
}

interface lu2 {
}

class ku2 implements lu2 {
    fu2 a(gu2 request) {
        return new fu2();
    }
}

class fu2 {
}

class gu2 {
}

class bu2 implements Runnable {
    bu2(zt2 owner) {
    }

    @Override
    public void run() {
    }
}

class au2 implements Runnable {
    au2(zt2 owner) {
    }

    @Override
    public void run() {
    }
}

class du2 implements sx.a {
    du2(zt2 owner) {
    }
}

class cu2 implements sx.b {
    cu2(zt2 owner) {
    }
}

class gi0 {
    static final Handler h = new Handler(Looper.getMainLooper());
}

/** The SDK's services: c its utilities, f its background runner, q its looper. */
class pv {
    static final pv B = new pv();
    final gi0 c = new gi0();
    final F f = new F();
    final Q q = new Q();

    static class F {
        void a(Runnable runnable) {
        }
    }

    static class Q {
        Looper a() {
            return Looper.getMainLooper();
        }
    }
}

/* The signal generator and its graph. */

interface dh0 extends IInterface {
}

interface ch0 extends IInterface {
}

class eh0 extends RemoteProxy implements ch0 {
    eh0(IBinder remote) {
        super(remote);
    }
}

class fh0 implements Parcelable {
    static final Parcelable.Creator<fh0> CREATOR = new Parcelable.Creator<fh0>() {
        @Override
        public fh0 createFromParcel(Parcel parcel) {
            return new fh0();
        }

        @Override
        public fh0[] newArray(int size) {
            return new fh0[size];
        }
    };
    String b;
    String c;
    jw2 d;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

final class jk2 {
    static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

abstract class pq1 extends gh0 {
    ms0 b;
}

/** The SDK's component: its providers and executor. */
class ms0 {
    qi2 y;
    qi2 i;
    qi2 j;
    qi2 q;
    qi2 g;
    qi2 z;
    qi2 v;
    qi2 e;
    qi2 C;
    qi2 x;
    qi2 n;
    qi2 t;
    qi2 F;
    qi2 l;
    qi2 h;
    qi2 E;

    ft0 j() {
        return new ft0();
    }

    Executor a() {
        return yk0.e;
    }
}

class ft0 {
    tz0 a;
    qq1 b;
    ms0 c;
}

class tz0 {
    static class a {
        Context a;
        Object b;

        tz0 a() {
            return new tz0();
        }
    }
}

class pz1 {
    String d;
    fw2 a;
    jw2 b;

    Object a() {
        return this;
    }
}

class qq1 {
    qq1(a builder, Object unused) {
    }

    static class a {
        String a;
    }
}

class d31 {
    static class a {
        Object a() {
            return null;
        }
    }
}

final class q02 {
    static final qi2 a = new AdsFactory();
}

class oq1 {
    oq1(ch0 callback) {
    }
}

class mf1 {
}

class g02 {
}

class pv1<T> extends AdsFactory {
    pv1(qi2 executor, ni2 sources) {
    }
}

final class ce1 {
    static final gi2 a = new AdsFactory();
}

final class ae1 {
    static final gi2 a = new AdsFactory();
}

final class de1 {
    static final gi2 a = new AdsFactory();
}

final class xe1 {
    static final gi2 a = new AdsFactory();
}

final class bh1 {
    static final gi2 a = new AdsFactory();
}

final class vd1 {
    static gi2 a(Object... providers) {
        return new AdsFactory();
    }
}

final class vg1 {
    static gi2 a(Object... providers) {
        return new AdsFactory();
    }
}

class fs1 extends AdsFactory {
    static fs1 a(Object... providers) {
        return new fs1();
    }
}

class wu1 extends AdsFactory {
    static wu1 a(Object... providers) {
        return new wu1();
    }
}

class a01 extends AdsFactory {
    a01(Object... providers) {
    }
}

class ah1 extends AdsFactory {
    ah1(Object... providers) {
    }
}

class ar1 extends AdsFactory {
    ar1(Object... providers) {
    }
}

class as1 extends AdsFactory {
    as1(Object... providers) {
    }
}

class av1 extends AdsFactory {
    av1(Object... providers) {
    }
}

class ch1 extends AdsFactory {
    ch1(Object... providers) {
    }
}

class cp1 extends AdsFactory {
    cp1(Object... providers) {
    }
}

class dt1 extends AdsFactory {
    dt1(Object... providers) {
    }
}

class du1 extends AdsFactory {
    du1(Object... providers) {
    }
}

class e02 extends AdsFactory {
    e02(Object... providers) {
    }
}

class ef1 extends AdsFactory {
    ef1(Object... providers) {
    }
}

class ej1 extends AdsFactory {
    ej1(Object... providers) {
    }
}

class ev1 extends AdsFactory {
    ev1(Object... providers) {
    }
}

class fe1 extends AdsFactory {
    fe1(Object... providers) {
    }
}

class h02 extends AdsFactory {
    h02(Object... providers) {
    }
}

class ht1 extends AdsFactory {
    ht1(Object... providers) {
    }
}

class hu1 extends AdsFactory {
    hu1(Object... providers) {
    }
}

class i02 extends AdsFactory {
    i02(Object... providers) {
    }
}

class ir1 extends AdsFactory {
    ir1(Object... providers) {
    }
}

class j02 extends AdsFactory {
    j02(Object... providers) {
    }
}

class jv1 extends AdsFactory {
    jv1(Object... providers) {
    }
}

class k02 extends AdsFactory {
    k02(Object... providers) {
    }
}

class ks1 extends AdsFactory {
    ks1(Object... providers) {
    }
}

class lt1 extends AdsFactory {
    lt1(Object... providers) {
    }
}

class lu1 extends AdsFactory {
    lu1(Object... providers) {
    }
}

class mr1 extends AdsFactory {
    mr1(Object... providers) {
    }
}

class ps1 extends AdsFactory {
    ps1(Object... providers) {
    }
}

class qt1 extends AdsFactory {
    qt1(Object... providers) {
    }
}

class rr1 extends AdsFactory {
    rr1(Object... providers) {
    }
}

class ru1 extends AdsFactory {
    ru1(Object... providers) {
    }
}

class s12 extends AdsFactory {
    s12(Object... providers) {
    }
}

class se1 extends AdsFactory {
    se1(Object... providers) {
    }
}

class sr1 extends AdsFactory {
    sr1(Object... providers) {
    }
}

class tf1 extends AdsFactory {
    tf1(Object... providers) {
    }
}

class th1 extends AdsFactory {
    th1(Object... providers) {
    }
}

class tq1 extends AdsFactory {
    tq1(Object... providers) {
    }
}

class ug1 extends AdsFactory {
    ug1(Object... providers) {
    }
}

class uq1 extends AdsFactory {
    uq1(Object... providers) {
    }
}

class ut1 extends AdsFactory {
    ut1(Object... providers) {
    }
}

class v12 extends AdsFactory {
    v12(Object... providers) {
    }
}

class vf1 extends AdsFactory {
    vf1(Object... providers) {
    }
}

class vq1 extends AdsFactory {
    vq1(Object... providers) {
    }
}

class wg1 extends AdsFactory {
    wg1(Object... providers) {
    }
}

class wq1 extends AdsFactory {
    wq1(Object... providers) {
    }
}

class wr1 extends AdsFactory {
    wr1(Object... providers) {
    }
}

class wz0 extends AdsFactory {
    wz0(Object... providers) {
    }
}

class xg1 extends AdsFactory {
    xg1(Object... providers) {
    }
}

class xy0 extends AdsFactory {
    xy0(Object... providers) {
    }
}

class xz0 extends AdsFactory {
    xz0(Object... providers) {
    }
}

class yg1 extends AdsFactory {
    yg1(Object... providers) {
    }
}

class yv1 extends AdsFactory {
    yv1(Object... providers) {
    }
}

class yy0 extends AdsFactory {
    yy0(Object... providers) {
    }
}

class yz0 extends AdsFactory {
    yz0(Object... providers) {
    }
}

class yz1 extends AdsFactory {
    yz1(Object... providers) {
    }
}

class ze1 extends AdsFactory {
    ze1(Object... providers) {
    }
}

class zz0 extends AdsFactory {
    zz0(Object... providers) {
    }
}
