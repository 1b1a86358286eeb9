package app.billing2;

import playstore.models.PlayProductListModel;

public final class ProductsSuccess extends ProductsQueryResult {
    public final PlayProductListModel data;

    public ProductsSuccess(PlayProductListModel data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductsSuccess) {
                ProductsSuccess other = (ProductsSuccess)obj;
                // Equality delegates to PlayProductListModel.equals; a null data throws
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
        // The hash uses only data.items, not the whole data object.
        return this.data.getItems().hashCode();
    }

    public String toString() {
        return "Success(data=" + this.data + ")";
    }
}
