/* Stand-in for the sign-in SDK's login answer (the SDK is not rebuilt here). */
package com.sdk185.utl;

public interface LoginCallback {
	void success(String token, String userid);

	void fail(String message);
}
