/*
 * Turns callbacks from Play Billing, the store-item listeners and Play services Tasks into a
 * resumption of a Kotlin coroutine continuation. Methods that check a response code map 0 to a
 * success object built from converted product or purchase models, and any other code to an error
 * object carrying the code and message. Every path that returns normally makes exactly one resume
 * or cancel call on the shared continuation, which is fixed at construction together with
 * responseType. Optional fields default to empty strings, while required ones pass through
 * Objects.requireNonNull and throw NullPointerException when null.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.billing2.ConsumeError;
import app.billing2.ConsumeSuccess;
import app.billing2.CountryCodeError;
import app.billing2.CountryCodeSuccess;
import app.billing2.ProductsError;
import app.billing2.ProductsSuccess;
import app.billing2.UnconsumedReceiptsError;
import app.billing2.UnconsumedReceiptsSuccess;

import app.webview.WebResultSuccess;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuation;

import gpp.push.PushTokenError;

import tortevio.models.TorteVioProductModel;
import tortevio.models.TorteVioProductListModel;
import tortevio.models.TorteVioUnconsumedProductListModel;
import tortevio.models.TorteVioReceiptModel;

import itemlisteners.ConsumeItemsListener;
import itemlisteners.ProductsDetailsListener;
import itemlisteners.SkuDetailsListener;

import billing.BillingOutcome;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import playbilling.BillingResponse;
import playbilling.OneTimeOffer;
import playbilling.ProductDetailsListener;
import playbilling.ProductInfo;
import playbilling.PurchasesListener;

import playstore.models.PlayProductListModel;
import playstore.models.ProductModel;
import playstore.models.PurchaseListModel;
import playstore.models.PurchaseModel;

import productquery.ProductQueryResult;

import kotlin.ResultKt;

import shared.StoreResult;
import shared.TaggedValue;

import storeitems.BaseItem;
import storeitems.OwnedItem;
import storeitems.StoreItem;

/**
 * Each handler resumes one CancellableContinuation with a result object built from whichever callback
 * fires. responseType matters only where a method switches on it.
 */
public final class BillingResponseHandler implements SkuDetailsListener, OnCompleteListener, ProductDetailsListener, PurchasesListener, OnFailureListener, ConsumeResponseListener, BillingConfigResponseListener, ProductsDetailsListener, ConsumeItemsListener {

    /**
     * Compared against 12 in resumeWithTokenInfo to choose between two web result classes.
     */
    public final int responseType;
    /**
     * Receives every outcome through resumeWith: built result objects, a failure Result from
     * createFailure, or a raw Task result, so nothing here constrains the value type.
     */
    public final CancellableContinuation resumeContinuation;

    public BillingResponseHandler(CancellableContinuation continuation, int responseType) {
        this.responseType = responseType;
        this.resumeContinuation = continuation;
    }

    @Override
    public final void onProductDetailsResponse(BillingResponse response, ProductQueryResult queryResult) {
        int responseCode = response.responseCode;
        CancellableContinuation continuation = this.resumeContinuation;
        // Code 0 is success; any other code is logged and resumes with ProductsError, which
        // requires a non-null message.
        if (responseCode != 0) {
            Log.e("GPPPlayStore", "Failed to get products: " + response.message);
            continuation.resumeWith(new ProductsError(response.responseCode, Objects.requireNonNull(response.message)));
            return;
        }
        List<ProductInfo> products = queryResult.products;
        // collectionSizeOrDefault presizes the list to the product count and falls back to 10 only
        // when the iterable is not a Collection.
        ArrayList productModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (ProductInfo product : products) {
            OneTimeOffer offer = product.oneTimeOffer();
            String productId = product.productId;
            String name = product.name;
            String productType = product.productType;
            String productDescription = product.description;
            String formattedPrice;
            // A product without a one-time offer gets an empty formatted price and an empty
            // currency code, while an offer whose fields are set keeps them as given.
            if (offer == null || (formattedPrice = offer.formattedPrice) == null) {
                formattedPrice = "";
            }
            // The micros value is boxed and then turned into text, so an offer with priceMicros
            // 990000 yields "990000".
            String priceMicros = String.valueOf(offer != null ? Long.valueOf(offer.priceMicros) : null);
            String currencyCode;
            if (offer == null || (currencyCode = offer.currencyCode) == null) {
                currencyCode = "";
            }
            // Name, type, description and id are required, so a null in any of them throws
            // NullPointerException before the continuation is resumed.
            productModels.add(new ProductModel(Objects.requireNonNull(name), Objects.requireNonNull(productType), formattedPrice, priceMicros, currencyCode, Objects.requireNonNull(productDescription), Objects.requireNonNull(productId)));
        }
        continuation.resumeWith(new ProductsSuccess(new PlayProductListModel(productModels)));
    }

