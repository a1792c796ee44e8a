package unnamed;

import java.util.List;

/**
 * The entries of an enum class, in declaration order (Kotlin's EnumEntries).
 */
public interface ew0 extends List {
}
