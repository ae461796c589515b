// Stands for jsoup's Collector accumulator (jsoup): while the tree is walked, adds each element that the evaluator matches to the output, as a b8.k_2.
package C3;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;

public class k_2 implements NodeVisitor {
    public final int kind;
    public final Element root;
    public final Elements out;
    public final Evaluator evaluator;

    public k_2(int kind, Element root, Elements out, Evaluator evaluator) {
        this.kind = kind;
        this.root = root;
        this.out = out;
        this.evaluator = evaluator;
    }

    @Override
    public void head(Node node, int depth) {
        if (node instanceof Element && evaluator.matches(root, (Element) node)) {
            out.add(new b8.k_2((Element) node));
        }
    }
}
