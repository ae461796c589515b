// Stand-in for Google Mobile Ads: the AdMob adapter, named as the key of an ad request's network extras.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
