// Stand-in for Shopify's Buy SDK (com.shopify.buy3, served by no registry): the Storefront API's query
// builders as the shop's code chains them (they write the GraphQL text with the served graphql-support
// library) and the result types with the getters the code reads. No shop answers here (see GraphCall), so
// no result is ever filled.
package com.shopify.buy3;

import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Function;

public final class Storefront {

    private Storefront() {
    }

    /** Chooses the fields of a selection. */
    public interface QueryDefinition<Q> {
        void define(Q query);
    }

    public interface ProductQueryDefinition extends QueryDefinition<ProductQuery> {
    }

    public interface CheckoutQueryDefinition extends QueryDefinition<CheckoutQuery> {
    }

    public interface ShippingRateQueryDefinition extends QueryDefinition<ShippingRateQuery> {
    }

    public static QueryRootQuery query(QueryDefinition<QueryRootQuery> definition) {
        QueryRootQuery query = new QueryRootQuery(new StringBuilder("{"));
        definition.define(query);
        return query.close();
    }

    public static MutationQuery mutation(QueryDefinition<MutationQuery> definition) {
        MutationQuery query = new MutationQuery(new StringBuilder("mutation{"));
        definition.define(query);
        return query.close();
    }

    /** A selection: its fields, sub-selections and the text written so far. */
    public abstract static class Selection<T extends Selection<T>> extends Query<T> {
        Selection(StringBuilder builder) {
            super(builder);
        }

        @SuppressWarnings("unchecked")
        T field(String name) {
            startField(name);
            return (T) this;
        }

        <Q> T field(String name, Function<StringBuilder, Q> subQuery, QueryDefinition<Q> definition) {
            startField(name);
            return select(subQuery, definition);
        }

        @SuppressWarnings("unchecked")
        <Q> T select(Function<StringBuilder, Q> subQuery, QueryDefinition<Q> definition) {
            _queryBuilder.append('{');
            definition.define(subQuery.apply(_queryBuilder));
            _queryBuilder.append('}');
            return (T) this;
        }

        <Q> T connection(String name, QueryDefinition<ConnectionArguments> arguments,
                         Function<StringBuilder, Q> nodeQuery, QueryDefinition<ConnectionQuery<Q>> definition) {
            startField(name);
            ConnectionArguments connectionArguments = new ConnectionArguments(_queryBuilder);
            arguments.define(connectionArguments);
            Arguments.end(connectionArguments);
            return select(builder -> new ConnectionQuery<>(builder, nodeQuery), definition);
        }

        @SuppressWarnings("unchecked")
        T close() {
            _queryBuilder.append('}');
            return (T) this;
        }

        @Override
        public String toString() {
            return _queryBuilder.toString();
        }
    }

    /** The page of a connection: how many and after which cursor. */
    public static final class ConnectionArguments extends Arguments {
        private final StringBuilder builder;

        ConnectionArguments(StringBuilder builder) {
            super(builder, true);
            this.builder = builder;
        }

        public ConnectionArguments first(Integer value) {
            if (value != null) {
                startArgument("first");
                builder.append(value);
            }
            return this;
        }

        public ConnectionArguments after(String value) {
            if (value != null) {
                startArgument("after");
                Query.appendQuotedString(builder, value);
            }
            return this;
        }
    }

    public static final class ConnectionQuery<Q> extends Selection<ConnectionQuery<Q>> {
        private final Function<StringBuilder, Q> nodeQuery;

        ConnectionQuery(StringBuilder builder, Function<StringBuilder, Q> nodeQuery) {
            super(builder);
            this.nodeQuery = nodeQuery;
        }

        public ConnectionQuery<Q> edges(QueryDefinition<EdgeQuery<Q>> definition) {
            return field("edges", builder -> new EdgeQuery<>(builder, nodeQuery), definition);
        }

        public ConnectionQuery<Q> pageInfo(QueryDefinition<PageInfoQuery> definition) {
            return field("pageInfo", PageInfoQuery::new, definition);
        }
    }

