/*
 * Has no fields, so all instances are equal to each other, hash to 0 and print one fixed text
 * listing six properties as null.
 */
package app.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WhiteListResponse {

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;

		if (!(other instanceof WhiteListResponse)) return false;

		Objects.requireNonNull((WhiteListResponse) other);

		// Each check compares null with null, which always holds, so any WhiteListResponse passes.
		if(!Intrinsics.areEqual((Object) null, null)) return false;
		if(!Intrinsics.areEqual((Object) null, null)) return false;
		if(!Intrinsics.areEqual((Object) null, null)) return false;
		if(!Intrinsics.areEqual((Object) null, null)) return false;
		if(!Intrinsics.areEqual((Object) null, null)) return false;
		if(!Intrinsics.areEqual((Object) null, null)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// A constant fits equals treating all instances as equal.
		return 0;
	}

	@Override
	public String toString() {
		return "WhiteListResponse(whiteListIps=null, blackListCountries=null, whiteListVersions=null, serverTime=null, minimumRequiredVersionTherapist=null, minimumRequiredVersionPatient=null)";
	}
}
