/*
 * Builds one shared default FieldConfig at class load. It also provides rememberScrollState, which
 * keeps a ScrollState initializer keyed on the initial offset and passes it to rememberSaveable
 * with the ScrollState saver.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class FieldDefaultsKt {
    public static final FieldConfig DEFAULT_CONFIG;

    static {
        FieldBuilder textFieldColors = new FieldBuilder();
        Size focusManager = RememberFactory.createSize();
        ShapeConfig textFieldShape = RememberFactory.createShapeConfig(ShapeDefaults.DEFAULT);

        DEFAULT_CONFIG =
                new FieldConfig(null, 0, false, 0, textFieldColors, 0, false, textFieldShape,
                        focusManager, 0, new IndexedFactory(10), new IndexedFactory(11), EmptyList.INSTANCE, 0, 0, 0, Orientation.Vertical, 0, 0);
    }

    public static final ScrollState rememberScrollState(int i, int mask, Composer composer) {
        int initial = i;
        // When bit 0 of mask is set, the given i is ignored and the initial value becomes 0.
        if ((mask & 1) != 0) {
            initial = 0;
        }
        final Object[] inputs = new Object[0];
        final Object saver = ScrollState.SAVER;
        // The non-short-circuit | makes both changed calls run every time, so the checks happen in
        // the same order on each composition.
        boolean changed = composer.changed(initial) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        // A new initializer is created only when the inputs changed or nothing has been remembered
        // yet; otherwise the stored one is reused.
        if (changed || rememberedValue == RememberedEmpty.value) {
            rememberedValue = new ScrollStateInitializer(initial);
            composer.updateRememberedValue(rememberedValue);
        }
        final Provider provider = (Provider) rememberedValue;
        return (ScrollState) Texts.rememberSaveable(inputs, saver, provider, composer, 0);
    }
}
