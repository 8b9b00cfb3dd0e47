/*
 * Nests Variant and SelectedOption values under the product. Every field at each level is final
 * and stored as passed, lists included. A selected option pairs a name with a value, for example
 * name Color with value Red, the same two-string shape that CartItem.Option keeps.
 */
package soldafen.nginx.annularlight.entity;

import java.math.BigDecimal;
import java.util.List;

/** A product of the shop as its details screen shows it: its images and the variants one can buy. */
public final class ProductDetails {

    /** A variant of the product (a colour, a size) with its price and the options that make it. */
    public static final class Variant {
        public final String id;
        public final String title;
        /**
         * Each variant carries its own BigDecimal price, so variants of one product can differ in
         * cost.
         */
        public final BigDecimal price;
        public final List<SelectedOption> selectedOptions;

        public Variant(String id, String title, BigDecimal price, List<SelectedOption> selectedOptions) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.selectedOptions = selectedOptions;
        }
    }

    public static final class SelectedOption {
        public final String name;
        public final String value;

        public SelectedOption(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String id;
    public final String title;
    /** HTML. */
    public final String description;
    /** The addresses of its images. */
    public final List<String> images;
    public final List<Variant> variants;

    public ProductDetails(String id, String title, String description, List<String> images, List<Variant> variants) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.images = images;
        this.variants = variants;
    }
}
