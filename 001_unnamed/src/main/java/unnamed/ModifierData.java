/*
 * A modifier element carrying seven settings that it copies into a ModifierState node: create
 * builds a new node from them, and update pushes them into an existing one. equals and hashCode
 * both cover all seven fields.
 */
package unnamed;

final class ModifierData extends ModifierElement {
   public final ActionRunner identity;
   public final ShapeSpec shape;
   public final boolean clipped;
   public final boolean enabled;
   public final String label;
   public final OffsetValue offset;
   public final NullaryFunction alignment;

   public ModifierData(ActionRunner identity, ShapeSpec shape, boolean clipped, boolean enabled, String label, OffsetValue offset, NullaryFunction alignment) {
      this.identity = identity;
      this.shape = shape;
      this.clipped = clipped;
      this.enabled = enabled;
      this.label = label;
      this.offset = offset;
      this.alignment = alignment;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (other == null || this.getClass() != other.getClass()) return false;
      ModifierData that = (ModifierData) other;
      if (!Equality.equal(this.identity, that.identity)
              || !Equality.equal(this.shape, that.shape)
              || this.clipped != that.clipped
              || this.enabled != that.enabled
              || !Equality.equal(this.label, that.label)
              || !Equality.equal(this.offset, that.offset)) {
         return false;
      }
      // alignment is compared by reference, not through Equality.equal, so two distinct function
      // objects make elements unequal even if they behave alike.
      return this.alignment == that.alignment;
   }

   @Override
   public final int hashCode() {
      ActionRunner identity = this.identity;
      // Fields are folded in declaration order, multiplying by 31 between steps; a null identity,
      // shape, label or offset contributes 0.
      int result = (identity != null ? identity.hashCode() : 0) * 31;
      ShapeSpec shape = this.shape;
      // The two boolean flags are mixed in through ComposeErrors.combine, each with multiplier 31.
      int mixed = ComposeErrors.combine(ComposeErrors.combine((result + (shape != null ? shape.hashCode() : 0)) * 31, 31, this.clipped), 31, this.enabled);
      String label = this.label;
      int withLabel = (mixed + (label != null ? label.hashCode() : 0)) * 31;
      OffsetValue offset = this.offset;
      // Only the offset's int value is hashed.
      int withOffset = (withLabel + (offset != null ? Integer.hashCode(offset.value) : 0)) * 31;
      // alignment is assumed non-null here, since its hashCode is called directly.
      return this.alignment.hashCode() + withOffset;
   }

   /**
    * The node must be a ModifierState, such as one made by create; any other node type throws
    * ClassCastException.
    */
   @Override
   public final void update(ElementNode node) {
      ((ModifierState) node).update(this.identity, this.shape, this.clipped, this.enabled, this.label, this.offset, this.alignment);
   }

   @Override
   public final ElementNode create() {
      return new ModifierState(this.identity, this.shape, this.clipped, this.enabled, this.label, this.offset, this.alignment);
   }
}
