package unnamed;

/**
 * Declaration order fixes the ordinals: EditableText is 0 and StaticText is 1.
 */
public enum TextKind {

    EditableText,

    StaticText

}
