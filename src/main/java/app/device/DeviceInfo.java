package app.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;


import java.util.Objects;

import device.DeviceHardwareInfoModel;
import encoding.IdEncoder;
import text.StringHelper;

/**
 * 기기 정보 관리와 관련된 클래스.
 */
public final class DeviceInfo {
    /**
     * Set by SingletonProvider. Being volatile, the double-checked read sees a fully built
     * instance.
     */
    public static volatile DeviceInfo sharedInstance;
    public static final SingletonProvider singletons = new SingletonProvider();
    /**
     * These caches are written only after a lookup succeeds and are volatile so other threads see
     * them. Two threads may both look up before either stores.
     */
    public volatile String androidId;
    public volatile String installSource;

    /**
     * 사용 가능한 메모리와 전체 메모리 정보를 가져온다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 메모리 정보를 담은 {@link MemoryResult} 객체. Activity 가 종료 중이거나 정보를 가져오지 못하면 값은 0 이다.
     */
    public static MemoryResult getMemoryInfo(Activity activity) {
        // This method never returns an error. A finishing activity or a failed lookup leaves both
        // available and total memory at 0.
        long availableMemory = 0L, totalMemory = 0L;
        if (!(activity.isDestroyed() || activity.isFinishing())) try {
            final ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
            availableMemory = info.availMem;
            totalMemory = info.totalMem;
        } catch (Exception e) {
            Log.e("GPPCommon", "Failed to get memory info (" + e.getMessage() + ")", e);
        }
        DeviceHardwareInfoModel model = new DeviceHardwareInfoModel(availableMemory, totalMemory);
        return new MemoryResult(model);
    }

    /**
     * 캐리어 이름을 가져온다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 기기 캐리어 이름을 가져오기 위해 반환받는 결과 {@link DeviceResult} 객체. 성공시 {@link SuccessResult}, 실패시
     * {@link DeviceError} 값이 반환되며, {@link SuccessResult} 의 {@code data} 필드가 기기
     * 캐리어 이름이다.
     */
    public static DeviceResult getNetworkOperatorName(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return new DeviceError(390000001, "Activity is destroyed or finishing");
        }
        try {
            Object systemService = activity.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing service, or an object that is not a TelephonyManager, is reported as code
            // 998 instead of throwing.
            TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
            if (telephonyManager == null) {
                return new DeviceError(998, "TelephonyManager not available");
            }

            String value = null;
            // API 28 and above read the SIM carrier ID name. Older releases use the network
            // operator name instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                CharSequence charSequence = telephonyManager.getSimCarrierIdName();
                if (charSequence != null) {
                    value = charSequence.toString();
                }
            } else {
                value = telephonyManager.getNetworkOperatorName();
            }

            // 이름을 알 수 없으면 문자열 "null" 을 반환한다.
            return new SuccessResult(value != null ? value : "null");
        } catch (Exception e) {
            return new DeviceError(999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to get network operator name ("), ')'));
        }
    }

    /**
     * 트래킹 ID를 가져온다. 트래킹 ID는 Android ID 를 기반으로 생성된다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 트래킹 ID를 가져오기 위해 반환받는 결과 DeviceResult 객체. 성공시 SuccessResult, 실패시
     * DeviceError 값이 반환되며, SuccessResult 의 data 필드에 트래킹 ID가 반환된다. 트래킹 ID 형식은
     * 인코딩된 Android ID 뒤에 {@code #} 를 붙이고 그 뒤에 현재 시각(밀리초)을 붙인 것이다.
     */
    public DeviceResult getTrackingId(Activity activity) {
        DeviceResult result = getAndroidId(activity);

        if (result instanceof SuccessResult) {
            String androidId = ((SuccessResult) result).data;
            // Every call appends the current time in milliseconds, as in "<encoded>#<millis>". Two
            // calls therefore give different IDs for the same Android ID.
            return new SuccessResult(IdEncoder.encode(androidId) + '#' + System.currentTimeMillis());
        } else if (result instanceof DeviceError) {
            return result;
        } else {
            // getAndroidId is expected to return only SuccessResult or DeviceError. Any other
            // result type throws NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Android ID를 가져온다. 한번 가져온 값은 캐시된다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return Android ID를 가져오기 위해 반환받는 결과 {@link DeviceResult} 객체. 성공시 {@link SuccessResult}, 실패시
     * {@link DeviceError} 값이 반환되며, {@link SuccessResult} 의 {@code data} 필드가
     * Android ID가 된다.
     */
    public DeviceResult getAndroidId(Activity activity) {
        // The cached value is returned even when the activity is destroyed or finishing.
        if (androidId != null) {
            return new SuccessResult(androidId);
        }

        if (activity.isDestroyed() || activity.isFinishing()) {
            return new DeviceError(390000001, "Activity is destroyed or finishing");
        }

        try {
            String value = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null from Settings becomes an exception here. It is reported as code 999 and not
            // cached, so the next call retries.
            return new SuccessResult(androidId = Objects.requireNonNull(value));
        } catch (Exception e) {
            return new DeviceError(999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to get Android ID ("), ')'));
        }
    }

    /**
     * 앱을 설치한 설치 출처(설치 패키지 이름)를 가져온다. 한번 가져온 값은 캐시된다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 설치 출처를 가져오기 위해 반환받는 결과 {@link DeviceResult} 객체. 성공시
     * {@link SuccessResult}, 실패시 {@link DeviceError} 값이 반환되며, {@link SuccessResult}
     * 의 {@code data} 필드에 설치 패키지 이름이 담겨서 반환된다. 알 수 없으면 빈 문자열이다.
     */
    public DeviceResult getInstallSource(Activity activity) {
        // Like getAndroidId, a cached value skips the activity-state check.
        if (installSource != null) {
            return new SuccessResult(installSource);
        }

        if (activity.isDestroyed() || activity.isFinishing()) {
            return new DeviceError(390000001, "Activity is destroyed or finishing");
        }

        PackageManager packageManager = activity.getPackageManager();
        String installerPackageName = "";

        try {
            // API 30 and above use getInstallSourceInfo, which throws NameNotFoundException for an
            // unknown package; that becomes code 999.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(activity.getPackageName());
                final String source = installSourceInfo.getInstallingPackageName();

                if (source != null) {
                    installerPackageName = source;
                }
            } else {
                final String source = packageManager.getInstallerPackageName(activity.getPackageName());

                if (source != null) {
                    installerPackageName = source;
                }
            }
        } catch (Exception e) {
            return new DeviceError(999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to get install source ("), ')'));
        }

        // An unknown installer is cached as the empty string, so later calls never query
        // PackageManager again. Failures return before this line and are not cached.
        installSource = installerPackageName;
        return new SuccessResult(installerPackageName);
    }
}
