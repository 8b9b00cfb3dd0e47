/*
 * An object with a GraphQL ID and the name of its GraphQL type.
 */
package unnamed;

import com.shopify.graphql.support.ID;

public interface GraphQlEntity {
    public ID getId();

    String getGraphQlTypeName();
}
