/*
 * Wraps a billing client in one shared instance and turns its callback calls into Kotlin
 * suspending calls for setup, product details, owned purchases, consuming, starting a purchase and
 * billing config. initializeClient must run first, because it stores the client in billingClient.
 * Until that client exists and passes its readiness test, every other call except getBillingConfig
 * returns a SERVICE_UNAVAILABLE error without suspending. Each call wraps the caller's
 * Continuation in a CancellableContinuationImpl, hands it to a callback and returns
 * cont.getResult(); the callback later resumes cont with a result object.
 */
package app.billing2;

import android.app.Activity;
import android.util.Log;

import app.async.DispatchRunnable;
import app.billing.BillingResponseHandler;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.a3_2;
import com.google.android.gms.internal.play_billing.c3_2;
import com.google.android.gms.internal.play_billing.d3_2;
import com.google.android.gms.internal.play_billing.e3_2;
import com.google.android.gms.internal.play_billing.g3_2;
import com.google.android.gms.internal.play_billing.m3_2;
import com.google.android.gms.internal.play_billing.r1_2;
import com.google.android.gms.internal.play_billing.z2;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * One class plays two roles: the shared owner of the client, and short-lived callback objects made
 * by the two-argument constructor, whose e() and b() answer setup and the consume-all query.
 */
public final class BillingWrapper implements o1.i_2, o1.c_2 {
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    public static volatile BillingWrapper instance;
    public static final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    // Holds the billing client, or the parent wrapper when this instance is used as a callback
    public Object billingClient;
    /**
     * Set only on callback instances, to the CancellableContinuationImpl that their e() or b()
     * resumes; it stays null on the shared instance.
     */
    public Object continuation;
    /**
     * Receives the purchase outcomes that the purchases-updated listener (PurchasesUpdateListener) reports.
     */
    public PurchaseListener listener;

    /**
     * The one owner, made on first use.
     */
    public static BillingWrapper getInstance() {
        // The volatile field is read once into a local, so the fast path needs no lock and only
        // one volatile read.
        BillingWrapper wrapper = instance;
        if (wrapper == null) {
            synchronized (BillingWrapper.class) {
                // Read again under the lock, because another thread may have created the instance
                // between the first check and taking the lock.
                wrapper = instance;
                if (wrapper == null) {
                    wrapper = new BillingWrapper();
                    instance = wrapper;
                }
            }
        }
        return wrapper;
    }

    /**
     * A destroyed or finishing activity gives an InitError at once, with no suspension. Otherwise
     * the method builds the client, stores it and starts the connection with a callback instance
     * whose e() resumes cont.
     */
    public Object initializeClient(Activity activity, Continuation initCoroutine) {
        // Check lifecycle state first
        if (activity.isDestroyed() || activity.isFinishing()) {
            // Returned as a plain value, so the caller gets the error without suspending;
            // launchPurchaseFlow uses the same code for the same case.
            return new InitError(390000001, "Activity is destroyed or finishing");
        }

        // intercepted() makes the resume run on the caller's dispatcher, and initCancellability
        // links cont to the caller's job so that cancelling the caller cancels the wait. Every
        // suspending method here opens with these two steps.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(initCoroutine), 1);
        cont.initCancellability();
        h6.e_2 pendingPurchasesParams = new h6.e_2(20);

        o1.a_2 builder = new o1.a_2(activity);
        // The listener is built around the shared wrapper, so purchase updates that arrive later
        // reach this object and its listener field.
        builder.c = new PurchasesUpdateListener(this, 7);
        builder.a = pendingPurchasesParams;
        builder.d = true;
        if (builder.c == null) {
            u5.a_2.f("Please provide a valid listener for purchases updates.");
            return null;
        }
        if (builder.a == null) {
            u5.a_2.f("Pending purchases for one-time products must be supported.");
            return null;
        }
        else{
            o1.b_2 client;
            if (builder.c != null) {
                purchases.PurchasesListener listener = builder.c;
                h6.e_2 params = builder.a;
                // builder.a() decides which of the two client classes is made; both get the same
                // params, activity and listener.
                if (builder.a()) {
                    client = new o1.t_2(params, activity, listener, builder);
                } else {
                    client = new o1.b_2(params, activity, listener, builder);
                }

            } else if (builder.a()) {
                client = new o1.t_2(builder.a, activity, builder);
            } else {
                client = new o1.b_2(builder.a,activity, builder);
            }
            // Stored before the connection starts, so that e() on the callback can reach the
            // client through the parent wrapper's billingClient.
            this.billingClient = client;
            // The callback pairs this wrapper with cont; its e() resumes cont once setup finishes.
            client.e(new BillingWrapper(this,cont));
        }

        // Returns the suspend marker while e() has not yet run, or the result directly if cont was
        // already resumed.
        return cont.getResult();

    }

