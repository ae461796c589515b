package s7;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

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
    public static Page K() {
        return new Page(System.getProperty("about.page.url"));
    }

    /** Stands for jsoup's Connection: b() fetches and parses the page (get()). */
    public static final class Page {
        public final String url;

        Page(String url) {
            this.url = url;
        }

        public Document b() throws java.io.IOException {
            if (url == null || url.isEmpty()) {
                throw new java.io.IOException("No page address: set the system property about.page.url");
            }
            return Jsoup.connect(url).get();
        }
    }
}
