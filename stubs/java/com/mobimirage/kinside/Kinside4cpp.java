/*
 * Stand-in for the engine's native bridge (the native library is not rebuilt here): the game's
 * native code hands its runnables to threadEnqueue, which the game sets.
 */
package com.mobimirage.kinside;

public class Kinside4cpp {
	public static GLThreadEnqueue threadEnqueue;

	public interface GLThreadEnqueue {
		void enqueue(Runnable run);
	}
}