    @Override
    public void g() {

    }

    // Consumes every purchase returned by the query
    @Override
    public void b(o1.e_2 billingResult, List purchases) {
        // Both casts hold only on callback instances. On the shared instance billingClient holds
        // the client itself, so the cast to BillingWrapper would throw.
        BillingWrapper wrapper = (BillingWrapper) this.billingClient;
        CancellableContinuationImpl cont = (CancellableContinuationImpl) this.continuation;

        // A nonzero response code means the query failed, and the caller gets that code with the
        // debug message. requireNonNull throws before cont is resumed if the message is null.
        if (billingResult.a != 0) {
            Log.e("GPPPlayStore", "Failed to query purchases: " + billingResult.c);
            cont.resumeWith(new ConsumeError(billingResult.a, Objects.requireNonNull(billingResult.c)));
            return;
        }


        // An empty list resumes with code 8 and ITEM_NOT_OWNED, so consumeAll reports an error,
        // not success, when nothing is owned.
        if (purchases.isEmpty()) {
            cont.resumeWith(new ConsumeError(8, "ITEM_NOT_OWNED"));
            return;
        }

        // One consume per purchase; the replies are counted so that cont is resumed once, after the last.
        ConsumeAllReplies replies = new ConsumeAllReplies(purchases.size(), new BillingResponseHandler(wrapper, cont, 7));
        Iterator purchaseIterator = purchases.iterator();

        while(purchaseIterator.hasNext()) {
            Purchase purchase = (Purchase)purchaseIterator.next();
            String purchaseToken = purchase.b();
            // A missing token logs and stops the loop. Consumes already started for earlier
            // purchases still go ahead.
            if (purchaseToken == null) {
                u5.a_2.f("Purchase token must be set");
                break;
            }

            // Each purchase gets a fresh params object that carries only its own token.
            a5.f consumeParams = new a5.f(4);
            consumeParams.b = purchaseToken;
            o1.b_2 client = (o1.b_2) wrapper.billingClient;
            if (client != null) {
                // Each purchase gets its own consume call; handler kind 7 gets the replies' outcome.
                client.a(consumeParams, replies);
            }
        }


    }

