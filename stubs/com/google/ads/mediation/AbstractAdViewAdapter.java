// Stand-in for Google Mobile Ads: base of the AdMob mediation adapter (type only).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
