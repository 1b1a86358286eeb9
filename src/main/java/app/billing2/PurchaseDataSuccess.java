package app.billing2;

import app.billingmodel.PurchaseData;

public final class PurchaseDataSuccess extends PurchaseDataResult {
    public final PurchaseData data;

    public PurchaseDataSuccess(PurchaseData data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseDataSuccess) {
                PurchaseDataSuccess other = (PurchaseDataSuccess)obj;
                // Equality delegates to PurchaseData.equals; a null data throws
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
        // The hash uses only data.purchases, not the whole data object.
        return this.data.purchases.hashCode();
    }

    public String toString() {
        return "Success(data=" + this.data + ")";
    }
}
