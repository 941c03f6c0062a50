package c1;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * AndroidX paging's PagedListAdapter under the name that the files give it.
 */
public abstract class i_2<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {

    protected i_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
