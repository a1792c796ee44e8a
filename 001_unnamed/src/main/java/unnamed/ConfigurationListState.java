package unnamed;

import java.util.List;

/** The run configurations a schedule can start (ConfigurationEntry). */
public final class ConfigurationListState {
    public final List entries;

    public ConfigurationListState(List entries) {
        this.entries = entries;
    }
}
