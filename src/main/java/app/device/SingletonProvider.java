/*
 * Lazily creates the shared LocaleInfo and DeviceInfo instances with double-checked locking,
 * storing each in its class's volatile sharedInstance field.
 */
package app.device;

public final class SingletonProvider {
    public LocaleInfo getLocaleInfo() {
        LocaleInfo instance = LocaleInfo.sharedInstance;
        if (instance == null) {
            synchronized (this) {
                // The field is read again under the lock so that two threads using this provider
                // that both saw null create only one instance. The volatile field makes the
                // published object visible to other threads.
                instance = LocaleInfo.sharedInstance;
                if (instance == null) {
                    instance = new LocaleInfo();
                    LocaleInfo.sharedInstance = instance;
                }
            }
        }
        return instance;
    }

    public DeviceInfo getDeviceInfo() {
        DeviceInfo instance = DeviceInfo.sharedInstance;
        if (instance == null) {
            synchronized (this) {
                instance = DeviceInfo.sharedInstance;
                if (instance == null) {
                    instance = new DeviceInfo();
                    DeviceInfo.sharedInstance = instance;
                }
            }
        }
        return instance;
    }
}
