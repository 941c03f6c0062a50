/*
 * Describes a price as two integers, amount and divider, plus a currency code and an optional
 * localized code, mapped by Gson from the JSON keys and moved between components as a Parcelable.
 * writeToParcel and CREATOR share the order amount, divider, currency, localized code. Equality
 * compares all four, with the localized code allowed to be null on both sides.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Price implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");

		out.writeInt(this.amount);
		out.writeInt(this.divider);
		out.writeString(this.currency);
		out.writeString(this.codeLocalized);
	}

	@SerializedName("amount")
	public final int amount;
	@SerializedName("divider")
	public final int divider;
	@SerializedName("currency")
	@NonNull
	public final String currency;
	@SerializedName("code_localized")
	@Nullable
	public final String codeLocalized;

	/* Creator field for [Price]
	 *
	 */
	public static final Creator<Price> CREATOR =
			new Creator<Price>() {
				public Price createFromParcel(Parcel parcel) {
					Intrinsics.checkNotNullParameter(parcel, "parcel");

					// The two ints come first, then the two strings; changing this order without
					// changing writeToParcel mixes up fields.
					return new Price(parcel.readInt(), parcel.readInt(), parcel.readString(),
							parcel.readString());
				}

				public Price[] newArray(int size) {
					return new Price[size];
				}
			};


	public Price(int amount, int divider, @NonNull String currencyCode,
	             @Nullable String currencyCodeLocalized) {
		// Only the currency code is checked; the localized code may be null.
		Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");

		this.amount = amount;
		this.divider = divider;
		this.currency = currencyCode;
		this.codeLocalized = currencyCodeLocalized;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;

		if (!(other instanceof Price)) return false;

		Price o = (Price) other;

		if(this.amount != o.amount) return false;
		if(this.divider != o.divider) return false;
		if(!Intrinsics.areEqual(this.currency, o.currency)) return false;
		if(!Intrinsics.areEqual(this.codeLocalized, o.codeLocalized)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = amount;
		result = result * 31 + divider;
		result = result * 31 + currency.hashCode();
		// A null localized code adds 0; amount 1 and divider 2 give 1 * 31 + 2 = 33 before the
		// strings are mixed in.
		result = result * 31 + (codeLocalized != null ? codeLocalized.hashCode() : 0);

		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("Price(");
		sb.append("amount=" + this.amount + ", ");
		sb.append("divider=" + this.divider + ", ");
		// Labels use the constructor's parameter names rather than the field names.
		sb.append("currencyCode=" + this.currency + ", ");
		sb.append("currencyCodeLocalized=" + this.codeLocalized + ")");

		return sb.toString();
	}
}
