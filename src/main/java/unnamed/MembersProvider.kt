/*
 * Source of a collection of member descriptors.
 */
package unnamed

interface MembersProvider {
    val members: Collection<MemberDescriptor2<*>>

}
