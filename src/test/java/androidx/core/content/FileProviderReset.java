package androidx.core.content;

/** Lets a test's new application get its own files folder: FileProvider keeps the roots of the first one it served. */
public final class FileProviderReset {
    private FileProviderReset() {
    }

    public static void clear() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
