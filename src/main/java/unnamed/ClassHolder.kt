/*
 * Declares an empty class that is private to this file.
 */
package unnamed

private class ClassHolder
