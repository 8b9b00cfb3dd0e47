/*
 * Callback for reported class descriptors; the nested object ignores every report.
 */
package unnamed

interface ClassReporter {
    fun reportClass(classDescriptor: ClassDescriptor2)

    object NoopClassReporter : ClassReporter {
        override fun reportClass(classDescriptor: ClassDescriptor2) {}
    }
}
