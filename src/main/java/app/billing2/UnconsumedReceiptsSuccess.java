/*
 * Successful answer of an unconsumed-receipts query, wrapping the PurchaseListModel. The code and
 * message that UnconsumedReceiptsResult demands are fixed here, so a success always reads as code
 * 0 with an empty message, whatever data holds.
 */
package app.billing2;

import playstore.models.PurchaseListModel;

public final class UnconsumedReceiptsSuccess extends UnconsumedReceiptsResult {
    public final PurchaseListModel data;

    public UnconsumedReceiptsSuccess(PurchaseListModel data) {
        this.data = data;
    }

    /**
     * 0 is the same success value that the billing listeners test responseCode against.
     */
    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getMessage() {
        return "";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnconsumedReceiptsSuccess) {
                UnconsumedReceiptsSuccess other = (UnconsumedReceiptsSuccess)obj;
                // Equality delegates to PurchaseListModel.equals; a null data throws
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
