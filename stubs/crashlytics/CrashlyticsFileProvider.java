// Stand-in for Firebase Crashlytics' session file provider interface (unreachable here).
package crashlytics;

import java.io.File;

import model.ApplicationExitInfoStore;

public interface CrashlyticsFileProvider {
    File getSessionFile();

    File getAppFile();

    File getMetadataFile();

    File getDeviceFile();

    File getOsFile();

    ApplicationExitInfoStore getApplicationExitInto();

    File getMinidumpFile();
}
