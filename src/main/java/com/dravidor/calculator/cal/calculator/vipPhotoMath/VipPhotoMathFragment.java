/*
 * Opens the camera only while the page is both shown and resumed. onResume and onHiddenChanged
 * open it through startCamera, and onPause and hiding release it. The capture button only sets a
 * flag on CameraPreview and does nothing while no camera is open. Without permission, the first
 * start in a showing asks for it, and later starts show the no-camera text.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath;

import android.Manifest;
import android.app.ProgressDialog;
import android.hardware.Camera;
import android.view.View;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseFragment;
import com.dravidor.calculator.view.photoMath.CameraPreview;
import com.dravidor.calculator.view.photoMath.SelectRectView;

import app.ads.nativead.FragmentVipPhotoMathBinding;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Page 7: the camera preview with the selection overlay. The capture control makes the preview
 * take its next frame, whose selected part CameraPreview recognises and computes. The camera is
 * open only while the page is shown and resumed.
 */
public class VipPhotoMathFragment extends BaseFragment<FragmentVipPhotoMathBinding, VipPhotoMathViewModel> {
    private static final int RC_CAMERA = 107;

    /**
     * The recognition progress dialog; CameraPreview shows and dismisses it.
     */
    public ProgressDialog progressDialog;
    private CameraPreview cameraPreview;
    private Camera camera;
    /**
     * The permission is asked once each time the page is shown, so a refusal does not ask again
     * on every resume.
     */
    private boolean permissionAsked;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_photo_math;
    }

    @Override
    protected void initView() {
        // Recognition data is loaded before the preview is built, each time the view is set up.
        CameraPreview.loadRecognitionData(getActivity());
        cameraPreview = new CameraPreview(getActivity(), this);
        getBinding().previewFrame.addView(cameraPreview);
        getBinding().captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no open camera no frame arrives, so the flag is left unset.
                if (camera != null) {
                    cameraPreview.capturing = true;
                }
            }
        });
    }

    public SelectRectView getCaptureView() {
        return getBinding() == null ? null : getBinding().selectRectView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is still resumed along with its activity, so the camera opens only if
        // the page is also shown.
        if (!isHidden()) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released on every pause, shown or hidden, so the camera is never held while the page is
        // paused.
        releaseCamera();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            releaseCamera();
            // Reset so that the next showing asks for permission again.
            permissionAsked = false;
        } else if (isResumed()) {
            startCamera();
        }
    }

    private void startCamera() {
        // Already open, so repeated resume and show calls open the camera only once.
        if (camera != null) {
            return;
        }
        if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            if (!permissionAsked) {
                permissionAsked = true;
                EasyPermissions.requestPermissions(this, getString(R.string.photo_camera_rationale),
                        RC_CAMERA, Manifest.permission.CAMERA);
            } else {
                // Already asked during this showing, so the no-camera state appears instead of a
                // second request.
                showCameraState(false);
            }
            return;
        }
        camera = CameraPreview.openCamera(getActivity());
        // A null result shows the no-camera state and leaves camera null, so the next resume or
        // showing tries again.
        showCameraState(camera != null);
        if (camera != null) {
            cameraPreview.setCamera(camera);
            cameraPreview.startPreview();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview stops and drops the camera before release, so it never uses a released
            // camera; camera returns to null so startCamera can reopen it.
            cameraPreview.stopPreview();
            cameraPreview.setCamera(null);
            camera.release();
            camera = null;
        }
    }

    private void showCameraState(boolean available) {
        // The no-camera text and the capture button are opposites, so exactly one of them is
        // visible.
        getBinding().noCameraText.setVisibility(available ? View.GONE : View.VISIBLE);
        getBinding().captureButton.setVisibility(available ? View.VISIBLE : View.GONE);
    }
}
