// Stand-in for the handwriting engine SDK's engine: plain Java, no native library, no licence.
package com.evtatec.iink;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Engine extends Handle {
    private final Configuration configuration = new Configuration();
    /** What export_ gives for ink; only a test's own call in this package sets it. */
    String recognitionResult;
    /** Every stroke any editor of this engine took, in order. */
    final List<List<PointerEvent>> strokesReceived = new ArrayList<>();

    /** Only a test's own call in this package builds an engine, behind the licence check. */
    Engine() {
    }

    /**
     * The licence check stays in force: the stand-in can tell no valid certificate, so it refuses
     * every one.
     */
    public static Engine create(byte[] certificate) {
        throw new IllegalArgumentException("invalid certificate");
    }

    public Configuration getConfiguration() {
        checkOpen();
        return configuration;
    }

    /** The target may be null: the stand-in draws nothing. */
    public Renderer createRenderer(float dpiX, float dpiY, IRenderTarget target) {
        checkOpen();
        return new Renderer(this, dpiX, dpiY);
    }

    public Editor createEditor(Renderer renderer) {
        checkOpen();
        renderer.checkOpen();
        return new Editor(this, renderer);
    }

    /**
     * Makes (or replaces) the package file. A relative name is taken in the configured
     * content-package.temp-folder, or the system's temporary folder when none is set.
     */
    public ContentPackage createPackage(String fileName) throws IOException {
        checkOpen();
        File file = new File(fileName);
        if (!file.isAbsolute()) {
            String folder;
            try {
                folder = configuration.getString("content-package.temp-folder");
            } catch (IllegalArgumentException notSet) {
                folder = System.getProperty("java.io.tmpdir");
            }
            file = new File(folder, fileName);
        }
        return new ContentPackage(file);
    }
}
