/*
 * Drives the plug-in from a plain-text script and prints what comes back. run() reads the script
 * line by line. After each line, runMainLooper() pumps the main looper, starts any plug-in screens
 * that were launched, destroys finished ones and prints new analytics log lines. The answered list
 * and the asked counter are shared between the Unity callback and runMainLooper(), which uses them
 * to tell when every async request has its response. Screens built by startActivities() form a
 * stack in screens, and the @ directives in drive() act on its top.
 */
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.callaro.gppcore.GPPCore;
import com.callaro.gppcore.bridge.unity.IUnityCallback;
import com.callaro.gppcore.bridge.unity.UnityCallbackBridge;
import com.callaro.gpppush.GPPFirebasePushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import codec.Base64Codec;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example host: plays the Unity game's part under Robolectric (Android's stand-in host).
 * It starts the plug-in, sets the Unity callback, and sends each line of the requests file
 * (-Drequests=FILE): a JSON request goes through GPPCore.requestAsync, a line starting with
 * "sync " through GPPCore.requestSync. Lines starting with "@" play the user's, Android's or
 * FCM's part for a screen or service that the plug-in uses (see README). It prints every
 * response, event, started activity and analytics log line.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    /**
     * Package name of the browser that setUpDevice installs; its activity and custom-tabs service
     * are named under it.
     */
    private static final String BROWSER = "org.example.browser";

    /**
     * Every response from the Unity callback, in arrival order; only its size is compared with
     * asked.
     */
    private final List<String> answered = new ArrayList<>();
    /**
     * Counts only requestAsync calls, since a sync request answers by return value and a directive
     * sends no request.
     */
    private int asked;
    /**
     * Plug-in screens in start order; the last entry is the one the directives act on.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Index of the next FA log item to print, kept across calls so each item is printed once.
     */
    private int logsShown;
    private Activity game;

    @Test
    public void run() throws Exception {
        // Device state comes first, so initialisation and every request run against it.
        setUpDevice();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        GPPCore.initializeCore();
        // The callback is set before the loop, so every request sent below has a callback to
        // answer.
        UnityCallbackBridge.setCallback(new IUnityCallback() {
            @Override
            public void onEvent(String eventJson) {
                System.out.println("event     " + eventJson);
            }

            @Override
            public void onResponse(String responseJson) {
                System.out.println("response  " + responseJson);
                answered.add(responseJson);
            }
        });
        for (String line : Files.readAllLines(Paths.get(System.getProperty("requests")))) {
            line = line.trim();
            // Blank lines and lines starting with # send nothing.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.startsWith("sync ")) {
                // substring(5) drops the prefix "sync ", so "sync {...}" sends "{...}"; the answer
                // is decoded from Base64 before printing, and a null answer prints as null.
                String answer = GPPCore.requestSync(game, line.substring(5));
                System.out.println("sync      " + (answer == null ? null : Base64Codec.decode(answer)));
            } else if (line.startsWith("@")) {
                // Splits on single spaces: "@click okButton" gives ["click", "okButton"].
                drive(line.substring(1).split(" "));
            } else {
                // asked is raised before the call, so a response that arrives during requestAsync
                // is still counted against it.
                asked++;
                GPPCore.requestAsync(game, line);
            }
            // Runs after every line, directives and sync requests included, so screens they open
            // or close are handled before the next line.
            runMainLooper();
        }
    }

    /** What a phone has and Robolectric's doesn't: an Android ID, an installer and a browser. */
    private void setUpDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Code that reads ANDROID_ID gets this fixed value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Records an installing and initiating package for the app's own package.
        pm.setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        PackageInfo browser = new PackageInfo();
        browser.packageName = BROWSER;
        browser.versionName = "120.0.1";
        pm.installPackage(browser);
        ComponentName browserActivity = new ComponentName(BROWSER, BROWSER + ".Main");
        pm.addActivityIfNotPresent(browserActivity);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        view.addDataScheme("https");
        // With this filter, an ACTION_VIEW intent for an http or https URL resolves to the browser
        // activity.
        pm.addIntentFilterForActivity(browserActivity, view);
        ComponentName tabs = new ComponentName(BROWSER, BROWSER + ".CustomTabs");
        pm.addServiceIfNotPresent(tabs);
        // A service with the custom-tabs action, so a query for browsers that support Custom Tabs
        // finds this browser.
        pm.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
    }

    /** Runs the main looper until every async request has its answer, or a few seconds have passed. */
    private void runMainLooper() throws InterruptedException {
        // At most 3000 ms per line. For example, with asked at 2 and one response so far, the loop
        // runs until the second response or the deadline.
        long end = System.currentTimeMillis() + 3000;
        // A do-while, so the looper is pumped at least once even when no async request is waiting.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            startActivities();
            closeFinishedScreens();
            // Gives work off the main looper time to post its results before the next idle.
            Thread.sleep(20);
        } while (answered.size() < asked && System.currentTimeMillis() < end);
        printAnalytics();
    }

    /** Prints each activity that was started, and starts the plug-in's own screens as Android would. */
    private void startActivities() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // getNextStartedActivity removes what it returns, so this drains every intent started
        // since the last call, including those started by screens built here.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            Bundle extras = intent.getExtras();
            System.out.println("started   " + intent.getAction() + " " + intent.getComponent() + " " + intent.getData()
                    + " " + (extras == null ? "{}" : extras.toString()));
            ComponentName component = intent.getComponent();
            // Only classes under the plug-in's package prefix are built; other targets, such as
            // the browser, are only printed.
            if (component != null && component.getClassName().startsWith("com.callaro.")) {
                try {
                    // The screen is built with the intent that started it, so it sees its extras;
                    // a class that is not an Activity makes asSubclass throw ClassCastException.
                    Class<? extends Activity> screen = Class.forName(component.getClassName()).asSubclass(Activity.class);
                    screens.add(Robolectric.buildActivity(screen, intent).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                // Runs what the new screen posted during setup before the next intent is taken.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Android destroys a screen that finished. */
    private void closeFinishedScreens() {
        // Iterates over a copy because entries are removed inside the loop.
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screens.remove(screen);
                screen.pause().stop().destroy();
                System.out.println("closed    " + screen.get().getClass().getName());
            }
        }
    }

    private void printAnalytics() {
        // Returns every FA item logged so far; logsShown skips those already printed.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FA");
        for (; logsShown < logs.size(); logsShown++) {
            System.out.println("analytics " + logs.get(logsShown).msg);
        }
    }

    private ActivityController<? extends Activity> topScreen() {
        if (screens.isEmpty()) {
            throw new IllegalStateException("no screen of the plug-in is open");
        }
        // The most recently built screen still in screens, which can be one that is finishing but
        // not yet closed.
        return screens.get(screens.size() - 1);
    }

    /**
     * @permission grant|deny    the user answers the open permission request
     * @fcm-token TOKEN           FCM hands a new token to the push service
     * @fcm-message KEY=VALUE...  FCM delivers a push message to the push service
     * @open-from-push KEY=VALUE... the user opens the game from a notification with these extras
     * @navigate URL              the open web page navigates to URL
     * @click VIEW_ID             the user taps a view of the open screen
     * @back                      the user presses the Back key
     * @return [URL]              the user comes back from the browser, through URL or without one
     */
    private void drive(String[] directive) {
        // An unknown name throws IllegalArgumentException; a missing argument makes directive[1]
        // throw ArrayIndexOutOfBoundsException.
        switch (directive[0]) {
            case "permission": {
                Activity screen = topScreen().get();
                // The last permission request of the top screen; every permission in it gets the
                // same answer.
                ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
                boolean grant = directive[1].equals("grant");
                if (grant) {
                    // Granting at the application level first means a later permission check by
                    // the screen also sees the grant.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                }
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            }
            case "fcm-token":
                // pushService builds a new service for each directive, so no service state carries
                // over between them.
                pushService().handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", directive[1]));
                break;
            case "fcm-message":
                pushService().handleIntent(withExtras(new Intent("com.google.android.c2dm.intent.RECEIVE"), directive));
                break;
            case "open-from-push":
                // Launches a new plain Activity whose intent carries the extras, as opening from a
                // notification would.
                Robolectric.buildActivity(Activity.class, withExtras(new Intent(), directive)).setup();
                break;
            case "navigate": {
                WebView webView = topScreen().get().findViewById(viewId("gppWebview"));
                Uri url = Uri.parse(directive[1]);
                // The screen's WebViewClient is asked first; the URL loads only when the client
                // does not take it over.
                if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(url))) {
                    webView.loadUrl(directive[1]);
                }
                break;
            }
            case "click":
                topScreen().get().findViewById(viewId(directive[1])).performClick();
                break;
            case "back":
                // Only the key-down event is sent, straight to the top screen's onKeyDown.
                topScreen().get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case "return": {
                ActivityController<? extends Activity> screen = topScreen();
                // Pauses and stops the screen first, as when the user left it for the browser.
                screen.pause().stop();
                if (directive.length > 1) {
                    // A return URL reaches the screen as an ACTION_VIEW intent through
                    // onNewIntent.
                    screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(directive[1])));
                }
                screen.restart().start().resume();
                break;
            }
            default:
                throw new IllegalArgumentException("unknown directive @" + directive[0]);
        }
    }

    private static GPPFirebasePushService pushService() {
        return Robolectric.buildService(GPPFirebasePushService.class).create().get();
    }

    /**
     * Arguments after the name are KEY=VALUE string extras. Limit 2 keeps any later = in the
     * value, so url=a=b gives url -> a=b; a pair without = throws ArrayIndexOutOfBoundsException.
     */
    private static Intent withExtras(Intent intent, String[] directive) {
        for (int i = 1; i < directive.length; i++) {
            String[] pair = directive[i].split("=", 2);
            intent.putExtra(pair[0], pair[1]);
        }
        return intent;
    }

    private static int viewId(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when the app's package has no id of that name.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static WebResourceRequest request(Uri url) {
        // Describes a top-level GET navigation started by a user gesture, not a redirect, with no
        // headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return url;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }
}
