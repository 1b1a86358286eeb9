package codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * UTF-8 text to Base64 and back, the transport encoding of bridge messages.
 */
public final class Base64Codec {

    private Base64Codec() {}

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Throws IllegalArgumentException for text that is not Base64.
     */
    public static String decode(String base64) {
        return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }
}
