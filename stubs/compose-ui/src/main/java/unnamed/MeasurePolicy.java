// Stand-in for the Compose runtime/UI: a layout's measure policy; the stand-in's own policies only say row, column or box. Measuring by a policy is only in 001's library copies (compile-only, throws).
package unnamed;

import java.util.List;

public interface MeasurePolicy {
    default MeasureResult measure(ConstraintScope scope, List measurables, long constraints) {
        throw new UnsupportedOperationException();
    }
}
