package util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** App file places and plain file work: directories, reading text, unzipping. */
public final class FileUtils {

    private FileUtils() {
    }

    /** A directory of that name under the app's files, made when absent. */
    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        prepareDir(dir);
        return dir;
    }

    /** Where downloaded stickers are kept, or null when it can't be made. */
    public static String getStickerDir(Context context) {
        File dir = getDirectory(context, "stickers");
        return dir.isDirectory() ? dir.getAbsolutePath() : null;
    }

    public static boolean prepareDir(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The text of the file at path (relative paths are under the app's files), "" when absent. */
    public static String readString(Context context, String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(context.getFilesDir(), path);
        }
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Unpacks the zip file into dir; entries may not leave dir. */
    public static void unzip(String zipPath, String dirPath) throws IOException {
        File dir = new File(dirPath);
        prepareDir(dir);
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(new File(zipPath).toPath()))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Bad zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    prepareDir(out);
                    continue;
                }
                prepareDir(out.getParentFile());
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
