package v3;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a route file's text (RouteService naviType 2). */
public final class TextReader {
    private TextReader() {
    }

    /** The whole file as UTF-8 text, or null when the path is empty or unreadable. */
    public static String read(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
