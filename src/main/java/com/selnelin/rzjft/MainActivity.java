/*
 * Launches the game. Before the base onCreate it makes the window fullscreen, finds the project
 * asset folder and writes a version XML file. It then starts channel init and plays an intro video
 * on a SurfaceView. The game is entered through go, which runs on channel init success, a tap on
 * the video, the video's completion, or a failure to load or prepare the video. go also installs
 * the hook that routes native runnables to a thread. Lifecycle events are forwarded to the
 * SelneLin singleton.
 */
package com.selnelin.rzjft;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.MobiMirage.sdk.MobiMirageAssets;
import com.MobiMirage.sdk.MobiMirageGlobal;
import com.MobiMirage.sdk.utils.MobiMirageLog;
import com.MobiMirages.sdk.baseactivity.MobiMirageBaseGameActivity;
import com.selnelin.framework.SelneLin;
import com.selnelin.framework.callback.SelneLinInitListener;
import com.selnelin.framework.callback.KExitCallback;
import com.mobimirage.kinside.Kinside4cpp;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class MainActivity extends MobiMirageBaseGameActivity implements
		SurfaceHolder.Callback {

	private SurfaceView video;
	private MediaPlayer mPlayer;
	private int position = 0;
	private boolean mPlayerSettedData = false;
	private SurfaceHolder mHolder;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before any content is added, so this has to stay ahead
		// of setContentView.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// checkWorkSpace sets MobiMirageGlobal.ms_str_ProjectPath, which makeVersionFile and
		// surfaceCreated both use to build paths, so it must run first.
		checkWorkSpace();
		makeVersionFile();
		super.onCreate(savedInstanceState);
		Log.e("mobi2sns", "onCreate");
		setContentView(R.layout.activity_main);
		new MobiMirageAssets(this).Copy(baseGameActivtiyHandler);

		// surfaceview
		video = findViewById(R.id.surface);

		// selnelin
		SelneLin.getInstance().initPlatform(this,
				new SelneLinInitListener() {
					@Override
					public void onSuccess() {
						// 启动游戏逻辑
						Log.e("renzhe", "go");
						go();
						MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY,
								"enterGame");
					}

					@Override
					public void onFailed(String error) {
						// 接入报错，提示信息
						new Exception("initPlatform onFailed").printStackTrace();
						Log.e("mobi2sns", "initPlatform onFailed");
					}
				});
		// 设置退出接口监听
		SelneLin.getInstance().setKExitListener(new KExitCallback() {
			// 游戏退出页面没有初始化的情况下，必须要求游戏立即执行退出操作；
			@Override
			public void exit() {
				// Finishing the activity leads to onDestroy, which forwards the destruction to
				// SelneLin.
				finish();
			}

			@Override
			public void enterBBS() {
			}
		});
		// selnelin end

		mHolder = video.getHolder();
		// Registering this activity as the holder's callback is what starts the video:
		// surfaceCreated builds and prepares the player once the surface exists.
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// tapping the intro video skips it
		video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "video onclick");
				// Only a player that is playing is stopped and released; go runs in either case.
				if (mPlayer != null && mPlayer.isPlaying()) {
					mPlayer.stop();
					mPlayer.release();
					mPlayer = null;
				}
				go();
				MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "enterGame");
			}
		});
	}

	private void go() {

		enterGame(this, new NULL(this, baseGameActivtiyHandler));

		// run native callbacks on the GL thread when available, else on the UI thread
		Kinside4cpp.threadEnqueue = new Kinside4cpp.GLThreadEnqueue() {

			@Override
			public void enqueue(Runnable run) {
				// The GL view is looked up on every enqueue rather than once. Runnables queued
				// before it exists go to the UI thread, and later ones go to the GL thread.
				if (getGLView() != null) {
					getGLView().queueEvent(run);
				} else {
					runOnUiThread(run);
				}
			}

		};
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.e("mobi2sns", "onConfigurationChanged");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "surfaceCreated");

		// The player is kept across surface recreations; reset returns it to the idle state so a
		// new data source can be set.
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
		}
		mPlayer.reset();

		// the intro video is taken from external storage first, then from the assets
		File file = new File(Environment.getExternalStorageDirectory()
				+ File.separator + MobiMirageGlobal.ms_str_ProjectPath
				+ File.separator + "CG.mp4");

		if (file.exists()) {
			try {
				mPlayer.setDataSource(file.getAbsolutePath());
				mPlayerSettedData = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// The project-folder asset is tried first, then CG.mp4 at the asset root. If both
			// throw, mPlayerSettedData stays false, so no playback is set up and go enters the
			// game directly. For example, with project path "game" the order is external
			// game/CG.mp4, then asset game/CG.mp4, then asset CG.mp4.
			try {
				AssetFileDescriptor videoAsset = getAssets().openFd(
						MobiMirageGlobal.ms_str_ProjectPath + File.separator
								+ "CG.mp4");
				FileDescriptor fd = videoAsset.getFileDescriptor();
				mPlayer.setDataSource(fd, videoAsset.getStartOffset(),
						videoAsset.getLength());
				// Once setDataSource returns, the player holds its own reference to the
				// descriptor, so the asset descriptor can be closed here.
				videoAsset.close();
				mPlayerSettedData = true;
			} catch (IOException ioex) {
				ioex.printStackTrace();

				try {
					AssetFileDescriptor videoAsset = getAssets().openFd(
							"CG.mp4");
					FileDescriptor fd = videoAsset.getFileDescriptor();
					mPlayer.setDataSource(fd, videoAsset.getStartOffset(),
							videoAsset.getLength());
					videoAsset.close();
					mPlayerSettedData = true;
				} catch (IOException ioex2) {
					ioex2.printStackTrace();
					go();
				}
			}
		}

		if (mPlayerSettedData) {
			MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "mPlayerSettedData");
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			int videowidth = mPlayer.getVideoWidth();
			int videoHeight = mPlayer.getVideoHeight();
			MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "video width:height= "
					+ videowidth + " : " + videoHeight);
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY,
							"onPrepared");
					// position is saved by surfaceDestroyed. If the surface was lost at 4200 ms,
					// playback resumes there instead of at the start.
					if (position != 0) {
						mp.seekTo(position);
					}
					mp.start();
				}

			});

			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY,
							"media onCompletion");
					// Releasing and nulling the field makes the next surfaceCreated build a new
					// MediaPlayer.
					mPlayer.release();
					mPlayer = null;
					MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY,
							"mPlayer.release");
					go();
				}
			});

			try {
				mPlayer.setDisplay(holder);
				// prepare is synchronous and then fires the prepared listener, which seeks and
				// starts playback. Any exception here skips the video and enters the game.
				mPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
				go();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "surfaceChanged");

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "surfaceDestroyed");
		if (mPlayer != null && mPlayer.isPlaying()) {
			MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "mPlayer.pause");
			// The position is saved before pausing, and the data flag is cleared. A player that
			// has finished or never started leaves position unchanged.
			position = mPlayer.getCurrentPosition();
			mPlayer.pause();
			mPlayerSettedData = false;
		}
	}

	// writes the app's version name into a hidden XML file in the project folder on external storage
	private void makeVersionFile() {
		// The path is built from the project path twice. For example, "game" gives <external
		// storage>/game/.game.xml.
		File versionFile = new File(Environment.getExternalStorageDirectory()
				+ "/" + MobiMirageGlobal.ms_str_ProjectPath + "/." + MobiMirageGlobal.ms_str_ProjectPath + ".xml");
		versionFile.deleteOnExit();
		File kmovWorkFolderFile = new File(
				Environment.getExternalStorageDirectory() + "/"
						+ MobiMirageGlobal.ms_str_ProjectPath);
		if (!kmovWorkFolderFile.exists()) {
			// mkdir creates only this last folder, so the external storage root must already
			// exist.
			kmovWorkFolderFile.mkdir();
		}
		StringWriter stringWriter = new StringWriter();
		FileWriter fw = null;
		XmlSerializer xmlSerializer;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			xmlSerializer = factory.newSerializer();
			xmlSerializer.setOutput(stringWriter);
            // The document holds one version element whose text is the installed package's version
            // name, for example 2.03.060.
            xmlSerializer.startDocument("utf-8", true);
            xmlSerializer.startTag(null, "version");
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            xmlSerializer.text(packageInfo.versionName);
            xmlSerializer.endTag(null, "version");
            xmlSerializer.endDocument();
            
            // The XML is built in memory first, so the file is written only after the whole
            // document is complete. An exception earlier leaves the file untouched.
            fw = new FileWriter(versionFile);
            fw.write(stringWriter.toString());
            fw.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				stringWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// finds the asset folder that contains the main file and uses it as the project path
	public void checkWorkSpace() {
		// mProperties belongs to the base class. It is loaded from config.properties in the assets
		// only when still null; a failed load leaves it empty.
		if (mProperties == null) {
            mProperties = new Properties();
            try {
                mProperties.load(getAssets().open("config.properties"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String mainName = mProperties.getProperty("mainFileName", "");
        // A non-empty mainFileName from the config replaces the global default. An empty or
        // missing one leaves mainName as that default.
        if (!mainName.equalsIgnoreCase("")) {
            MobiMirageGlobal.ms_str_MainFileName = mainName;
        } else {
            mainName = MobiMirageGlobal.ms_str_MainFileName;
        }
		
		AssetManager assetManager = getAssets();
        String[] root_folder = null;
        try {
        	root_folder = assetManager.list("");
		} catch (IOException e) {
			e.printStackTrace();
		}
        if (root_folder != null) {
        	// Each top-level asset entry is tested by opening <entry>/<mainName>, and the first
        	// one that opens becomes the project path. For example, with entries images and game
        	// and the main file only under game, the path becomes "game".
        	for (int i = 0; i < root_folder.length; i++) {
        		String folder_name = root_folder[i];
	            boolean hasMainFile = true;
	            try {
	                assetManager.open(folder_name + "/" + mainName).close();
	            } catch (Exception e) {
	                hasMainFile = false;
	            }
	            if (hasMainFile) {
	            	MobiMirageGlobal.ms_str_ProjectPath = folder_name;
	                break;
	            }
        	}
        }
        
        // If no folder matched, the earlier ms_str_ProjectPath is kept. Only when that value is
        // null is projectPath from the config used, and it may be null too if the property is
        // absent.
        if (MobiMirageGlobal.ms_str_ProjectPath == null) {
            MobiMirageGlobal.ms_str_ProjectPath = mProperties.getProperty("projectPath");
        }
        
        MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "projectPath: "
				+ MobiMirageGlobal.ms_str_ProjectPath);
	}

	@Override
	protected void onPause() {
		// Pause and resume are forwarded after the base call; restart, start, stop and destroy are
		// forwarded before it.
		super.onPause();
		SelneLin.getInstance().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SelneLin.getInstance().onResume(this);
	}

	@Override
	protected void onRestart() {
		SelneLin.getInstance().onRestart(this);
		super.onRestart();
	}

	@Override
	protected void onStart() {
		SelneLin.getInstance().onStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		SelneLin.getInstance().onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Log.e("mobi2sns", "onDestroy");
		SelneLin.getInstance().onDestroy(this);
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("mobi2sns", "onActivityResult");
		SelneLin.getInstance().onActivityResult(this, requestCode, resultCode,
				data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MobiMirageLog.d(MobiMirageLog.Tag.GAMEACTIVITY, "onKeyDown");
		// Back is consumed only when the channel reports an exit page; otherwise the base activity
		// handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& SelneLin.getInstance().hasExitPage()) {
			SelneLin.getInstance().exitPage();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
		Log.e("mobi2sns", "onSaveInstanceState");
    }
}
