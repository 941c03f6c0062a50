/*
 * Describes one list row by a string id and three ints named for its title, icon and icon tint,
 * moved between components as a Parcelable; unlike the other models it has no Gson mapping.
 * writeToParcel and CREATOR share the order id then the three ints, and equality and hash cover
 * all four values.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleListItem implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");

		out.writeString(this.id);
		out.writeInt(this.titleRes);
		out.writeInt(this.iconRes);
		out.writeInt(this.iconTintRes);
	}

	@NonNull
	public final String id;
	public final int titleRes;
	public final int iconRes;
	public final int iconTintRes;

	/* Creator field for [SimpleListItem]
	 *
	 */
	public static final Creator<SimpleListItem> CREATOR =
			new Creator<SimpleListItem>() {
				public SimpleListItem createFromParcel(Parcel parcel) {
					Intrinsics.checkNotNullParameter(parcel, "parcel");

					// The three readInt calls run left to right and fill title, icon and tint in
					// write order.
					return new SimpleListItem(parcel.readString(), parcel.readInt(),
							parcel.readInt(), parcel.readInt());
				}

				public SimpleListItem[] newArray(int size) {
					return new SimpleListItem[size];
				}
			};

	/**
	 * Only the id is checked; the three ints take any value, including 0.
	 */
	public SimpleListItem(@NonNull String id, int titleRes, int iconRes, int iconTintRes) {
		Intrinsics.checkNotNullParameter(id, "id");

		this.id = id;
		this.titleRes = titleRes;
		this.iconRes = iconRes;
		this.iconTintRes = iconTintRes;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;

		if (!(other instanceof SimpleListItem)) return false;

		SimpleListItem o = (SimpleListItem) other;

		if(!Intrinsics.areEqual(this.id, o.id)) return false;
		if(this.titleRes != o.titleRes) return false;
		if(this.iconRes != o.iconRes) return false;
		if(this.iconTintRes != o.iconTintRes) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// For id "a" and ints 1, 2, 3: 97, then 3008, then 93250, then 2890753.
		int result = id.hashCode();
		result = result * 31 + titleRes;
		result = result * 31 + iconRes;
		result = result * 31 + iconTintRes;

		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("SimpleListItem(");
		sb.append("id=" + this.id + ", ");
		sb.append("titleRes=" + this.titleRes + ", ");
		sb.append("iconRes=" + this.iconRes + ", ");
		sb.append("iconTintRes=" + this.iconTintRes + ")");

		return sb.toString();
	}
}
