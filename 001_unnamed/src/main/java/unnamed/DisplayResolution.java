/*
 * Immutable width and height pair with value equality, a hash code and a readable string form.
 */
package unnamed;

public final class DisplayResolution {
   public final int width;
   public final int height;

   public DisplayResolution(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisplayResolution)) {
         return false;
      } else {
         DisplayResolution resolution = (DisplayResolution)other;
         if (this.width != resolution.width) {
            return false;
         } else {
            return this.height == resolution.height;
         }
      }
   }

   public int hashCode() {
      // Integer.hashCode returns the value itself, so the hash is 31 * width + height. Example:
      // 1280x720 gives 39680 + 720 = 40400.
      return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
   }

   public String toString() {
      return "DisplayResolution(width=" + this.width + ", height=" + this.height + ")";
   }
}
