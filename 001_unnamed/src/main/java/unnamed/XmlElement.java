/*
 * Start-tag token that prints as a tag name, optional attributes and a closing bracket. reset runs
 * the base reset and then drops the attributes; clear is the same as reset.
 */
package unnamed;

import org.jsoup.nodes.Attributes;

public final class XmlElement extends Markup {
   @Override
   public final void clear() {
      this.reset();
   }

   @Override
   public final Markup reset() {
      super.reset();
      this.attributes = null;
      return this;
   }

   @Override
   public final String toString() {
      String closing;
      // Example: a self-closing br with no attributes prints as <br/>.
      if (this.selfClosing) {
         closing = "/>";
      } else {
         closing = ">";
      }

      Attributes attributes = this.attributes;
      // Attributes are printed only when there is at least one, so an empty attribute set prints
      // like no set at all.
      if (attributes != null && attributes.size() > 0) {
         return "<" + this.tagName() + " " + this.attributes.toString() + closing;
      }

      return "<" + this.tagName() + closing;
   }

   public XmlElement(int type, Locator locator) {
      super(type, locator);
   }
}
