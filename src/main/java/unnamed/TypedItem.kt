package unnamed

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting

/** Base type for an item which has a type. */
abstract class TypedItem(/** The item type. */ @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) @get:VisibleForTesting(otherwise = VisibleForTesting.PROTECTED) open val type: String)
