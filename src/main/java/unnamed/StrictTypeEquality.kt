/*
 * Decides whether two types are structurally identical, not merely compatible, by comparing
 * argument count, nullability marking, definitely-not-null wrapping, type constructor and each
 * argument's star projection, variance and type. strictEqualTypes hands off to
 * strictEqualTypesInternal, which splits simple types from flexible ones. For simple types, the
 * per-argument comparison recurses back through strictEqualTypesInternal. Every type query goes
 * through the supplied TypeCheckerContext.
 */
package unnamed

object StrictTypeEquality {
    private fun strictEqualSimpleTypes(context: TypeCheckerContext, a: SimpleType, b: SimpleType): Boolean {
        // Cheap shape checks come first: for example, String against String? fails on
        // isMarkedNullable before any arguments are examined.
        if (context.argumentsCount(a) != context.argumentsCount(b) || context.isMarkedNullable(a) != context.isMarkedNullable(b) || context.asDefinitelyNotNullType(a) == null != (context.asDefinitelyNotNullType(b) == null) || !context.areEqualTypeConstructors(context.typeConstructor(a), context.typeConstructor(b))) {
            return false
        }
        // When the context reports identical arguments, the per-argument walk is skipped.
        if (context.identicalArguments(a, b)) {
            return true
        }
        val argumentsCount = context.argumentsCount(a)
        for (i in 0 until argumentsCount) {
            val argumentA = context.getArgument(a, i)
            val argumentB = context.getArgument(b, i)
            // A star argument never matches a non-star one; two stars match without further
            // checks.
            if (context.isStarProjection(argumentA) != context.isStarProjection(argumentB)) {
                return false
            }
            if (!context.isStarProjection(argumentA)) {
                if (context.getVariance(argumentA) != context.getVariance(argumentB)) {
                    return false
                }
                if (!strictEqualTypesInternal(context, context.getType(argumentA), context.getType(argumentB))) {
                    return false
                }
            }
        }
        return true
    }

    private fun strictEqualTypesInternal(context: TypeCheckerContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean {
        // Reference identity short-cuts the structural comparison.
        if (a === b) {
            return true
        }
        val simpleA = context.asSimpleType(a)
        val simpleB = context.asSimpleType(b)
        // When only one side is simple, the flexible branch below decides.
        if (simpleA != null && simpleB != null) {
            return strictEqualSimpleTypes(context, simpleA, simpleB)
        }
        val flexibleA = context.asFlexibleType(a)
        val flexibleB = context.asFlexibleType(b)
        // Both types must be flexible; their lower bounds are compared first, and the upper bounds
        // are checked only if the lower bounds match.
        return if (flexibleA == null || flexibleB == null) {
            false
        } else if (strictEqualSimpleTypes(
                context,
                context.lowerBound(flexibleA),
                context.lowerBound(flexibleB)
            )
        ) {
            strictEqualSimpleTypes(context, context.upperBound(flexibleA), context.upperBound(flexibleB))
        } else {
            false
        }
    }

    fun strictEqualTypes(context: TypeCheckerContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean {
        return strictEqualTypesInternal(context, a, b)
    }
}
