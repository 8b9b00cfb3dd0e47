/*
 * Generic interface over key and value types that declares no members.
 */
package unnamed

interface KeyValuePair<K, V>
