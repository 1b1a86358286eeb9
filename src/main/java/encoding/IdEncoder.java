package encoding;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes the Android ID for the guest ID: URL-safe Base64 of its UTF-8 bytes, without padding, so
 * the same Android ID always gives the same text.
 */
public final class IdEncoder {

    private IdEncoder() {}

    public static String encode(String androidId) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(androidId.getBytes(StandardCharsets.UTF_8));
    }
}
