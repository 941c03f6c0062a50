/*
 * Accepts files whose names begin with the given library name; for example, "libfoo" matches both
 * "libfoo.so" and "libfoo.so.1".
 */
package nativelib.loader;

import java.io.File;
import java.io.FilenameFilter;

public class LibraryNameFilter implements FilenameFilter {
    public final String prefix;

    public LibraryNameFilter(NativeLibraryInstaller installer, String libraryName) {
        this.prefix = libraryName;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(prefix);
    }
}
