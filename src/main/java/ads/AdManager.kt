/*
 * Loads and shows Google Mobile Ads for one Activity. Interstitial ads are requested ahead of time
 * and shown on a throttled schedule. Native ads are loaded straight into a FrameLayout the caller
 * supplies. Both load paths stop early when the network is unavailable or PurchaseState.adsEnabled
 * is false, and both resolve the caller's unit ID through RemoteConfigDefaults first.
 * showInterstitialAd reads the interstitialAd field: when it is null, the caller's continuation
 * runs at once and a new load is started.
 */
package ads

import body.editor.bodyshape.perfectbody.R
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.remoteconfig.RemoteConfigDefaults
import purchase.PurchaseState
import app.ui2.InterstitialLoadCallback
import app.utils.AppUtils

class AdManager(context: Activity) {

    @JvmField
    val activity: Activity = context
    /**
     * Read by showInterstitialAd; while it is null, a show request just continues the caller's
     * flow and starts loadInterstitialAd.
     */
    @JvmField
    var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    companion object {
        /**
         * Converts the display width from pixels to density-independent pixels by dividing by
         * density. For example, 1080 px at density 2.625 gives 411.43, which is truncated to 411.
         */
        fun getScreenWidthDp(context: Context): Int {
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return (displayMetrics.widthPixels / displayMetrics.density).toInt()
        }
    }

    fun loadInterstitialAd(interstitialUnitId: String) {
        if (!AppUtils.isNetworkAvailable(activity) || !PurchaseState.adsEnabled) {
            Log.e("TAG1", "loadInterstitialAd: No Internet Connection")
            return
        }

        val adUnitId =
            RemoteConfigDefaults.resolveAdUnitId(activity, interstitialUnitId)
        // A resolved ID that begins with "//" ends the load here, and no request is sent.
        if (adUnitId.isNotEmpty() && adUnitId.startsWith("//")) {
            return
        }

        // The load result goes to InterstitialLoadCallback, which is given this manager.
        val interstitialLoadCallback = InterstitialLoadCallback(this, 1)

        com.google.android.gms.ads.interstitial.InterstitialAd.load(
            activity,
            adUnitId,
            com.google.android.gms.ads.AdRequest.Builder().build(),
            interstitialLoadCallback
        )

    }

    fun loadNativeAd(
        layoutRes: Int,
        container: FrameLayout,
        unitId: String,
        showMedia: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // When offline or with ads off, the caller gets false synchronously and the slot is
        // collapsed, so no empty space remains.
        if (!AppUtils.isNetworkAvailable(activity) || !PurchaseState.adsEnabled) {
            callback.invoke(false)
            container.visibility = View.GONE
            return
        }

        val adUnitId =
            RemoteConfigDefaults.resolveAdUnitId(activity, unitId)
        Log.e("TAG", "loadNativeAd id:  $adUnitId")

        if (adUnitId.isNotEmpty() && adUnitId.startsWith("//")) {
            callback.invoke(false)
            container.visibility = View.GONE
            return
        }

        // The layout inflated below fills the slot while the request runs. NativeAdPopulator
        // clears the container and adds the real ad view once an ad arrives.
        container.removeAllViews()
        container.visibility = View.VISIBLE

        val layoutId = if (showMedia) R.layout.gnt_ad_with_media else R.layout.gnt_ad_without_media
        val adContainer = LayoutInflater.from(activity).inflate(layoutId, container, false)
        container.addView(adContainer)

        val videoOptions = com.google.android.gms.ads.VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        // The AdChoices icon goes to the top-left for right-to-left languages and to the top-right
        // otherwise.
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(if (AppUtils.isRtlLanguage(activity)) NativeAdOptions.ADCHOICES_TOP_LEFT else NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setVideoOptions(videoOptions)
            .build()


        // On success, NativeAdPopulator fills the container using layoutRes. Ad events go to
        // AdEventForwarder along with the caller's callback and container.
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd(NativeAdPopulator(this, layoutRes, showMedia, container))
            .withAdListener(AdEventForwarder(callback, container, 1))
            .withNativeAdOptions(adOptions)
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun showInterstitialAd(
        activity: Activity, interstitialAdUnitId: String, callbackAfterAd: () -> Unit
    ) {

        try {
            // The counter lives in PurchaseState, so every AdManager shares it. If it stands at 2,
            // this call raises it to 3 and 3 % 3 == 0 passes; values 4 and 5 are then skipped.
            PurchaseState.adCounter = PurchaseState.adCounter + 1
            // Only every third request may show an ad, and only while ads are enabled
            val eligible = PurchaseState.adCounter % 3 == 0
            if (!(eligible && PurchaseState.adsEnabled)) {

                Log.e("TAG", "No eligible yet: ")
                callbackAfterAd()
                return
            }

            if (interstitialAd != null) {

                interstitialAd!!.setFullScreenContentCallback(
                    AdFullScreenCallback(
                        callbackAfterAd, this, interstitialAdUnitId
                    )
                )


                // A loading dialog covers the 500 ms gap, and the delayed task dismisses it just
                // before showing the ad. Posting the task needs a Looper on the calling thread.
                val progressbarDialog = AdLoadingDialog(activity, 0)
                progressbarDialog.showLoading()



                // Delay showing the interstitial ad by 500ms
                val looper = Looper.myLooper()
                if (looper != null) {
                    val handler = Handler(looper)
                    handler.postDelayed({

                        progressbarDialog.dismiss()

                        interstitialAd?.show(activity)

                    }, 500) // Delay in milliseconds
                }
            } else {
                Log.e("TAG", "No AD yet: ")

                // With no ready ad, the caller continues at once and a fresh load is started for
                // later calls.
                callbackAfterAd()

                loadInterstitialAd(interstitialAdUnitId)

            }
        } catch (e: Exception) {
            // Exceptions are only logged; callbackAfterAd is not invoked on this path.
            Log.e("TAG1", "showInterstitialAd: ${e.message} ")
            e.printStackTrace()
        }
    }


}
