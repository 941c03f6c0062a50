/*
 * Carries a symptom with a numeric id, a title and an English title, mapped by Gson from id, title
 * and title_en and moved between components as a Parcelable. The parcel order id, title, English
 * title is shared by writeToParcel and CREATOR, and equality and hash use all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class InitialMatchingSymptom implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");

		out.writeInt(this.id);
		out.writeString(this.title);
		out.writeString(this.titleEn);
	}

	@SerializedName("id")
	public final int id;
	@SerializedName("title")
	@NonNull
	public final String title;
	@SerializedName("title_en")
	@NonNull
	public final String titleEn;

	/* Creator field for [InitialMatchingSymptom]
	 *
	 */
	public static final Creator<InitialMatchingSymptom> CREATOR =
			new Creator<InitialMatchingSymptom>() {
				public InitialMatchingSymptom createFromParcel(Parcel parcel) {
					Intrinsics.checkNotNullParameter(parcel, "parcel");

					// Reads must follow the write order; a string that reads back null makes the
					// constructor's checks throw.
					return new InitialMatchingSymptom(parcel.readInt(), parcel.readString(),
							parcel.readString());
				}

				public InitialMatchingSymptom[] newArray(int size) {
					return new InitialMatchingSymptom[size];
				}
			};


	/**
	 * The run-time checks back the NonNull annotations, which lets hashCode skip null guards.
	 */
	public InitialMatchingSymptom(int id, @NonNull String title, @NonNull String titleEn) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(titleEn, "titleEn");

		this.id = id;
		this.title = title;
		this.titleEn = titleEn;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;

		if (!(other instanceof InitialMatchingSymptom)) return false;

		InitialMatchingSymptom o = (InitialMatchingSymptom) other;

		if(this.id != o.id) return false;
		if(!Intrinsics.areEqual(this.title, o.title)) return false;
		if(!Intrinsics.areEqual(this.titleEn, o.titleEn)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// For id 1, title "a" and English title "b": 1, then 31 + 97 = 128, then 3968 + 98 = 4066.
		int result = id;
		result = result * 31 + title.hashCode();
		result = result * 31 + titleEn.hashCode();

		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("InitialMatchingSymptom(");
		sb.append("id=" + this.id + ", ");
		sb.append("title=" + this.title + ", ");
		sb.append("titleEn=" + this.titleEn + ")");

		return sb.toString();
	}
}
