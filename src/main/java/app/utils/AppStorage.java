package app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import body.editor.bodyshape.perfectbody.R;

import java.io.File;
import java.util.Locale;

/**
 * What the app keeps on the device: the app language (stored choice, applied to the resources) and
 * the folders that sticker packs unzip into.
 */
public final class AppStorage {

    /** The stored language code; the device language until the user picks one. */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences("language_preferences", Context.MODE_PRIVATE).getString("language", Locale.getDefault().getLanguage());
    }

    /** Stores the language code and applies it to the context's resources. */
    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences("language_preferences", Context.MODE_PRIVATE).edit().putString("language", language).apply();
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Folder of a six-pack (abs) sticker pack, created when missing. */
    public static File getSixPackFolder(Context context, String pack) {
        return packFolder(context, "SixPacks", pack);
    }

    /** Folder of a tattoo sticker pack, created when missing. */
    public static File getTattooFolder(Context context, String pack) {
        return packFolder(context, "Tattoos", pack);
    }

    private static File packFolder(Context context, String kind, String pack) {
        File folder = new File(new File(new File(context.getFilesDir(), context.getString(R.string.directory_body)), kind), pack);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
