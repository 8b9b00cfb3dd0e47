/*
 * Select clause interface that redeclares its registration, result-processing, clause-object and
 * cancellation-constructor members.
 */
package unnamed

interface SelectOnSend<P, Q> : SelectionClause {
    override val regFunc: (Any?, SelectionInstance<*>, Any?) -> Unit
    override val processResFunc: (Any?, Any?, Any?) -> Any?

    override val clauseObject: Any
    override val onCancellationConstructor: ((SelectionInstance<*>, Any?, Any?) -> ((Throwable) -> Unit)?)?


}
