// Stand-in for Google Play Billing's BillingClientImpl (com.android.billingclient.api.BillingClient) under the
// obfuscated names BillingWrapper calls. It connects at once (there is no Play Store app to bind to), sells
// the one-time ("inapp") products of storecatalogue.Catalogue and keeps purchases in
// storecatalogue.StoreAccount.PLAY: a purchase flow ends cancelled by the user unless a test has set that
// account to paid. Listeners are called on the calling thread; the purchase flow's outcome is posted to the
// main thread, as the purchase screen would deliver it.
package o1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.a3_2;
import com.google.android.gms.internal.play_billing.c3_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.async.DispatchRunnable;
import billing.BillingClientCore;
import playbilling.ProductDetailsListener;
import playbilling.ProductInfo;
import productquery.ProductQueryResult;
import purchases.PurchasesListener;
import storecatalogue.Catalogue;
import storecatalogue.StoreAccount;

public class b_2 extends BillingClientCore {
    private static final String TAG = "BillingClient";
    private static final String INAPP = "inapp";

    /** enableAutoServiceReconnection: a request made while disconnected connects first. */
    public boolean z;
    /** The PRODUCT_DETAILS feature is supported (known once connected). */
    public boolean r;

    private final Context context;
    private volatile boolean connected;
    private ExecutorService executor;

    public b_2(h6.e_2 pendingPurchases, Context context, PurchasesListener listener, a_2 builder) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        broadcastManager.listener = listener;
        this.z = builder.d;
    }

    public b_2(h6.e_2 pendingPurchases, Context context, a_2 builder) {
        this(pendingPurchases, context, null, builder);
    }

    /** isReady. */
    public boolean r() {
        return connected;
    }

    /** isReady. */
    public boolean p() {
        return connected;
    }

    /** The state listener given to startConnection. */
    public c_2 B;

    /** startConnection: the connection is granted at once. */
    public void e(c_2 listener) {
        B = listener;
        connect();
        listener.e(w_2.g);
    }

    private void connect() {
        connected = true;
        r = true;
    }

    private boolean ready() {
        if (!connected && z) {
            connect();
        }
        return connected;
    }

    /** queryPurchasesAsync: the owned, unconsumed purchases of the product type. */
    public void d(a5.f params, i_2 listener) {
        if (!ready()) {
            listener.b(w_2.h, new ArrayList());
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        if (INAPP.equals(params.b)) {
            for (StoreAccount.Owned owned : StoreAccount.PLAY.owned()) {
                purchases.add(purchase(owned));
            }
        }
        listener.b(w_2.g, purchases);
    }

    /** queryProductDetailsAsync: the details of the queried products that the catalogue holds. */
    public void c(j_2 params, ProductDetailsListener listener) {
        if (!ready()) {
            listener.onProductDetailsResponse(w_2.h, new ProductQueryResult(new ArrayList<>()));
            return;
        }
        List<ProductInfo> details = new ArrayList<>();
        for (Object item : params.a) {
            k_2 product = (k_2) item;
            Catalogue.Product known = Catalogue.find(product.productId);
            if (known != null && INAPP.equals(product.productType)) {
                details.add(new ProductInfo(known, INAPP));
            }
        }
        listener.onProductDetailsResponse(w_2.g, new ProductQueryResult(details));
    }

    /** consumeAsync: params.b is the purchase token. */
    public void a(a5.f params, ConsumeResponseListener listener) {
        if (!ready()) {
            listener.onConsumeResponse(w_2.h, params.b);
            return;
        }
        listener.onConsumeResponse(StoreAccount.PLAY.consume(params.b) ? w_2.g : w_2.ITEM_NOT_OWNED, params.b);
    }

    /**
     * launchBillingFlow: answers whether the purchase screen opened; the purchase's outcome reaches the
     * purchases-updated listener afterwards.
     */
    public e_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready()) {
            return w_2.h;
        }
        ProductInfo details = params.getProductDetailsParamsList().get(0).getProductDetails();
        final e_2 outcome;
        final List<Purchase> purchases;
        StoreAccount.Owned bought = null;
        if (StoreAccount.PLAY.ownedProduct(details.productId) != null) {
            outcome = w_2.ITEM_ALREADY_OWNED;
        } else if ((bought = StoreAccount.PLAY.buy(details.productId, params.getObfuscatedAccountId())) == null) {
            outcome = w_2.USER_CANCELED;
        } else {
            outcome = w_2.g;
        }
        purchases = bought == null ? null : Collections.singletonList(purchase(bought));
        PurchasesListener listener = (PurchasesListener) broadcastManager.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(outcome, purchases));
        }
        return w_2.g;
    }

    /** The billing config: the store account's country, here the device's. */
    public BillingConfig billingConfig() {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return new BillingConfig(locale.getCountry());
    }

    /**
     * Runs an async request on the executor and watches it on the handler: when it has not finished by
     * nearly the timeout it is cancelled and onTimeout runs (DispatchRunnable kind 25, the library's
     * watchdog). Null when the request cannot be started.
     */
    public static Future g(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(callable);
            handler.postDelayed(new DispatchRunnable(future, 25, onTimeout), (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            com.google.android.gms.internal.play_billing.w_2.i(TAG, "Async task failed to start.", e);
            return null;
        }
    }

    /** The handler that watches async requests. */
    public Handler t() {
        return new Handler(Looper.getMainLooper());
    }

    /** The executor of async requests. */
    public synchronized ExecutorService f() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "PlayBillingLibrary");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    /** The result of a request that could not be started. */
    public e_2 w() {
        return connected ? w_2.ERROR : w_2.h;
    }

    /** Logs a failed API call. */
    public void C(int apiType, int reason, e_2 result) {
        logEvent(apiType, reason, result);
    }

    /** Logs a failed API call (the name the library's request timeout uses). */
    public void l(int apiType, int reason, e_2 result) {
        logEvent(apiType, reason, result);
    }

    /** Sets the connection state: 2 is connected, any other state is not. */
    public void m(int state) {
        connected = state == 2;
    }

    /** Logs a failed API call's payload. */
    public void j(a3_2 payload) {
        Log.v(TAG, String.valueOf(payload));
    }

    /** Logs a successful API call's payload. */
    public void k(c3_2 payload) {
        Log.v(TAG, String.valueOf(payload));
    }

    private Purchase purchase(StoreAccount.Owned owned) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", owned.orderId);
            json.put("packageName", context.getPackageName());
            json.put("productIds", new JSONArray().put(owned.productId));
            json.put("purchaseTime", owned.purchaseTime);
            json.put("purchaseState", 0);
            json.put("purchaseToken", owned.token);
            json.put("obfuscatedAccountId", owned.payload);
            json.put("quantity", 1);
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
