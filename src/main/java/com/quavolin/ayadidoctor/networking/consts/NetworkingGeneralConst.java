/*
 * Collects HTTP header names and values, two timeout figures, and the keys of query or path
 * parameters used by the networking code.
 */
package com.quavolin.ayadidoctor.networking.consts;

public final class NetworkingGeneralConst {
    public static final NetworkingGeneralConst INSTANCE = new NetworkingGeneralConst();
    public static final String AUTHORIZATION = "Authorization";
    /**
     * Holds a header value; its name is in CONTENT_TYPE_HEADER_NAME. TIMEZONE_HEADER and
     * PLATFORM_HEADER, despite the same suffix, hold names.
     */
    public static final String CONTENT_TYPE_HEADER = "application/json";
    public static final String ACCEPT_HEADER = "application/json";
    public static final String ACCEPT_HEADER_NAME = "Accept";
    public static final String ACCEPT_LANGUAGE_HEADER_NAME = "Accept-Language";
    public static final String TIMEZONE_HEADER = "Timezone";
    public static final String PLATFORM_HEADER = "Platform";
    public static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    /**
     * No unit is stated here; the code that hands these to a client decides it.
     */
    public static final long CONNECTION_TIMEOUT = 20000L;
    public static final long READ_WRITE_TIMEOUT = 30000L;
    public static final String PAGE = "page";
    /**
     * ID and SESSION_ID match the {id} and {session_id} placeholders in ApiRoutes.
     */
    public static final String ID = "id";
    public static final String START = "start";
    public static final String TYPE = "type";
    public static final String DAYS = "days";
    public static final String STATUS = "status";
    public static final String TIMEZONE = "timezone";
    public static final String SESSION_ID = "session_id";

    private NetworkingGeneralConst() {

    }
}
