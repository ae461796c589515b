// Stands for jsoup's Validate.notEmpty (c) and NodeTraversor.traverse (j) (jsoup).
package X7;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public final class b_2 {
    private b_2() {
    }

    public static void c(String string) {
        Validate.notEmpty(string);
    }

    public static void j(NodeVisitor visitor, Node root) {
        NodeTraversor.traverse(visitor, root);
    }
}
