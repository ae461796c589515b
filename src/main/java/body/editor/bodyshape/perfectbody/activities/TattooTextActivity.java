/*
 * Screen for typing a short text of up to 30 characters and styling it before it is saved. Seek
 * bars and pickers apply colour, shadow, opacity and size straight to the EditText as a live
 * preview. onCreate wires the views, four horizontal option lists, the seek bars and a banner ad.
 * The tab views then switch which option panel shows and whether the soft keyboard is up, and
 * highlightTab keeps the four tab labels in step. Styling state sits in public fields that the
 * helper listeners, each given this activity, can reach. Done with non-empty text either goes
 * through an ad gate, flagged by rewardPending and settled in onResume, or calls saveText
 * directly.
 */
package body.editor.bodyshape.perfectbody.activities;

import androidx.core.content.ContextCompat;

import adapters.OptionAdapter;
import adapters.SpacingDecoration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import runners.DispatchingRunnable;
import ads.RewardedAds;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdEventForwarder;
import ads.AdManager;
import ads.LoadingDialog;
import ads.RewardedAdManager;

import purchase.PurchaseState;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import callbacks.TouchCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import data.HistoryNavigator;

import androidx.appcompat.app.AlertDialog;

import kotlin.text.StringsKt;

import app.remoteconfig.RemoteConfigDefaults;

import app.ui2.ActivityInvokeAction;
import app.ui2.DialogActionListener;
import app.ui2.DialogDismissListener;
import app.ui2.DialogDismissListener3;
import app.ui2.KeyboardDoneListener;
import app.ui2.KeyboardLayoutListener;
import app.ui2.LocalizedActivity;
import app.ui2.TattooClickListener;
import app.ui2.TattooClickListener2;
import app.ui2.TattooInitRunnable;
import app.ui2.TattooSelectionListener;
import app.ui2.TattooTextWatcher;
import app.ui2.TattooVisibilityCallback;

import app.utils.AppUtils;

import app.editor.brush.TattooEditor;

