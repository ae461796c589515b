// Stand-in for Google Mobile Ads: internal custom template ad (type only).
package com.google.android.gms.internal.ads;

public abstract class zzbgt {
}
