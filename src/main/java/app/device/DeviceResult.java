package app.device;

/**
 * The result of a device lookup: {@link SuccessResult} or {@link DeviceError}.
 */
public abstract class DeviceResult {

    public DeviceResult(int kind) {}
}
