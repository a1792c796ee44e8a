/*
 * Immutable pair of distance and velocity coefficients with value-based equality.
 */
package unnamed;

public final class FlingResult
{
    public final float distanceCoefficient;
    public final float velocityCoefficient;
    
    public FlingResult(final float distanceCoefficient, final float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlingResult)) {
            return false;
        }
        final FlingResult flingResult = (FlingResult)o;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }
    
    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as the field order: the distance hash is scaled and
        // the velocity hash is added last.
        return Float.hashCode(this.velocityCoefficient) + Float.hashCode(this.distanceCoefficient) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FlingResult(distanceCoefficient=");
        sb.append(this.distanceCoefficient);
        sb.append(", velocityCoefficient=");
        sb.append(this.velocityCoefficient);
        sb.append(')');
        return sb.toString();
    }
}
