package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Stands in for androidx.loader's package-private LoaderManagerImpl, which ViewModelHost (a copy of
 * LoaderManager) creates: hands on to the LoaderManager that the library makes for the owner, on
 * the owner's own view model store (the store given here).
 */
final class ViewModelStoreHost extends ViewModelHost {
    final LoaderManager loaderManager;

    <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelStoreHost(T owner, ViewModelStore viewModelStore) {
        loaderManager = LoaderManager.getInstance(owner);
    }

    @Deprecated
    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        loaderManager.dump(prefix, fileDescriptor, printWriter, args);
    }
}
