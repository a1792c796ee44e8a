package unnamed;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;

/**
 * How PluginInstaller (kind 1) renders a node (kind 15: a strikethrough): its children, then the
 * span that the spans factory gives for the node over them.
 */
public final class Binding implements MarkwonVisitor.NodeVisitor<Node> {
    public final int kind;

    public Binding(int kind) {
        this.kind = kind;
    }

    @Override
    public void visit(MarkwonVisitor visitor, Node node) {
        int start = visitor.length();
        visitor.visitChildren(node);
        visitor.setSpansForNodeOptional(node, start);
    }
}
