/*
 * Base for single-argument functions whose subclasses must supply invoke.
 */
package unnamed

abstract class AbstractUnaryFunction<in I, out O>
  : BaseUnaryFunction<I, O>() {
  abstract override fun invoke(p1: I): O
}
