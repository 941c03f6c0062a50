package app.availability.listeners;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity;

/**
 * LiveData observer that forwards values to {@link AddAvailabilityActivity} by type.
 */
public final class AvailabilityObserver implements Observer<Object> {

    public final AddAvailabilityActivity activity;
    public final int type; // selects which activity callback runs

    public AvailabilityObserver(AddAvailabilityActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object t) {
        // Each type expects one value class: 0 a LinkedHashMap, 1 and 3 Integer, 2 and 5 String,
        // 4, 6 and every other value Boolean. A value of another class throws ClassCastException
        // here.
        switch (type) {
            case 0: AddAvailabilityActivity.updatePages(activity, (java.util.LinkedHashMap) t); break;
            case 1: AddAvailabilityActivity.scrollToDay(activity, (Integer) t); break;
            case 2: AddAvailabilityActivity.setWeekTitle(activity, (String) t); break;
            case 3: AddAvailabilityActivity.updateSaveButton(activity, (Integer) t); break;
            case 4: AddAvailabilityActivity.updateLoading(activity, (Boolean) t); break;
            case 5: AddAvailabilityActivity.showToast(activity, (String) t); break;
            case 6: AddAvailabilityActivity.setBeforeEnabled(activity, (Boolean) t); break;
            default: AddAvailabilityActivity.handleExitRequest(activity, (Boolean) t); break;
        }
    }
}
