// Stand-in for the handwriting engine SDK, test side: engines for tests that begin behind the licence check.
package com.evtatec.iink;

import java.util.List;

/** Only tests call this; the app gets an engine through Engine.create, which refuses every certificate. */
public final class EnginesBehindLicence {
    private EnginesBehindLicence() {
    }

    /** An engine whose editors export the given text for any ink. */
    public static Engine create(String recognitionResult) {
        Engine engine = new Engine();
        engine.recognitionResult = recognitionResult;
        return engine;
    }

    /** Every stroke the engine's editors took, each from its down to its up event. */
    public static List<List<PointerEvent>> strokesReceived(Engine engine) {
        return engine.strokesReceived;
    }
}
