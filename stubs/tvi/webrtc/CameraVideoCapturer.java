// Stands in for tvi.webrtc.CameraVideoCapturer (the WebRTC build inside Twilio Video): the camera
// capturer's switch call and its callbacks.
package tvi.webrtc;

public interface CameraVideoCapturer {
    void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName);

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }
}
