// Stand-in for the handwriting engine SDK's content package: a file that lists its parts.
package com.evtatec.iink;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class ContentPackage extends Handle {
    final File file;
    final List<ContentPart> parts = new ArrayList<>();

    ContentPackage(File file) throws IOException {
        this.file = file;
        write();
    }

    /** Only text parts can be made: the stand-in has no other kind of content. */
    public ContentPart createPart(String partType) {
        checkOpen();
        if (!"Text".equals(partType)) {
            throw new IllegalArgumentException("unsupported part type: " + partType);
        }
        ContentPart part = new ContentPart(String.valueOf(parts.size() + 1), partType);
        parts.add(part);
        try {
            write();
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return part;
    }

    /** One line per part: its id and type. */
    private void write() throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (Writer out = new FileWriter(file)) {
            for (ContentPart part : parts) {
                out.write(part.id + " " + part.type + "\n");
            }
        }
    }
}