public class TattooTextActivity extends LocalizedActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int ZERO = 0;
    /**
     * Single drawable handed to the type-2 OptionAdapter of the tool list built in onCreate.
     */
    public final int[] TOOL_ITEMS = {
            R.drawable.ic_text_color
    };

    public TextView tabOne;
    public TextView tabTwo;
    public TextView tabThree;
    public TextView tabFour;
    public InputMethodManager imm;
    public RelativeLayout anchorPanel;
    public RelativeLayout sizePanel;
    public EditText textInput;
    public ImageView previewImage;
    public ImageView backButton;
    public ImageView doneButton;
    public TextView titleText;
    public RelativeLayout optionsPanel;
    public RelativeLayout textTab;
    public RelativeLayout toolTabOne;
    public RelativeLayout toolTabTwo;
    public RelativeLayout toolTabThree;
    public RelativeLayout panelOne;
    public RelativeLayout panelTwo;
    public RelativeLayout panelThree;
    public RelativeLayout panelFour;
    public SeekBar alphaSeekBar;
    public SeekBar shadowSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar sizeSeekBar;
    public ImageButton undoButton;
    public ImageButton redoButton;
    /**
     * Last tool tab clicked, set to toolTabOne in onCreate. saveText and the close button use its
     * window token to hide the keyboard, so it must be set before either runs.
     */
    public View selectedTab;
    public RecyclerView colorRecycler;
    /**
     * Background image opacity on a 0–255 scale, taken from opacitySeekBar and turned into view
     * alpha by dividing by 255.
     */
    public int backgroundAlpha = 255;
    /**
     * Shadow radius in seek-bar units; 5 matches the progress onCreate gives shadowSeekBar.
     */
    public int shadowProgress = 5;
    public int tattooAlpha = 100;
    public String[] itemNames;
    public OptionAdapter fontAdapter;
    public OptionAdapter styleAdapter;
    public OptionAdapter effectAdapter;
    public int selectedIndex = 0;
    /**
     * Id of the chosen background as a string; "0" is both the start value and what removing the
     * sticker resets it to.
     */
    public String backgroundDrawable = "0";
    /** False while the soft keyboard is up; KeyboardLayoutListener restores the tool tab once it closes. */
    public boolean textInputActive = true;
    public String fontName = "";
    /**
     * Hex digits of the text colour as made by applyColor, without the leading "#"; empty until a
     * colour is applied.
     */
    public String textColorHex = "";
    /**
     * Hex digits of the shadow colour; while empty, onProgressChanged falls back to a fixed
     * default shadow colour.
     */
    public String shadowColorHex = "";
    public OptionAdapter colorAdapter;
    public FrameLayout adContainer;
    public float xValue;
    public float yValue;
    /**
     * When true, onBackPressed asks before leaving; when false it finishes at once.
     */
    public boolean hasUnsavedChanges = false;
    public TattooTextActivity activity;
    public AdManager adManager;
    public ImageView lockIcon;
    /**
     * Elapsed-realtime stamp of the last click that isClickAllowed let through.
     */
    public long lastClickTime = 0;
    /**
     * Progress of whichever seek bar moved last, not of one bar. Its start value of 100 becomes
     * alphaSeekBar's first progress in onCreate.
     */
    public int lastProgress = 100;
    public Bundle extras;
    public int shadowColor = Color.parseColor("#7641b6");
    public int tattooColor = Color.parseColor("#C6CDE0");
    public String text = "";
    public String gravity = "C";
    /**
     * Set when done goes through the ad gate. onResume clears it and may show a loading dialog
     * before the ad.
     */
    public Boolean rewardPending = false;
    /** The background colour of the text; 0 for none. */
    public int backgroundColor = 0;
    /** The hint shown over the empty text. */
    public View placeholderView;

    /**
     * Builds a textWidth × textHeight ARGB bitmap and fills it by tiling the drawable resource
     * with a repeating shader, so the source is repeated, not scaled. For example, a 64×64
     * resource in a 200×100 target gives three whole tiles plus part of a fourth across, and one
     * whole tile plus part of a second down. Both sizes must be positive or createBitmap throws.
     */
    public static Bitmap loadScaledBitmap(TattooTextActivity activity, int res, int textWidth, int textHeight) {
        Rect rectText = new Rect(0, ZERO, textWidth, textHeight);

        Bitmap bitmapText = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);

        Paint paintText = new Paint();
        // get a reference to the original source bitmap
        Bitmap sourceBitmap = BitmapFactory.decodeResource(activity.getResources(), res, new BitmapFactory.Options());

        // initialize the Paint instance
        paintText.setShader(new BitmapShader(sourceBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

        Canvas canvasText = new Canvas(bitmapText);
        canvasText.drawRect(rectText, paintText);
        return bitmapText;
    }

    /**
     * Takes a view id, not a position. textTab, toolTabOne, toolTabTwo and toolTabThree light up
     * tabOne to tabFour in that order; each branch sets all four icons and turns the other labels
     * gray. Any other id, tabOne's own included, leaves the tabs as they are.
     */
    public final void highlightTab(int index) {
        if (index == R.id.textTab) {
            tabOne.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_text_selected_base), null, null);
            tabTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_effect_base), null, null);
            tabThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_size_base), null, null);
            tabFour.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_text_color_base), null, null);
            tabTwo.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabThree.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabFour.setTextColor(ContextCompat.getColor(this, R.color.gray100));
        }
        if (index == R.id.toolTabOne) {
            tabOne.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabTwo.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_text_base), null, null);
            tabTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_effect_selected_base), null, null);
            tabThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_size_base), null, null);
            tabFour.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_text_color_base), null, null);
            tabThree.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabFour.setTextColor(ContextCompat.getColor(this, R.color.gray100));
        }
        if (index == R.id.toolTabTwo) {
            tabOne.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabTwo.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabThree.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_text_base), null, null);
            tabTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_effect_base), null, null);
            tabThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_size_selected_base), null, null);
            tabFour.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_text_color_base), null, null);
            tabFour.setTextColor(ContextCompat.getColor(this, R.color.gray100));
        }
        if (index == R.id.toolTabThree) {
            tabOne.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabTwo.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabThree.setTextColor(ContextCompat.getColor(this, R.color.gray100));
            tabFour.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_text_base), null, null);
            tabTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_effect_base), null, null);
            tabThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_size_base), null, null);
            tabFour.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.ic_tab_text_color_selected_base), null, null);
        }
    }

    /**
     * Lets through at most one click per 1500 ms of elapsed realtime, which ignores wall-clock
     * changes. A refused click does not move the stamp: with a click accepted at 10,000 ms, one at
     * 11,000 ms is refused (1,000 < 1,500) and one at 11,600 ms is accepted.
     */
    public final boolean isClickAllowed() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }


    /**
     * Does nothing when the trimmed text is empty. Otherwise it disables the input and hides the
     * keyboard so the text cannot change while the work runs. It then blocks the screen with a
     * non-cancelable progress dialog and starts the work on a new thread that gets that dialog.
     * What follows once the dialog closes is left to DialogDismissListener.
     */
    public final void saveText() {
        String currentText = textInput.getText().toString().trim();
        if (!currentText.isEmpty()) {
            textInput.setEnabled(false);
            imm.hideSoftInputFromWindow(selectedTab.getApplicationWindowToken(), 0);
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.wait_please));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // A bitmap left from an earlier capture or colour pick must not stand in for this one.
            TattooEditor.bitmapHold = null;
            Thread t = new Thread(new DispatchingRunnable(25, this, progressDialog));
            t.start();

            progressDialog.setOnDismissListener(new DialogDismissListener(this, 0));
        }
    }

    /**
     * With unsaved changes, shows a confirm dialog whose two button labels are tinted by spans
     * over their whole length. The positive choice is handled by DialogActionListener and the
     * negative by DialogDismissListener3. Without changes it finishes straight away.
     */
    @Override
    public final void onBackPressed() {
        if (hasUnsavedChanges) {
            SpannableString ss = new SpannableString(activity.getString(R.string.exit_title));
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#27c886")), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ss2 = new SpannableString(activity.getString(R.string.cancel_title));
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#27c886")), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            Context p = builder.getContext();
            builder.setMessage(p.getText(R.string.exit_question));
            builder.setTitle(p.getText(R.string.exit_des));
            builder.setPositiveButton(ss, new DialogActionListener(this, 2));
            builder.setNegativeButton(ss2, new DialogDismissListener3(3));
            builder.show();
        } else {
            finish();
        }

    }

    /**
     * One handler for the close and done buttons, the remove-sticker tab and the text and tool
     * tabs; ids not listed fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
                // Keyboard is hidden before the back logic runs, whether that finishes the screen
                // or opens the confirm dialog.
                imm.hideSoftInputFromWindow(selectedTab.getApplicationWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.doneButton:
                if (!textInput.getText().toString().trim().isEmpty()) {
                    // With ads on, the next step is left to AppUtils.showUpdateDialogOrProceed
                    // with two callbacks, keyed by KEY_TATTOO_TEXT_REWARDED_TIME. rewardPending
                    // lets onResume act when this screen comes back. With ads off, saving starts
                    // at once.
                    if (PurchaseState.adsEnabled) {
                        rewardPending = true;
                        AppUtils.showUpdateDialogOrProceed(activity, "KEY_TATTOO_TEXT_REWARDED_TIME", new ActivityInvokeAction(this, 0), new TattooVisibilityCallback(this)
                        );
                    } else {
                        saveText();
                    }

                } else {
                    Toast.makeText(activity, getResources().getString(R.string.no_text_added), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.removeStickerTab:
                // Clearing the sticker resets the selection to "-1" in the adapter and to id "0"
                // and index 0 here. setProgress(0) also goes through onProgressChanged, which sets
                // backgroundAlpha and lastProgress to 0.
                colorAdapter.selectItem("-1");
                opacitySeekBar.setProgress(0);
                backgroundAlpha = 0;
                previewImage.setVisibility(View.GONE);
                backgroundDrawable = "0";
                selectedIndex = 0;
                break;
            case R.id.textTab:
            case R.id.tabOne:
                highlightTab(v.getId());
                textInputActive = true;
                imm.showSoftInput(textInput, 0);
                break;
            // Each tool tab highlights itself, becomes selectedTab, shows its own panel with the
            // others hidden, opens the options area and hides the keyboard. panelFour is hidden by
            // every tool tab here.
            case R.id.toolTabOne:
                highlightTab(v.getId());
                selectedTab = v;
                panelOne.setVisibility(View.VISIBLE);
                panelTwo.setVisibility(View.GONE);
                panelThree.setVisibility(View.GONE);
                panelFour.setVisibility(View.GONE);
                optionsPanel.setVisibility(View.VISIBLE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                break;
            case R.id.toolTabTwo:
                highlightTab(v.getId());
                selectedTab = v;
                panelOne.setVisibility(View.GONE);
                panelTwo.setVisibility(View.VISIBLE);
                panelThree.setVisibility(View.GONE);
                panelFour.setVisibility(View.GONE);
                optionsPanel.setVisibility(View.VISIBLE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                break;
            case R.id.toolTabThree:
                highlightTab(v.getId());
                selectedTab = v;
                panelOne.setVisibility(View.GONE);
                panelTwo.setVisibility(View.GONE);
                panelThree.setVisibility(View.VISIBLE);
                panelFour.setVisibility(View.GONE);
                optionsPanel.setVisibility(View.VISIBLE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                break;
        }
    }

    /**
     * Views are looked up before any listener is attached. The seek-bar listeners are attached
     * before the shadow and size bars get their start values, so those setProgress calls run
     * through onProgressChanged and apply a shadow radius of 5 and a text size of 120 when these
     * differ from the bars' current values. alphaSeekBar gets its value before its listener
     * exists, so that first value never reaches the text.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_text_edit);
        activity = this;
        adManager = new AdManager(this);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        itemNames = HistoryNavigator.items;
        colorRecycler = findViewById(R.id.colorsRecycler);

        textInput = findViewById(R.id.textInput);

        InputFilter[] FilterArray = new InputFilter[1];
        // Caps the text at 30 characters in all, line breaks included, while up to four lines can
        // show.
        FilterArray[0] = new InputFilter.LengthFilter(30);
        textInput.setFilters(FilterArray);

        textInput.setSingleLine(false);
        textInput.setMaxLines(4);
        textInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        textInput.setOnEditorActionListener(new KeyboardDoneListener(this));


        previewImage = findViewById(R.id.previewImage);
        backButton = findViewById(R.id.closeButton);
        doneButton = findViewById(R.id.doneButton);
        titleText = findViewById(R.id.titleText);
        optionsPanel = findViewById(R.id.optionsPanel);
        textTab = findViewById(R.id.textTab);
        toolTabOne = findViewById(R.id.toolTabOne);
        toolTabTwo = findViewById(R.id.toolTabTwo);
        toolTabThree = findViewById(R.id.toolTabThree);
        panelOne = findViewById(R.id.panelOne);
        panelTwo = findViewById(R.id.panelTwo);
        panelThree = findViewById(R.id.panelThree);
        panelFour = findViewById(R.id.panelFour);
        tabOne = findViewById(R.id.tabOne);
        tabTwo = findViewById(R.id.tabTwo);
        tabFour = findViewById(R.id.tabFour);
        tabThree = findViewById(R.id.tabThree);
        // Gives saveText and the close button a window token before any tool tab is clicked.
        selectedTab = toolTabOne;
        tabOne.setOnClickListener(this);
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        shadowSeekBar = findViewById(R.id.shadowSeekBar);
        opacitySeekBar = findViewById(R.id.opacitySeekBar);
        sizeSeekBar = findViewById(R.id.sizeSeekBar);
        alphaSeekBar.setProgress(lastProgress);
        anchorPanel = findViewById(R.id.anchorPanel);
        sizePanel = findViewById(R.id.sizePanel);
        placeholderView = findViewById(R.id.placeholderView);
        adContainer = findViewById(R.id.adContainer);
        lockIcon = findViewById(R.id.lockIcon);
        // The lock icon starts visible when AppUtils.isStale reports the stored time for this key
        // as stale. onResume later sets it from PurchaseState.adsEnabled instead.
        if (AppUtils.isStale(this, "KEY_TATTOO_TEXT_REWARDED_TIME")) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.INVISIBLE);
        }


        // post runs this setup on the UI thread after onCreate returns, once the view is attached.
        anchorPanel.post(new TattooInitRunnable(this, 0));

        // Let the text wrap onto several lines
        textInput.setHorizontallyScrolling(false);
        textInput.setOnClickListener(new TattooClickListener2(this, 0));
        textInput.addTextChangedListener(new TattooTextWatcher(this));


        findViewById(R.id.removeStickerTab).setOnClickListener(this);
        OptionAdapter adapter = new OptionAdapter(2, this, TOOL_ITEMS);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.WrapContentLinearLayout2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new SpacingDecoration(this, new TouchCallback(this, 23)));
        findViewById(R.id.colorSelector).setOnClickListener(new TattooClickListener2(this, 1));

        findViewById(R.id.backColorSelector).setOnClickListener(new TattooClickListener2(this, 2));
        findViewById(R.id.fillColorSelector).setOnClickListener(new TattooClickListener(this, 0));

        // Three type-0 adapters share the itemNames array from HistoryNavigator, with colorAdapter
        // feeding fontRecycler. Taps in each list reach TattooSelectionListener with its own code:
        // 0, 1 or 2.
        colorAdapter = new OptionAdapter(0, this, itemNames);
        RecyclerView fontRecycler = findViewById(R.id.fontRecycler);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontRecycler.setHasFixedSize(true);
        fontRecycler.setAdapter(colorAdapter);
        fontRecycler.addOnItemTouchListener(new SpacingDecoration(this, new TattooSelectionListener(this, 0)));


        styleAdapter = new OptionAdapter(0, this, itemNames);
        RecyclerView styleRecycler = findViewById(R.id.styleRecycler);
        styleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styleRecycler.setHasFixedSize(true);
        styleRecycler.setAdapter(styleAdapter);
        styleRecycler.addOnItemTouchListener(new SpacingDecoration(this, new TattooSelectionListener(this, 1)));

        effectAdapter = new OptionAdapter(0, this, itemNames);
        RecyclerView effectRecycler = findViewById(R.id.effectRecycler);
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecycler.setHasFixedSize(true);
        effectRecycler.setAdapter(effectAdapter);
        effectRecycler.addOnItemTouchListener(new SpacingDecoration(this, new TattooSelectionListener(this, 2)));

        undoButton = findViewById(R.id.tabRotate);
        redoButton = findViewById(R.id.handFlip);

        undoButton.setOnClickListener(new TattooClickListener(this, 1));
        redoButton.setOnClickListener(new TattooClickListener(this, 2));


        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        textTab.setOnClickListener(this);
        toolTabOne.setOnClickListener(this);
        toolTabTwo.setOnClickListener(this);
        toolTabThree.setOnClickListener(this);

        alphaSeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar.setProgress(5);
        sizeSeekBar.setProgress(120);
        textInput.requestFocus();
        textInput.setFocusableInTouchMode(true);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);


        // Colour choices come as strings from a resource array and fill a type-1 adapter.
        // colorRecycler is looked up again and now shows this list, with taps under code 3.
        String[] colors = getResources().getStringArray(R.array.default_color_choice_values);
        fontAdapter = new OptionAdapter(1, this, colors);
        colorRecycler = (RecyclerView) findViewById(R.id.colorsRecycler);
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.setAdapter(fontAdapter);
        colorRecycler.addOnItemTouchListener(new SpacingDecoration(this, new TattooSelectionListener(this, 3)));

        previewImage.post(new TattooInitRunnable(this, 1));


        textInput.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));

        // Banner ad: hidden when the configured id is commented out or ads are off
        Activity adActivity = adManager.activity;
        // An id starting with "//" turns the banner off and hides its container. Otherwise a
        // banner loads only when AppUtils.canLoadAds and PurchaseState.adsEnabled both hold, and
        // in any other case the container is hidden.
        String adUnitId = RemoteConfigDefaults.getAdUnitId(adActivity, "BANNER_TATTOO_TEXT");
        Log.e("TAG", "loadAdmobBanner id:  ".concat(adUnitId));
        if (adUnitId.length() > 0 && StringsKt.startsWith(adUnitId, "//", false)) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
        } else if (AppUtils.canLoadAds(adActivity) && PurchaseState.adsEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(this);
            // Inline adaptive size: full screen width in dp, with the height capped at 60 dp.
            AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(AdManager.Companion.getScreenWidthDp(adActivity), 60);
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitId);
            adView.loadAd(adRequest);
            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
            }
            adView.setAdListener(new AdEventForwarder(adView, adContainer, 0));
            adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (adContainer != null) {
                adContainer.addView(adView);
            }
        } else if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }


    }


    /**
     * Destroys each AdView child of the banner container before the activity goes away. It then
     * clears CustomApp.appOpenManager's isShowingAd flag when that manager exists.
     */
    @Override
    public final void onDestroy() {
        if (adContainer != null) {
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                View child = adContainer.getChildAt(i);
                if (child instanceof AdView) {
                    ((AdView) child).destroy();
                }
            }
        }
        super.onDestroy();
        AppOpenManager appOpenManager = CustomApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isShowingAd = false;
        }

    }

    /**
     * Runs for user drags and setProgress calls alike, since fromUser is never checked.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        lastProgress = progress;
        switch (seekBar.getId()) {
            case R.id.alphaSeekBar:
                tattooAlpha = progress;
                // Alpha is progress over the bar's max: 50 out of 100 gives 0.5.
                textInput.setAlpha((float) seekBar.getProgress() / (float) seekBar.getMax());
                break;
            case R.id.shadowSeekBar:
                shadowProgress = progress;
                // Radius and colour are set together, so the shadow colour is reapplied on every
                // move: either the fixed default or the hex picked through applyColor.
                if (shadowColorHex.equals("")) {
                    textInput.setShadowLayer(progress, 0, 0, Color.parseColor("#fdab52"));

                } else {
                    textInput.setShadowLayer(progress, 0, 0, Color.parseColor("#" + shadowColorHex));
                }
                break;
            case R.id.opacitySeekBar:
                backgroundAlpha = progress;
                // Maps 0–255 progress to 0–1 view alpha: 128 gives about 0.50.
                previewImage.setAlpha(progress / 255f);
                break;
            case R.id.sizeSeekBar:
                // Text size never goes below 10; setTextSize takes scaled pixels here. Progress 4
                // gives 10 and 120 gives 120.
                if (progress > 10) {
                    textInput.setTextSize(progress);
                } else {
                    textInput.setTextSize(10);

                }

                break;
            default:
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The pending flag is cleared before the check, so one done press leads to at most one loading
     * dialog and later resumes do nothing. The dialog shows only when the rewarded-ad manager asks
     * for it and holds a rewarded or interstitial ad. DispatchingRunnable code 24 then runs on the
     * main thread 1000 ms later with that dialog.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (rewardPending) {
            rewardPending = false;
            CustomApp app = CustomApp.instance;
            RewardedAdManager adForRewardedAd = RewardedAds.manager();
            if (adForRewardedAd.showLoading) {
                if (adForRewardedAd.rewardedAd != null || adForRewardedAd.interstitialAd != null) {
                    LoadingDialog loading = new LoadingDialog();
                    loading.show(this, getString(R.string.loading));
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchingRunnable(24, this, loading), 1000);
                }
            }
        }
        if (PurchaseState.adsEnabled) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Option 1 sets the text colour. Option 2 sets the shadow colour, using the shadow bar's
     * current progress as radius. Other values do nothing. The colour makes a round trip through a
     * hex string: 0xFFC6CDE0 becomes "ffc6cde0" and parses back from "#ffc6cde0" as the same
     * opaque colour. The shadow string is kept for onProgressChanged to reuse.
     */
    public final void applyColor(int color, int option) {
        Log.e("TAG", "update text color:  " + color);
        if (option == 1) {
            tattooColor = color;
            textColorHex = Integer.toHexString(color);

            textInput.setTextColor(Color.parseColor("#" + textColorHex));
        } else if (option == 2) {
            shadowColor = color;
            int shadow = shadowSeekBar.getProgress();
            shadowColorHex = Integer.toHexString(color);
            textInput.setShadowLayer(shadow, 0, 0, Color.parseColor("#" + shadowColorHex));
        }
    }

}