    public static final class EdgeQuery<Q> extends Selection<EdgeQuery<Q>> {
        private final Function<StringBuilder, Q> nodeQuery;

        EdgeQuery(StringBuilder builder, Function<StringBuilder, Q> nodeQuery) {
            super(builder);
            this.nodeQuery = nodeQuery;
        }

        public EdgeQuery<Q> cursor() {
            return field("cursor");
        }

        public EdgeQuery<Q> node(QueryDefinition<Q> definition) {
            return field("node", nodeQuery, definition);
        }
    }

    public static final class PageInfoQuery extends Selection<PageInfoQuery> {
        PageInfoQuery(StringBuilder builder) {
            super(builder);
        }

        public PageInfoQuery hasNextPage() {
            return field("hasNextPage");
        }
    }

    public static final class QueryRootQuery extends Selection<QueryRootQuery> {
        QueryRootQuery(StringBuilder builder) {
            super(builder);
        }

        public QueryRootQuery node(ID id, QueryDefinition<NodeQuery> definition) {
            startField("node");
            _queryBuilder.append("(id:");
            Query.appendQuotedString(_queryBuilder, id.toString());
            _queryBuilder.append(')');
            return select(NodeQuery::new, definition);
        }

        public QueryRootQuery collections(QueryDefinition<ConnectionArguments> arguments,
                                          QueryDefinition<ConnectionQuery<CollectionQuery>> definition) {
            return connection("collections", arguments, CollectionQuery::new, definition);
        }
    }

    /** A node by its id: its type name and id, and the fields of the type it turns out to be. */
    public static final class NodeQuery extends Selection<NodeQuery> {
        NodeQuery(StringBuilder builder) {
            super(builder);
            startField("__typename");
            startField("id");
        }

        public NodeQuery onCollection(QueryDefinition<CollectionQuery> definition) {
            startInlineFragment("Collection");
            definition.define(new CollectionQuery(_queryBuilder));
            return close();
        }

        public NodeQuery onProduct(QueryDefinition<ProductQuery> definition) {
            startInlineFragment("Product");
            definition.define(new ProductQuery(_queryBuilder));
            return close();
        }
    }

    public static final class CollectionQuery extends Selection<CollectionQuery> {
        CollectionQuery(StringBuilder builder) {
            super(builder);
            startField("id");
        }

        public CollectionQuery title() {
            return field("title");
        }

        public CollectionQuery image(QueryDefinition<ImageQuery> definition) {
            return field("image", ImageQuery::new, definition);
        }

        public CollectionQuery products(QueryDefinition<ConnectionArguments> arguments,
                                        QueryDefinition<ConnectionQuery<ProductQuery>> definition) {
            return connection("products", arguments, ProductQuery::new, definition);
        }
    }

    public static final class ProductQuery extends Selection<ProductQuery> {
        ProductQuery(StringBuilder builder) {
            super(builder);
            startField("id");
        }

        public ProductQuery title() {
            return field("title");
        }

        public ProductQuery handle() {
            return field("handle");
        }

        public ProductQuery price() {
            return field("price");
        }

        public ProductQuery descriptionHtml() {
            return field("descriptionHtml");
        }

        public ProductQuery tags() {
            return field("tags");
        }

        public ProductQuery images(QueryDefinition<ConnectionArguments> arguments,
                                   QueryDefinition<ConnectionQuery<ImageQuery>> definition) {
            return connection("images", arguments, ImageQuery::new, definition);
        }

        public ProductQuery options(QueryDefinition<ProductOptionQuery> definition) {
            return field("options", ProductOptionQuery::new, definition);
        }

        public ProductQuery variants(QueryDefinition<ConnectionArguments> arguments,
                                     QueryDefinition<ConnectionQuery<ProductVariantQuery>> definition) {
            return connection("variants", arguments, ProductVariantQuery::new, definition);
        }
    }

