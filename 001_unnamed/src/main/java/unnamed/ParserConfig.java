package unnamed;

import java.nio.charset.Charset;

public final class ParserConfig implements Cloneable {
   public EscapeLevel mode = EscapeLevel.base;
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

   /**
    * super.clone copies the final fields as they are. charset and mode are then looked up again by
    * name on the copy.
    */
   @Override
   public final ParserConfig clone() {
      ParserConfig copy;
      try {
         copy = (ParserConfig)super.clone();
      } catch (CloneNotSupportedException e) {
         Assertions.unexpected(e);
         return null;
      }

      String charsetName = this.charset.name();
      copy.charset = Charset.forName(charsetName);
      copy.mode = EscapeLevel.valueOf(this.mode.name());
      return copy;
   }
}
