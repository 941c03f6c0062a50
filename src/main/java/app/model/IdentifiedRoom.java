/*
 * Base for rooms that report a numeric id and a non-null string identifier.
 */
package app.model;

import androidx.annotation.NonNull;

public abstract class IdentifiedRoom {

	abstract public int getId();

	@NonNull
	abstract public String getRoomSId();
	
}
