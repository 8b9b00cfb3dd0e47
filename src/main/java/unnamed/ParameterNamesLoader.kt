package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.getSafeClassLoader

internal object ParameterNamesLoader {

    /**
     * Cache for methods needed to obtain parameter names of [Member].
     * Both are null when the runtime has no `getParameters()`.
     */
    private var cachedMethods: ParameterMethods? = null

    class ParameterMethods(val getParameters: Method?, val getName: Method?)

    fun buildCache(member: Member): ParameterMethods {
        val memberClass: Class<*> = member.javaClass
        val getParameters: Method

        try {
            // Method and Constructor expose getParameters() only where the runtime supports it
            getParameters = memberClass.getMethod("getParameters")
        } catch (e: NoSuchMethodException) {
            return ParameterMethods(null, null)
        }

        // java.lang.reflect.Parameter has method "getName"
        val getName = member.javaClass.getSafeClassLoader().loadClass("java.lang.reflect.Parameter").getMethod("getName")
        return ParameterMethods(getParameters, getName)
    }

    fun loadParameterNames(member: Member): List<String>? {
        // lazy initialization
        if (cachedMethods == null) {
            // The cache is built once, from the first member passed in, and reused for every later
            // member.
            synchronized(this) {
                if (cachedMethods == null) {
                    cachedMethods = buildCache(member)
                }
            }
        }

        val cache = cachedMethods!!
        // Null, not an empty list, means the runtime has no getParameters().
        if (cache.getName == null || cache.getParameters == null) return null

        // Called reflectively so this compiles without referencing java.lang.reflect.Parameter.
        val parameters = cache.getParameters.invoke(member) as Array<*>
        // One name per parameter, in the order getParameters() returns them.
        val result = ArrayList<String>(parameters.size)
        for (parameter in parameters) {
            val name = cache.getName.invoke(parameter)
            result.add(name as String)
        }

        return result
    }
}
