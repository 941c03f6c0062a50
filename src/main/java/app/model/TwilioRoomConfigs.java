/*
 * Holds a room id and its access token, mapped by Gson from room_id and access_token and moved
 * between components as a Parcelable. The parcel carries the two strings in that order, and
 * equality and hash compare both; SessionRoomConfigs carries the same pair next to its video
 * views.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class TwilioRoomConfigs implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");

		out.writeString(this.roomId);
		out.writeString(this.accessToken);
	}

	@SerializedName("room_id")
	@NonNull
	public final String roomId;
	@SerializedName("access_token")
	@NonNull
	public final String accessToken;

	/*
	 * Creator field for [TwilioRoomConfigs]
	 */
	public static final Creator<TwilioRoomConfigs> CREATOR =
			new Creator<TwilioRoomConfigs>() {
				public TwilioRoomConfigs createFromParcel(Parcel parcel) {
					Intrinsics.checkNotNullParameter(parcel, "parcel");

					// Room id is read before the token, matching writeToParcel; a null read back
					// makes the constructor throw.
					return new TwilioRoomConfigs(parcel.readString(), parcel.readString());
				}

				public TwilioRoomConfigs[] newArray(int size) {
					return new TwilioRoomConfigs[size];
				}
			};

	public TwilioRoomConfigs(@NonNull String roomId, @NonNull String accessToken) {
		Intrinsics.checkNotNullParameter(roomId, "roomId");
		// Both checks run before assignment, so no instance exists with a null field.
		Intrinsics.checkNotNullParameter(accessToken, "accessToken");

		this.roomId = roomId;
		this.accessToken = accessToken;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;

		if (!(other instanceof TwilioRoomConfigs)) return false;

		TwilioRoomConfigs o = (TwilioRoomConfigs) other;

		if(!Intrinsics.areEqual(this.roomId, o.roomId)) return false;
		if(!Intrinsics.areEqual(this.accessToken, o.accessToken)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// For room id "a" and token "b": 97 * 31 + 98 = 3105.
		int result = roomId.hashCode();

		result = result * 31 + accessToken.hashCode();

		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("TwillioRoomConfigs(");
		sb.append("roomId=" + this.roomId + ", ");
		sb.append("accessToken=" + this.accessToken + ")");

		return sb.toString();
	}
}
