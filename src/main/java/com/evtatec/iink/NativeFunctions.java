/*
 * Declares the static native entry points that the Java wrappers use to reach the iink engine.
 * Native objects are passed around as long handles. Calls such as createEngine, openPackage,
 * createPart, createEditor and createRenderer return a handle, later calls take it as their first
 * argument, and destroy methods take it back. Some calls also pass Java objects to native code,
 * such as the Configuration, Editor and Renderer instances, canvases, a stroker factory and a font
 * metrics provider. The static block makes sure the native libraries are loaded before any of
 * these methods is first called.
 */
package com.evtatec.iink;

import com.evtatec.iink.graphics.ICanvas;
import com.evtatec.iink.graphics.IStrokerFactory;
import com.evtatec.iink.graphics.Point;
import com.evtatec.iink.graphics.Rectangle;
import com.evtatec.iink.graphics.Style;
import com.evtatec.iink.graphics.Transform;
import com.evtatec.iink.text.IFontMetricsProvider;
import com.evtatec.util.IPredicate;

import java.nio.channels.WritableByteChannel;
import java.util.Map;

public class NativeFunctions {
    static {
        // Triggers NativeLibrary's static initializer. JNI binds each native method only when it
        // is first called, so the libraries must already be loaded by then; otherwise the call
        // fails with UnsatisfiedLinkError.
        NativeLibrary.init();
    }

    // ---- Engine ----
    public static final native long createEngine(byte[] certificate);
    /**
     * Takes the handle from createEngine, which is the only method here that builds a native
     * object from raw bytes rather than from another handle.
     */
    public static final native void destroyEngine(long iinkEnginePtr);

    // ---- Configuration ----
    public static final native long getConfiguration(long iinkEnginePtr);
    /**
     * Passes the Java Configuration object to native code, keyed by the engine handle; this is
     * separate from the configuration handle that getConfiguration returns.
     */
    public static final native void setConfigurationListener(long iinkEnginePtr, Configuration configurationListener);
    public static final native void destroyConfiguration(long iinkConfigurationPtr);
    /**
     * Configuration values are read and written by string key on a configuration handle, such as
     * those returned by getConfiguration or getEditorConfiguration.
     */
    public static final native boolean isEmpty(long iinkConfigurationPtr, String key);
    public static final native void setBoolean(long iinkConfigurationPtr, String key, boolean value);
    public static final native boolean getBoolean(long iinkConfigurationPtr, String key);
    /**
     * Getters with the 2 suffix take a default value as a third argument; the plain getters take
     * only the key.
     */
    public static final native boolean getBoolean2(long iinkConfigurationPtr, String key, boolean defaultValue);
    public static final native void setNumber(long iinkConfigurationPtr, String key, double value);
    public static final native double getNumber(long iinkConfigurationPtr, String key);
    public static final native double getNumber2(long iinkConfigurationPtr, String key, double defaultValue);
    public static final native void setString(long iinkConfigurationPtr, String key, String value);
    public static final native String getString(long iinkConfigurationPtr, String key);
    public static final native String getString2(long iinkConfigurationPtr, String key, String defaultValue);
    /**
     * String arrays are passed whole in both directions rather than one element at a time.
     */
    public static final native void setStringArray(long iinkConfigurationPtr, String key, String[] value);
    public static final native String[] getStringArray(long iinkConfigurationPtr, String key);

    // ---- RecognitionAssetsBuilder ----
    public static final native long createRecognitionAssetsBuilder(long iinkConfigurationPtr);
    /**
     * Releases the handle returned by createRecognitionAssetsBuilder, which builds the handle from
     * a configuration handle.
     */
    public static final native void destroyRecognitionAssetsBuilder(long iinkRecognitionAssetsBuilderPtr);
    public static final native String[] getSupportedRecognitionAssetsTypes(long iinkRecognitionAssetsBuilderPtr);
    /**
     * Registers a Java IStrokerFactory under a string key; unregisterStroker takes the same key to
     * remove it.
     */
    public static final native void registerStroker(long iinkRecognitionAssetsBuilderPtr, String key, IStrokerFactory strokerFactory);
    public static final native void unregisterStroker(long iinkRecognitionAssetsBuilderPtr, String key);

