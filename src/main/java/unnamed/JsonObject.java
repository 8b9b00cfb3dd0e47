package unnamed;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

/**
 * Name-to-element map that iterates in insertion order. Equality ignores that order (see equals).
 */
public final class JsonObject extends JsonElement {

	private final LinkedTreeMap<String, JsonElement> members =
			new LinkedTreeMap<String, JsonElement>();

	/**
	 * Adds a member, which is a name-value pair, to self. The name must be a String, but the value
	 * can be an arbitrary JsonElement, thereby allowing you to build a full tree of JsonElements
	 * rooted at this node.
	 *
	 * @param property name of the member.
	 * @param value the member object.
	 */
	public void add(String property, JsonElement value) {
		// Null values are stored as NullValue.INSTANCE, so get returns null only for absent names.
		// Adding an existing name replaces its value. A null name is rejected by LinkedTreeMap
		// with NullPointerException.
		members.put(property, value == null ? NullValue.INSTANCE : value);
	}

	/**
	 * Convenience method to add a primitive member. The specified value is converted to a
	 * JsonValue of String.
	 *
	 * @param property name of the member.
	 * @param value the string value associated with the member.
	 */
	public void addProperty(String property, String value) {
		// A null string becomes a JSON null member, not an empty string.
		add(property, value == null ? NullValue.INSTANCE : new JsonValue(value));
	}

	/**
	 * Convenience method to add a primitive member. The specified value is converted to a
	 * JsonValue of Number.
	 *
	 * @param property name of the member.
	 * @param value the number value associated with the member.
	 */
	public void addProperty(String property, Number value) {
		add(property, value == null ? NullValue.INSTANCE : new JsonValue(value));
	}

	/**
	 * Convenience method to add a primitive member. The specified value is converted to a
	 * JsonValue of Boolean.
	 *
	 * @param property name of the member.
	 * @param value the boolean value associated with the member.
	 */
	public void addProperty(String property, Boolean value) {
		add(property, value == null ? NullValue.INSTANCE : new JsonValue(value));
	}

	/**
	 * Convenience method to add a primitive member. The specified value is converted to a
	 * JsonValue of Character.
	 *
	 * @param property name of the member.
	 * @param value the character value associated with the member.
	 */
	public void addProperty(String property, Character value) {
		add(property, value == null ? NullValue.INSTANCE : new JsonValue(value));
	}

	/**
	 * Returns a set of members of this object. The set is ordered, and the order is in which the
	 * elments were added.
	 *
	 * @return a set of members of this object.
	 */
	public Set<Map.Entry<String, JsonElement>> entrySet() {
		// Backed by the member map, not a copy; removing through the set removes members.
		return members.entrySet();
	}
	public Set<String> keySet() {
		return members.keySet();
	}

	/**
	 * Members holding JSON null are counted too.
	 */
	public int size() {
		return members.size();
	}

	/**
	 * Returns the member with the specified name.
	 *
	 * @param memberName name of the member that is being requested.
	 * @return the member matching the name. Null if no such member exists.
	 */
	public JsonElement get(String memberName) {
		// Null means the name is absent; a member set to null returns NullValue.INSTANCE instead.
		return members.get(memberName);
	}

	/**
	 * Convenience method to get the specified member as a JsonObject.
	 *
	 * @param memberName name of the member being requested.
	 * @return the JsonObject corresponding to the specified member.
	 */
	public JsonObject getAsJsonObject(String memberName) {
		// Returns null for a missing name, and throws ClassCastException when the member is
		// another element type. The same holds for the two getters below.
		return (JsonObject) members.get(memberName);
	}

	/**
	 * Convenience method to get the specified member as a JsonList.
	 *
	 * @param memberName name of the member being requested.
	 * @return the JsonList corresponding to the specified member.
	 */
	public JsonList getAsJsonArray(String memberName) {
		return (JsonList) members.get(memberName);
	}

	/**
	 * Convenience method to get the specified member as a JsonValue.
	 *
	 * @param memberName name of the member being requested.
	 * @return the JsonValue corresponding to the specified member.
	 */
	public JsonValue getAsJsonPrimitive(String memberName) {
		return (JsonValue) members.get(memberName);
	}

	/**
	 * Returns true if this object has the specified member.
	 *
	 * @param memberName the name of the member to check for.
	 * @return true if there is a member with the specified name, false otherwise.
	 */
	public boolean has(String memberName) {
		// Also true for members whose value is JSON null.
		return members.containsKey(memberName);
	}

	/**
	 * Removes the {@code member} from this object.
	 *
	 * @param memberName the name of the member to remove.
	 * @return the previous value associated with the specified member, or {@code null}
	 */
	public JsonElement remove(String memberName) {
		return members.remove(memberName);
	}

	@Override
	public JsonObject deepCopy() {
		JsonObject result = new JsonObject();
		for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
			// Each value is copied through its own deepCopy, and keys keep their original order.
			result.add(entry.getKey(), entry.getValue().deepCopy());
		}
		return result;
	}

	@Override public boolean equals(Object o) {
		// Compares members as maps, so order does not matter: {"a":1,"b":2} equals {"b":2,"a":1}.
		// hashCode uses the same map, so equal objects hash alike.
		return o == this || o instanceof JsonObject
				&& ((JsonObject) o).members.equals(members);
	}

	@Override public int hashCode() {
		return members.hashCode();
	}
}
