// Stand-in for the Compose runtime/UI: a layout's measure policy; the stand-in's own policies only say row, column or box.
package unnamed;

public interface MeasurePolicy {
}
