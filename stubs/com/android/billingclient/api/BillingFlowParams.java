// Stand-in for Google Play Billing (com.android.billingclient.api.BillingFlowParams): the product to buy and
// the obfuscated account id that the purchase carries back.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import playbilling.ProductInfo;

/**
 * Carries the products to buy and the account id; build rejects a missing or empty product list,
 * and the library's other options are absent.
 */
public final class BillingFlowParams {
    private final List<ProductDetailsParams> productDetailsParamsList;
    private final String obfuscatedAccountId;

    private BillingFlowParams(Builder builder) {
        this.productDetailsParamsList = builder.productDetailsParamsList;
        this.obfuscatedAccountId = builder.obfuscatedAccountId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<ProductDetailsParams> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;
        private String obfuscatedAccountId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public BillingFlowParams build() {
            if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the product to buy must be set.");
            }
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        private final ProductInfo productDetails;

        private ProductDetailsParams(ProductInfo productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public ProductInfo getProductDetails() {
            return productDetails;
        }

        public static final class Builder {
            private ProductInfo productDetails;

            public Builder setProductDetails(ProductInfo productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * The library also requires an offer token for subscriptions; this stub checks only
             * for details.
             */
            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new IllegalArgumentException("Product details must be set.");
                }
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
