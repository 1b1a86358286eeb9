package app.device;

/**
 * Lazily creates the shared LocaleInfo and DeviceInfo instances. Each getter locks on this
 * provider, not on the class whose instance it creates.
 */
public final class SingletonProvider {
    public LocaleInfo getLocaleInfo() {
        // The volatile field is read once outside the lock and again inside it, so callers racing
        // on this provider create only one instance.
        LocaleInfo v = LocaleInfo.sharedInstance;
        if (v == null) {
            synchronized (this) {
                v = LocaleInfo.sharedInstance;
                if (v == null) {
                    v = new LocaleInfo();
                    LocaleInfo.sharedInstance = v;
                }
            }
        }
        return v;
    }

    public DeviceInfo getDeviceInfo() {
        DeviceInfo v = DeviceInfo.sharedInstance;
        if (v == null) {
            synchronized (this) {
                v = DeviceInfo.sharedInstance;
                if (v == null) {
                    v = new DeviceInfo();
                    DeviceInfo.sharedInstance = v;
                }
            }
        }
        return v;
    }
}
