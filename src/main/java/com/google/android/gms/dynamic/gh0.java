/*
 * Binder stub that handles a single transaction code, 1. It reads a pz wrapper that unwraps to a
 * Context, an fh0 parcelable and an optional callback binder. From these and the component that
 * generator.b supplies, it wires a graph of factories and providers. The graph yields an n52
 * signal task, which goes to ig.a together with an oq1 wrapper around the callback and
 * generator.b.a().
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;

public abstract class gh0 extends hk2 implements dh0 {
    public gh0() {
        super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        // Returning false leaves every other transaction code unhandled.
        if (code != 1) {
            return false;
        }
        // The reads must follow the caller's write order: the wrapper binder, then the fh0
        // parcelable, then the callback binder.
        pz wrapper = pz.a.a(data.readStrongBinder());
        fh0 config = jk2.a(data, fh0.CREATOR);
        ch0 callback = null;
        IBinder strongBinder = data.readStrongBinder();
        // A null callback binder leaves callback null, and oq1 then receives null.
        if (strongBinder != null) {
            // A caller in the same process gets its own ch0 object back; a remote binder is
            // wrapped in the eh0 proxy.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
            if (localInterface instanceof ch0) {
                callback = (ch0) localInterface;
            } else {
                callback = new eh0(strongBinder);
            }
        }
        // The stub only works as a pq1; any other subclass fails here with ClassCastException.
        pq1 generator = (pq1) this;
        // Whatever qz.C returns for the wrapper is cast to Context and becomes moduleBuilder.a.
        Context context = (Context) qz.C(wrapper);
        String unitId = config.b;
        String queryInfo = config.c;
        jw2 spec = config.d;
        // The builder from generator.b.j() holds the request module in field a and the query
        // module in field b, and its field c is read back as the shared component.
        ft0 builder = generator.b.j();
        tz0.a moduleBuilder = new tz0.a();
        moduleBuilder.a = context;
        pz1 requestBuilder = new pz1();
        requestBuilder.d = unitId;
        Bundle firstBundle = new Bundle();
        ArrayList<String> firstList = new ArrayList<>();
        Bundle secondBundle = new Bundle();
        Bundle thirdBundle = new Bundle();
        ArrayList<String> secondList = new ArrayList<>();
        // The fw2 request is filled with fixed values (8, -1, empty bundles and lists, false and
        // nulls); only unitId and spec come from the caller.
        requestBuilder.a = new fw2(8, -1L, firstBundle, -1, firstList, false, -1, false, null, null, null, null,
                secondBundle, thirdBundle, secondList, null, null, false, null, -1, null);
        requestBuilder.b = spec;
        moduleBuilder.b = requestBuilder.a();
        builder.a = moduleBuilder.a();
        // queryInfo, taken from config.c, enters the graph only through qq1 and the providers
        // built from queryModule.
        qq1.a queryBuilder = new qq1.a();
        queryBuilder.a = queryInfo;
        builder.b = new qq1(queryBuilder, null);
        new d31.a().a();
        // Both modules must be stored on builder before these ig.a calls and before they are read
        // back below.
        ig.a(builder.a, tz0.class);
        ig.a(builder.b, qq1.class);
        ms0 component = builder.c;
        qq1 queryModule = builder.b;
        mf1 module = new mf1();
        tz0 requestModule = builder.a;
        g02 mainModule = new g02();
        xz0 requestContext = new xz0(requestModule);
        // baseProvider is shared, because configFactory, optionsFactory, settingsFactory and
        // fallbackFactory each wrap it with mainModule.
        qi2 baseProvider = hi2.a(new i02(mainModule, component.y, requestContext));
        h02 configFactory = new h02(mainModule, baseProvider);
        ch1 requestFactory = new ch1(configFactory);
        qi2 queryProvider = hi2.a(new uq1(queryModule));
        qi2 defaultsProvider = hi2.a(ce1.a);
        qi2 loaderProvider = hi2.a(vd1.a(component.i, requestFactory, component.j, queryProvider, defaultsProvider));
        qi2 signalsProvider = hi2.a(ae1.a);
        qi2 rendererProvider = hi2.a(de1.a);
        // The map has two entries, keyed by k12.SIGNALS and k12.RENDERER, which matches the size 2
        // given to ii2.a.
        ki2 mapBuilder = ii2.a(2);
        mapBuilder.a(k12.SIGNALS, signalsProvider);
        mapBuilder.a(k12.RENDERER, rendererProvider);
        ii2 providerMap = mapBuilder.a();
        se1 loaderFactory = new se1(loaderProvider, providerMap);
        qi2 collectionProvider = hi2.a(new fe1((qi2) q02.a, loaderFactory));
        qi2 storeProvider = hi2.a(new ze1(component.q));
        pi2 singleSetBuilder = ni2.a(1, 0);
        singleSetBuilder.a.add(xe1.a);
        ni2 singleSet = singleSetBuilder.a();
        qi2 eventProvider = hi2.a(new ef1(storeProvider, singleSet, component.g));
        qi2 handlerProvider = hi2.a(new ye1(eventProvider, (qi2) q02.a));
        qi2 statusProvider = hi2.a(new vf1(component.z, component.v));
        tf1 trackerFactory = new tf1(module, statusProvider, (qi2) q02.a);
        qi2 clientDefaultsProvider = hi2.a(cj1.a);
        ej1 clientFactory = new ej1(clientDefaultsProvider);
        qi2 clientProvider = hi2.a(new si1(clientFactory, (qi2) q02.a));
        // The sizes 2 and 2 match the two entries added to list a and the two added to list b.
        pi2 listenerSetBuilder = ni2.a(2, 2);
        listenerSetBuilder.b.add(collectionProvider);
        listenerSetBuilder.a.add(handlerProvider);
        listenerSetBuilder.b.add(trackerFactory);
        listenerSetBuilder.a.add(clientProvider);
        ni2 listenerSet = listenerSetBuilder.a();
        v12 listenerFactory = new v12(listenerSet);
        qi2 schedulerProvider = hi2.a(new s12(q02.a, component.e, listenerFactory));
        th1 contextFactory = new th1(component.i);
        ar1 resultFactory = new ar1((qi2) q02.a, contextFactory);
        j02 optionsFactory = new j02(mainModule, baseProvider);
        a01 requestOptions = new a01(requestModule);
        qi2 cacheProvider = hi2.a(new xy0(component.g, optionsFactory, requestOptions));
        qi2 cacheLookupProvider = hi2.a(new yy0(component.g, cacheProvider));
        yz0 cacheFactory = new yz0(requestModule, cacheLookupProvider);
        qi2 keyProvider = hi2.a(new yz1(configFactory, optionsFactory));
        fs1 cachedSource = fs1.a(cacheFactory, component.n, cacheLookupProvider, keyProvider, requestOptions);
        rr1 componentSource = new rr1(component.C, requestOptions, configFactory, component.x);
        ir1 optionsSource = new ir1(requestOptions);
        qi2 queryDataProvider = hi2.a(new wq1(queryModule));
        du1 querySource = new du1(q02.a, configFactory, queryDataProvider);
        qi2 requestDataProvider = hi2.a(new wz0(requestModule, configFactory));
        ht1 requestSource = new ht1(requestDataProvider, q02.a);
        sr1 queryInfoSource = new sr1(queryDataProvider);
        zz0 requestContextFactory = new zz0(requestModule);
        lu1 contextSource = new lu1(q02.a, requestContextFactory);
        dt1 configSource = new dt1(configFactory, q02.a);
        yg1 requestDataFactory = new yg1(requestDataProvider);
        qi2 combinedDataProvider = hi2.a(new ah1(requestDataProvider, requestDataFactory));
        hu1 mergedSource = new hu1(requestDataFactory, combinedDataProvider);
        ru1 appContextSource = new ru1(component.i, requestContext);
        jv1 emptySource = new jv1(ji2.b(null));
        wr1 executorOptionsSource = new wr1(q02.a, requestOptions);
        ps1 executorConfigSource = new ps1(q02.a, configFactory);
        k02 settingsFactory = new k02(mainModule, baseProvider);
        qi2 deferredProvider = hi2.a(new xg1(settingsFactory, configFactory, q02.a));
        mr1 deferredSource = new mr1(deferredProvider, (qi2) q02.a);
        ev1 backgroundSource = new ev1(q02.a, configFactory, component.j);
        yv1 settingsSource = new yv1(q02.a, configFactory);
        qt1 executorSource = new qt1(q02.a);
        av1 trackerSource = new av1(component.t, q02.a, configFactory);
        lt1 basicSource = new lt1(q02.a);
        ut1 stateSource = new ut1(q02.a, component.F);
        as1 providerSource = new as1((qi2) q02.a, component.x);
        qi2 queryFlagProvider = hi2.a(new tq1(queryModule));
        qi2 timingProvider = hi2.a(new cp1(component.h));
        wu1 scheduledSource = wu1.a(q02.a, component.e, queryFlagProvider, component.l, requestDataProvider, requestOptions, timingProvider);
        ks1 timedSource = new ks1(configFactory, component.e, (qi2) q02.a);
        // The size 25 equals the number of sources added to list a below, so keep the two in step
        // when adding or removing a source.
        pi2 sourceSetBuilder = ni2.a(25, 0);
        sourceSetBuilder.a.add(cachedSource);
        sourceSetBuilder.a.add(componentSource);
        sourceSetBuilder.a.add(optionsSource);
        sourceSetBuilder.a.add(querySource);
        sourceSetBuilder.a.add(requestSource);
        sourceSetBuilder.a.add(queryInfoSource);
        sourceSetBuilder.a.add(contextSource);
        sourceSetBuilder.a.add(configSource);
        sourceSetBuilder.a.add(mergedSource);
        sourceSetBuilder.a.add(appContextSource);
        sourceSetBuilder.a.add(emptySource);
        sourceSetBuilder.a.add(executorOptionsSource);
        sourceSetBuilder.a.add(executorConfigSource);
        sourceSetBuilder.a.add(deferredSource);
        sourceSetBuilder.a.add(backgroundSource);
        sourceSetBuilder.a.add(component.C);
        sourceSetBuilder.a.add(settingsSource);
        sourceSetBuilder.a.add(component.E);
        sourceSetBuilder.a.add(executorSource);
        sourceSetBuilder.a.add(trackerSource);
        sourceSetBuilder.a.add(basicSource);
        sourceSetBuilder.a.add(stateSource);
        sourceSetBuilder.a.add(providerSource);
        sourceSetBuilder.a.add(scheduledSource);
        sourceSetBuilder.a.add(timedSource);
        ni2 sourceSet = sourceSetBuilder.a();
        pv1 sourceCollector = new pv1<>((qi2) q02.a, sourceSet);
        // Both task providers take schedulerProvider, which was built from listenerSet.
        qi2 collectedProvider = hi2.a(new ug1(schedulerProvider, sourceCollector));
        qi2 requestTaskProvider = hi2.a(new wg1(schedulerProvider, requestDataProvider));
        e02 fallbackFactory = new e02(mainModule, baseProvider);
        // vg1 also receives defaultsProvider and combinedDataProvider, which loaderProvider and
        // mergedSource use above as well.
        qi2 signalTaskProvider = hi2.a(vg1.a(schedulerProvider, collectedProvider, component.j, requestDataFactory,
                requestFactory, bh1.a, combinedDataProvider, requestTaskProvider, fallbackFactory, defaultsProvider));
        // get() on the vq1 provider yields the signal task, cast to n52.
        n52 signalTask = (n52) hi2.a(new vq1(schedulerProvider, resultFactory, signalTaskProvider)).get();
        oq1 resultCallback = new oq1(callback);
        ig.a(signalTask, resultCallback, generator.b.a());
        // The reply holds only the no-exception header and no data, so any outcome can reach the
        // caller only through the callback handed to oq1.
        reply.writeNoException();
        return true;
    }
}
