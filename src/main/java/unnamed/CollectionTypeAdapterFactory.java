/*
 * Builds JSON adapters for any Collection type. create resolves the element type, fetches that
 * type's adapter from the JsonParser and an ObjectFactory for the collection class, then returns
 * an adapter that reads a JSON array into a fresh collection and writes a collection as a JSON
 * array. Element work is delegated, so a nested type such as List<List<String>> recurses through
 * jsonParser.getAdapter.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(JsonParser jsonParser, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null means this factory does not handle the type, so Map, String and every
        // other non-Collection class falls through here.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        // Resolves the element type against the full generic type: ArrayList<String> gives String,
        // and a raw Collection gives Object.
        Type collectionElementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter adapter = jsonParser.getAdapter(TypeToken.get(collectionElementType));
        ObjectFactory constructor = constructorConstructor.get(typeToken);
        return new CollectionTypeAdapter<>(jsonParser, collectionElementType, adapter, constructor);
    }

    private static final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectFactory<? extends Collection<E>> constructor;

        public CollectionTypeAdapter(JsonParser jsonParser, Type type, TypeAdapter<E> elementTypeAdapter, ObjectFactory<? extends Collection<E>> constructor) {
            // Every element read and write goes through this wrapper, built from the element
            // adapter and the declared element type, not through elementTypeAdapter directly.
            elementAdapter = new TypeAdapterRuntimeWrapper<>(jsonParser, elementTypeAdapter, type);
            this.constructor = constructor;
        }

        @Override
        public final Collection<E> read(JsonReader reader) throws IOException {
            // A JSON null maps to a null collection, not an empty one, while an empty array []
            // yields an empty collection from constructor.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            Collection<E> collection = constructor.construct();
            // beginArray throws if the next token does not start an array, so a JSON object or
            // scalar is rejected here.
            reader.beginArray();
            while (reader.hasNext()) {
                collection.add(elementAdapter.read(reader));
            }
            reader.endArray();
            return collection;
        }

        @Override
        public final void write(JsonWriter writer, Collection<E> collection) throws IOException {
            if (collection == null) {
                writer.nullValue();
                return;
            }
            writer.beginArray();
            for (E element : collection) {
                elementAdapter.write(writer, element);
            }
            writer.endArray();
        }
    }
}
