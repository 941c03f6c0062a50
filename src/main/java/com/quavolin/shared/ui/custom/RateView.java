/*
 * A horizontal row of star images that shows a rating. The constructor builds five equally
 * weighted stars and gives each a click listener with its 1-based position. setRate stores a new
 * rate, and updateStars repaints every star from it.
 */
package com.quavolin.shared.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.ui.fragment.availability.preference.HoursOrRateClickListener;

public final class RateView extends LinearLayout {

    public int maxStars;
    public int rate;
    public int filledStarRes;
    public int emptyStarRes;
    public OnRateChangeListener rateListener;
    public static final int DEFAULT_RATE = 0;

    public RateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        maxStars = 5;
        filledStarRes = R.drawable.ic_round_star_rate_24;
        emptyStarRes = R.drawable.ic_round_star_outline_24;
        setOrientation(HORIZONTAL);
        // rate is still 0 here, so every star starts empty; setRate is needed to show a rating.
        for (int i = 1; i <= maxStars; i += 1) {
            ImageView imageview = new ImageView(context, attributeSet,0);
            imageview.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f));
            // 8dp of padding is converted with the system display density, for example 16px at
            // density 2.0; the cast truncates fractions.
            int j = (int)(8.0F * Resources.getSystem().getDisplayMetrics().density);
            imageview.setPadding(j, j, j, j);
            int k;
            if (i <= rate) {
                k = filledStarRes;
            } else {
                k = emptyStarRes;
            }
            imageview.setImageResource(k);
            imageview.setOnClickListener(new HoursOrRateClickListener(this, i));
            addView((View)imageview);
        }

    }

    public final void updateStars() {
        int j = getChildCount();
        int k = 0;
        while (k < j){
            int current = k++;
            View view = getChildAt(current);
            ImageView imageview;
            if (view instanceof ImageView) {
                imageview = (ImageView)view;
            } else {
                imageview = null;
            }

            if (imageview != null) {
                int i;
                // Child indices are 0-based, so index k is filled when k < rate. With rate 3,
                // stars 0 to 2 fill and stars 3 and 4 stay empty.
                if (current <= rate - 1) {
                    i = filledStarRes;
                } else {
                    i = emptyStarRes;
                }
                imageview.setImageResource(i);
                imageview.invalidate();
            }
        }
    }

    /**
     * There is no clamping: a rate above the child count fills every star, and zero or less leaves
     * all stars empty.
     */
    public final void setRate(int rate) {
        this.rate = rate;
        updateStars();
    }

    public interface OnRateChangeListener {
        void onRateChanged(int rate, int filledStarRes);
    }
}