    @Override
    public final void onPurchasesResponse(BillingResponse response, List purchases) {
        int responseCode = response.responseCode;
        CancellableContinuation continuation = this.resumeContinuation;
        if (responseCode != 0) {
            Log.e("GPPPlayStore", "Failed to get unconsumed receipts: " + response.message);
            continuation.resumeWith(new UnconsumedReceiptsError(response.responseCode, response.message));
            return;
        }
        ArrayList receipts = new ArrayList();
        for (Purchase purchase : (List<Purchase>) purchases) {
            JSONObject json = purchase.c;
            // Purchases whose raw state is 4 are left out
            if (json.optInt("purchaseState", 1) != 4) {
                String orderId = json.optString("orderId");
                TaggedValue accountIdentifier = null;
                // optString returns an empty string for a missing key, so an absent or empty
                // orderId passes through null and ends as "".
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (orderId == null) {
                    orderId = "";
                }
                String purchaseToken = purchase.b();
                String packageName = json.optString("packageName");
                // Only the first element of a() is kept; an empty list would throw
                // IndexOutOfBoundsException.
                String productId = purchase.a().get(0);
                // optLong returns 0 for a missing key, giving "0"; a stored time of 12345 becomes
                // "12345".
                String purchaseTime = String.valueOf(json.optLong("purchaseTime"));
                String accountId = json.optString("obfuscatedAccountId");
                String profileId = json.optString("obfuscatedProfileId");
                // Only accountId is wrapped, with tag 3, and read back from value below; profileId
                // takes part only in this check.
                if (accountId != null || profileId != null) {
                    accountIdentifier = new TaggedValue(accountId, 3);
                }
                String identifier;
                if (accountIdentifier == null || (identifier = accountIdentifier.value) == null) {
                    identifier = "";
                }
                receipts.add(new PurchaseModel(orderId, purchaseToken, packageName, productId, purchaseTime, identifier));
            }
        }
        continuation.resumeWith(new UnconsumedReceiptsSuccess(new PurchaseListModel(receipts)));
    }

