/*
 * Completes double dispatch by handing this element to the visitor's visit.
 */
package unnamed;

public final class VisitorAcceptor extends VisitableElement {
    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
