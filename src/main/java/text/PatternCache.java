package text;

import java.util.regex.Pattern;

/**
 * Patterns compiled on first use and kept for the process (LoginAc fills phone the first time it
 * checks a number).
 */
public final class PatternCache {

    /** Mainland mobile number: 11 digits starting with 13-19. */
    public static Pattern phone;

    /**
     * No instances; the pattern field stays null until first filled.
     */
    private PatternCache() {
    }

}
