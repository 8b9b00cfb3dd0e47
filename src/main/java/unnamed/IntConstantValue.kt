/*
 * Wraps an Int constant and reports the module's built-in Int type.
 */
package unnamed

class IntConstantValue(value: Int) : ConstantValue<Int>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.intType
}
