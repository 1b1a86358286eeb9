import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.callaro.gppcore.GPPCore;
import com.callaro.gppcore.bridge.unity.IUnityCallback;
import com.callaro.gppcore.bridge.unity.UnityCallbackBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import codec.Base64Codec;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example host: plays the Unity game's part under Robolectric (Android's stand-in host).
 * It starts the plug-in, sets the Unity callback, and sends each line of the requests file
 * (-Drequests=FILE): a JSON request goes through GPPCore.requestAsync, a line starting with
 * "sync " through GPPCore.requestSync. Lines starting with "@" play Android's or FCM's part
 * for a screen or service the plug-in started (see README). Every response, event and
 * started activity is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    private final List<String> answered = new ArrayList<>();
    private Activity game;

    @Test
    public void run() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        GPPCore.initializeCore();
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
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            int before = answered.size();
            if (line.startsWith("sync ")) {
                String answer = GPPCore.requestSync(game, line.substring(5));
                System.out.println("sync      " + (answer == null ? null : Base64Codec.decode(answer)));
            } else if (line.startsWith("@")) {
                drive(line.substring(1).split(" ", 2));
            } else {
                GPPCore.requestAsync(game, line);
            }
            runMainLooper(before);
        }
    }

    /** Runs the main looper until an answer comes, or a few seconds have passed. */
    private void runMainLooper(int answersBefore) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            printStartedActivities();
            Thread.sleep(20);
        } while (answered.size() == answersBefore && System.currentTimeMillis() < end);
    }

    private void printStartedActivities() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            Bundle extras = intent.getExtras();
            System.out.println("started   " + intent.getAction() + " " + intent.getComponent() + " " + intent.getData()
                    + " " + (extras == null ? "{}" : extras.toString()));
        }
    }

    private void drive(String[] directive) {
        System.out.println("(no driver for @" + directive[0] + ")");
    }
}
