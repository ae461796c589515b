// Stands for jsoup's class-name evaluator, Evaluator.Class (jsoup; final there): matches elements that have the class.
package d8;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public class f_2 extends Evaluator {
    public final String className;
    public final int b;
    public final int c;

    public f_2(String className, int b, int c) {
        this.className = className;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean matches(Element root, Element element) {
        return element.hasClass(className);
    }

    @Override
    public String toString() {
        return "." + className;
    }
}
