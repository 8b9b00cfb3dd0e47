/*
 * Looks up class data by class id: it takes the fragments of the id's package, asks each
 * deserialized fragment's finder in turn, and returns the first hit, else null.
 */
package unnamed

class DeserializedClassDataProvider(private val packageFragmentProvider: PackageFragmentProvider) :
    ClassDataSource {

    override fun findClassData(classId: ClassId): ClassData? {
        val fqName = classId.packageFqName
        val fragments = PackageFragmentUtils.packageFragments(packageFragmentProvider, fqName)
        for (fragment in fragments) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) return classData
            }
        }
        return null
    }
}
