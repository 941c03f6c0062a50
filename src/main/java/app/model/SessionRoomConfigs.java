/*
 * Bundles what a video session is set up with: whether video and microphone start on, the Twilio
 * VideoView for local and remote video, and the room id with its access token. It is neither
 * Parcelable nor Gson-mapped, and its equality and hash delegate to the two views' own equals and
 * hashCode.
 */
package app.model;

import androidx.annotation.NonNull;

import com.twilio.video.VideoView;

import kotlin.jvm.internal.Intrinsics;

public final class SessionRoomConfigs {

	public final boolean videoEnabled;

	public final boolean micEnabled;

	@NonNull
	public final VideoView localVideoView;

	@NonNull
	public final VideoView remoteVideoView;

	@NonNull
	public final String roomId;

	@NonNull
	public final String accessToken;

	/**
	 * NonNull here is only an annotation; the values are stored as given with no run-time check.
	 */
	public SessionRoomConfigs(boolean videoEnabled, boolean micEnabled, @NonNull VideoView localVideoView,
	                          @NonNull VideoView remoteVideoView, @NonNull String roomId,
	                          @NonNull String accessToken) {
		this.videoEnabled = videoEnabled;
		this.micEnabled = micEnabled;
		this.localVideoView = localVideoView;
		this.remoteVideoView = remoteVideoView;
		this.roomId = roomId;
		this.accessToken = accessToken;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;

		if (!(other instanceof SessionRoomConfigs)) return false;

		SessionRoomConfigs o = (SessionRoomConfigs) other;

		// Cheap boolean comparisons come before the view and string comparisons.
		if(this.videoEnabled != o.videoEnabled) return false;
		if(this.micEnabled != o.micEnabled) return false;
		if(!Intrinsics.areEqual(this.localVideoView, o.localVideoView)) return false;
		if(!Intrinsics.areEqual(this.remoteVideoView, o.remoteVideoView)) return false;
		if(!Intrinsics.areEqual(this.roomId, o.roomId)) return false;
		if(!Intrinsics.areEqual(this.accessToken, o.accessToken)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Booleans count as 1 or 0, so both true gives 1 * 31 + 1 = 32 before the views, room id
		// and token are mixed in.
		int result = videoEnabled ? 1 : 0;
		result = result * 31 + (micEnabled ? 1 : 0);
		result = result * 31 + localVideoView.hashCode();
		result = result * 31 + remoteVideoView.hashCode();
		result = result * 31 + roomId.hashCode();
		result = result * 31 + accessToken.hashCode();

		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("SessionRoomConfigs(");
		sb.append("videoEnabled=" + this.videoEnabled + ", ");
		sb.append("micEnabled=" + this.micEnabled + ", ");
		sb.append("localVideoView=" + this.localVideoView + ", ");
		sb.append("remoteVideoView=" + this.remoteVideoView + ", ");
		sb.append("roomId=" + this.roomId + ", ");
		sb.append("accessToken=" + this.accessToken + ")");

		return sb.toString();
	}
}
