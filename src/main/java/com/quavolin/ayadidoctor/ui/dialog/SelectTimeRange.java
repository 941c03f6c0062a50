/*
 * Dialog for picking a whole-hour working range for one day on a two-thumb slider, bounded by
 * start and end hours passed in its arguments. Companion.showInstance builds it with a target
 * fragment and those arguments. onCreate reads them and restores any saved selection, and
 * onViewCreated sets up the slider; each slider change then refreshes the summary text and the
 * stored hours. Add reports dayId and the selected hours to the target fragment if it implements
 * AddHoursDialogFragment.WorkingHoursListener, then dismisses; Cancel only dismisses.
 */
package com.quavolin.ayadidoctor.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.util2.DateFormatter;
import app.util2.SpanUtils;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.databinding.DialogSelectTimeRangeBinding;
import com.quavolin.ayadidoctor.ui.fragment.availability.preference.AddHoursDialogFragment;
import com.google.android.material.slider.RangeSlider;


import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class SelectTimeRange extends BaseDialogFragment<DialogSelectTimeRangeBinding> {
    private static final String DAY_ID_KEY = "day_id";
    private static final String END_HOUR_KEY = "end";
    public static final Companion Companion = new Companion(null);
    private static final String SELECTED_FROM_HOUR_KEY = "from";
    private static final String SELECTED_TO_HOUR_KEY = "to";
    private static final String START_HOUR_KEY = "start";
    private static final String TAG = SelectTimeRange.class.getName();
    /**
     * Keeps -1 only when the dialog has no arguments at all.
     */
    private int dayId = -1;
    private int endHour = 24;
    /**
     * startHour is declared later and is still 0 when this runs, so the initial from-hour is 0.
     */
    private int selectedFromHour = this.startHour;
    private int selectedToHour = 24;
    private int startHour;

    public SelectTimeRange() {
        super(DialogSelectTimeRangeBinding.class);
    }

    @Override
    public boolean isFullScreenStyle() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments lacking a key set that value
            // to 0 rather than keeping the field default.
            this.dayId = arguments.getInt("day_id");
            // The slider bounds also serve as the initial selection, so a fresh dialog starts with
            // the whole allowed range selected.
            int i = arguments.getInt("start");
            this.selectedFromHour = i;
            this.startHour = i;
            int i2 = arguments.getInt("end");
            this.selectedToHour = i2;
            this.endHour = i2;
        }
        // After recreation the saved thumbs override the full-range default; missing keys fall
        // back to the bounds just read from the arguments.
        if (bundle != null) {
            this.selectedFromHour = bundle.getInt("from", this.startHour);
            this.selectedToHour = bundle.getInt("to", this.endHour);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These are the values onCreate restores, so the user's thumb positions survive
        // configuration changes.
        bundle.putInt(SELECTED_FROM_HOUR_KEY, this.selectedFromHour);
        bundle.putInt(SELECTED_TO_HOUR_KEY, this.selectedToHour);
    }

    /**
     * The hour is set on today's date, minutes, seconds and milliseconds zeroed. Calendar is
     * lenient by default, so hour 24 becomes midnight of the next day.
     */
    private final String getFormattedHour(int i) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        instance.set(Calendar.HOUR_OF_DAY, i);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "convertToCalendar(hour, minute).time");
        return DateFormatter.formatTime$default(DateFormatter.instance, time, false, null, 6);
    }

    private final void updateInfo(int i, int i2) {
        int resolve = ContextCompat.getColor(requireContext(), (int) R.color.primary);
        String formattedFrom = getFormattedHour(i);
        String formattedTo = getFormattedHour(i2);
        String string = getString(R.string.from_to, formattedFrom, formattedTo);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.from_to, from, to)");
        // SpanUtils.applyColorAndBoldSpans gets the primary color and both formatted times to
        // style within the from_to text. The total below is a plain difference of hours; for
        // example, 9 to 17 gives 8 working hours.
        SpannableString applyColorAndBoldSpans = SpanUtils.applyColorAndBoldSpans(resolve, string, formattedFrom, formattedTo);
        ((DialogSelectTimeRangeBinding) getBinding()).valuesTv.setText(applyColorAndBoldSpans);
        ((DialogSelectTimeRangeBinding) getBinding()).totalTv.setText((i2 - i) + " working hours");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        updateInfo(this.selectedFromHour, this.selectedToHour);
        RangeSlider rangeSlider = ((DialogSelectTimeRangeBinding) getBinding()).rangeSlider;
        // Step 1 keeps the thumbs on whole hours, so the later int casts lose nothing.
        rangeSlider.setStepSize(1.0f);
        // Bounds are set before setValues because slider values must lie within valueFrom and
        // valueTo.
        rangeSlider.setValueFrom((float) this.startHour);
        rangeSlider.setValueTo((float) this.endHour);
        rangeSlider.setValues(Float.valueOf((float) this.selectedFromHour), Float.valueOf((float) this.selectedToHour));
        // The listener keeps this slider as its source for bounds, while it reads the values from
        // the slider passed to the callback.
        rangeSlider.addOnChangeListener((slider, value, fromUser) -> onRangeChanged(rangeSlider, this, slider, value, fromUser));
        ((DialogSelectTimeRangeBinding) getBinding()).cancelBtn.setOnClickListener(v -> onCancelClick(this, v));
        ((DialogSelectTimeRangeBinding) getBinding()).addBtn.setOnClickListener(v -> onAddClick(this, v));
    }

    // Keeps at least one hour between the two thumbs.
    private static final void onRangeChanged(RangeSlider rangeSlider, SelectTimeRange selectTimeRange, RangeSlider slider, float f, boolean z) {
        float f2;
        Intrinsics.checkNotNullParameter(rangeSlider, "$this_apply");
        Intrinsics.checkNotNullParameter(selectTimeRange, "this$0");
        Intrinsics.checkNotNullParameter(slider, "slider");
        Float f3 = slider.getValues().get(0);
        Float f4 = slider.getValues().get(1);
        selectTimeRange.updateInfo((int) f3.floatValue(), (int) f4.floatValue());
        // When the thumbs meet, one is moved by an hour. With bounds 8 to 18, both at 8 moves the
        // upper thumb to 9, both at 18 moves the lower thumb to 17, and both at 12 moves the upper
        // thumb to 13.
        if (Intrinsics.areEqual((Object) f3, (Object) f4)) {
            if (f3.floatValue() == rangeSlider.getValueFrom() && Intrinsics.areEqual((Object) f3, (Object) f4)) {
                f2 = f3.floatValue() + 1.0f;
                slider.setValues(f3, Float.valueOf(f2));
                f4 = Float.valueOf(f2);
            } else if (f4.floatValue() == rangeSlider.getValueTo() && Intrinsics.areEqual((Object) f4, (Object) f3)) {
                f2 = f4.floatValue() - 1.0f;
                slider.setValues(f2, f4);
                f3 = Float.valueOf(f2);
            } else {
                f2 = f3.floatValue() + 1.0f;
                slider.setValues(f3, Float.valueOf(f2));
                f4 = Float.valueOf(f2);
            }
        }
        // The stored hours use the corrected values, so a range where the thumbs met is stored
        // with the one-hour gap applied.
        selectTimeRange.selectedFromHour = (int) f3.floatValue();
        selectTimeRange.selectedToHour = (int) f4.floatValue();
    }

    private static final void onCancelClick(SelectTimeRange selectTimeRange, View view) {
        Intrinsics.checkNotNullParameter(selectTimeRange, "this$0");
        selectTimeRange.dismiss();
    }

    private static final void onAddClick(SelectTimeRange selectTimeRange, View view) {
        Intrinsics.checkNotNullParameter(selectTimeRange, "this$0");
        Fragment targetFragment = selectTimeRange.getTargetFragment();
        // A target fragment that does not implement the listener gets no callback, but the dialog
        // still closes.
        AddHoursDialogFragment.WorkingHoursListener workingHoursListener = targetFragment instanceof AddHoursDialogFragment.WorkingHoursListener ? (AddHoursDialogFragment.WorkingHoursListener) targetFragment : null;
        if (workingHoursListener != null) {
            workingHoursListener.onHoursSelected(selectTimeRange.dayId, selectTimeRange.selectedFromHour, selectTimeRange.selectedToHour);
        }
        selectTimeRange.dismiss();
    }

    private final void setMatchParentParams() {
        Window window;
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (!(dialog == null || (window = dialog.getWindow()) == null)) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted
                // to the content.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart after super, because the dialog and its window exist by then.
        setMatchParentParams();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return SelectTimeRange.TAG;
        }

        public final void showInstance(FragmentManager fragmentManager, Fragment fragment, int i, int i2, int i3) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            Intrinsics.checkNotNullParameter(fragment, "targetFragment");
            SelectTimeRange selectTimeRange = new SelectTimeRange();
            // Request code 0; onAddClick reads this target back through getTargetFragment to
            // deliver the result.
            selectTimeRange.setTargetFragment(fragment, 0);
            Bundle bundle = new Bundle();
            // i is the day id, i2 the lowest selectable hour and i3 the highest; the two hours
            // also form the initial selection.
            bundle.putInt("day_id", i);
            bundle.putInt(SelectTimeRange.START_HOUR_KEY, i2);
            bundle.putInt(SelectTimeRange.END_HOUR_KEY, i3);
            selectTimeRange.setArguments(bundle);
            // Shown under the class-name tag returned by getTAG.
            selectTimeRange.show(fragmentManager, getTAG());
        }
    }
}
