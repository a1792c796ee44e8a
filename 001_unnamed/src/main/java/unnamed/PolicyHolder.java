package unnamed;

/** mutableStateOf(value, policy): a state holder with the policy that compares its values. */
public final class PolicyHolder extends MutableStateHolder {
    public final Object policy;

    public PolicyHolder(Object value, Object policy) {
        super(value);
        this.policy = policy;
    }
}
