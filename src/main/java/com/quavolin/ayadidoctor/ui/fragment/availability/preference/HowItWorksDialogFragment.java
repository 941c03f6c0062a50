/*
 * Shows a full-screen dialog explaining how availability works: a paragraph with its duration
 * phrase in bold, a blank line, then an example paragraph in bold throughout. The text is built
 * once in onViewCreated, and both the close icon and the close button dismiss the dialog.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.util2.SpanUtils;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.databinding.FragmentAvailabilityHowItWorksBinding;

public final class HowItWorksDialogFragment extends BaseDialogFragment<FragmentAvailabilityHowItWorksBinding> {
   public static final HowItWorksDialogFragment.Companion Companion = new HowItWorksDialogFragment.Companion();
   private static final String TAG = HowItWorksDialogFragment.class.getName();

   public HowItWorksDialogFragment() {
      super(FragmentAvailabilityHowItWorksBinding.class);
   }

   private final void initViews() {
      Toolbar toolbar = this.getBinding().toolbar;
      Context context = this.requireContext();
      int tint = ContextCompat.getColor(context, R.color.primary);
      Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_close);
      drawable.setTint(tint);
      toolbar.setNavigationIcon(drawable);
      toolbar.setTitle(this.getString(R.string.how_it_works));
      SpannableStringBuilder builder = new SpannableStringBuilder();
      String twoWeeksAhead = this.getString(R.string.how_it_works_availability_duration);
      String availability = this.getString(R.string.how_it_works_availability, twoWeeksAhead);
      // The duration string is formatted into the availability text and then passed as the part to
      // bold, so the bold lands on exactly the inserted phrase.
      builder.append(SpanUtils.setBoldSpans(availability, twoWeeksAhead));
      builder.append("\n\n");
      String example = this.getString(R.string.how_it_works_availability_example);
      // Passing the example as both the text and the part to bold makes the whole paragraph bold.
      builder.append(SpanUtils.setBoldSpans(example, example));
      TextView messageTv = this.getBinding().messageTv;
      SpannableString message = SpannableString.valueOf(builder);
      messageTv.setText(message);
   }

   private final void initListeners() {
      this.getBinding().toolbar.setNavigationOnClickListener(view -> this.dismiss());
      this.getBinding().closeBtn.setOnClickListener(view -> this.dismiss());
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.initViews();
      this.initListeners();
   }

   @Override
   public boolean isFullScreenStyle() {
      return true;
   }

   public static final class Companion {
      private Companion() {
      }

      public final String getTAG() {
         return HowItWorksDialogFragment.TAG;
      }

      /**
       * show adds the dialog to fm under the class-name tag from getTAG, which lets callers find
       * the showing dialog with findFragmentByTag.
       */
      public final void showInstance(FragmentManager fm) {
         (new HowItWorksDialogFragment()).show(fm, this.getTAG());
      }
   }
}
