/*
 * Immutable pair of a shop name and a country code. The constructor throws NullPointerException
 * with the given message if either value is null, so both fields are always non-null.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ShopSettings {

    @NonNull
    public final String name;
    @NonNull
    public final String countryCode;

    public ShopSettings(@NonNull String name, @NonNull String countryCode) {
        this.name = Objects.requireNonNull(name, "name can't be null");
        this.countryCode = Objects.requireNonNull(countryCode, "countryCode can't be null");
    }

    @Override
    public String toString() {
        return "ShopSettings{" +
                "name='" + name + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
