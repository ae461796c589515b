// Stands for org.jsoup.select.Elements (jsoup).
package d8;

import org.jsoup.select.Elements;

public class d_2 extends Elements {
    public d_2() {
        super();
    }
}
