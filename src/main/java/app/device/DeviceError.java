/*
 * Holds a failed device lookup as an error code plus a message, with value semantics: two errors
 * are equal only when both the code and the message match.
 */
package app.device;

import text.StringHelper;

/**
 * 기기 정보를 가져오는데 실패한 경우 반환하는 {@link DeviceResult} 타입 구현체.
 *
 * @param code    오류 코드
 * @param message 오류 메시지
 */
public final class DeviceError extends DeviceResult {
    public final int code;
    public final String message;

    public DeviceError(int code, String message) {
        super(0);
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceError)) {
            return false;
        }
        DeviceError other = (DeviceError) o;
        // The message is dereferenced here and in hashCode without a null check, so both methods
        // need a non-null message.
        return code == other.code && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        return message.hashCode() + Integer.hashCode(code) * 31;
    }

    @Override
    public String toString() {
        return StringHelper.appendAndClose(new StringBuilder("Error(code=").append(code).append(", message="), message, ')');
    }
}
