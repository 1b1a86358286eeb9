package app.device;

import result.ResultBase;
import text.StringHelper;

/**
 * 로케일 관련 정보를 가져오는데 실패한 경우 반환하는 {@link ResultBase} 타입 구현체.
 *
 * @param code    오류 코드
 * @param message 오류 메시지
 */
public final class LocaleError extends ResultBase {
    public final int code;
    public final String message;

    public LocaleError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocaleError)) {
            return false;
        }
        LocaleError other = (LocaleError) o;
        // message must be non-null, or equals and hashCode throw.
        return code == other.code && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        // Computes 31 * code + the message hash; code 999 contributes 30969.
        return message.hashCode() + Integer.hashCode(code) * 31;
    }

    @Override
    public String toString() {
        return StringHelper.appendAndClose(new StringBuilder("Error(code=").append(code).append(", message="), message, ')');
    }
}
