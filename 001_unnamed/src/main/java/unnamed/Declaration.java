/*
 * Markup node printed either as a declaration or as a processing instruction. Both finish paths
 * run the parent's finishChain before setting the flag, so once finished the node renders as
 * <!name attrs> and before that as <?name attrs?>.
 */
package unnamed;

public final class Declaration extends Markup {
    public boolean declaration;

    @Override
    public final void finish() {
        finishDeclaration();
    }

    @Override
    public final Markup finishChain() {
        finishDeclaration();
        return this;
    }

    public final void finishDeclaration() {
        super.finishChain();
        declaration = true;
    }

    @Override
    public final String toString() {
        boolean isDecl = this.declaration;
        String open = isDecl ? "<!" : "<?";
        String close = isDecl ? ">" : "?>";
        // Attributes follow the name after one space only when the list is non-null and non-empty.
        if (attributes != null && attributes.size() > 0) {
            return open + name() + " " + attributes.toString() + close;
        } else {
            return open + name() + close;
        }
    }

    public Declaration(int position, Locator locator) {
        super(position, locator);
    }
}
