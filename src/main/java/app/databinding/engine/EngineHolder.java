package app.databinding.engine;

/**
 * The repository's one holder of the handwriting engine. It creates nothing itself, so making the
 * repository does not run the engine's certificate check.
 */
public class EngineHolder {
    private static final EngineHolder INSTANCE = new EngineHolder();

    public static EngineHolder getInstance() {
        return INSTANCE;
    }
}
