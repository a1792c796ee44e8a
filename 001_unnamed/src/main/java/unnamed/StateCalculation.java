/*
 * Callback with two modes chosen by its constructor. Kind 0 runs for each object read during a
 * derived-state calculation and records the lowest nesting level at which each snapshot state
 * object was read. Kind 1 places a row of placeables at precomputed positions and aligns each one
 * on the cross axis. The generic source, target and extra fields hold different types per mode,
 * and invoke casts them back.
 */
package unnamed;

import kotlin.Unit;

public final class StateCalculation implements Applier {
   public final int kind;
   public final Object source;
   public final Object target;
   public final Object extra;
   /**
    * For kind 0 this is subtracted from the current level; for kind 1 it is the available space
    * passed to the alignments.
    */
   public final int index;

   public StateCalculation(PlaceableResult[] placeables, ArrangedPolicy indicator, int index, int[] positions) {
      this.kind = 1;
      this.source = placeables;
      this.target = indicator;
      this.index = index;
      this.extra = positions;
   }

   public StateCalculation(DerivedState state, LevelRef level, ObjectIntTable reads, int index) {
      this.kind = 0;
      this.source = state;
      this.target = level;
      this.extra = reads;
      this.index = index;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            DerivedState state = (DerivedState)this.source;
            LevelRef level = (LevelRef)this.target;
            ObjectIntTable reads = (ObjectIntTable)this.extra;
            // A calculation that reads its own derived state fails with an illegal-state error.
            if (value != state) {
               if (value instanceof SnapshotStateObject) {
                  // Example: level.value 5 and index 2 give a read level of 3. A stored 1 stays 1;
                  // an absent object uses MAX_VALUE as its previous value, so 3 is stored.
                  int readLevel = level.value - this.index;
                  int slot = reads.findIndex(value);
                  reads.put(Math.min(readLevel, slot >= 0 ? reads.values[slot] : Integer.MAX_VALUE), value);
               }
            } else {
               Assertions.throwIllegalState("A derived state calculation cannot read itself");
               result = null;
            }

            return result;
         default:
            PlaceableResult[] placeables = (PlaceableResult[])this.source;
            ArrangedPolicy indicator = (ArrangedPolicy)this.target;
            int[] positions = (int[])this.extra;
            PlacementContext placement = (PlacementContext)value;
            int position = 0;

            // The loop counter picks positions[i] for the i-th placeable, so positions needs at
            // least as many entries as placeables.
            for (PlaceableResult placeable : placeables) {
               int next = position + 1;
               Object data = placeable.parentData();
               AlignmentData alignmentData;
               // Alignment data in a placeable's parent data overrides the shared vertical
               // alignment for that placeable alone.
               if (data instanceof AlignmentData) {
                  alignmentData = (AlignmentData)data;
               } else {
                  alignmentData = null;
               }

               CrossAlignment alignment;
               if (alignmentData != null) {
                  alignment = alignmentData.alignment;
               } else {
                  alignment = null;
               }

               int offset;
               if (alignment != null) {
                  // Per-item alignment receives the available space, the item size and a fixed
                  // left-to-right direction.
                  offset = alignment.align(this.index, placeable.size, LayoutDirection.Ltr);
               } else {
                  offset = ((VerticalAlignment) indicator.alignment).align(placeable.size, this.index);
               }

               // Placed at its precomputed position on one axis and at the alignment offset on the
               // other.
               PlacementContext.place(placement, placeable, positions[position], offset);
               position = next;
            }

            return result;
      }
   }
}
