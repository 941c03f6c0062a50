// Stands in for Twilio Video's com.twilio.video.RemoteAudioTrackPublication; named only in listener signatures.
package com.twilio.video;

public class RemoteAudioTrackPublication {
}
