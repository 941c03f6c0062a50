// Stands in for tvi.webrtc.Camera2Capturer (the WebRTC build inside Twilio Video): holds a camera
// id of the CameraManager and switches to the one asked for; opens no camera.
package tvi.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.Arrays;

/**
 * Opens no camera and ignores its events handler; switchCamera only checks the id and answers at
 * once on the caller's thread, unlike WebRTC's asynchronous switch.
 */
public class Camera2Capturer implements CameraVideoCapturer {
    private final CameraManager cameraManager;
    private String cameraName;

    public Camera2Capturer(Context context, String cameraName, CameraEventsHandler eventsHandler) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.cameraName = cameraName;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName) {
        try {
            if (!Arrays.asList(cameraManager.getCameraIdList()).contains(cameraName)) {
                switchEventsHandler.onCameraSwitchError("No camera " + cameraName);
                return;
            }
            this.cameraName = cameraName;
            Integer facing = cameraManager.getCameraCharacteristics(cameraName).get(CameraCharacteristics.LENS_FACING);
            switchEventsHandler.onCameraSwitchDone(facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT);
        } catch (CameraAccessException e) {
            switchEventsHandler.onCameraSwitchError(e.getMessage());
        }
    }
}
