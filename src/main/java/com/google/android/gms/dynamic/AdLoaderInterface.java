/*
 * Declares a binder interface, since it extends IInterface, for an ad loader: an initialize call,
 * one load call per ad format, and queries for version, SDK info, readiness and the video
 * controller.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.os.IInterface;

public interface AdLoaderInterface extends IInterface {
    void initialize(pz sdkCore, String tNONCE1, Bundle bundle, Bundle isTestingBundle, jw2 mediationDataParcel, ib0 listener);

    void loadBannerAd(String tNONCE1, String placementId, fw2 adRequestData, pz sdkCore, bb0 listener, s90 extras);

    void loadInterstitialAd(String tNONCE1, String placementId, fw2 adRequestData, pz sdkCore, cb0 listener, s90 extras);

    tb0 getVersionInfo();

    tb0 getSdkInfo();

    boolean isBannerAvailable(pz callback);

    boolean isReady(pz callback);

    void setUserId(String userId);

    sy2 getVideoController();

    /**
     * Native loading is the only load call that also takes a jw2, next to the s90 extras.
     */
    void loadNativeAd(String tNONCE1, String placementId, fw2 adRequestData, pz sdkCore, xa0 listener, s90 extras, jw2 nativeData);

    void loadRewardedAd(String tNONCE1, String placementId, fw2 adRequestData, pz sdkCore, ya0 listener, s90 extras);

}
