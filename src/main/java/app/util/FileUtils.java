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
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
