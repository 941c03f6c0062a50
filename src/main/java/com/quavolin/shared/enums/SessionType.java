/*
 * Session kinds read from JSON by their @SerializedName values, each bundling the string, drawable
 * and colour resources the UI needs for one kind, plus a duration. Constructor arguments are
 * positional, so they must follow the order of the nine fields: title, short title, the default,
 * booked, big, next and chip icons, colour, then duration. @Keep preserves the constants and
 * annotations for Gson after shrinking.
 */
package com.quavolin.shared.enums;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import com.quavolin.ayadidoctor.R;

@Keep
public enum SessionType {

    @SerializedName("video")
    VIDEO(
        R.string.video_session,
        R.string.video,
        R.drawable.ic_camera_icon,
        R.drawable.ic_video_verified,
        R.drawable.ic_video_big,
        R.drawable.ic_video_arrow,
        R.drawable.ic_video_chip,
        R.color.primary, 50
    ),
    /**
     * VIDEO_SMALL reuses every VIDEO resource and differs only in duration, 25 against 50, so
     * telling the two apart needs getDuration or the constant itself.
     */
    @SerializedName("video_small")
    VIDEO_SMALL(
        R.string.video_session,
        R.string.video,
        R.drawable.ic_camera_icon,
        R.drawable.ic_video_verified,
        R.drawable.ic_video_big,
        R.drawable.ic_video_arrow,
        R.drawable.ic_video_chip,
        R.color.primary,
        25
    ),
    /**
     * CHAT shares the duration of 25 with VIDEO_SMALL but uses the chat icons and the warning
     * colour.
     */
    @SerializedName("chat")
    CHAT(
        R.string.chat_session,
        R.string.chat,
        R.drawable.ic_chat_icon,
        R.drawable.ic_chat_verified,
        R.drawable.ic_chat_big,
        R.drawable.ic_chat_arrow,
        R.drawable.ic_chat_chip,
        R.color.warning,
        25
    );

    private final int title;
    private final int shortTitle;
    private final int defaultIcon;
    private final int bookedIcon;
    private final int bigIcon;
    private final int nextIcon;
    private final int chipIcon;
    /**
     * This is a colour resource id, not a resolved colour int, so it must be resolved through a
     * Context before drawing.
     */
    private final int color;
    private final int duration;

    SessionType(
        int title,
        int shortTitle,
        int defaultIcon,
        int bookedIcon,
        int bigIcon,
        int nextIcon,
        int chipIcon,
        int color,
        int duration
    ) {
        this.title = title;
        this.shortTitle = shortTitle;
        this.defaultIcon = defaultIcon;
        this.bookedIcon = bookedIcon;
        this.bigIcon = bigIcon;
        this.nextIcon = nextIcon;
        this.chipIcon = chipIcon;
        this.color = color;
        this.duration = duration;
    }

    public final int getBigIcon() {
        return bigIcon;
    }

    public final int getBookedIcon() {
        return bookedIcon;
    }

    public final int getChipIcon() {
        return chipIcon;
    }

    public final int getColor() {
        return color;
    }

    public final int getDefaultIcon() {
        return defaultIcon;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getNextIcon() {
        return nextIcon;
    }

    public final int getShortTitle() {
        return shortTitle;
    }

    public final int getTitle() {
        return title;
    }

}
