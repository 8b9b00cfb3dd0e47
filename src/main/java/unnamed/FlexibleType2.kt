/*
 * Models a Kotlin type that has both a lower and an upper bound. Every type-level property
 * forwards to a delegate that the subclass chooses, so member lookup and arguments behave like the
 * delegate.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class FlexibleType2 constructor(val lowerBound: KotlinType2, val upperBound: KotlinType2) : KotlinType3(null), FlexibleType {

    abstract val delegate: KotlinType2

    override val constructor: TypeConstructor get() = delegate.constructor

    override val arguments: List<TypeProjection> get() = delegate.arguments

    override val isMarkedNullable: Boolean get() = delegate.isMarkedNullable

    override val attributes: kotlin.reflect.jvm.internal.impl.types.p get() = delegate.attributes

    override val memberScope: MemberScope get() = delegate.memberScope

    /**
     * Subclasses supply their own rendering with the given renderer and options.
     */
    abstract fun render(renderer: DescriptorRenderer, options: kotlin.reflect.jvm.internal.impl.renderer.b): String

    /**
     * toString ignores render and goes through the shared renderer.
     */
    override fun toString(): String = DescriptorRenderer.j.renderType(this)
}
