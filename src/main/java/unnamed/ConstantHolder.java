package unnamed;

/**
 * Adds no state or behaviour beyond its ChainNode base.
 */
final class ConstantHolder extends ChainNode {
    private ConstantHolder() {
    }

    // The argument only serves to reach the private constructor from outside.
    ConstantHolder(AccessTag accessTag) {
        this();
    }
}
