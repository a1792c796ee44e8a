package unnamed;

/**
 * Marks a hand-written serializer that stands where the serialization plugin would generate one.
 */
public @interface Generated {
}
