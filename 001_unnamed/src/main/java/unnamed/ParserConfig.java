/*
 * Holds output settings for jsoup: the escape mode, the charset and formatting values that are
 * fixed at construction. clone gives an independent copy whose charset and escape mode are then
 * looked up again by name.
 */
package unnamed;

import java.nio.charset.Charset;

import org.jsoup.nodes.Entities.EscapeMode;

public final class ParserConfig implements Cloneable {
   public EscapeMode mode = EscapeMode.base;
   public Charset charset = DefaultCharsets.DEFAULT;
   public final boolean prettyPrint;
   public final int indentWidth;
   public final int maxDepth;
   public final int maxNesting;

   public ParserConfig() {
      this.prettyPrint = true;
      this.indentWidth = 1;
      this.maxDepth = 30;
      this.maxNesting = 1;
   }

   @Override
   public final ParserConfig clone() {
      ParserConfig copy;
      try {
         // Copies every field shallowly, the final formatting values included.
         copy = (ParserConfig)super.clone();
      } catch (CloneNotSupportedException e) {
         // The class implements Cloneable, so this branch is not expected to run; the checked
         // exception is wrapped to keep clone free of a throws clause.
         throw new RuntimeException(e);
      }

      String charsetName = this.charset.name();
      // Both the charset and the escape mode are resolved from their names.
      copy.charset = Charset.forName(charsetName);
      copy.mode = EscapeMode.valueOf(this.mode.name());
      return copy;
   }
}
