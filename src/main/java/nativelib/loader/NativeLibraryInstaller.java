package nativelib.loader;

import com.getkeepsafe.relinker.ReLinkerInstance;

/**
 * ReLinker's ReLinkerInstance under the name that the files give it.
 */
public class NativeLibraryInstaller extends ReLinkerInstance {
}
