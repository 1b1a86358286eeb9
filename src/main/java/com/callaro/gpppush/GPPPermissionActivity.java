/*
 * Shows a full-screen activity that asks for the notification permission and reports the outcome
 * through PushState's pending callback. The constructor wires the launcher; onCreate hides the
 * system bars, then answers at once if the permission is already held, or else launches the system
 * request.
 */
package com.callaro.gpppush;

import insets.WindowInsetsControllerCompat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat.Impl20;
import androidx.core.view.WindowInsetsControllerCompat.Impl30;
import androidx.fragment.app.RequestPermissionContract;

import com.google.firebase.crashlytics.PermissionResultCallback;

import permissions.PermissionUtils;

import kotlin.jvm.functions.Function1;

import activity.ComponentActivity;

import gpp.push.PushState;

/**
 * Push permission request activity.
 *
 * On Android 13+ it requests POST_NOTIFICATIONS. If the permission is already granted,
 * PushState's permission callback is invoked with true and the activity finishes.
 * The system bars are hidden while it is shown.
 */
public final class GPPPermissionActivity extends ComponentActivity {
    public static final int requestCode;
    public final ActivityResultLauncher<String> permissionLauncher;
    
    static {
        requestCode = 0;
    }
    
    public GPPPermissionActivity() {
        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why this happens in the constructor rather than in onCreate.
        permissionLauncher = registerForActivityResult(new RequestPermissionContract(2),
                new PermissionResultCallback(this, 13));
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Forces the decor view to be created so the insets controller has a view to act on.
        getWindow().getDecorView();
        WindowInsetsControllerCompat controller;
        // Picks the controller by release: Impl30 from Android 11 (API 30), Impl20 below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controller = new Impl30(window);
        } else {
            controller = new Impl20(window);
        }
        controller.hide(WindowInsetsCompat.Type.navigationBars());
        controller.hide(WindowInsetsCompat.Type.statusBars());
        super.onCreate(savedInstanceState);
        // Below Android 13 there is no runtime notification permission, so nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionUtils.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Function1 callback = PushState.Companion.getInstance().pendingCallback;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                // Finishing and returning skips the launch, so a granted permission reports true
                // without a dialog; with a null callback the activity still finishes.
                finish();
                return;
            }
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
