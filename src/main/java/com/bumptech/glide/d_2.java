package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import body.editor.bodyshape.perfectbody.R;

import java.io.File;
import java.util.Locale;

/**
 * Merged static helpers: the app language (stored choice, applied to the resources), the folders
 * tattoo packs unzip into, and argument/state checks.
 */
public final class d_2 {

    /** The stored language code; the device language until the user picks one. */
    public static String J(Context context) {
        return context.getSharedPreferences("language_preferences", 0).getString("language", Locale.getDefault().getLanguage());
    }

    /** Stores the language code and applies it to the context's resources. */
    public static void m0(Context context, String language) {
        context.getSharedPreferences("language_preferences", 0).edit().putString("language", language).apply();
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Folder of a six-pack (abs) sticker pack, created when missing. */
    public static File L(Context context, String pack) {
        return packFolder(context, "SixPacks", pack);
    }

    /** Folder of a tattoo sticker pack, created when missing. */
    public static File M(Context context, String pack) {
        return packFolder(context, "Tattoos", pack);
    }

    private static File packFolder(Context context, String kind, String pack) {
        File folder = new File(new File(new File(context.getFilesDir(), context.getString(R.string.directory_body)), kind), pack);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void k(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void p(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T q(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
