/*
 * Final ClassKeyProvider implementation constructed from a Class, with no members beyond that
 * constructor.
 */
package unnamed;

public final class ClassResolver implements ClassKeyProvider {

	public ClassResolver(Class clazz) {}
}