    // ---- PackageMetadata ----
    public static final native void setPackageMetadata(long iinkPackagePtr, long metadataPtr);
    /**
     * Package metadata moves as its own native handle: getPackageMetadata returns one and
     * setPackageMetadata takes one, as do the part metadata pair below.
     */
    public static final native long getPackageMetadata(long iinkPackagePtr);

    // ---- Package ----
    public static final native long openPackage(long iinkEnginePtr, String name, int privileges);
    /**
     * Takes the part type as a plain string rather than an enum, and returns the new part's
     * handle.
     */
    public static final native long createPart(long iinkPackagePtr, String typeName);
    public static final native void removePart(long iinkPackagePtr, long iinkPartPtr);
    public static final native int getPartCount(long iinkPackagePtr);
    /**
     * Parts can be reached by index or by string id, and indexOfPart maps a part handle back to
     * its index.
     */
    public static final native long getPartByIndex(long iinkPackagePtr, int index);
    public static final native long getPartById(long iinkPackagePtr, String id);
    public static final native int indexOfPart(long iinkPackagePtr, long iinkPartPtr);
    public static final native long getPartMetadata(long iinkPartPtr);
    public static final native void setPartMetadata(long iinkPartPtr, long partMetadataPtr);
    /**
     * Three ways to persist: save writes in place, saveAs takes a new name, and saveToTemp takes
     * no name at all.
     */
    public static final native void save(long iinkPackagePtr);
    public static final native void saveAs(long iinkPackagePtr, String name);
    public static final native void saveToTemp(long iinkPackagePtr);
    public static final native void destroyPackage(long iinkPackagePtr);

    // ---- Helper ----
    public static final native void extractObject(long iinkPackagePtr, String partId, String objectId);
    /**
     * Works from the engine handle and a path, so it needs no open package handle.
     */
    public static final native void deletePackage(long iinkEnginePtr, String path);
    /**
     * compile reports no result itself; its error text is read afterwards through
     * getCompilationErrors on the same package handle.
     */
    public static final native void compile(long iinkPackagePtr, String jiwwSource, String grammarName);
    public static final native String getCompilationErrors(long iinkPackagePtr);

    // ---- Part ----
    public static final native String getPartId(long iinkPartPtr);
    public static final native String getPartType(long iinkPartPtr);
    /**
     * Returns a Java Rectangle built on the native side instead of a handle, so there is nothing
     * to destroy afterwards.
     */
    public static final native Rectangle getPartViewBox(long iinkPartPtr);
    public static final native void destroyPart(long iinkPartPtr);
    /**
     * Takes the engine handle, so part types can be listed before any package is opened.
     */
    public static final native String[] getSupportedPartTypes(long iinkEnginePtr);

