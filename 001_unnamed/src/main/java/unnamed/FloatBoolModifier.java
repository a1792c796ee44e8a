/*
 * Copies its ratio and enabled flag into a FloatBoolData, which createData returns. It reuses prev
 * when prev already is one and otherwise creates a fresh instance.
 */
package unnamed;

public final class FloatBoolModifier extends BaseStateHolder implements ModifierDataFactory {
    public float ratio;
    public boolean enabled;

    @Override
    public final Object createData(DensityScope density, Object prev) {
        // A null prev or one of any other type is discarded and replaced.
        FloatBoolData DopeElementMeasureData = (prev instanceof FloatBoolData ? (FloatBoolData) prev : null);
        if (DopeElementMeasureData == null) {
            DopeElementMeasureData = new FloatBoolData();
        }
        DopeElementMeasureData.ratio = ratio;
        DopeElementMeasureData.enabled = enabled;
        return DopeElementMeasureData;
    }
}
