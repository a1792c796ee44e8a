package unnamed;

import org.jsoup.nodes.Attributes;

/**
 * A tag as the markup reader makes it: its kind, where it was read, its name, its attributes and
 * whether it closes itself. XmlElement and Declaration are its forms.
 */
public abstract class Markup {
   public final int type;
   public final Locator locator;
   public String name;
   public boolean selfClosing;
   public Attributes attributes;

   public Markup(int type, Locator locator) {
      this.type = type;
      this.locator = locator;
   }

   public void clear() {
      this.reset();
   }

   public Markup reset() {
      this.name = null;
      this.selfClosing = false;
      return this;
   }

   public final String name() {
      return this.name;
   }

   public final String tagName() {
      return this.name;
   }

   public void finish() {
      this.finishChain();
   }

   public Markup finishChain() {
      return this;
   }
}
