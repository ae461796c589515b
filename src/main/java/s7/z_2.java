package s7;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * The About screen's jsoup page request (K), merged by the minifier with
 * ContextCompat.getDrawable (X), handed on.
 */
public final class z_2 {
    private z_2() {
    }

    public static Drawable X(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** The About screen's page; its address is not in the code, so the system property about.page.url gives it. */
    public static Connection K() {
        return Jsoup.connect(System.getProperty("about.page.url"));
    }
}
