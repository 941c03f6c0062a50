/*
 * Holds one feedback entry of optional stars, question and text, mapped by Gson from the JSON keys
 * and moved between components as a Parcelable. writeToParcel and CREATOR must agree on order: a
 * presence flag with the stars, then question, then text. The four-argument constructor nulls out
 * arguments chosen by mask bits, and the empty constructor uses it for an all-null instance.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Feedback implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");

		// a leading 0 marks missing stars, a leading 1 is followed by the value
		if (this.stars == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(this.stars);
		}
		out.writeString(this.question);
		out.writeString(this.text);
	}

	@SerializedName("stars")
	@Nullable
	public Integer stars;
	@SerializedName("question")
	@Nullable
	public String question;
	@SerializedName("text")
	@Nullable
	public String text;

	/*
	 * Creator field for [Feedback]
	 */
	public static final Creator<Feedback> CREATOR =
			new Creator<Feedback>() {
				public Feedback createFromParcel(Parcel parcel) {
					Intrinsics.checkNotNullParameter(parcel, "parcel");

					// Arguments evaluate left to right, matching the write order; for stars 4 the
					// parcel holds 1 then 4, the flag is nonzero and 4 is read back.
					return new Feedback(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
							parcel.readString(), parcel.readString());
				}

				public Feedback[] newArray(int size) {
					return new Feedback[size];
				}
			};

	/*
	 * Bits of defaultsMask select the arguments that fall back to null;
	 * the question is always left null.
	 */
	public Feedback(@Nullable Integer stars, @Nullable String question, @Nullable String text, int defaultsMask) {
		// With mask 4, stars 3 and text "ok", stars stays 3 and text becomes null; bit 2 has no
		// effect here.
		Integer starsValue = (defaultsMask & 1) != 0 ? null : stars;
		String textValue = (defaultsMask & 4) != 0 ? null : text;

		this.stars = starsValue;
		this.question = null;
		this.text = textValue;
	}

	public Feedback() {
		// Mask 7 sets bits 1 and 4, so stars and text both become null.
		this(null, null, null, 7);
	}

	public Feedback(@Nullable Integer stars, @Nullable String question, @Nullable String text) {
		this.stars = stars;
		this.question = question;
		this.text = text;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;

		if (!(other instanceof Feedback)) return false;

		Feedback o = (Feedback) other;

		if(!Intrinsics.areEqual(this.stars, o.stars)) return false;
		if(!Intrinsics.areEqual(this.question, o.question)) return false;
		if(!Intrinsics.areEqual(this.text, o.text)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Nulls add 0; stars 5 with the rest null gives 5, then 155, then 4805.
		int result = stars != null ? stars.hashCode() : 0;
		result = result * 31 + (question != null ? question.hashCode() : 0);
		result = result * 31 + (text != null ? text.hashCode() : 0);

		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("Feedback(");
		sb.append("stars=" + this.stars + ", ");
		sb.append("question=" + this.question + ", ");
		sb.append("text=" + this.text + ")");

		return sb.toString();
	}
}
