package app.util;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * File helpers of the channel screen.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The MIME type that the file's extension stands for, or null. */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot + 1) : "";
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
