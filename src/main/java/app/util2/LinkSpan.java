/*
 * Clickable text span that opens its intent when an activity can handle it and otherwise hands the
 * click to an optional fallback listener. It draws bold and without underline, in the given
 * colour.
 */
package app.util2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan
extends ClickableSpan {
    public final int color;
    public final Context context;
    public final View.OnClickListener fallbackListener;
    public final Intent intent;

    public LinkSpan(Intent intent, Context context, View.OnClickListener fallbackListener, int color) {
        this.intent = intent;
        this.context = context;
        this.fallbackListener = fallbackListener;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = this.intent;
        // resolveActivity yields null when no activity matches; like a null intent, this sends the
        // click to the fallback.
        ComponentName componentName = intent == null ? null : intent.resolveActivity(this.context.getPackageManager());
        boolean canHandle = componentName != null;
        if (canHandle) {
            this.context.startActivity(this.intent);
        } else if (this.fallbackListener != null) {
            // With neither a handler nor a fallback, the click does nothing.
            this.fallbackListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link style first; the lines after it override
        // underline, typeface and colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setTypeface(Typeface.DEFAULT_BOLD);
        ds.setColor(this.color);
    }
}
