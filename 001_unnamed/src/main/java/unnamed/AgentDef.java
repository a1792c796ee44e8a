package unnamed;

import java.util.List;

/**
 * An agent the project runs beside its tasks: the command and its arguments.
 */
public final class AgentDef {
    public final String command;
    public final List arguments;

    public AgentDef(String command, List arguments) {
        this.command = command;
        this.arguments = arguments;
    }
}
