// Stands for org.jsoup.nodes.Element (jsoup): a copy of a page element (tag and attributes) whose L() is the page element's text().
package b8;

import org.jsoup.nodes.Element;

public class k_2 extends Element {
    public final Element source;

    public k_2(Element source) {
        super(source.tag(), source.baseUri(), source.attributes().clone());
        this.source = source;
    }

    public String L() {
        return source.text();
    }
}
