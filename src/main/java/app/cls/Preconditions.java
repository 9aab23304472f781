package app.cls;

/**
 * Preconditions checking methods
 */
public final class Preconditions {

    /**
     * Preconditions check routine
     *
     * @param reference The reference object which can not be null
     * @param errorMessage The error exception message used by the IllegalArgumentException if the reference is null
     */
    public static void checkNotNull(final Object reference, String errorMessage) {
        // Null is reported as IllegalArgumentException, not NullPointerException, with the name in
        // brackets, e.g. "[name] must not be null".
        if (reference == null) {
            throw new IllegalArgumentException("[" + errorMessage + "] must not be null");
        }
    }

    public static void checkNotEmpty(final String reference, String errorMessage) {
        // "" fails too; whitespace-only strings such as " " pass.
        if (reference == null || reference.isEmpty()) {
            throw new IllegalArgumentException("[" + errorMessage + "] must not be null or empty!");
        }
    }
}
