package billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Which products queryProductDetailsAsync asks for; all of one type.
 */
public final class ProductDetailsRequest {
    public final List<Product> productList;

    public ProductDetailsRequest(Builder builder) {
        if (builder.productList == null || builder.productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        String type = builder.productList.get(0).productType;
        for (Product product : builder.productList) {
            if (!type.equals(product.productType)) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
        }
        this.productList = new ArrayList<>(builder.productList);
    }

    public static final class Builder {
        private List<Product> productList;

        public Builder setProductList(List<Product> productList) {
            this.productList = productList;
            return this;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            public Product build() {
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(this);
            }
        }
    }
}
