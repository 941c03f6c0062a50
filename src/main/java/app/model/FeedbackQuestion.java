/*
 * Carries a feedback question with a numeric id, a text and an English text, mapped by Gson from
 * id, question and question_en and moved between components as a Parcelable. writeToParcel and
 * CREATOR share the order id, question, English question, so a change to one needs the same change
 * to the other. Equality and hash cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackQuestion implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");

		out.writeInt(this.id);
		out.writeString(this.question);
		out.writeString(this.questionEn);
	}

	@SerializedName("id")
	public final int id;
	@SerializedName("question")
	@NonNull
	public final String question;
	@SerializedName("question_en")
	@NonNull
	public final String questionEn;

	/*
	 * Creator field for [FeedbackQuestion]
	 */
	public static final Creator<FeedbackQuestion> CREATOR =
			new Creator<FeedbackQuestion>() {
				public FeedbackQuestion createFromParcel(Parcel parcel) {
					Intrinsics.checkNotNullParameter(parcel, "parcel");

					// If either string reads back null, the constructor's non-null checks throw
					// rather than build an instance.
					return new FeedbackQuestion(parcel.readInt(), parcel.readString(),
							parcel.readString());
				}

				public FeedbackQuestion[] newArray(int size) {
					return new FeedbackQuestion[size];
				}
			};

	/**
	 * Both strings are checked at run time, so hashCode can call their hashCode without null
	 * guards.
	 */
	public FeedbackQuestion(int id, @NonNull String question, @NonNull String questionEn) {
		Intrinsics.checkNotNullParameter(question, "question");
		Intrinsics.checkNotNullParameter(questionEn, "questionEn");

		this.id = id;
		this.question = question;
		this.questionEn = questionEn;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;

		if (!(other instanceof FeedbackQuestion)) return false;

		FeedbackQuestion o = (FeedbackQuestion) other;

		if(this.id != o.id) return false;
		if(!Intrinsics.areEqual(this.question, o.question)) return false;
		if(!Intrinsics.areEqual(this.questionEn, o.questionEn)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// For id 2, question "a" and English "b": 2, then 62 + 97 = 159, then 4929 + 98 = 5027.
		int result = id;
		result = result * 31 + question.hashCode();
		result = result * 31 + questionEn.hashCode();

		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("FeedbackQuestion(");
		sb.append("id=" + this.id + ", ");
		sb.append("question=" + this.question + ", ");
		sb.append("questionEn=" + this.questionEn + ")");

		return sb.toString();
	}
}
