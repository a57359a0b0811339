/*
 * Defines three boolean settings for the com.google.android.gms.measurement package config. Each
 * is built once in the static initializer with a default of false, and a(), b() and c() each
 * return the a() of the matching e43.
 */
package com.google.android.gms.dynamic;

/**
 * Flags for measurement.
 */
public final class la3 implements ma3 {
    private static final e43<Boolean> logInstallsFlag;
    private static final e43<Boolean> logThirdPartyStoreEventsFlag;
    private static final e43<Boolean> logUpgradesFlag;

    static {
        k43 packageConfig = new k43(ig.l("com.google.android.gms.measurement"));
        logInstallsFlag = e43.a(packageConfig, "measurement.log_installs_enabled", false /* default value */);
        logThirdPartyStoreEventsFlag = e43.a(packageConfig, "measurement.log_third_party_store_events_enabled", false /* default value */);
        logUpgradesFlag = e43.a(packageConfig, "measurement.log_upgrades_enabled", false /* default value */);
    }

    @Override
    public final boolean a() {
        return logInstallsFlag.a();
    }
    @Override
    public final boolean b() {
        return logThirdPartyStoreEventsFlag.a();
    }
    @Override
    public final boolean c() {
        return logUpgradesFlag.a();
    }
}
