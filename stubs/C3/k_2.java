// Stands for the visitor inside jsoup's Collector.collect (jsoup: a lambda there, with no public type to name): while the tree is walked, adds each element that the evaluator matches to the output.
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
            out.add((Element) node);
        }
    }
}
