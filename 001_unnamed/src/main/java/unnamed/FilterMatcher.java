package unnamed;

import java.io.Serializable;

public abstract class FilterMatcher implements Serializable {
    /**
     * Keeps the serialized stream identifier stable across compatible changes to the class.
     */
    private static final long serialVersionUID = -6652358452205992789L;

    public abstract boolean match(MatchTarget object);

}