    // ---- Editor ----
    public static final native long createEditor(long iinkEnginePtr, long iinkRendererPtr, Editor editorPtr);
    /**
     * Releases the handle from createEditor, which takes the engine handle, a renderer handle and
     * the Java Editor object. The editor methods below take that handle.
     */
    public static final native void destroyEditor(long iinkEditorPtr);
    public static final native long getEditorConfiguration(long iinkEditorPtr);
    public static final native void setFontMetricsProvider(long iinkEditorPtr, IFontMetricsProvider fontMetricProvider);
    public static final native Map<String, Style> listStyleClasses(long iinkEditorPtr, IPredicate<String> predicate);
    public static final native String getTheme(long iinkEditorPtr);
    /**
     * The theme and pen style travel as CSS strings, while the pen style classes are a separate
     * plain string.
     */
    public static final native void setTheme(long iinkEditorPtr, String css);
    public static final native String getPenStyle(long iinkEditorPtr);
    public static final native void setPenStyle(long iinkEditorPtr, String css);
    public static final native String getPenStyleClasses(long iinkEditorPtr);
    public static final native void setPenStyleClasses(long iinkEditorPtr, String classes);
    /**
     * The view size is set as two ints, the scale is a float, and the offset is read back as a
     * Point but set as two floats.
     */
    public static final native void setViewSize(long iinkEditorPtr, int width, int height);
    public static final native int getViewWidth(long iinkEditorPtr);
    public static final native int getViewHeight(long iinkEditorPtr);
    public static final native Transform getViewTransform(long iinkEditorPtr);
    public static final native void setViewScale(long iinkEditorPtr, float scale);
    public static final native float getViewScale(long iinkEditorPtr);
    public static final native Point getViewOffset(long iinkEditorPtr);
    public static final native void setViewOffset(long iinkEditorPtr, float screenOffsetX, float screenOffsetY);
    public static final native void clampViewOffset(long iinkEditorPtr, Point preferedScreenOffset);
    public static final native float getDpiX(long iinkEditorPtr);
    public static final native float getDpiY(long iinkEditorPtr);
    public static final native float getPixelSize(long iinkEditorPtr);
    public static final native boolean isScrollAllowed(long iinkEditorPtr);
    /**
     * zoom takes only a scale, while zoomAt also takes a view position.
     */
    public static final native void zoom(long iinkEditorPtr, float scale);
    public static final native void zoomAt(long iinkEditorPtr, float scale, float viewOffsetX, float viewOffsetY);
    /**
     * Unlike the other draw calls, this one returns a long, which is the same type that
     * commitModelDraw takes as its modelHandle.
     */
    public static final native long drawModelAsync(long iinkEditorPtr, int viewLeft, int viewTop, int viewWidth, int viewHeight, ICanvas canvas);
    /**
     * The four draw calls share the same view rectangle (left, top, width, height) and canvas
     * arguments, and their names match the IRenderTarget.LayerType constants that
     * NativeLibrary.getLayerSet decodes.
     */
    public static final native void drawTemporaryItems(long iinkEditorPtr, int viewLeft, int viewTop, int viewWidth, int viewHeight, ICanvas canvas);
    public static final native void drawBackground(long iinkEditorPtr, int viewLeft, int viewTop, int viewWidth, int viewHeight, ICanvas canvas);
    public static final native void drawCaptureStrokes(long iinkEditorPtr, int viewLeft, int viewTop, int viewWidth, int viewHeight, ICanvas canvas);
    /**
     * Only pointerDown returns a String; pointerMove and pointerUp take the same argument list and
     * return nothing, and toolType is passed as an int rather than an enum.
     */
    public static final native String pointerDown(long iinkEditorPtr, float x, float y, long t, float f, int toolType, int pointerId);
    public static final native void pointerMove(long iinkEditorPtr, float x, float y, long t, float f, int toolType, int pointerId);
    public static final native void pointerUp(long iinkEditorPtr, float x, float y, long t, float f, int toolType, int pointerId);
    public static final native void pointerCancel(long iinkEditorPtr, int pointerId);
    /**
     * Sends a batch of PointerEvent objects in one call, with a flag selecting asynchronous
     * handling.
     */
    public static final native void pointerEvents(long iinkEditorPtr, PointerEvent[] events, boolean async);
    public static final native boolean canUndo(long iinkEditorPtr);
    public static final native boolean canRedo(long iinkEditorPtr);
    public static final native void undo(long iinkEditorPtr);
    public static final native void redo(long iinkEditorPtr);
    public static final native void clear(long iinkEditorPtr);
    /**
     * waitForIdle blocks, while isIdle only queries.
     */
    public static final native void waitForIdle(long iinkEditorPtr);
    public static final native void setPart(long iinkEditorPtr, long iinkPartPtr);
    /**
     * Returns a new part handle, distinct from the one passed in.
     */
    public static final native long clonePart(long iinkEditorPtr, long iinkPartPtr);
    public static final native void removeBlock(long iinkEditorPtr, String blockId);
    public static final native String[] getSupportedAddBlockTypes(long iinkEditorPtr);
    /**
     * Supported MIME types come back as int arrays, not MimeType values, here and in the export
     * and import queries below.
     */
    public static final native int[] getSupportedAddBlockDataMimeTypes(long iinkEditorPtr, String blockType);
    /**
     * addBlock and addImage both return a String, and both take an int type argument next to their
     * data or filename.
     */
    public static final native String addBlock(long iinkEditorPtr, float screenX, float screenY, String mimeType, int mimeTypeType, String data);
    public static final native String addImage(long iinkEditorPtr, float screenX, float screenY, String filename, int mimeTypeType);
    public static final native int[] getSupportedExportMimeTypes(long iinkEditorPtr, String partId);
    /**
     * The undo stack is exposed through counts, a current index, and an id lookup by index.
     */
    public static final native int getPossibleUndoCount(long iinkEditorPtr);
    public static final native int getPossibleRedoCount(long iinkEditorPtr);
    public static final native String getUndoRedoIdAt(long iinkEditorPtr, int index);
    public static final native int getUndoStackIndex(long iinkEditorPtr);
    public static final native boolean isIdle(long iinkEditorPtr);
    /**
     * Selections are passed as strings, and a null-free contract is not visible from these
     * declarations.
     */
    public static final native void copy(long iinkEditorPtr, String selection);
    public static final native void paste(long iinkEditorPtr, float screenX, float screenY);
    public static final native int[] getSupportedTargetConversionStates(long iinkEditorPtr, String blockId);
    public static final native void convert(long iinkEditorPtr, String selection, int targetState);
    /**
     * There are three export forms: doExport1 returns the result as a String, doExport2 writes to
     * a file path, and doExport3 writes to a WritableByteChannel. The last two also take an
     * IImageDrawer, and all three take a package handle.
     */
    public static final native String doExport1(long iinkEditorPtr, String selection, int mimeType, long iinkPackagePtr);
    public static final native void doExport2(long iinkEditorPtr, String selection, String absoluteFilePath, int mimeType, IImageDrawer iImageDrawer, long iinkPackagePtr);
    public static final native void doExport3(long iinkEditorPtr, String selection, WritableByteChannel writableByteChannel, int mimeType, IImageDrawer iImageDrawer, long iinkPackagePtr);
    public static final native void injectJson(long iinkEditorPtr, String json);
    public static final native void commitModelDraw(long iinkEditorPtr, long modelHandle);
    public static final native int[] getSupportedImportMimeTypes(long iinkEditorPtr, String partId);
    /**
     * Takes the expected type as an int, the input text, and a selection string.
     */
    public static final native void doImport(long iinkEditorPtr, int expectedType, String input, String selection);
    /**
     * Builds a Java ContentNode tree on the native side from the given ContentTree.
     */
    public static final native ContentNode createContentNodes(long iinkEditorPtr, ContentTree contentTree);
    /**
     * Create/destroy pair for a parameter set handle derived from an editor.
     */
    public static final native long createParameterSet(long iinkEditorPtr);
    public static final native void destroyParameterSet(long iinkParameterSetPtr);
    public static final native String hitBlock(long iinkEditorPtr, float x, float y);
    public static final native void destroyRenderer(long iinkRendererPtr);
    /**
     * Returns the renderer handle that createEditor takes; the Java Renderer and IRenderTarget
     * objects are passed along with the DPI values.
     */
    public static final native long createRenderer(long iinkEnginePtr, float dpiX, float dpiY, IRenderTarget renderTarget, Renderer renderer);
}
