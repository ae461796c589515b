/*
 * Shows a language picker and applies the pick when Done is tapped. It loads a native ad whose
 * placement depends on a first-time-load flag in preferences, and it builds the language list with
 * the stored language copied to the top. LanguageSettingsClickHandler, created in mode 0, reads
 * the list and sets hasSelected and selectedLanguage. Done reads those fields. It then either
 * finishes, when the screen was opened from settings, or starts HelpScreenActivity.
 */
package body.editor.bodyshape.perfectbody.activities

import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FlagSelectAdapter
import app.adapters.LanguageModel
import app.ui2.LanguageSettingsClickHandler
import app.ui2.LocalizedActivity
import app.utils.AppStorage
import app.utils.AppUtils
import ads.AdManager
import ads.RemoteConfigStore
import body.editor.bodyshape.perfectbody.R
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ActivityLanguageBinding
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class LanguageActivity : LocalizedActivity() {

    /**
     * Inflated on first access; onCreate sets it as the content view before any view in it is
     * touched.
     */
    val binding by lazy { ActivityLanguageBinding.inflate(layoutInflater) }


    /**
     * Filled in onCreate and handed to the adapter as the same instance that getLanguageList
     * returns.
     */
    private val languages: ArrayList<LanguageModel> by lazy { arrayListOf() }

    /** The list shown, read by the pick handler (LanguageSettingsClickHandler mode 0). */
    fun getLanguageList(): ArrayList<LanguageModel> = languages
    /**
     * Created lazily and used twice in onCreate: once for the native ad and once for the
     * interstitial load at the end.
     */
    private val nativeAdHelper by lazy {
        AdManager(
            context = this
        )
    }
    /**
     * languageAdapter delegates to this Lazy, so both names yield one adapter instance.
     */
    @JvmField
    val adapterLazy: Lazy<FlagSelectAdapter> = lazy { FlagSelectAdapter(LanguageSettingsClickHandler(this, 0)) }
    private val languageAdapter by adapterLazy
    /**
     * Holds the stored is_first_time_load value, which reads as true while the key is absent.
     */
    @JvmField
    var isFirstTimeLoad = false

    /** Set by the pick handler: whether a language was tapped, and its code. */
    @JvmField
    var hasSelected = false
    @JvmField
    var selectedLanguage: String = ""
    private var languageCode: String = ""


    companion object {
        /**
         * List index at which the selected copy of the stored language is inserted.
         */
        private const val DEFAULT_POSITION: Int = 0

        /**
         * For manufacturer "acme" and model "X1" the model does not start with "acme", so the
         * result is "Acme X1". For model "acme X1" it is "Acme X1" from the model alone.
         */
        fun deviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL

            // When the lowercased model starts with the lowercased manufacturer, the model is shown
            // alone. Otherwise the manufacturer is put in front of the model.
            return if (model.lowercase(Locale.getDefault()).startsWith(
                    manufacturer.lowercase(Locale.getDefault()),
                    false
                )
            ) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

        /**
         * Only the first character is upper-cased and the rest is kept as it is, so "sM-x" becomes
         * "SM-x"; an empty string stays empty.
         */
        private fun capitalize(s: String): String {
            if (s.isEmpty()) {
                return ""
            }
            val first = s[0]
            return if (Character.isUpperCase(first)) {
                s
            } else {
                Character.toUpperCase(first).toString() + s.substring(1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        supportActionBar?.hide()

        binding.tvTitle.apply {
            // A marquee only scrolls while the view is selected.
            isSelected = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
        }

        // Physical screen diagonal in inches, rounded to one decimal
        val size = Point()
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealSize(size)

        val dm: DisplayMetrics = resources.displayMetrics
        val screenWidth = size.x
        val screenHeight = size.y

        val xInches = screenWidth.toDouble() / dm.xdpi
        val yInches = screenHeight.toDouble() / dm.ydpi
        // Example: 1080 px at xdpi 400 gives 2.7 in, and 2340 px at ydpi 400 gives 5.85 in.
        // sqrt(41.5125) is about 6.443, times 10 rounds to 64, giving 6.4.
        val diagonalInches = (sqrt(xInches.pow(2.0) + yInches.pow(2.0)) * 10).roundToInt().toDouble() / 10.0

        if (!(diagonalInches >= 5.8)) {
            (sqrt(xInches.pow(2.0) + yInches.pow(2.0)) * 10).roundToInt()
        }

        Log.d("device", "getScreenSize1: " + deviceName())

        if (deviceName() == "Samsung SM-M115F") {

        } else if (deviceName() == "Samsung SM-A115F") {

        }

        RemoteConfigStore.getInstance()
        // The flag defaults to true when absent. The first branch sets the key to false through
        // RemoteConfigStore.putBoolean2. The two branches differ only in ad placement, logged
        // event and log text.
        isFirstTimeLoad = getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
            .getBoolean("is_first_time_load", true)
        if (isFirstTimeLoad) {
            nativeAdHelper.loadNativeAd(
                R.layout.item_big_native_ad,
                binding.nativeAdFrame.nativeAdFramelayout,
                "NATIVE_FIRST_LANGUAGE",
                false,
                {}
            )

            RemoteConfigStore.putBoolean2(this, "is_first_time_load", false)
            AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "1stLang_scrnOpn")
            Log.d("MYTAG123", "First time load")
        } else {
            nativeAdHelper.loadNativeAd(
                R.layout.item_big_native_ad,
                binding.nativeAdFrame.nativeAdFramelayout,
                "NATIVE_SETTING_LANGUAGE",
                false,
                {}
            )
            AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "setngLang_Opn")
            Log.d("MYTAG123", "Subsequent load")
        }

        // The adapter is attached before the list is submitted; submitList further down supplies
        // the rows.
        binding.rvLanguages.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = languageAdapter
        }


        // Thirty-one entries in display order. "in" and "iw" are the older ISO 639 codes that
        // java.util.Locale uses for Indonesian and Hebrew.
        languages.apply {
            add(LanguageModel("Afrikaans", "af", "ZA"))
            add(LanguageModel("bahasa Indonesia", "in", "ID"))
            add(LanguageModel("Српски", "sr", "BA"))
            add(LanguageModel("عربي", "ar", "SA"))
            add(LanguageModel("中国人", "zh", "CN"))
            add(LanguageModel("Hrvatski", "hr", "HR"))
            add(LanguageModel("čeština ", "cs", "CZ"))
            add(LanguageModel("Deutsch", "de", "DE"))
            add(LanguageModel("Español", "es", "ES"))
            add(LanguageModel("English", "en", "GB"))
            add(LanguageModel("Français", "fr", "FR"))
            add(LanguageModel("Filipino", "fil", "PH"))
            add(LanguageModel("हिंदी", "hi", "IN"))
            add(LanguageModel("עִבְרִית", "iw", "IL"))
            add(LanguageModel("Italiano", "it", "IT"))
            add(LanguageModel("日本語", "ja", "JP"))
            add(LanguageModel("한국인", "ko", "KR"))
            add(LanguageModel("ខ្មែរ", "km", "KH"))
            add(LanguageModel("Melayu", "ms", "MY"))

            add(LanguageModel("Nederlands", "nl", "NL"))
            add(LanguageModel("Português", "pt", "PT"))
            add(LanguageModel("Polski", "pl", "PL"))

            add(LanguageModel("فارسی", "fa", "IR"))
            add(LanguageModel("Русский", "ru", "RU"))
            add(LanguageModel("Slovenščina", "sl", "SI"))
            add(LanguageModel("svenska", "sv", "SE"))
            add(LanguageModel("slovenský", "sk", "SK"))
            add(LanguageModel("แบบไทย", "th", "TH"))
            add(LanguageModel("Türkçe", "tr", "TR"))
            add(LanguageModel("اردو", "ur", "PK"))
            add(LanguageModel("Tiếng Việt", "vi", "VN"))
        }

        // Looks up the entry whose code equals the one returned by AppStorage.getLanguage.
        val languageToMove = languages.find { language ->
            language.languageCode == AppStorage.getLanguage(this)
        }

        // A selected copy is inserted at the top and the original stays in its place, so that
        // language is listed twice. Without a match the list is shown as it is.
        languageToMove?.let {
            val newModel = it.run {
                LanguageModel(
                    languageName,
                    languageCode,
                    countryCode,
                    true
                )
            }

            languages.add(DEFAULT_POSITION, newModel)
        }
        // Submits the same ArrayList instance, including the inserted copy when one was added.
        languageAdapter.submitList(languages)

        this.languageCode = AppStorage.getLanguage(this).toString().lowercase()

        val fromSettings = intent.getBooleanExtra("fromSettings", false)


        // When opened from settings, Done starts disabled at half opacity.
        if (fromSettings) {


            binding.btnDone.apply {
                isEnabled = false
                alpha = 0.5f
            }
        }


        // Done logs an event that depends on where the screen was opened from, applies a pending
        // pick, and then leaves the screen.
        binding.btnDone.setOnClickListener {

            val openedFromSettings = intent.getBooleanExtra("fromSettings", false)

            if (openedFromSettings) {
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "backBtn_tap_setngLang")

            } else {
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "startBtnTap1stLang")


            }


            // The picked language is stored (where AppStorage.getLanguage reads it) and applied.
            if (hasSelected) {
                setAppLocale(selectedLanguage)
            }

            if (openedFromSettings) {


                finish()


            } else {

                RemoteConfigStore.getInstance()
                // KEY_LANGUAGE defaults to false when absent. Both onboarding versions are the help
                // screen. Once set, the splash no longer opens this screen first.
                val prefs = getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
                    .getBoolean("KEY_LANGUAGE", false)
                // The key is written after its old value is read, so the check below still sees
                // the value from before this tap.
                RemoteConfigStore.putBoolean2(this, "KEY_LANGUAGE", true)


                if (!prefs) {

                    val intent = Intent(this, HelpScreenActivity::class.java)
                    startActivity(intent)

                } else {
                    val intent = Intent(this, HelpScreenActivity::class.java)
                    startActivity(intent)


                }
            }

        }


        // Loaded on every onCreate, whether or not this is the first load.
        nativeAdHelper.loadInterstitialAd("INTERSTITIAL_SETTING_LANGUAGE")
    }

    override fun onDestroy() {
        super.onDestroy()


        // Logged each time the activity is destroyed, whether it was left through Done, through
        // back, or another way.
        AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "ExtFrom_1stLangScrn")
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * The back key finishes the activity, whatever KEY_LANGUAGE holds, and the event is still
     * passed to the superclass. Other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys other than back go straight to the superclass.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }

        RemoteConfigStore.getInstance()
        val prefs = getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
            .getBoolean("KEY_LANGUAGE", false)

        if (!prefs) {

            finish()


        } else {

            finish()

        }


        // finish() only requests closing, so this code still runs after it.
        if (!recreated) {
            AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "bakSetngLang_noActn")
        }


        // Returns the superclass result even though finish() has already been requested.
        return super.onKeyDown(keyCode, event)
    }
}
