package app;

/**
 * The editor's view model calls this before it builds its state. The application's onCreate
 * already starts all that the editor needs (executors, settings), so nothing is left to start here.
 */
public class AppInitializer {

    public static void initialize() {
    }
}
