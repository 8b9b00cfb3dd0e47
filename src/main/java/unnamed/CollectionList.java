/*
 * Implemented by CollectionQueryImpl. There the listener's second argument tells whether another
 * page follows, and pageSize also limits each collection's products.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import soldafen.nginx.annularlight.entity.Collection;

/** Fetches a page of the shop's collections after cursor (null: the first page); the handle cancels the fetch. */
public interface CollectionList {
    CheckoutOutcome execute(@Nullable String cursor, int pageSize, @NonNull ResponseListener<List<Collection>> listener);
}
