package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** The serializer of a list of the element's values. */
class ListElementSerializer<T>(element: KSerializer<T>) : KSerializer<List<T>> by ListSerializer(element)

/** The serializer of a map of string keys to the value's values. */
class MapValueSerializer<T>(value: KSerializer<T>) : KSerializer<Map<String, T>> by MapSerializer(String.serializer(), value)

/** A fill of one colour. */
class SolidColorFill(@JvmField val color: Long)

object ColorUtils {
    /** The colour of an ARGB int, packed as Compose packs an sRGB colour (in the upper 32 bits). */
    @JvmStatic
    fun fromArgb(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32
}

/** The index a list is scrolled to. */
class IndexState(@JvmField var index: Int)

/** Composition locals whose defaults SwitchSupplier makes. */
object LocalDefaults {
    @JvmField
    val local = LocalKey(SwitchSupplier(10))
}

object StaticDefaults {
    @JvmField
    val local = StaticLocalKey(SwitchSupplier(11))
}

object LocalValues {
    @JvmField
    val local = LocalKey(SwitchSupplier(19))
}

object IterationErrors {
    @JvmStatic
    fun noSuchElement(message: String?): Nothing = throw NoSuchElementException(message)
}