    /**
     * Returns ConsumeError(2, SERVICE_UNAVAILABLE) directly when there is no client or when
     * neither client.z nor client.r() holds. Otherwise it queries owned in-app purchases, and
     * ConsumeOwnedPurchaseListener, which holds productId and cont, finishes the work.
     */
    public Object consume(String productId, Continuation consumeCoroutine) {
        o1.b_2 billingClient = (o1.b_2) this.billingClient;
        if (billingClient == null || !(billingClient.z || billingClient.r())) {
            return new ConsumeError(2, "SERVICE_UNAVAILABLE");
        } else {
            CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(consumeCoroutine), 1);
            cont.initCancellability();
            a5.f queryParamsBuilder = new a5.f(5);
            // The query type is always "inapp"; productId is only handed to the callback.
            queryParamsBuilder.b = "inapp";
            a5.f queryParams = queryParamsBuilder.e();
            o1.b_2 client = (o1.b_2) this.billingClient;
            if (client != null) {
                client.d(queryParams, new a5.ConsumeOwnedPurchaseListener(this,cont,productId,24,false));
            }

            return cont.getResult();
        }

    }




    /**
     * Same query as queryOwnedProducts, but the result goes to b(), which consumes each
     * purchase.
     */
    public Object consumeAll(Continuation consumeAllCoroutine) {
        o1.b_2 billingClient = (o1.b_2) this.billingClient;
        if (billingClient == null || !(billingClient.z || billingClient.r())) {
            return new ConsumeError(2, "SERVICE_UNAVAILABLE");
        }

        // Create continuation using coroutine lifecycle
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(consumeAllCoroutine), 1);
        cont.initCancellability();

        // Query parameters for in-app purchases
        a5.f queryParamsBuilder = new a5.f(5);
        queryParamsBuilder.b = "inapp";
        a5.f queryParams = queryParamsBuilder.e();

        // Query for purchases; the result is handled by b()
        o1.b_2 client = (o1.b_2) this.billingClient;
        if (client != null) {
            // The new BillingWrapper pairs this wrapper with cont, so b() can reach the client for
            // each consume and resume the right caller.
            client.d(queryParams, new BillingWrapper(this,cont));
        }

        return cont.getResult();
    }

    /**
     * Builds one "inapp" entry per id and sends them all in one request, so ids ["a","b"] become
     * two entries. BillingResponseHandler kind 8 resumes cont with the outcome.
     */
    public Object queryProductDetails(List productIds, Continuation coroutine) {
        o1.b_2 billingClient = (o1.b_2) this.billingClient;
        // Same readiness rule as consume, reported as ProductsError.
        if (billingClient == null || !(billingClient.z || billingClient.r())) {
            return new ProductsError(2, "SERVICE_UNAVAILABLE");
        } else {
            CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(coroutine), 1);
            cont.initCancellability();
            // productIds is a List, so its size sets the capacity; the 10 applies only to
            // iterables that are not collections.
            ArrayList products = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productIds, 10));
            Iterator productIdIterator = productIds.iterator();

            while(productIdIterator.hasNext()) {
                String productId = (String) productIdIterator.next();
                a5.g_2 productBuilder = new a5.g_2(27, false);
                productBuilder.b = productId;
                productBuilder.c = "inapp";
                o1.k_2 product = productBuilder.k();
                products.add(product);
            }

            o1.j_2 builder = new o1.j_2();
            builder.a(products);
            if (builder.a == null) {
                u5.a_2.f("Product list must be set to a non empty list.");
                return null;
            } else {
                o1.j_2 params = new o1.j_2(builder);
                o1.b_2 client = (o1.b_2) this.billingClient;
                if (client != null) {
                    client.c(params, new BillingResponseHandler(this,cont,8));
                }

                return cont.getResult();
            }
        }

    }

    /**
     * Same readiness test and query as consumeAll, but the purchase list goes to
     * BillingResponseHandler kind 10 rather than being consumed. An unready client gives
     * UnconsumedReceiptsError.
     */
    public Object queryOwnedProducts(Continuation coroutine) {
        o1.b_2 billingClient = (o1.b_2) this.billingClient;
        if (billingClient == null || !(billingClient.z || billingClient.r())) {
            return new UnconsumedReceiptsError(2, "SERVICE_UNAVAILABLE");
        }

        // Create continuation using coroutine lifecycle
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(coroutine), 1);
        cont.initCancellability();

        // Query parameters for in-app purchases
        a5.f queryParamsBuilder = new a5.f(5);
        queryParamsBuilder.b = "inapp";
        a5.f queryParams = queryParamsBuilder.e();

        // Query for purchases
        o1.b_2 client = (o1.b_2) this.billingClient;
        if (client != null) {
            client.d(queryParams, new BillingResponseHandler(this,cont,10));
        }

        return cont.getResult();
    }

    @Override
    public void e(o1.e_2 billingResult) {
        // Setup-finished callback. A zero code leads to a feature check on the client, and the
        // outcome is logged through the client before cont is resumed. A nonzero code resumes cont
        // with an InitError that carries that code.
        CancellableContinuationImpl cont = (CancellableContinuationImpl) this.continuation;
        int code = billingResult.a;
        BillingWrapper wrapper = (BillingWrapper) this.billingClient;
        if (code == 0) {
            o1.b_2 client = (o1.b_2) wrapper.billingClient;
            a3_2 failurePayload = null;
            c3_2 successPayload = null;
            o1.e_2 featureResult = null;
            // Checks feature support and logs the outcome
            if (client != null) {
                // When client.p() is false, featureResult is fixed to o1.w_2.h. Otherwise client.r
                // picks between o1.w_2.g and o1.w_2.m.
                if (!client.p()) {
                    featureResult = o1.w_2.h;
                    if (featureResult.a != 0) {
                        client.C(2, 5, featureResult);
                    } else {
                        try {
                            client.k(o1.u_2.c(5, g3_2.BROADCAST_ACTION_UNSPECIFIED));
                        } catch (Throwable logError) {
                            com.google.android.gms.internal.play_billing.w_2.i("BillingClient", "Unable to log.", logError);
                        }
                    }
                } else {
                    if (client.r) {
                        featureResult = o1.w_2.g;
                    } else {
                        featureResult = o1.w_2.m;
                    }
                    // The failure payload records featureResult's code and debug message. If
                    // building it throws, the error is only logged and client.j receives null.
                    if (featureResult.a != 0) {
                        try {
                            z2 payloadBuilder = a3_2.t();
                            d3_2 resultBuilder = e3_2.q();
                            int responseCode = featureResult.a;
                            resultBuilder.b();
                            e3_2.p((e3_2) resultBuilder.b, responseCode);
                            String debugMessage = featureResult.c;
                            resultBuilder.b();
                            e3_2.s((e3_2) resultBuilder.b, debugMessage);
                            resultBuilder.c(20);
                            payloadBuilder.c(resultBuilder);
                            payloadBuilder.e(5);
                            r1_2 detailsBuilder = m3_2.o();
                            detailsBuilder.b();
                            m3_2.p((m3_2) detailsBuilder.b, 10);
                            m3_2 details = (m3_2) detailsBuilder.a();
                            payloadBuilder.b();
                            a3_2.p((a3_2) payloadBuilder.b, details);
                            failurePayload = (a3_2) payloadBuilder.a();
                        } catch (Exception payloadError) {
                            com.google.android.gms.internal.play_billing.w_2.i("BillingLogger", "Unable to create logging payload", payloadError);
                        }
                        client.j(failurePayload);
                    } else {
                        try {
                            // The success payload is built the same way inside try, so a build
                            // error leaves successPayload null when it reaches client.k.
                            r1_2 payloadBuilder = c3_2.r();
                            payloadBuilder.b();
                            c3_2.q((c3_2) payloadBuilder.b, 5);
                            r1_2 detailsBuilder = m3_2.o();
                            detailsBuilder.b();
                            m3_2.p((m3_2) detailsBuilder.b, 10);
                            m3_2 details = (m3_2) detailsBuilder.a();
                            payloadBuilder.b();
                            c3_2.u((c3_2) payloadBuilder.b, details);
                            successPayload = (c3_2) payloadBuilder.a();
                        } catch (Exception payloadError) {
                            com.google.android.gms.internal.play_billing.w_2.i("BillingLogger", "Unable to create logging payload", payloadError);
                        }
                        client.k(successPayload);
                    }
                }
            }

            // featureResult stays null when the client is null, so a missing client ends in
            // InitError(-2) even after a successful setup.
            if (featureResult != null && featureResult.a == 0) {
                cont.resumeWith(new CodeSuccess(billingResult.a));
                return;
            }
            Log.e("GPPPlayStore", "PRODUCT_DETAILS feature not supported");
            // The message is the setup result's toString(), not featureResult's.
            cont.resumeWith(new InitError(-2, billingResult.toString()));
            return;
        }
        Log.e("GPPPlayStore", "first onBillingSetupFinished error: " + billingResult.c);
        // requireNonNull throws NullPointerException before cont is resumed if the setup result
        // has no debug message.
        cont.resumeWith(new InitError(billingResult.a, Objects.requireNonNull(billingResult.c)));
    }



    /**
     * Checks activity lifecycle and client readiness before creating cont, so those failures are
     * returned directly as PurchaseStartError.
     */
    public Object launchPurchaseFlow(Activity activity, String productId, String obfuscatedAccountId, Continuation coroutine) {
        // Check lifecycle state first
        if (activity.isDestroyed() || activity.isFinishing()) {
            return new PurchaseStartError(390000001, "Activity is destroyed or finishing");
        }

        o1.b_2 billingClient = (o1.b_2) this.billingClient;
        if (billingClient == null || !(billingClient.z || billingClient.r())) {
            return new PurchaseStartError(2, "SERVICE_UNAVAILABLE");
        }

        // Create continuation using coroutine lifecycle
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(coroutine), 1);
        cont.initCancellability();

        try {
            // Builds a single "inapp" product entry for productId, wrapped in a one-element list
            // for the details request.
            a5.g_2 productBuilder = new a5.g_2(27, false);
            productBuilder.b = productId;
            productBuilder.c = "inapp";
            o1.k_2 productDetailsParams = productBuilder.k();

            o1.j_2 paramsBuilder = new o1.j_2();

            paramsBuilder.a(ImmutableList.of(productDetailsParams));
            if (paramsBuilder.a == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }

            o1.j_2 params = new o1.j_2(paramsBuilder);


            o1.b_2 client = (o1.b_2) this.billingClient;

            if (client != null) {

                // The details result goes to c2.LaunchBillingFlowListener together with the account id, activity, this
                // wrapper, product id and cont.
                client.c(params, new c2.LaunchBillingFlowListener(obfuscatedAccountId,activity,this,productId,cont,5));
            }

        } catch (Exception e) {
            // Any exception while building the request, the one thrown above included, resumes
            // cont with code 4 before getResult is read. getResult then returns this error instead
            // of suspending.
            cont.resumeWith(new PurchaseStartError(4, "item not found"));
        }

        return cont.getResult();
    }




    /**
     * Unlike the other calls, this one has no readiness check, and its handler is built without
     * the wrapper. BillingResponseHandler kind 9 receives the config result.
     */
    public Object getBillingConfig(Continuation coroutine) {
        CancellableContinuationImpl cont;
        cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(coroutine), 1);
        cont.initCancellability();
        o1.b_2 client = (o1.b_2) this.billingClient;
        if (client != null) {
            BillingResponseHandler handler = new BillingResponseHandler(cont,9);

                // When o1.b_2.g returns null, client.w()'s result goes to client.C and then
                // straight to the handler, so cont is still resumed.
                if (o1.b_2.g(new e8.f(client,handler),30000L,new DispatchRunnable(client,24,handler),client.t(),client.f()) == null) {
                    o1.e_2 result = client.w();
                    client.C(25, 13, result);
                    handler.onResult(result);
                }
        }

        return cont.getResult();
    }



    /**
     * Callback constructor: billingClient holds the parent wrapper, not a client, and continuation
     * holds the waiting cont. e() and b() cast both fields on that basis.
     */
    public BillingWrapper(BillingWrapper wrapper, CancellableContinuationImpl continuation)
    {
        this.billingClient = wrapper;
        this.continuation = continuation;
    }

    /**
     * Used only by getInstance. billingClient stays null until initializeClient runs.
     */
    public BillingWrapper()
    {

    }


}
