package unnamed

/**
 * Structural identity of types, with no subtyping. Nullability, definitely-not-null form,
 * constructors, variance and star projections must all match exactly.
 */
object StrictTypeEquality {
    private fun strictEqualSimpleTypes(context: TypeCheckerContext, a: SimpleType, b: SimpleType): Boolean {
        // Cheap shape checks first: argument count, nullable mark, definitely-not-null form, then
        // constructor.
        if (context.argumentsCount(a) != context.argumentsCount(b) || context.isMarkedNullable(a) != context.isMarkedNullable(b) || context.asDefinitelyNotNullType(a) == null != (context.asDefinitelyNotNullType(b) == null) || !context.areEqualTypeConstructors(context.typeConstructor(a), context.typeConstructor(b))) {
            return false
        }
        // Shortcut when the checker already sees the argument lists as identical; otherwise
        // compare each position.
        if (context.identicalArguments(a, b)) {
            return true
        }
        val argumentsCount = context.argumentsCount(a)
        for (i in 0 until argumentsCount) {
            val argument = context.getArgument(a, i)
            val argument2 = context.getArgument(b, i)
            // A star projection matches only another star at the same position, and then nothing
            // else is compared.
            if (context.isStarProjection(argument) != context.isStarProjection(argument2)) {
                return false
            }
            if (!context.isStarProjection(argument)) {
                if (context.getVariance(argument) != context.getVariance(argument2)) {
                    return false
                }
                if (!strictEqualTypesInternal(context, context.getType(argument), context.getType(argument2))) {
                    return false
                }
            }
        }
        return true
    }

    private fun strictEqualTypesInternal(context: TypeCheckerContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean {
        // Same instance is equal without inspection.
        if (a === b) {
            return true
        }
        val asSimpleType = context.asSimpleType(a)
        val asSimpleType2 = context.asSimpleType(b)
        if (asSimpleType != null && asSimpleType2 != null) {
            return strictEqualSimpleTypes(context, asSimpleType, asSimpleType2)
        }
        val asFlexibleType = context.asFlexibleType(a)
        val asFlexibleType2 = context.asFlexibleType(b)
        // A simple type never equals a flexible one. Two flexible types need equal lower and equal
        // upper bounds.
        return if (asFlexibleType == null || asFlexibleType2 == null) {
            false
        } else if (strictEqualSimpleTypes(
                context,
                context.lowerBound(asFlexibleType),
                context.lowerBound(asFlexibleType2)
            )
        ) {
            strictEqualSimpleTypes(context, context.upperBound(asFlexibleType), context.upperBound(asFlexibleType2))
        } else {
            false
        }
    }

    fun strictEqualTypes(context: TypeCheckerContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean {
        return strictEqualTypesInternal(context, a, b)
    }
}
