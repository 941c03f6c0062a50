// Stands in for Twilio Video's com.twilio.video.RemoteAudioTrack; named only in listener signatures.
package com.twilio.video;

public class RemoteAudioTrack {
}
