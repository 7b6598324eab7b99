package app.databinding;

/** Lets a test's new application get a new server client: ApiService keeps the one it first made. */
public final class ApiServiceReset {
    private ApiServiceReset() {
    }

    public static void clear() {
        ApiService.instance = null;
    }
}
