package androidx.emoji2.text;

import android.os.Parcel;

import ads.RewardedAdManager;

import body.editor.bodyshape.perfectbody.utils.CustomApp;

import java.util.List;

/**
 * Merged static holder: the app's one RewardedAdManager, and the subtitle cue encoder of the
 * bundled media code.
 */
public final class C_2 {

    /** The app-wide rewarded ad manager (CustomApp.lazyDefault). */
    public static RewardedAdManager o() {
        return (RewardedAdManager) CustomApp.lazyDefault.getValue();
    }

    /** Encodes a cue list with its duration into bytes. */
    public static byte[] n(long durationUs, List cues) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeList(cues);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
