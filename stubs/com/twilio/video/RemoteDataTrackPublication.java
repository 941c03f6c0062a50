// Stands in for Twilio Video's com.twilio.video.RemoteDataTrackPublication; named only in listener signatures.
package com.twilio.video;

public class RemoteDataTrackPublication {
}
