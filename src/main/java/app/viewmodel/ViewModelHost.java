package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Host bound to an owner that is both a {@code t_2} and a {@link ViewModelStoreOwner}.
 */
public abstract class ViewModelHost {
    /**
     * Creates a new {@link ViewModelHost} for the given owner, backed by the owner's view model store.
     *
     * @param viewModelStoreOwner the owner to bind the host to
     * @param <T> the type of the owner
     * @return a new {@link ViewModelHost} tied to the provided owner
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelHost create(T viewModelStoreOwner) {
        // The owner's store is read here, once, and handed to the host together with the owner
        // itself.
        return new ViewModelStoreHost(viewModelStoreOwner, viewModelStoreOwner.getViewModelStore());
    }

    /**
     * Marked deprecated, so every remaining caller gets a compile-time warning.
     */
    @Deprecated
    public abstract void dump(String fraction, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);
}
