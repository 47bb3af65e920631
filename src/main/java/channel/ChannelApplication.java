/*
 * Loads two native libraries when the class is first loaded. In onCreate, it hands this
 * application and fixed flags to the SelneLin singleton before the base onCreate runs.
 */
package channel;

import android.app.Application;

import com.selnelin.framework.SelneLin;

public class ChannelApplication extends Application{

	static {
		try {
			System.loadLibrary("kinside");
			System.loadLibrary("MobiMiragePlatform");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate() {
		SelneLin.getInstance().setNeadParams(this, true, false, null, null, null);
		super.onCreate();
	}
	
}
