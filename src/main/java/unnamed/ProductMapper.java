/*
 * Fills a Storefront product connection query with what a list page needs: each edge's cursor, the
 * fields ProductFieldSelector defines, the first image's source, and whether another page follows.
 */
package unnamed;

import com.shopify.buy3.Storefront;

/** Selects a page of products as the shop's lists show them (ProductConverter.convertProducts reads it). */
public final class ProductMapper {

    private ProductMapper() {
    }

    public static void products(Storefront.ConnectionQuery<Storefront.ProductQuery> products) {
        products
                .edges(edge -> edge
                        .cursor()
                        .node(product -> {
                            new ProductFieldSelector().define(product);
                            product.images(args -> args.first(1), images -> images
                                    .edges(image -> image.node(node -> node.src())));
                        }))
                .pageInfo(pageInfo -> pageInfo.hasNextPage());
    }
}
