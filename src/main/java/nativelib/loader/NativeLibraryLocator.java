package nativelib.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Finds a native library inside the app's base APK and any split APKs.
 */
public class NativeLibraryLocator implements NativeLoader.LibraryLocator {
    public static class ApkLibraryEntry {
        public ZipFile zipFile;
        public ZipEntry zipEntry;

        public ApkLibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }

    /**
     * Returns the first match, trying ABIs in array order, so put preferred ABIs first. The
     * returned zip file stays open for the caller, and null means no APK had it.
     */
    public final ApkLibraryEntry findLibraryEntry(
        Context context,
        String[] abis,
        String libName,
        NativeLibraryInstaller diagnosticLogger) {

        final String[] apkPaths = getApkPaths(context);
        // An APK that cannot be opened in 5 attempts is skipped.
        final int APK_PATH_MAX_TRIES = 5;
        final int ZIP_FILE_MAX_TRIES = 5;

        // Iterate over all the base and split apks
        for (String apkPath : apkPaths) {
            ZipFile zipFile = null;
            // Attempt to open the apk file up to MAX_TRIES,
            // as it throws an exception on failure
            for (int apkPathTry = 0; apkPathTry < APK_PATH_MAX_TRIES; apkPathTry++) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    // ignore
                }
            }

            // Drop down to the next apk if zip file was not
            // able to be opened after all the tries
            if (zipFile == null) {
                continue;
            }

            // Look through the zip file up to ZIP_FILE_MAX_TRIES times
            for (int zipReadTry = 0; zipReadTry < ZIP_FILE_MAX_TRIES; zipReadTry++) {
                for (String cpuAbi : abis) {
                    // On Android this gives names like "lib/arm64-v8a/libfoo.so".
                    String entryName = "lib" + File.separatorChar + cpuAbi + File.separatorChar + libName;
                    // The log message is formatted but not emitted
                    String.format(Locale.US, "Looking for %s in APK %s...",
                        entryName, apkPath);
                    ZipEntry zipEntry = zipFile.getEntry(entryName);
                    if (zipEntry != null) {
                        // Found the file in this ABI, return it
                        return new ApkLibraryEntry(zipFile, zipEntry);
                    }
                }
                // Library was not found for the current architecture, fall through to the next
            }

            // Did not find the library at all, cleanup and fall back to the next apk
            try {
                // Only a zip that yielded no entry is closed here, and close errors are ignored.
                zipFile.close();
            } catch (IOException ioe) {
                // ignored
            }
        }
        // Checked all the cases, didn't find it
        return null;
    }

    /**
     * What ABIs does this library come in?
     *
     * @return {@code []} if the library was not found in any ABIs.
     */
    public final String[] findAbiNames(Context context, String libName) {
        // Group 1 captures one path segment with no separator, so "lib/x86/libfoo.so" yields
        // "x86".
        String libraryPath = "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName;
        Pattern libraryPathPattern = Pattern.compile(libraryPath);
        // The set merges ABIs found in several APKs, and the result order is not defined.
        HashSet<String> results = new HashSet<String>();

        final String[] apkPaths = getApkPaths(context);
        for (String apkPath : apkPaths) {
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException ignored) {
                // An APK that cannot be opened contributes no ABIs.
                continue;
            }
            for (Enumeration<?> e = zipFile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                Matcher matcher = libraryPathPattern.matcher(entry.getName());
                if (matcher.matches()) {
                    results.add(matcher.group(1));
                }
            }
            try {
                zipFile.close();
            } catch (IOException ignored) {
                // ignored
            }
        }
        return results.toArray(new String[results.size()]);
    }

    /**
     * The base APK comes first, then the splits in ApplicationInfo order, so two splits give three
     * paths.
     */
    public final String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitApkPaths = applicationInfo.splitSourceDirs;

        if (splitApkPaths == null || splitApkPaths.length == 0) {
            String[] ret = new String[1];
            ret[0] = applicationInfo.sourceDir;
            return ret;
        }
        String[] ret = new String[splitApkPaths.length + 1];
        ret[0] = applicationInfo.sourceDir;
        System.arraycopy(splitApkPaths, 0, ret, 1, splitApkPaths.length);
        return ret;
    }
}