    public static final class ImageQuery extends Selection<ImageQuery> {
        ImageQuery(StringBuilder builder) {
            super(builder);
        }

        public ImageQuery src() {
            return field("src");
        }
    }

    public static final class ProductOptionQuery extends Selection<ProductOptionQuery> {
        ProductOptionQuery(StringBuilder builder) {
            super(builder);
        }

        public ProductOptionQuery name() {
            return field("name");
        }

        public ProductOptionQuery values() {
            return field("values");
        }
    }

    public static final class ProductVariantQuery extends Selection<ProductVariantQuery> {
        ProductVariantQuery(StringBuilder builder) {
            super(builder);
            startField("id");
        }

        public ProductVariantQuery title() {
            return field("title");
        }

        public ProductVariantQuery availableForSale() {
            return field("availableForSale");
        }

        public ProductVariantQuery selectedOptions(QueryDefinition<SelectedOptionQuery> definition) {
            return field("selectedOptions", SelectedOptionQuery::new, definition);
        }

        public ProductVariantQuery price() {
            return field("price");
        }
    }

    public static final class SelectedOptionQuery extends Selection<SelectedOptionQuery> {
        SelectedOptionQuery(StringBuilder builder) {
            super(builder);
        }

        public SelectedOptionQuery name() {
            return field("name");
        }

        public SelectedOptionQuery value() {
            return field("value");
        }
    }

    public static final class MutationQuery extends Selection<MutationQuery> {
        MutationQuery(StringBuilder builder) {
            super(builder);
        }

        public MutationQuery checkoutCreate(CheckoutCreateInput input,
                                            QueryDefinition<CheckoutCreatePayloadQuery> definition) {
            startField("checkoutCreate");
            _queryBuilder.append("(input:");
            input.appendTo(_queryBuilder);
            _queryBuilder.append(')');
            return select(CheckoutCreatePayloadQuery::new, definition);
        }
    }

    public static final class CheckoutCreatePayloadQuery extends Selection<CheckoutCreatePayloadQuery> {
        CheckoutCreatePayloadQuery(StringBuilder builder) {
            super(builder);
        }

        public CheckoutCreatePayloadQuery checkout(QueryDefinition<CheckoutQuery> definition) {
            return field("checkout", CheckoutQuery::new, definition);
        }
    }

    public static final class CheckoutQuery extends Selection<CheckoutQuery> {
        CheckoutQuery(StringBuilder builder) {
            super(builder);
            startField("id");
        }

        public CheckoutQuery webUrl() {
            return field("webUrl");
        }

        public CheckoutQuery requiresShipping() {
            return field("requiresShipping");
        }

        public CheckoutQuery currencyCode() {
            return field("currencyCode");
        }

        public CheckoutQuery lineItems(QueryDefinition<ConnectionArguments> arguments,
                                       QueryDefinition<ConnectionQuery<CheckoutLineItemQuery>> definition) {
            return connection("lineItems", arguments, CheckoutLineItemQuery::new, definition);
        }

        public CheckoutQuery totalPrice() {
            return field("totalPrice");
        }

        public CheckoutQuery totalTax() {
            return field("totalTax");
        }

        public CheckoutQuery subtotalPrice() {
            return field("subtotalPrice");
        }

        public CheckoutQuery shippingLine(QueryDefinition<ShippingRateQuery> definition) {
            return field("shippingLine", ShippingRateQuery::new, definition);
        }
    }

    public static final class CheckoutLineItemQuery extends Selection<CheckoutLineItemQuery> {
        CheckoutLineItemQuery(StringBuilder builder) {
            super(builder);
        }

        public CheckoutLineItemQuery variant(QueryDefinition<ProductVariantQuery> definition) {
            return field("variant", ProductVariantQuery::new, definition);
        }

        public CheckoutLineItemQuery quantity() {
            return field("quantity");
        }

