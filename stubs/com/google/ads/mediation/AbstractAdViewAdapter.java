package com.google.ads.mediation;

/**
 * Stand-in for the ads SDK's mediation adapter of ad views: it holds the two listeners that the
 * rewarded-video callbacks read and clear, and loads nothing.
 */
public class AbstractAdViewAdapter {
    public Object e;
    public Object f;
}
