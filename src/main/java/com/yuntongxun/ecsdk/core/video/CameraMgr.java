/*
 * Keeps the call's camera selection (camera index, capability index, frame rate and rotation) and
 * pushes it to the CallController through selectCamera. initCallController loads the camera list
 * from the controller and picks a default. After that, switchCamera, trySwitchRotate and
 * getResolution work on that list. setCaptureParams, setResolution and setNeedCapture only store
 * values for later calls. Each index check also reports its outcome to the OnCameraInitListener.
 */
package com.yuntongxun.ecsdk.core.video;

import com.yuntongxun.ecsdk.CameraCapability;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECVoIPSetupManager.Rotate;
import com.yuntongxun.ecsdk.core.call.CallController;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.voip.video.OnCameraInitListener;

public class CameraMgr {

	public static final String TAG = ECLogger.getLogger(CameraMgr.class);
	private CallController mCallService;
	private int numberOfCameras;
	private int cameraIndex = 0;
	private int fps = 30;

	private int mCameraCapabilityIndex;
	/**
	 * A target pixel count, not an index; comportCapabilityIndex compares each capability's width
	 * times height against it.
	 */
	private int mResolution = 320 * 480;
	private CameraInfo[] mCameraInfos;
	private Rotate mRotate = Rotate.ROTATE_AUTO;
	private boolean mNeedCapture = true;

	private OnCameraInitListener mOnCameraInitListener;


	/**
	 * An index is valid when it is at most numberOfCameras - 1, so with zero cameras even index 0
	 * fails. The listener hears every result, including false.
	 */
	private boolean checkCameraIndex(int selectCamera) {
		boolean isV = true;
		if (selectCamera > numberOfCameras - 1) {
			ECLogger.e(TAG, "not support cameraIndex %d ", selectCamera);
			isV = false;
		}
		if (mOnCameraInitListener != null) {
			mOnCameraInitListener.onCameraInit(isV);
		}
		return isV;
	}
	
	/**
	 * 配置分辨率下标
	 * @param caps
	 */
	private int comportCapabilityIndex(CameraCapability[] caps) {
		if(caps == null) {
			return 0;
		}
		for(int index = 0 ; index < caps.length ; index ++) {
			CameraCapability c = caps[index];
			// Takes the first capability that reaches the target size and caps fps at 15. Example:
			// target 153600 with caps 176x144 then 640x480 at 30 fps gives index 1 and fps 15.
			// With no match, fps is left unchanged and 0 is returned.
			if(c.width * c.height >= mResolution) {
				fps = c.maxFPS > 15 ? 15 : c.maxFPS ;
				return index;
			}
		}
		
		return 0 ;
	}
	
	/**
	 * 优先返回前置摄像头的下标
	 * @return
	 */
	private int getCameraFacingFrontPreferably() {
		if(mCallService == null) {
			return 0 ;
		} 
		// Refreshes mCameraInfos and numberOfCameras as a side effect, which initCallController
		// relies on.
		mCameraInfos = mCallService.getCameraInfos();
		numberOfCameras = mCameraInfos != null ? mCameraInfos.length : 0;
		if(numberOfCameras <= 1) {
			return 0 ;
		}
		
		for (int i = 0; i < numberOfCameras; i++) {
			/*--
			 * Facing front, Orientation 90
			 * Facing front, Orientation 270
			 */
			CameraInfo cameraInfo = mCameraInfos[i];
			if(cameraInfo == null) {
				continue ;
			}
			String info = ECSDKUtils.nullAsNil(cameraInfo.name);
			// Matches each name against its own index, so the first front-facing entry wins; the
			// method returns 0 if none matches.
			if(info.contains("Camera " + i + ", Facing front, Orientation ")) {
				return i ;
			}
		}
		return 0 ;
	}
	
	
	public String getResolution() {
		String resolution = null;
		try {
			if(mCameraInfos == null) {
				return null ;
			}
			if(mCameraCapabilityIndex < 0) {
				mCameraCapabilityIndex = 0 ;
			}
			if (numberOfCameras == 1) {
				cameraIndex = 0 ;
			}
			CameraInfo cInfo = mCameraInfos[cameraIndex];
			CameraCapability[] caps = cInfo.caps;
			// Produces "width*height", for example "640*480". A capability index past the end
			// yields null, and any exception is swallowed into null as well.
			if (caps != null && mCameraCapabilityIndex < caps.length) {
				resolution = caps[mCameraCapabilityIndex].width + "*"
						+ caps[mCameraCapabilityIndex].height;
			}
		} catch (Exception e) {
		}
		return resolution;
	}
	
