package app.ui2;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * The About screen's jsoup page request.
 */
public final class AboutPage {
    private AboutPage() {
    }

    /** The About screen's page; its address is not in the code, so the system property about.page.url gives it. */
    public static Connection connect() {
        return Jsoup.connect(System.getProperty("about.page.url"));
    }
}
