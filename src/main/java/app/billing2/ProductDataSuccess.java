package app.billing2;

import app.billingmodel.ProductData;

public final class ProductDataSuccess extends ProductDataResult {
    public final ProductData data;

    public ProductDataSuccess(ProductData data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductDataSuccess) {
                ProductDataSuccess other = (ProductDataSuccess)obj;
                // Equality delegates to ProductData.equals; a null data throws
                // NullPointerException here.
                if (this.data.equals(other.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The hash uses only data.products, not the whole data object.
        return this.data.products.hashCode();
    }

    public String toString() {
        return "Success(data=" + this.data + ")";
    }
}
