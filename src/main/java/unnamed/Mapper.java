package unnamed;

/**
 * Maps one input value to one output; implementations decide how null is handled.
 */
public interface Mapper<I, O> {
    O apply(I i);
}
