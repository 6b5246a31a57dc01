package CustomView;

/**
 * Builds a text from a fixed prefix and the values appended to it.
 */
public class PrefixBuilder {
    private final StringBuilder text;

    private PrefixBuilder(String prefix) {
        text = new StringBuilder(prefix);
    }

    public static String join(String prefix, String value) {
        return of(prefix).append(value).toString();
    }

    public static PrefixBuilder of(String prefix) {
        return new PrefixBuilder(prefix);
    }

    public static PrefixBuilder start(String prefix) {
        return of(prefix);
    }

    public static PrefixBuilder prefix(String prefix) {
        return of(prefix);
    }

    public static PrefixBuilder newBuilder(String prefix) {
        return of(prefix);
    }

    public PrefixBuilder append(String value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
