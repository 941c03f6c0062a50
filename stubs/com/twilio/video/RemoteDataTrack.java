// Stands in for Twilio Video's com.twilio.video.RemoteDataTrack; named only in listener signatures.
package com.twilio.video;

public class RemoteDataTrack {
}
