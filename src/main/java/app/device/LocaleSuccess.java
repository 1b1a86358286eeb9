/*
 * Wraps a locale string that was read successfully, such as a language, region or currency code,
 * and compares instances by that string alone.
 */
package app.device;

import result.ResultBase;
import text.StringHelper;

/**
 * 로케일 관련 정보를 성공적으로 가져왔을 때 반환하는 {@link ResultBase} 타입 구현체.
 *
 * @param data 데이터 결과
 */
public final class LocaleSuccess extends ResultBase {
    public final String data;

    public LocaleSuccess(String data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocaleSuccess)) {
            return false;
        }
        LocaleSuccess other = (LocaleSuccess) o;
        // data must be non-null here and in hashCode. LocaleInfo passes an empty string rather
        // than null when the currency is unknown.
        return data.equals(other.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.appendAndClose(new StringBuilder("Success(data="), data, ')');
    }
}
