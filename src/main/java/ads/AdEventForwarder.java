/*
 * Adapts ad SDK listener callbacks to one of three behaviors, chosen by the kind field set in the
 * constructor. Kind 0 treats target as an AdView and listener as an optional FrameLayout
 * container: the AdView is shown on load, and on failure the container and the AdView are hidden.
 * Kind 1 treats target as a one-argument Kotlin function that receives true on load and false on
 * failure, and it hides the FrameLayout on failure. Kind 2 forwards events to a
 * MediationNativeListener with the adapter as source. The native-ad callbacks zza, zzb and zzc
 * forward to that listener whatever the kind is.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbgt;

public final class AdEventForwarder
		extends AdListener
		implements zzi,
		zzg,
		zzf {
	/**
	 * Picks the branch in each callback and is fixed at construction. Only 0, 1 and 2 have their
	 * own branches.
	 */
	public final int kind;
	/**
	 * target holds the AdView, the Kotlin function or the adapter, depending on kind. listener
	 * holds the FrameLayout or the MediationNativeListener.
	 */
	public final Object target;
	public final Object listener;
	/**
	 * Builds the kind-2 forwarder for a mediation adapter.
	 */
	public AdEventForwarder(AbstractAdViewAdapter adapter, MediationNativeListener nativeListener) {
		super();
		this.kind = 2;
		this.target = adapter;
		this.listener = nativeListener;
	}

	/**
	 * Kind 2 forwards to the listener with the adapter as source, and kinds 0 and 1 fall back to
	 * AdListener. onAdClosed, onAdImpression and onAdOpened use the same split.
	 */
	@Override
	public final void onAdClicked() {
		switch (this.kind) {
			case 2:
				((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) this.target);
				return;
			default:
				super.onAdClicked();
				return;
		}
	}

	@Override
	public final void onAdClosed() {
		switch (this.kind) {
			case 2:
				((MediationNativeListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.target);
				return;
			default:
				super.onAdClosed();
				return;
		}
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		switch (this.kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(error, "p0");
				super.onAdFailedToLoad(error);
				Log.e("TAG", "onAdFailedToLoadbanner: ");
				// In kind 0 the container may be null and is then skipped. The AdView itself is
				// always hidden.
				View container = (FrameLayout) this.listener;
				if (container != null) {
					container.setVisibility(View.GONE);
				}

				((AdView) this.target).setVisibility(View.GONE);
				return;
			}
			// Kind 1 reports false to the callback and, unlike kind 0, hides the FrameLayout
			// without a null check.
			case 1: {
				((kotlin.jvm.functions.Function1) this.target).invoke(Boolean.FALSE);
				((FrameLayout) this.listener).setVisibility(View.GONE);
				return;
			}
			// Kind 2, and any kind other than 0 or 1, forwards the error to the listener with the
			// adapter as source.
			default:
				((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) this.target, error);
				return;
		}
	}

	@Override
	public final void onAdImpression() {
		switch (this.kind) {
			case 2:
				((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) this.target);
				return;
			default:
				super.onAdImpression();
				return;
		}
	}

	@Override
	public final void onAdLoaded() {
		switch (this.kind) {
			case 0:
				Log.e("TAG", "onAdLoadedbanner: ");
				((AdView) this.target).setVisibility(View.VISIBLE);
				return;
			case 1:
				super.onAdLoaded();
				((kotlin.jvm.functions.Function1) this.target).invoke(true);
				return;
			// Kind 2 ignores this callback, because its load is reported from zza with a mapped
			// native ad.
			default:
				return;
		}
	}

	@Override
	public final void onAdOpened() {
		switch (this.kind) {
			case 2:
				((MediationNativeListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.target);
				return;
			default:
				super.onAdOpened();
				return;
		}
	}

	@Override
	public final void zza(UnifiedNativeAd ad) {
		// Copies each field of the loaded native ad into a new mapper, sets both override flags to
		// true, and then hands the mapper to the listener as the loaded ad.
		UnifiedNativeAdMapper mapper = new com.google.ads.mediation.a_2();
		mapper.setHeadline(ad.zzh());
		mapper.setImages(ad.zzk());
		mapper.setBody(ad.zzf());
		mapper.setIcon(ad.zzb());
		mapper.setCallToAction(ad.zzg());
		mapper.setAdvertiser(ad.zze());
		mapper.setStarRating(ad.zzc());
		mapper.setStore(ad.zzj());
		mapper.setPrice(ad.zzi());
		mapper.zzd(ad.zzd());
		mapper.setOverrideImpressionRecording(true);
		mapper.setOverrideClickHandling(true);
		mapper.zze(ad.zza());
		((MediationNativeListener) this.listener).onAdLoaded((AbstractAdViewAdapter) this.target, mapper);
	}

	/**
	 * Passes the template ad and text through unchanged whatever the kind is, and casts listener
	 * to MediationNativeListener.
	 */
	@Override
	public final void zzb(zzbgt templateAd, String text) {
		((MediationNativeListener) this.listener).zze((AbstractAdViewAdapter) this.target, templateAd, text);
	}

	@Override
	public final void zzc(zzbgt templateAd) {
		((MediationNativeListener) this.listener).zzd((AbstractAdViewAdapter) this.target, templateAd);
	}

	/**
	 * Builds a kind-0 or kind-1 forwarder, with layout stored as the listener field.
	 */
	public AdEventForwarder(Object target, FrameLayout layout, int kind) {
		super();
		this.kind = kind;
		this.target = target;
		this.listener = layout;
	}
}
