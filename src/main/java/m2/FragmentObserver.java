/*
 * Lets one Observer class serve four LiveData of SetNewPasswordFragment: the id given at
 * construction selects the static handler that receives each value.
 */
package m2;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.ui.fragment.forgot.SetNewPasswordFragment;

import kotlin.Unit;

// Forwards the set-new-password events to the handler selected by id.
public final class FragmentObserver implements Observer {
    public final int id;
    public final SetNewPasswordFragment fragment;

    /**
     * Each id must be paired with a LiveData of the matching type. Ids 0 to 2 cast to Unit and any
     * other id casts to Boolean, so id 3 on a Unit stream throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        // 0 not-match, 1 invalid, 2 clear, any other id the loading state (a Boolean).
        switch (this.id) {
            case 0:
                SetNewPasswordFragment.onPasswordsNotMatch(this.fragment, (Unit) obj);
                return;
            case 1:
                SetNewPasswordFragment.onPasswordInvalid(this.fragment, (Unit) obj);
                return;
            case 2:
                SetNewPasswordFragment.onClearErrors(this.fragment, (Unit) obj);
                return;
            default:
                SetNewPasswordFragment.onLoadingChanged(this.fragment, (Boolean) obj);
                return;
        }
    }

    public FragmentObserver(SetNewPasswordFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
