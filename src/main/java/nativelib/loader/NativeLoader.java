/*
 * Loads a native library by name through a new NativeLibraryInstaller on each call, and declares
 * the locator, load-callback and flag interfaces used by the loader.
 */
package nativelib.loader;

import android.content.Context;

/**
 * A class for loading native libraries in Android.
 */
public class NativeLoader {
    public static void load(Context context, String libName) {
        new NativeLibraryInstaller().loadLibrary(context, libName, null, null);
    }

    public interface LibraryLocator {
    }

    public interface LoadCallback {
        void onSuccess();

        void onFailure(Throwable cause);
    }

    public interface LoadFlags {

    }

}
