package text;

/**
 * The closing parts of the result and error texts.
 */
public final class StringHelper {

    private StringHelper() {}

    public static String appendAndClose(StringBuilder builder, String text, char close) {
        return builder.append(text).append(close).toString();
    }

    public static String appendMessageAndClose(Throwable error, StringBuilder builder, char close) {
        return builder.append(error.getMessage()).append(close).toString();
    }
}
