/*
 * Wraps Firebase Analytics behind one shared bridge that reports every outcome as a result object
 * instead of throwing. Callers get the bridge from Companion.getInstance and must then call
 * initialize or initializeWithConfig with a live Activity. That sets the analytics field and the
 * initialized flag, which every other method checks first, answering with code 997 while it is
 * false. After that, addEventParam, logEvent, setUserId and setUserProperty turn their arguments
 * into calls on the analytics client. Exceptions raised inside each method's try block become
 * error results with code 399999999 and a message built from the exception.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.n6;
import com.google.android.gms.internal.measurement.o6_2;
import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.r6_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONObject;

import app.base.UserIdResult;
import app.common.Result;
import app.core.InitResult;
import app.model.UserPropertyResult;
import app.sync.Lock;
import text.StringHelper;

public final class FirebaseBridge {
   /**
    * Volatile so that a thread reading it outside the lock in getInstance sees a fully constructed
    * bridge.
    */
   public static volatile FirebaseBridge instance;
   /**
    * Guards creation of the bridge in getInstance so that only one instance is made.
    */
   public static final Lock lock = new Lock();
   /**
    * Stays null until initialization fetches it; every call site checks for null before use.
    */
   public FirebaseAnalytics analytics;
   /**
    * Set to true only at the end of a successful initialize or initializeWithConfig, and never
    * reset to false.
    */
   public boolean initialized;

   public final Result addEventParam(String key, String value) {
      try {
         if (!this.initialized) {
            return new ErrorResult(997, "Firebase Not Initialized");
         }

         // Builds a one-entry bundle and passes on a copy, so later changes to params cannot reach
         // what was handed over; if analytics is null the step is skipped and success is still
         // returned.
         Bundle params = new Bundle();
         params.putString(key, value);
         FirebaseAnalytics analytics = this.analytics;
         if (analytics != null) {
            Bundle copy = new Bundle(params);
            c7_2 client = analytics.a;
            client.c(new o6_2(client, copy, 1));
         }
      } catch (Exception e) {
         return new ErrorResult(399999999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to add common event parameters ("), ')'));
      }

      return new SuccessResult(12);
   }

   public final InitResult initialize(Activity activity) {
      // Destroyed or finishing activities are rejected with code 390000001 before any Firebase
      // work starts.
      if (!activity.isDestroyed() && !activity.isFinishing()) {
         if (this.initialized) {
            return new InitSuccessResult("Already initialized");
         } else {
            try {
               // Creates the default app only when none exists, otherwise reusing the existing
               // one; a null from initializeApp yields code -1.
               if (FirebaseApp.getApps(activity).isEmpty()) {
                  FirebaseApp firebaseApp = FirebaseApp.initializeApp(activity);
                  if (firebaseApp == null) {
                     Log.d("GPP", "Firebase initialization returned null");
                     return new InitErrorResult(-1, "Firebase initialization failed");
                  }
               }

               this.analytics = FirebaseAnalytics.getInstance(activity);
               FirebaseAnalytics analytics = this.analytics;
               if (analytics != null) {
                  c7_2 client = analytics.a;
                  client.c(new r6_2(client, Boolean.TRUE));
               }

               // The flag is set only after analytics is obtained, so a throw before this point
               // leaves the bridge uninitialized and a later call can try again.
               this.initialized = true;
               return new InitSuccessResult("success");
            } catch (Exception e) {
               Log.d("GPP", "Failed to initialize Firebase: " + e.getMessage());
               return new InitErrorResult(399999999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to initialize Firebase Analytics ("), ')'));
            }
         }
      } else {
         Log.d("GPP", "Activity is invalid");
         return new InitErrorResult(390000001, "Activity is destroyed or finishing");
      }
   }

   public final InitResult initializeWithConfig(Activity activity, String applicationId, String projectId, String apiKey) {
      if (!activity.isDestroyed() && !activity.isFinishing()) {
         if (this.initialized) {
            return new InitSuccessResult("Already initialized");
         } else {
            try {
               // Options built from the three arguments are used only when no app exists yet;
               // otherwise the existing app is kept and the arguments are ignored. The value
               // returned by initializeApp is not checked.
               if (FirebaseApp.getApps(activity).isEmpty()) {
                  FirebaseOptions options = (new FirebaseOptions.Builder()).setApplicationId(applicationId).setProjectId(projectId).setApiKey(apiKey).build();
                  FirebaseApp.initializeApp(activity, options);
               }

               this.analytics = FirebaseAnalytics.getInstance(activity);
               FirebaseAnalytics analytics = this.analytics;
               if (analytics != null) {
                  c7_2 client = analytics.a;
                  client.c(new r6_2(client, Boolean.TRUE));
               }

               this.initialized = true;
               return new InitSuccessResult("success");
            } catch (Exception e) {
               Log.d("GPP", "Failed to initialize Firebase: " + e.getMessage());
               return new InitErrorResult(399999999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to initialize Firebase Analytics ("), ')'));
            }
         }
      } else {
         Log.d("GPP", "Activity is invalid");
         return new InitErrorResult(390000001, "Activity is destroyed or finishing");
      }
   }

   public final EventResult logEvent(String name, String json) {
      try {
         if (!this.initialized) {
            return new EventErrorResult(997, "Firebase Not Initialized");
         }

         // Each JSON value is stored as a string via toString, so {"n":5,"ok":true} gives the
         // params n="5" and ok="true"; malformed JSON throws and comes back as an error result.
         JSONObject object = new JSONObject(json);
         Bundle params = new Bundle();
         Iterator<String> keys = object.keys();

         while(keys.hasNext()) {
            String key = keys.next();
            params.putString(key, object.get(key).toString());
         }

         FirebaseAnalytics analytics = this.analytics;
         if (analytics != null) {
            c7_2 client = analytics.a;
            client.c(new n6(client, null, name, params, false));
         }
      } catch (Exception e) {
         return new EventErrorResult(399999999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to send event ("), ')'));
      }

      return new EventSuccessResult();
   }

   /**
    * Passes the ID unchanged to the analytics client; the catch logs under the tag GPP before
    * returning the error.
    */
   public final UserIdResult setUserId(String userId) {
      UserIdResult result;
      try {
         if (!this.initialized) {
            result = new UserIdErrorResult(997, "Firebase Not Initialized");
            return result;
         }

         FirebaseAnalytics analytics = this.analytics;
         if (analytics != null) {
            c7_2 client = analytics.a;
            client.c(new q6_2(client, userId, 0));
         }

         result = new UserIdSuccessResult();
      } catch (Exception e) {
         Log.d("GPP", "Failed to set user ID: " + e.getMessage());
         return new UserIdErrorResult(399999999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to set user ID ("), ')'));
      }

      return result;
   }

   public final UserPropertyResult setUserProperty(String name, String value) {
      UserPropertyResult result;
      try {
         if (!this.initialized) {
            result = new UserPropertyErrorResult(997, "Firebase Not Initialized");
            return result;
         }

         FirebaseAnalytics analytics = this.analytics;
         if (analytics != null) {
            c7_2 client = analytics.a;
            // Uses the same client call shape as logEvent, with the value string where logEvent
            // passes its bundle.
            client.c(new n6(client, null, name, value, false));
         }

         result = new UserPropertySuccessResult();
      } catch (Exception e) {
         Log.d("GPP", "Failed to set user property: " + e.getMessage());
         return new UserPropertyErrorResult(399999999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to set user property ("), ')'));
      }

      return result;
   }

   public static final Companion Companion = new Companion();

   /**
    * Hands out the one bridge, made on first use.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Double-checked creation: the first read avoids locking once the bridge exists, and the
       * second read inside the lock stops two racing threads from each making a bridge.
       */
      public final FirebaseBridge getInstance() {
         FirebaseBridge bridge = instance;
         if (bridge == null) {
            synchronized (lock) {
               bridge = instance;
               if (bridge == null) {
                  bridge = new FirebaseBridge();
                  instance = bridge;
               }
            }
         }
         return bridge;
      }
   }
}
