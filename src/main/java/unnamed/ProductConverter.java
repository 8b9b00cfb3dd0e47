/*
 * Maps Storefront GraphQL response objects into the app's Product, Collection and ProductDetails
 * entities. convertCollections calls convertProducts on each collection's nested product
 * connection. Both keep each edge's cursor, so a later request can ask for the page after that
 * item. convertProductDetails flattens the image and variant connections into plain lists. Every
 * getter called here reads a field that the query must have selected. For the product lists,
 * ProductMapper makes that selection.
 */
package unnamed;

import com.shopify.buy3.Storefront;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.Collection;
import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.entity.ProductDetails;

/** Turns the Storefront API's answers into the shop's entities. */
public final class ProductConverter {

    private ProductConverter() {
    }

    /**
     * Keeps the order of the connection's edges, and an empty connection gives an empty list. Each
     * product keeps only its first image's source, through firstImage.
     */
    public static List<Product> convertProducts(Storefront.Connection<Storefront.Product> products) {
        List<Product> result = new ArrayList<>();
        for (Storefront.Edge<Storefront.Product> edge : products.getEdges()) {
            Storefront.Product product = edge.getNode();
            result.add(new Product(product.getId().toString(), product.getTitle(), firstImage(product.getImages()),
                    product.getPrice(), edge.getCursor()));
        }
        return result;
    }

    public static List<Collection> convertCollections(Storefront.Connection<Storefront.Collection> collections) {
        List<Collection> result = new ArrayList<>();
        for (Storefront.Edge<Storefront.Collection> edge : collections.getEdges()) {
            Storefront.Collection collection = edge.getNode();
            // A collection may have no image, so the source is read only when the image is
            // present, and the entity gets null otherwise.
            String image = collection.getImage() != null ? collection.getImage().getSrc() : null;
            result.add(new Collection(collection.getId().toString(), collection.getTitle(), image, edge.getCursor(),
                    convertProducts(collection.getProducts())));
        }
        return result;
    }

    public static ProductDetails convertProductDetails(Storefront.Product product) {
        List<String> images = new ArrayList<>();
        // Keeps every image in the connection, in order, unlike the list entities, which keep only
        // the first.
        for (Storefront.Edge<Storefront.Image> edge : product.getImages().getEdges()) {
            images.add(edge.getNode().getSrc());
        }
        List<ProductDetails.Variant> variants = new ArrayList<>();
        for (Storefront.Edge<Storefront.ProductVariant> edge : product.getVariants().getEdges()) {
            Storefront.ProductVariant variant = edge.getNode();
            // Each variant keeps its selected options as name and value pairs, one SelectedOption
            // per option, built through KeyboardUtils2.mapItems.
            variants.add(new ProductDetails.Variant(variant.getId().toString(), variant.getTitle(), variant.getPrice(),
                    KeyboardUtils2.mapItems(variant.getSelectedOptions(),
                            option -> new ProductDetails.SelectedOption(option.getName(), option.getValue()))));
        }
        return new ProductDetails(product.getId().toString(), product.getTitle(), product.getDescriptionHtml(), images,
                variants);
    }

    private static String firstImage(Storefront.Connection<Storefront.Image> images) {
        // When firstItem returns null, as the check allows, the product gets a null image instead
        // of failing on getNode.
        Storefront.Edge<Storefront.Image> first = KeyboardUtils2.firstItem(images.getEdges());
        return first != null ? first.getNode().getSrc() : null;
    }
}
