/*
 * Renders a loaded native ad. It inflates layoutRes, whose root must be a NativeAdView, and
 * registers the headline, body, call-to-action, icon and optionally media views by ID. It then
 * fills those views from the ad's assets and replaces whatever the container held with the
 * finished view.
 */
package ads

import body.editor.bodyshape.perfectbody.R
import android.util.Log
import android.view.View
import android.widget.FrameLayout

class NativeAdPopulator(
    val owner: AdManager,
    val layoutRes: Int,
    val showMedia: Boolean,
    val container: FrameLayout
) : com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    /**
     * Missing assets are hidden rather than left empty. Body and call-to-action become INVISIBLE
     * and keep their space, while icon and media become GONE.
     */
    override fun onNativeAdLoaded(nativeAd: com.google.android.gms.ads.nativead.NativeAd) {
        val parent = container
        val inflater = android.view.LayoutInflater.from(owner.activity)
        val adView: com.google.android.gms.ads.nativead.NativeAdView =
            inflater.inflate(layoutRes, null) as com.google.android.gms.ads.nativead.NativeAdView

        Log.e("TAG", "populateUnifiedNativeAdView: $showMedia ")

        val mediaView: com.google.android.gms.ads.nativead.MediaView?
        if (showMedia) {
            // With showMedia set, the layout must hold a MediaView with ID videoContainer.
            // Otherwise no media view is registered and media content is not displayed.
            mediaView = adView.findViewById(R.id.videoContainer)
        } else {
            mediaView = null
        }
        adView.mediaView = mediaView

        // Views are registered on the NativeAdView before setNativeAd below, because the SDK uses
        // these assignments to know which views display which assets.
        adView.headlineView = adView.findViewById(R.id.titleTV)
        adView.bodyView = adView.findViewById(R.id.descTV)
        adView.callToActionView = adView.findViewById(R.id.CTATV)
        adView.iconView = adView.findViewById(R.id.primaryIcon)

        val headline = adView.headlineView
        if (headline != null) {
            (headline as android.widget.TextView).text = nativeAd.headline
        }

        if (nativeAd.body == null) {
            val bodyView = adView.bodyView
            if (bodyView != null) {
                bodyView.visibility = View.INVISIBLE
            }
        } else {
            val bodyView = adView.bodyView
            if (bodyView != null) {
                bodyView.visibility = View.VISIBLE
            }
            (adView.bodyView as android.widget.TextView).text = nativeAd.body
        }

        // The call-to-action is filled only when both the text and its view exist, and that view
        // must be a Button.
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else if (adView.callToActionView != null) {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as android.widget.Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            val iconView = adView.iconView
            if (iconView != null) {
                iconView.visibility = View.GONE
            }
        } else {
            val iconView = adView.iconView
            if (iconView != null) {
                (iconView as android.widget.ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
            }
            val iconView2 = adView.iconView
            if (iconView2 != null) {
                iconView2.visibility = View.VISIBLE
            }
        }

        if (mediaView != null) {
            // Media content is set through the registered MediaView; an ad without media content
            // collapses it.
            if (nativeAd.mediaContent != null) {
                adView.mediaView?.setMediaContent(nativeAd.mediaContent)
                mediaView.visibility = View.VISIBLE
            } else {
                mediaView.visibility = View.GONE
            }
        }

        // setNativeAd runs after all views are filled, and only then is the view swapped into the
        // container. The placeholder from AdManager.loadNativeAd therefore stays until a complete
        // ad view is ready.
        adView.setNativeAd(nativeAd)
        parent.removeAllViews()
        parent.addView(adView)
        parent.visibility = View.VISIBLE
    }
}
