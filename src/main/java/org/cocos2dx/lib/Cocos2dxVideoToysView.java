/*
 * Plays a video through an IjkMediaPlayer drawn on this SurfaceView, and reports playback events
 * to a listener that receives the view's tag. When the surface is created, openVideo builds,
 * configures and asynchronously prepares a new player; the player callbacks then update
 * mCurrentState, which start, pause, seekTo, stop and getDuration check before they touch the
 * player. When the surface is destroyed, the playback position is saved and the player is
 * released; start seeks back to that saved position. setVideoRect stores a container rectangle,
 * and _fixSize fits the video inside it by setting the FrameLayout size and margins. When
 * renderType is 0, start registers this view with the player so frame buffers come back through
 * displayBuff.
 */
package org.cocos2dx.lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.VideoToysCallBack;

public class Cocos2dxVideoToysView extends SurfaceView implements VideoToysCallBack
{
	/**
	 * mView* hold the container rectangle given to setVideoRect; mVisible* hold the rectangle the
	 * surface actually occupies once _fixSize has fitted the video's aspect ratio inside it.
	 */
	protected int mViewLeft = 0;
	protected int mViewTop = 0;
	protected int mViewWidth = 0;
	protected int mViewHeight = 0;
	protected int mVisibleLeft = 0;
	protected int mVisibleTop = 0;
	protected int mVisibleWidth = 0;
	protected int mVisibleHeight = 0;
	protected boolean mFullScreenEnabled = false;
	protected int mFullScreenWidth = 0;
	protected int mFullScreenHeight = 0;
	
	private Uri mVideoUri;
	/**
	 * True when the file name is not an absolute path; openVideo then also requires mVideoFilePath
	 * to be set.
	 */
	private boolean mIsAssetRouse = false;
	private String mVideoFilePath = null;
	/**
	 * Prefix that setVideoFileName strips before it decides whether the name is an absolute path.
	 */
	private static final String AssetResourceRoot = "@assets/";
	
	private int mViewTag = 0; 
	private boolean mKeepRatio = false;
	
	private int mVideoSarNum;
	private int mVideoSarDen;
	
	/**
	 * Set once and never cleared, so EVENT_META_LOADED fires at most once per view, even if the
	 * player is reopened after the surface is recreated.
	 */
	private boolean mMetaUpdated = false;
	
	/**
	 * Fit direction for _fixSize: 0 means not decided yet, 1 fits the width, 2 fits the height.
	 * Once set, it is never reset to 0.
	 */
	private int isLockWider = 0;

	private String TAG = "Cocos2dxVideoToysView";
	
	private enum PlaybackState {
		IDLE, ERROR, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, PLAYBACK_COMPLETED
	}
	
	/**
	 * Tracked locally by the listeners and the control methods rather than queried from the
	 * player.
	 */
	private PlaybackState mCurrentState = PlaybackState.IDLE;
	
	/**
	 * Codes passed as the what argument of OnVideoToysEventListener.onVideoEvent.
	 */
	private static final int EVENT_PLAYING = 0;
  private static final int EVENT_PAUSED = 1;
  private static final int EVENT_STOPPED = 2;
  private static final int EVENT_COMPLETED = 3;
  private static final int EVENT_META_LOADED = 4;
  private static final int EVENT_CLICKED = 5;
  private static final int EVENT_READY_TO_PLAY = 6;
  private static final int EVENT_ERROR = 7;
  private static final int EVENT_STALLED = 8;
  private static final int EVENT_LOADING_COMPLETE = 9;

	private SurfaceHolder mSurfaceHolder = null;
	private IjkMediaPlayer mMediaPlayer = null;
	private int mVideoWidth = 0;
	private int mVideoHeight = 0;
	private int renderType = 0;

	protected Cocos2dxActivity mCocos2dxActivity = null;

	private int mDuration;
	/**
	 * Position saved in surfaceDestroyed and replayed by start. pause, seekTo and setVideoURL
	 * clear it, so an explicit user action is not overridden by a stale position.
	 */
	private int mPositionBeforeRelease = 0;
	
	private OnVideoToysEventListener mOnVideoEventListener;
	private OnVideoToysDisplayBuffEventListener mOnVideoToysDisplayBuffEventListener;

