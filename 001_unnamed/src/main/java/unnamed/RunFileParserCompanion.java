package unnamed;

/**
 * RunFileParser's companion; it holds no state of its own.
 */
public final class RunFileParserCompanion {
}
