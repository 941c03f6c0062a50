package feedback2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;
import viewmodel.FeedbackViewModel;

public abstract class BaseViewModelFragment<T extends n1.a_2> extends BaseFragment<T> {
    public BaseViewModelFragment(Class<T> vb) {
        super(vb);
    }

    @Override public FeedbackViewModel getViewModel() {
        // The model is scoped to the host activity, so every feedback fragment there shares one
        // FeedbackViewModel. requireActivity throws if the fragment is not attached.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
        return (FeedbackViewModel) viewModel;
    }
}
