/*
 * Static helpers that build relative paths from name segments, create a FileSystemException
 * without throwing it, and walk a file tree one level deep, passing any failure of the walk on
 * unchecked.
 */
package app.fs;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public abstract class PathHelper {
    public static Path parentPath(String[] strings) {
        return Paths.get("..", strings);
    }

    public static FileSystemException fileSystemError(String text) {
        return new FileSystemException(text);
    }

    public static Path currentPath(String[] strings) {
        return Paths.get("", strings);
    }

    public static void noOp() {
    }

    /**
     * Depth 1 limits the visitor to the start path and its direct entries, and the raw option set
     * is passed through unchanged.
     */
    public static void walkTree(Path path, Set set, FileVisitor fileVisitor) {
        try {
            Files.walkFileTree(path, set, 1, fileVisitor);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // Erasure makes this cast unchecked, so the original exception propagates as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) exception;
    }
}
