package m2;

import android.view.View;

import com.quavolin.ayadidoctor.ui.fragment.forgot.LetterSentFragment;

// Forwards clicks on the letter-sent screen to the handler selected by id.
public final class FragmentListener implements View.OnClickListener {
    public final int id;
    public final LetterSentFragment fragment;

    @Override
    public final void onClick(View view) {
        // 0 resends the link; any other id is the sign-in link.
        switch (this.id) {
            case 0:
                LetterSentFragment.onResendClickListener$lambda$1(this.fragment, view);
                return;
            default:
                LetterSentFragment.onSignInClickListener$lambda$0(this.fragment, view);
                return;
        }
    }

    public FragmentListener(LetterSentFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
