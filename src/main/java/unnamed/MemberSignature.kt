package unnamed

internal sealed class MemberSignature {

    abstract val name: String
    abstract val desc: String

    abstract fun asString(): String

    /**
     * Final, so every subclass prints through asString.
     */
    final override fun toString(): String = asString()

    // A field signature, consisting of the field name and field descriptor.
    data class FieldSignature(override val name: String, override val desc: String) : MemberSignature() {
        // Joined with a colon, e.g. "count:I".
        override fun asString(): String = "$name:$desc"
    }

    // A method signature, consisting of the method name and method descriptor.
    class MethodSignature(override val name: String, override val desc: String) : MemberSignature() {
        /**
         * Name and descriptor joined directly, e.g. "foo(I)V".
         */
        override fun asString(): String = "$name$desc"

        /**
         * Compares name and desc only, matching FieldSignature's generated equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MethodSignature) return false

            if (name != other.name) return false
            if (desc != other.desc) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + desc.hashCode()
            return result
        }
    }
}