	/**
	 * start-on-prepared is set to 0 in openVideo, so reaching PREPARED does not begin playback;
	 * start() must be called afterwards.
	 */
	IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(IMediaPlayer mp) {
		  mVideoWidth = mMediaPlayer.getVideoWidth();
      mVideoHeight = mMediaPlayer.getVideoHeight();
      
			if (!mMetaUpdated) {
        sendEvent(EVENT_META_LOADED);
        mMetaUpdated = true;
      }

      mCurrentState = PlaybackState.PREPARED;
		}
	};
	
	IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
			// Refits using the stored container size, because the player's new dimensions change
			// the aspect ratio.
			_fixSize(mViewWidth, mViewHeight);
		}
	};

	private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(IMediaPlayer mp) {
			mCurrentState = PlaybackState.PLAYBACK_COMPLETED;
			sendEvent(EVENT_COMPLETED);
		}
	};

	private IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
			// Leaves the state at ERROR, so getCurrentPosition returns -1 and start, seekTo and
			// stop refuse to act until a new source is opened.
			Log.d(TAG, "Error: " + framework_err + "," + impl_err);
			mCurrentState = PlaybackState.ERROR;
			sendEvent(EVENT_ERROR);

			// Shows the dialog only while the view is attached to a window; its string resources
			// are looked up by name in the android package.
			if (getWindowToken() != null) {
				Resources r = mCocos2dxActivity.getResources();
				int messageId;

				if (framework_err == IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
					messageId = r.getIdentifier("VideoView_error_text_invalid_progressive_playback", "string", "android");
				} else {
					messageId = r.getIdentifier("VideoView_error_text_unknown", "string", "android");
				}
				final int errTitleId = r.getIdentifier("VideoView_error_title", "string", "android");
				final int errButtonId = r.getIdentifier("VideoView_error_button", "string", "android");

				new AlertDialog.Builder(mCocos2dxActivity)
						.setTitle(r.getString(errTitleId)).setMessage(messageId)
						.setPositiveButton(r.getString(errButtonId),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int whichButton) {
										// Dismissing the dialog reports EVENT_COMPLETED, so the
										// receiver sees an end of playback after the error.
										sendEvent(EVENT_COMPLETED);
									}
								}).setCancelable(false).show();
			}
			// Returning true marks the error as handled by this listener.
			return true;
		}
	};
	
	private IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
		@Override
		public boolean onInfo(IMediaPlayer mp, int what, int extra) {
			// Only buffering start and end are forwarded, as stalled and loading-complete events;
			// all other info codes are swallowed.
			switch (what) {
			case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
				sendEvent(EVENT_STALLED);
				break;
			case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
				sendEvent(EVENT_LOADING_COMPLETE);
				break;
			}
			return true;
		}
	};
	
	SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			mSurfaceHolder = holder;
			
			// Opens only when no player exists, which is always the case after surfaceDestroyed
			// has released it.
			if(mMediaPlayer == null){			
				openVideo();
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			mSurfaceHolder = null;
			// The position must be read before release(), because getCurrentPosition returns -1
			// once mMediaPlayer is null; start ignores a saved value of -1 since it only seeks
			// when the value is above 0.
			mPositionBeforeRelease = getCurrentPosition();
			release();
		}
	};
	
	public Cocos2dxVideoToysView(Cocos2dxActivity context, int viewTag, int renderType) {
		super(context);
		mViewTag = viewTag;
		mCocos2dxActivity = context;
		this.renderType = renderType;
		initVideoView();
	}

	/**
	 * Example: a 1920x1080 video with SAR 1:1 in an 800x800 container gives a ratio of about 1.78,
	 * which is above 1, so the width is locked. Visible size becomes 800x450 (800/1.78), left
	 * stays at mViewLeft and top becomes mViewTop+175. The ratio and centering use the parameters,
	 * while the sizes use mViewWidth/mViewHeight; every shown caller passes those same fields.
	 */
	private void _fixSize(int containerWidth, int containerHeight) {
		if (mMediaPlayer == null) {
			return;
		}

		mVideoWidth = mMediaPlayer.getVideoWidth();
		mVideoHeight = mMediaPlayer.getVideoHeight();
		mVideoSarNum = mMediaPlayer.getVideoSarNum();
		mVideoSarDen = mMediaPlayer.getVideoSarDen();

		if (mMediaPlayer != null) {
			mVideoWidth  = mMediaPlayer.getVideoWidth();
			mVideoHeight = mMediaPlayer.getVideoHeight();
		}

    // With no video dimensions known yet, the layout becomes 0x0 at the container origin, which
    // hides the surface until the size is known.
    if (mVideoWidth == 0 || mVideoHeight == 0) {
      mVisibleLeft = mViewLeft;
      mVisibleTop = mViewTop;
      mVisibleWidth = mVideoWidth;
      mVisibleHeight = mVideoHeight;
    }
		else if ( containerWidth != 0 && containerHeight != 0) {
			float actualAspectRatio = (float)mVideoWidth / mVideoHeight;
			
			// Sample aspect ratio corrects non-square pixels: 720x576 with SAR 16:15 gives
			// 1.25*16/15 = 1.333.
			if(mVideoSarNum > 0 && mVideoSarDen > 0) {
				actualAspectRatio = actualAspectRatio * mVideoSarNum / mVideoSarDen;
			}

			// The fit direction is decided once and then kept
			if( isLockWider == 0 ) {
				float containerAspectRatio = (float)containerWidth / containerHeight;

				if(actualAspectRatio > containerAspectRatio){
					isLockWider = 1;
				}
				else{
					isLockWider = 2;
				}
			}
			
			if(isLockWider == 1){
				mVisibleWidth = mViewWidth;
				mVisibleHeight = (int) (mVisibleWidth / actualAspectRatio);
			}
			else if(isLockWider == 2){
				mVisibleHeight = mViewHeight;
				mVisibleWidth = (int) (mVisibleHeight * actualAspectRatio);
			}

			mVisibleLeft = mViewLeft + (containerWidth - mVisibleWidth) / 2;
			mVisibleTop = mViewTop + (containerHeight - mVisibleHeight) / 2;
		} else {
			mVisibleLeft = mViewLeft;
			mVisibleTop = mViewTop;
		}
	
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mVisibleWidth, mVisibleHeight);
		lp.leftMargin = mVisibleLeft;
		lp.topMargin = mVisibleTop;
	
		setLayoutParams(lp);
	}
	
	private void initVideoView() {
		mVideoWidth = 0;
		mVideoHeight = 0;
		getHolder().addCallback(mSHCallback);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		setFocusable(true);
		setFocusableInTouchMode(true);
		mCurrentState = PlaybackState.IDLE;
	}

	/**
	 * Returns silently without a surface or without a URI that contains "/". A bare asset name
	 * such as "movie.mp4" is therefore never opened, while "video/movie.mp4" is.
	 */
	private void openVideo() {
		if (mSurfaceHolder == null) {
			return;
		}
		
		if(mIsAssetRouse){
			if(mVideoFilePath == null || mVideoUri.toString() == ""){
				return;
			}
		}
		else{
			if(mVideoUri == null || mVideoUri.toString() == "" || mVideoUri.toString().length() == 0){
				return;
			}
		}

		if(!mVideoUri.toString().contains("/")){
			return;
		}

		// Broadcasts a pause command to music players before this player takes the audio stream.
		pausePlaybackService();
		try{
			// Releases any previous player first, so each view owns at most one player.
			release();
			mMediaPlayer = new IjkMediaPlayer();
			IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
			mMediaPlayer.setOnPreparedListener(mPreparedListener);
			mMediaPlayer.setOnCompletionListener(mCompletionListener);
			mMediaPlayer.setOnInfoListener(mInfoListener);
			mMediaPlayer.setOnErrorListener(mErrorListener);
			
			mMediaPlayer.setDisplay(mSurfaceHolder);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			
			// Options: software decoding (mediacodec 0), RV32 overlay, no OpenSL ES, frame
			// dropping enabled, no automatic start after prepare, no HTTP range detection,
			// skip_loop_filter 48, and accurate seeking.
			mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
			mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
			mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
			mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
			mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);

			mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

			mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
			
			mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
			
			mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
			mMediaPlayer.setDataSource(mVideoUri.toString());

			// The state stays INITIALIZED until onPrepared moves it to PREPARED; start refuses to
			// play before then.
			mCurrentState = PlaybackState.INITIALIZED;
			mMediaPlayer.prepareAsync();
		} catch (IOException ex) {
			mCurrentState = PlaybackState.ERROR;
			// Reuses the error listener so that setup failures produce the same event and dialog
			// as playback errors. mMediaPlayer may still hold the partly configured player at this
			// point.
			mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			return;
		} catch (IllegalArgumentException ex) {
			mCurrentState = PlaybackState.ERROR;
			mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			return;
		}
	}

	private void pausePlaybackService() {
		Intent i = new Intent("com.android.music.musicservicecommand");
		i.putExtra("command", "pause");
		this.mCocos2dxActivity.sendBroadcast(i);
	}

	private void release() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	private void sendEvent(int event) {
		if (mOnVideoEventListener != null) {
			mOnVideoEventListener.onVideoEvent(mViewTag, event);
		}
	}

	/**
	 * Resets the cached dimensions. If a surface already exists the video opens now; otherwise
	 * surfaceCreated opens it later.
	 */
	private void setVideoURI(Uri uri, Map<String, String> headers) {
		mVideoUri = uri;
		mVideoWidth = 0;
		mVideoHeight = 0;
		if (mSurfaceHolder != null) {
			openVideo();
		}
	}

	private void showFirstFrame() {
		mMediaPlayer.seekTo(1);
	}
	
	@Override
	public void displayBuff(long datapointer, int width, int height, int bufSize) {
		if(mOnVideoToysDisplayBuffEventListener != null){
			mOnVideoToysDisplayBuffEventListener.onDisplayBuff(mViewTag, datapointer, width, height, bufSize);
		}
	}
	
	public void fixSize() {
		fixSize(mViewLeft, mViewTop, mViewWidth, mViewHeight);
	}

	/**
	 * Returns -1 in the ERROR state or when no player exists; otherwise returns the player's
	 * position in milliseconds.
	 */
	public int getCurrentPosition() {
		if (mCurrentState == PlaybackState.ERROR || !(mMediaPlayer != null)) {
			return -1;
		}
		return (int) mMediaPlayer.getCurrentPosition();
	}

	/**
	 * Refreshes the cached duration only once the player is past preparation. Otherwise it returns
	 * the last cached value, which is 0 until a duration has been read.
	 */
	public int getDuration() {
		if (mCurrentState != PlaybackState.IDLE && mCurrentState != PlaybackState.ERROR
				&& mCurrentState != PlaybackState.INITIALIZED) {
			if (mMediaPlayer != null) {
				mDuration = (int) mMediaPlayer.getDuration();
			}
		}

		return mDuration;
	}

	public int getVideoHeight() {
		return mVideoHeight;
	}

	public int getVideoWidth() {
		return mVideoWidth;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean returnVal = true;

		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_BUTTON_PRESS:
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_BUTTON_RELEASE:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_UP:
			sendEvent(EVENT_CLICKED);
			break;
		}

		return returnVal;
	}

	/**
	 * Acts only while STARTED or PLAYBACK_COMPLETED. It clears the saved position so the next
	 * start resumes from the paused spot.
	 */
	public void pause() {
		if (mCurrentState == PlaybackState.STARTED || mCurrentState == PlaybackState.PLAYBACK_COMPLETED) {
			if (mMediaPlayer != null) {
				mPositionBeforeRelease = 0;
				mCurrentState = PlaybackState.PAUSED;
				mMediaPlayer.pause();
				sendEvent(EVENT_PAUSED);
			}
		}
	}

	/**
	 * Example: a desired size of 500 with AT_MOST 300 gives 300, EXACTLY 300 gives 300, and
	 * UNSPECIFIED gives 500.
	 */
	public int resolveAdjustedSize(int desiredSize, int measureSpec) {
		int result = desiredSize;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:
			result = desiredSize;
			break;
		case MeasureSpec.AT_MOST:
			result = Math.min(desiredSize, specSize);
			break;
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;
	}

	/**
	 * Seeks only after preparation and before stop. It clears the saved position so that start
	 * does not jump back to it.
	 */
	public void seekTo(int msec) {
		boolean isInvalidState = (mCurrentState == PlaybackState.IDLE || mCurrentState == PlaybackState.INITIALIZED
				|| mCurrentState == PlaybackState.STOPPED || mCurrentState == PlaybackState.ERROR);
		if (!isInvalidState) {
			if (mMediaPlayer != null) {
				mMediaPlayer.seekTo(msec);
				mPositionBeforeRelease = 0;
			}
		}
	}

	public void setVideoFileName(String fileName) {
		if (fileName.startsWith(AssetResourceRoot)) {
			fileName = fileName.substring(AssetResourceRoot.length());
		}

		if (fileName.startsWith("/")) {
			mIsAssetRouse = false;
			setVideoURI(Uri.parse(fileName), null);
		} else {
			mIsAssetRouse = true;
			mVideoFilePath = fileName;
			setVideoURI(Uri.parse(fileName), null);
		}
	}
	
	public void setVideoRect(int left, int top, int width, int height) {
		// Skips the refit when the rectangle is unchanged.
		if(mViewLeft == left && mViewTop == top && mViewWidth == width && mViewHeight == height){
			return;
		}

		mViewLeft = left;
		mViewTop = top;
		mViewWidth = width;
		mViewHeight = height;

		fixSize(left, top, width, height);
	}
	
	public void setVideoToysDisplayBuffEventListener(OnVideoToysDisplayBuffEventListener l){
		mOnVideoToysDisplayBuffEventListener = l;
	}
	
	public void setVideoURL(String url) {
		mIsAssetRouse = false;
		setVideoURI(Uri.parse(url), null);
		// Cleared after setVideoURI, which may already have opened the player; the saved position
		// is only read later by start.
		mPositionBeforeRelease = 0;
	}
	
	public void setVideoViewEventListener(OnVideoToysEventListener l) {
		mOnVideoEventListener = l;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
	
	public void setVolume(float volume) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setVolume(volume, volume);
		}
	}

	/**
	 * Seeks to the saved position after starting, and registers the display callback again on each
	 * start when renderType is 0.
	 */
	public void start() {
		if (mCurrentState == PlaybackState.PREPARED || mCurrentState == PlaybackState.PAUSED || mCurrentState == PlaybackState.PLAYBACK_COMPLETED) {
			if (mMediaPlayer != null) {
				mCurrentState = PlaybackState.STARTED;
				mMediaPlayer.start();

				if (mPositionBeforeRelease > 0) {
					mMediaPlayer.seekTo(mPositionBeforeRelease);
				}

				if ( renderType == 0 ) {
					mMediaPlayer.displayInterface(this);;
				}

				sendEvent(EVENT_PLAYING);
			}
		}
	}

	/**
	 * Releases the player and sets the state to STOPPED. After this, start does nothing until a
	 * new source reopens the player.
	 */
	public void stop() {
		boolean isInvalidState = (mCurrentState == PlaybackState.IDLE || mCurrentState == PlaybackState.INITIALIZED
				|| mCurrentState == PlaybackState.ERROR || mCurrentState == PlaybackState.STOPPED);
		if (!isInvalidState) {
			if (mMediaPlayer != null) {
				mCurrentState = PlaybackState.STOPPED;
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = null;
				sendEvent(EVENT_STOPPED);
			}
		}
	}

	/**
	 * Releases the player without changing mCurrentState and without sending an event.
	 */
	public void stopPlayback() {
		release();
	}

	/**
	 * Callback for playback events of a view, identified by its tag.
	 */
	public interface OnVideoToysEventListener {
		void onVideoEvent(int tag, int what);
	}
	
	/**
	 * Receives each frame buffer forwarded by displayBuff, together with the view tag.
	 */
	public interface OnVideoToysDisplayBuffEventListener{
		void onDisplayBuff(int tag, long datapointer, int width, int height, int bufSize);
	}

	/**
	 * Only width and height are used; the left and top of the fitted layout come from mViewLeft
	 * and mViewTop.
	 */
	public void fixSize(int left, int top, int width, int height) {
		_fixSize(width, height);
	}

}
