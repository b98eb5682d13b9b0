package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** A config kept as text in one file; lastModified is 0 while the file does not exist. */
public final class FileConfigStore {
    public final File file;

    public FileConfigStore(File file) {
        this.file = file;
    }

    public final long lastModified() {
        return this.file.lastModified();
    }

    public final void write(String text) throws IOException {
        FileOutputStream out = new FileOutputStream(this.file);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }
}
