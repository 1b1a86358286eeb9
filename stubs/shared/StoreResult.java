// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.vo.ErrorVo) under the name the Galaxy Store code
// uses: code = error id (0 = none), message = error text.
package shared;

public final class StoreResult {
    public final int code;
    public final String message;

    public StoreResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
