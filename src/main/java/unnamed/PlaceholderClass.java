/*
 * Package-private class that declares no fields, methods or explicit constructors.
 */
package unnamed;

class PlaceholderClass {
}
