/*
 * Base for the feedback screens that inflates a typed view binding and hands each screen the same
 * view model, shared through the host activity.
 */
package feedback2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.BaseFragment;
import k3.BaseFeedbackViewModel;

public abstract class BaseViewModelFragment<T extends ViewBinding> extends BaseFragment<T> {
    public BaseViewModelFragment(Class<T> vb) {
        super(vb);
    }

    @Override public BaseFeedbackViewModel getViewModel() {
        // Scoping the provider to requireActivity makes sibling fragments receive one instance;
        // the call throws if the fragment is not attached.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(BaseFeedbackViewModel.class);
        return (BaseFeedbackViewModel) viewModel;
    }
}
