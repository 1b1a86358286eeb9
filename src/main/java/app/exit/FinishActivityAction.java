/*
 * Runs the action chosen by type when the callback fires, and every branch finishes the activity.
 * Type 1 first tries to open a store version screen, type 3 opens the system app-details settings
 * for a fixed package, and 0, 2 or any other value only finish.
 */
package app.exit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import action.ActionCallback;

public final class FinishActivityAction implements ActionCallback {
    public final int type;
    public final Activity activity;

    public FinishActivityAction(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // type is fixed at construction, so the same instance always takes the same branch.
        switch (type) {
            case 1: {
                // 스토어의 버전 정보 화면을 열 수 있으면 연 뒤 종료한다.
                Context applicationContext = activity.getApplicationContext();
                Intent intent = new Intent();
                intent.setData(Uri.parse("samsungapps://StoreVersionInfo/"));
                // The store screen is started from the application context.
                // The resolve check keeps startActivity from throwing when no app handles the URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                if (intent.resolveActivity(applicationContext.getPackageManager()) != null) {
                    applicationContext.startActivity(intent);
                }
                // finish runs whether or not a handler was found, so the activity still closes
                // when no app handles the store URI.
                activity.finish();
                break;
            }
            case 3: {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:com.sec.android.app.samsungapps"));
                activity.startActivityForResult(intent, 3);
                activity.finish();
                break;
            }
            case 0:
            case 2:
            default:
                // Codes 0 and 2 share the default path with any unknown type.
                activity.finish();
                break;
        }
    }
}
