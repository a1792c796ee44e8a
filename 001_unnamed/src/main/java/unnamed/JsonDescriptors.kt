/*
 * Supplies serial descriptors for the JSON element types. JsonDescriptorFactories picks a
 * descriptor by kind number. DeferredDescriptor wraps such a factory so the descriptor is built
 * only when one of its members is first read, which lets descriptors that contain each other be
 * declared without building each other at once.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A descriptor made on first use, so that descriptors can refer to each other (JSON elements). */
class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * lazy with no mode is synchronized, so the factory runs on the first member access and later
     * calls reuse its result.
     */
    private val original by lazy(deferred)
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}

/** The descriptors of the JSON element types by number (InitializerDispatcher 13). */
class JsonDescriptorFactories(private val kind: Int) : () -> SerialDescriptor {
    /**
     * Kinds 19 to 22 give the primitive, null, literal and object descriptors; every other kind
     * gives the array descriptor.
     */
    override fun invoke(): SerialDescriptor = when (kind) {
        19 -> JsonPrimitive.serializer().descriptor
        20 -> JsonNull.serializer().descriptor
        // The literal descriptor is built here as a string primitive under JsonLiteral's name
        // rather than taken from a serializer.
        21 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        22 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
