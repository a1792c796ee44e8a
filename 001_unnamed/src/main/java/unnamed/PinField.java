/*
 * Shows the wake-credential heading, then a row holding a numeric password EditText that takes the
 * spare width, followed by a Save text. Tapping Save reads the field's current text and sends it
 * to on as SetNumericSetting.
 */
package unnamed;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import com.overflow65537.maafw.punish.R;

/** The unlock PIN's text field and its Save, which hands the text on as SetNumericSetting. */
final class PinField {
    private PinField() {
    }

    static void show(String stored, ValueCallback on, Composer composer) {
        Texts.Text(StringResources.get(R.string.settings_wake_credential, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        // A one-element array lets the leaf's update lambda pass the created EditText on to the
        // save lambda, because a local captured by a lambda must be effectively final.
        EditText[] field = new EditText[1];
        composer.layout(new RowMeasure(new Spacing(8.0f), Alignments.centerVertically), SizeModifiers.fillWidth, () -> {
            composer.leaf(EditText::new, PinField.class, new WeightModifier(1.0f, true), view -> {
                EditText edit = (EditText) view;
                field[0] = edit;
                // The tag holds the stored value last written, so the text is reset only when
                // stored changes and an update does not overwrite what the user is typing. For
                // example, with stored "1234" and tag "1234", an edited "12" is kept.
                if (edit.getTag() == null || !stored.equals(edit.getTag())) {
                    edit.setTag(stored);
                    edit.setText(stored);
                }
                edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            });
            // field[0] is read when Save is tapped, not when the row is built, so the text sent is
            // whatever the field holds at that moment.
            NoArgFunction save = () -> on.invoke(new SetNumericSetting(field[0].getText().toString()));
            Texts.Text(StringResources.get(R.string.common_save, composer), PaddingModifiers.padding(ClickableModifiers.clickable(1, save, ModifierHolder.empty, true), 8.0f), ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        });
    }
}