	public void initCallController(CallController callController) {
		this.mCallService = callController;
		
		// A positive capability index means one was already chosen. The controller is then stored,
		// but no camera list is loaded and no camera is selected.
		if(mCameraCapabilityIndex > 0) {
			return ;
		}
		cameraIndex = getCameraFacingFrontPreferably();
		
		// This check fails when the controller returned no cameras, so the array reads below never
		// run on a null list.
		if(checkCameraIndex(cameraIndex)) {
			ECLogger.d(TAG, "setCallSetupService default capture camera index %s " , cameraIndex);

			numberOfCameras = mCameraInfos.length ;
			mCameraCapabilityIndex = comportCapabilityIndex(mCameraInfos[cameraIndex].caps);

			mCallService.setNeedCapture(mNeedCapture) ;
			ECLogger.d(TAG, "initCallController trySwitchRotate" );
			trySwitchRotate(Rotate.ROTATE_AUTO);
		}
	}


	public void onCameraFail(){
		if(mOnCameraInitListener != null){
			mOnCameraInitListener.onCameraInit(false);
		}

	}
	
	public void onFinalize() {
		mCallService = null ;
		mCameraInfos = null ;
		mRotate = null ;
	}
	
	public void setCaptureParams(int selectCamera, int resolution,
			int frameRate , Rotate mRotate) {
		if(checkCameraIndex(selectCamera)) {
			ECLogger.d(TAG, "setCaptureParams selectCamera fps "+frameRate);
			this.cameraIndex = selectCamera;
			// The resolution argument is stored as a capability index. Nothing reaches the
			// controller until trySwitchRotate or switchCamera runs.
			mCameraCapabilityIndex = resolution;
			fps = frameRate;
			this.mRotate = mRotate ;
		}
	}
	
	/**
	 * 切换本地预览画面分辨率比例
	 * */
	public void setLocalResolutionRatio(int selectCamera, int capabilityIndex) {
		if(mCallService != null && mCallService.isSupportVideo()) {
			ECLogger.d(TAG, "setLocalResolutionRatio selectCamera");
			// Uses the given indices directly without updating cameraIndex or
			// mCameraCapabilityIndex, so a later trySwitchRotate reapplies the stored selection.
			mCallService.selectCamera(selectCamera, capabilityIndex , fps ,mRotate , true);
		}
	}
	
	/**
	 * 设置当前的通话是否需要上行视频,默认需要
	 * */
	public void setNeedCapture(boolean value) {
		mNeedCapture = value ;
	}
	
	public void setOnCameraInitListener(OnCameraInitListener lis) {
		mOnCameraInitListener = lis;
	}

	/**
	 * 设置当前给SDK的图像分辨率
	 * @param resolution
	 */
	public void setResolution(int resolution) {
		this.mResolution = resolution ;
	}

	/**
	 * 切换到下一个Camera
	 * */
	public boolean switchCamera(Rotate rotate) {
		if(rotate == null) {
			rotate = mRotate ;
		}
		
		if(mCameraInfos == null || numberOfCameras <= 1 ) {
			ECLogger.e(TAG, "only one Camera %d ", cameraIndex);
			return false ;
		}
		
		// Cycles through the list; with two cameras, index 1 goes back to 0.
		cameraIndex = (cameraIndex + 1) % numberOfCameras;
		
		if(checkCameraIndex(cameraIndex)) {
			mCameraCapabilityIndex = comportCapabilityIndex(mCameraInfos[cameraIndex].caps);
			ECLogger.d(TAG, "switchCamera[%s]", mCameraInfos[cameraIndex].name);
			ECLogger.d(TAG, "switchCamera trySwitchRotate" );
			trySwitchRotate(rotate);
			return true ;
		} else {
			return false ;
		}
	}
	
	
	
	/**
	 * 更新旋转方向并重新选择当前Camera
	 * @param rotate 为null时沿用当前旋转方向
	 */
	public  void trySwitchRotate(Rotate rotate) {
		if(rotate != null) {
			mRotate = rotate ;
		}
		
		if(mCallService != null && mCallService.isSupportVideo()) {
			ECLogger.d(TAG, "trySwitchRotate selectCamera fps " + fps);
			mCallService.selectCamera(cameraIndex, mCameraCapabilityIndex, fps ,mRotate , true ,true, 1.0F);
		}
	}
}
