package app.device;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Currency;
import java.util.Locale;
import java.util.Objects;

import result.ResultBase;
import text.StringHelper;

/**
 * 로케일 정보를 관리하는 클래스.
 */
public final class LocaleInfo {
    public static volatile LocaleInfo sharedInstance;
    public static final SingletonProvider singletons = new SingletonProvider();

    /**
     * 현재 설정의 첫 번째 로케일을 가져온다.
     */
    public static Locale getLocale(Activity activity) {
        // Only the first configured locale is used, so secondary language preferences never affect
        // these results.
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * 언어 코드를 가져온다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 언어 코드를 가져오기 위한 결과 {@link ResultBase} 객체. 성공시 {@link LocaleSuccess}, 실패시 {@link LocaleError} 값이 반환되며,
     * {@link LocaleSuccess} 의 {@code data} 필드가 언어 코드 값이다.
     */
    public static ResultBase getLanguage(Activity activity) {
        // Code 390000001 means no lookup was tried because the activity is destroyed or finishing.
        // Code 999 means the lookup threw.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return new LocaleError(390000001, "Activity is destroyed or finishing");
        } else try {
            // requireNonNull turns a null language into an exception, which the catch reports as
            // code 999 rather than as a success with null data.
            return new LocaleSuccess(Objects.requireNonNull(getLocale(activity).getLanguage()));
        } catch (Exception e) {
            return new LocaleError(999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to get language ("), ')'));
        }
    }

    /**
     * 국가 코드를 가져온다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 국가 코드를 가져오기 위한 결과 {@link ResultBase} 객체. 성공시 {@link LocaleSuccess}, 실패시 {@link LocaleError} 값이 반환되며,
     * {@link LocaleSuccess} 의 {@code data} 필드가 국가 코드 값이다.
     */
    public static ResultBase getRegion(Activity activity) {
        if (!(activity.isDestroyed() || activity.isFinishing())) try {
            // An empty country is still a success. Only null or an exception becomes an error.
            return new LocaleSuccess(Objects.requireNonNull(getLocale(activity).getCountry()));
        } catch (Exception e) {
            return new LocaleError(999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to get region ("), ')'));
        }
        else return new LocaleError(390000001, "Activity is destroyed or finishing");
    }

    /**
     * 현재 로케일의 화폐를 가져온다. 로케일이 화폐를 지원하지 않으면 {@code null} 을 반환한다.
     */
    public static Currency getCurrency(Activity activity) {
        // This does not check the activity state. Currency.getInstance throws
        // IllegalArgumentException when the locale's country has no supported currency; that case
        // is logged and becomes null. Other exceptions reach the caller.
        try {
            return Currency.getInstance(getLocale(activity));
        } catch (IllegalArgumentException e) {
            Log.e("GPPCommonLocale", "Failed to get currency (" + e.getMessage() + ")", e);
            return null;
        }
    }

    /**
     * 화폐 코드를 가져온다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 화폐 코드를 가져오기 위한 결과 {@link ResultBase} 객체이다. 성공시 {@link LocaleSuccess}, 실패시 {@link LocaleError}
     * 값이 반환되며, {@link LocaleSuccess} 의 {@code data} 필드가 화폐 코드 값이다. 화폐를 알 수 없으면 빈 문자열이다.
     */
    public static ResultBase getCurrencyCode(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return new LocaleError(390000001, "Activity is destroyed or finishing");
        } else try {
            Currency currency = getCurrency(activity);
            // A missing currency yields a success with an empty string, not an error.
            String currencyCode = currency != null ? currency.getCurrencyCode() : null;
            return new LocaleSuccess(currencyCode == null ? "" : currencyCode);
        } catch (Exception e) {
            return new LocaleError(999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to get currency code ("), ')'));
        }
    }

    /**
     * 화폐 심볼을 가져온다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 화폐 심볼을 가져오기 위한 결과 {@link ResultBase} 객체. 성공시 {@link LocaleSuccess}, 실패시 {@link LocaleError}
     * 값이 반환되며, {@link LocaleSuccess} 의 {@code data} 필드가 화폐 심볼이다. 화폐를 알 수 없으면 빈 문자열이다.
     */
    public static ResultBase getCurrencySymbol(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return new LocaleError(390000001, "Activity is destroyed or finishing");
        } else try {
            Currency currency = getCurrency(activity);
            // getSymbol() formats for the default display locale, so the symbol can differ from
            // one chosen for the activity's locale.
            String symbol = currency != null ? currency.getSymbol() : null;
            return new LocaleSuccess(symbol == null ? "" : symbol);
        } catch (Exception e) {
            return new LocaleError(999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to get currency symbol ("), ')'));
        }
    }

    /**
     * 언어와 국가가 결합된 {@code {언어 코드}_{국가 코드}} 형식의 ID 또는 국가 코드가 없으면 단독 언어 ID 만 가져온다.
     *
     * @param activity 호출하는 컨텍스트의 Activity 객체
     * @return 언어 ID 를 가져오기 위한 결과 {@link ResultBase} 객체. 성공시 {@link LocaleSuccess}, 실패시 {@link LocaleError}
     * 값이 반환되며, {@link LocaleSuccess} 의 {@code data} 필드가 언어 ID 값이다.
     */
    public static ResultBase getLanguageId(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return new LocaleError(390000001, "Activity is destroyed or finishing");
        } else try {
            // The locale is read twice. For example, language "en" with country "US" gives
            // "en_US", and with an empty country gives just "en".
            String country = getLocale(activity).getCountry(), language = getLocale(activity).getLanguage();
            return new LocaleSuccess(Objects.requireNonNull(TextUtils.isEmpty(country) ? language : language + '_' + country));
        } catch (Exception e) {
            return new LocaleError(999, StringHelper.appendMessageAndClose(e, new StringBuilder("Failed to get language ID ("), ')'));
        }
    }
}