        public CheckoutLineItemQuery title() {
            return field("title");
        }
    }

    public static final class ShippingRateQuery extends Selection<ShippingRateQuery> {
        ShippingRateQuery(StringBuilder builder) {
            super(builder);
        }

        public ShippingRateQuery handle() {
            return field("handle");
        }

        public ShippingRateQuery title() {
            return field("title");
        }

        public ShippingRateQuery price() {
            return field("price");
        }
    }

    /** What a checkout is made of: the cart's lines. */
    public static final class CheckoutCreateInput {
        private final List<CheckoutLineItemInput> lineItems;

        public CheckoutCreateInput(List<CheckoutLineItemInput> lineItems) {
            this.lineItems = lineItems;
        }

        void appendTo(StringBuilder builder) {
            builder.append("{lineItems:[");
            for (int i = 0; i < lineItems.size(); i++) {
                builder.append(i == 0 ? "{quantity:" : ",{quantity:").append(lineItems.get(i).quantity).append(",variantId:");
                Query.appendQuotedString(builder, lineItems.get(i).variantId.toString());
                builder.append('}');
            }
            builder.append("]}");
        }
    }

    public static final class CheckoutLineItemInput {
        private final int quantity;
        private final ID variantId;

        public CheckoutLineItemInput(int quantity, ID variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }
    }

    // The result types: a shop's answer fills their fields; none answers here.

    public interface Node extends com.shopify.graphql.support.Node {
    }

    /**
     * Nothing in this stub sets these private fields, so every getter of the result types returns
     * null; the SDK fills them from the shop's JSON answer. In particular getEdges() gives null
     * here, not an empty list.
     */
    public static final class QueryRoot {
        private Node node;
        private Connection<Collection> collections;

        public Node getNode() {
            return node;
        }

        public Connection<Collection> getCollections() {
            return collections;
        }
    }

    public static final class Mutation {
        private CheckoutCreatePayload checkoutCreate;

        public CheckoutCreatePayload getCheckoutCreate() {
            return checkoutCreate;
        }
    }

    public static final class CheckoutCreatePayload {
        private Checkout checkout;

        public Checkout getCheckout() {
            return checkout;
        }
    }

    public static final class Checkout {
        private String webUrl;

        public String getWebUrl() {
            return webUrl;
        }
    }

    public static final class Connection<N> {
        private List<Edge<N>> edges;
        private PageInfo pageInfo;

        public List<Edge<N>> getEdges() {
            return edges;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public static final class Edge<N> {
        private String cursor;
        private N node;

        public String getCursor() {
            return cursor;
        }

        public N getNode() {
            return node;
        }
    }

    public static final class PageInfo {
        private Boolean hasNextPage;

        public Boolean getHasNextPage() {
            return hasNextPage;
        }
    }

    public static final class Collection implements Node {
        private ID id;
        private String title;
        private Image image;
        private Connection<Product> products;

        @Override
        public String getGraphQlTypeName() {
            return "Collection";
        }

        @Override
        public ID getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Image getImage() {
            return image;
        }

        public Connection<Product> getProducts() {
            return products;
        }
    }

    public static final class Product implements Node {
        private ID id;
        private String title;
        private BigDecimal price;
        private String descriptionHtml;
        private Connection<Image> images;
        private Connection<ProductVariant> variants;

        @Override
        public String getGraphQlTypeName() {
            return "Product";
        }

        @Override
        public ID getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getDescriptionHtml() {
            return descriptionHtml;
        }

        public Connection<Image> getImages() {
            return images;
        }

        public Connection<ProductVariant> getVariants() {
            return variants;
        }
    }

    public static final class ProductVariant {
        private ID id;
        private String title;
        private BigDecimal price;
        private List<SelectedOption> selectedOptions;

        public ID getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public List<SelectedOption> getSelectedOptions() {
            return selectedOptions;
        }
    }

    public static final class SelectedOption {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static final class Image {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