    @Override
    public final void onSkuDetailsResponse(StoreResult result, ArrayList items) {
        ArrayList receipts = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object obj : items) {
            // Each element is cast to OwnedItem, so any other element type throws
            // ClassCastException.
            OwnedItem item = (OwnedItem) obj;
            String itemId = item.itemId;
            String purchaseId = item.purchaseId;
            String purchaseDate = item.purchaseDate;
            String paymentId = item.paymentId;
            String passThroughParam = item.passThroughParam;
            // Every null field becomes an empty string, and the first model field is always empty
            // on this path.
            receipts.add(new TorteVioReceiptModel("", itemId == null ? "" : itemId, purchaseId == null ? "" : purchaseId,
                    purchaseDate == null ? "" : purchaseDate, paymentId == null ? "" : paymentId,
                    passThroughParam == null ? "" : passThroughParam));
        }
        // The code is not checked here: code and message are forwarded inside ReceiptsResult
        // whatever their value, and the message must be non-null.
        this.resumeContinuation.resumeWith(new ReceiptsResult(result.code, Objects.requireNonNull(result.message), new TorteVioUnconsumedProductListModel(receipts)));
    }

    @Override
    public final void onBillingConfigResponse(BillingResponse response, BillingConfig config) {
        int responseCode = response.responseCode;
        CancellableContinuation continuation = this.resumeContinuation;
        // A nonzero code resumes with CountryCodeError before config is looked at.
        if (responseCode != 0) {
            continuation.resumeWith(new CountryCodeError(responseCode, Objects.requireNonNull(response.message)));
            return;
        }
        if (config != null) {
            // The success object carries responseCode, which is always 0 on this path, together
            // with the config's country code.
            continuation.resumeWith(new CountryCodeSuccess(responseCode, config.getCountryCode()));
            return;
        }
        // A zero code without a config is reported as code 6.
        continuation.resumeWith(new CountryCodeError(6, "BillingConfig is null"));
    }

    /**
     * The config callback without a config: the timeout (DispatchRunnable kind 24) and a request
     * that could not be started (BillingWrapper.getBillingConfig).
     */
    public final void onResult(BillingOutcome outcome) {
        // Because config is always null here, an outcome with code 0 ends as the code 6 error, and
        // any other code ends as CountryCodeError with its own code.
        onBillingConfigResponse(outcome, null);
    }

    /**
     * The result's code and message are passed on unchanged; a null message throws
     * NullPointerException.
     */
    public final void resumeWithInAppResult(StoreResult result, ArrayList purchaseIds) {
        switch (this.responseType) {
            case 0:
                this.resumeContinuation.resumeWith(new SuccessResult(result.code, Objects.requireNonNull(result.message)));
                return;
            default:
                this.resumeContinuation.resumeWith(new SuccessResult(result.code, Objects.requireNonNull(result.message)));
                return;
        }
    }

    public final void onConsumeResponse(BillingResponse response, String purchaseToken) {
        // Case 6 and default behave identically. Nonzero codes resume with ConsumeError, zero
        // with ConsumeSuccess.
        switch (this.responseType) {
            case 6:
                if (response.responseCode != 0) {
                    Log.e("GPPPlayStore", "Consume failed: " + response.message);
                    this.resumeContinuation.resumeWith(new ConsumeError(response.responseCode, Objects.requireNonNull(response.message)));
                    return;
                }
                this.resumeContinuation.resumeWith(new ConsumeSuccess());
                return;
            default:
                if (response.responseCode != 0) {
                    Log.e("GPPPlayStore", "Consume failed: " + response.message);
                    this.resumeContinuation.resumeWith(new ConsumeError(response.responseCode, Objects.requireNonNull(response.message)));
                    return;
                }
                this.resumeContinuation.resumeWith(new ConsumeSuccess());
                return;
        }
    }

    public final void resumeWithProductDetails(StoreResult result, ArrayList items) {
        ArrayList details = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object obj : items) {
            // Each element is cast to StoreItem and its fields are read through BaseItem, so an
            // element of another type throws ClassCastException.
            BaseItem item = (StoreItem) obj;
            String itemId = item.itemId;
            if (itemId == null) {
                itemId = "";
            }
            String itemName = item.itemName;
            if (itemName == null) {
                itemName = "";
            }
            String displayName = item.itemName;
            if (displayName == null) {
                displayName = "";
            }
            String description = item.description;
            if (description == null) {
                description = "";
            }
            String priceString = item.priceString;
            if (priceString == null) {
                priceString = "";
            }
            Double priceValue = item.price;
            // A null price becomes "0"; otherwise Double's string form is used, so 1.0 gives "1.0"
            // and 0.99 gives "0.99".
            String price = priceValue != null ? String.valueOf(priceValue) : "0";
            String currency = item.currencyCode;
            String currencyCode = currency != null ? currency : "";
            details.add(new TorteVioProductModel(itemName, displayName, priceString, price, currencyCode, description, itemId));
        }
        // As with receipts, the code is not checked; it is forwarded together with the converted
        // product list.
        this.resumeContinuation.resumeWith(new ProductsResult(result.code, Objects.requireNonNull(result.message), new TorteVioProductListModel(details)));
    }

    public final void resumeWithTokenInfo(String pushToken, String data) {
        switch (this.responseType) {
            // Type 12 resumes with the webview SuccessResult; every other type uses
            // WebResultSuccess, both built from the same token and data.
            case 12:
                this.resumeContinuation.resumeWith(new app.webview.SuccessResult(pushToken, data));
                return;
            default:
                this.resumeContinuation.resumeWith(new WebResultSuccess(pushToken, data));
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        Exception e = task.getException();
        CancellableContinuation continuation = this.resumeContinuation;
        // The exception is checked first and cancellation second because Task.getResult throws for
        // failed and cancelled tasks, so only a successful task reaches it.
        if (e != null) {
            // createFailure wraps the exception in a failed Result, so the suspended caller
            // resumes by throwing it.
            continuation.resumeWith(ResultKt.createFailure(e));
            return;
        }
        if (task.isCanceled()) {
            continuation.cancel(null);
        } else {
            // The raw task result becomes the resume value as is, with no result object around it.
            continuation.resumeWith(task.getResult());
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.e("GPPPush", "Failed to get push token: " + exc.getMessage());
        String message = exc.getMessage();
        // Failures always get code -1, and a null exception message is replaced by fixed text so
        // the error object never carries a null message.
        this.resumeContinuation.resumeWith(new PushTokenError(-1, message == null ? "Failed to get token" : message));
    }

    public BillingResponseHandler(Object owner, CancellableContinuation continuation, int responseType) {
        this.responseType = responseType;
        this.resumeContinuation = continuation;
    }
}
