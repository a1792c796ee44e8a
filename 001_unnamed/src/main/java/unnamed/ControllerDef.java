package unnamed;

import kotlinx.serialization.json.JsonObject;

/**
 * A controller of the project, such as the Adb device, with the display size it asks for; raw is
 * its JSON entry.
 */
public final class ControllerDef {
    public final String name;
    public final String type;
    public final Integer displayShortSide;
    public final Integer displayLongSide;
    public final boolean displayRaw;
    public final JsonObject raw;

    public ControllerDef(String name, String type, Integer displayShortSide, Integer displayLongSide, boolean displayRaw, JsonObject raw) {
        this.name = name;
        this.type = type;
        this.displayShortSide = displayShortSide;
        this.displayLongSide = displayLongSide;
        this.displayRaw = displayRaw;
        this.raw = raw;
    }
}
