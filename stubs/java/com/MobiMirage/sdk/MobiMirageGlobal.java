/* Stand-in for the game engine's globals (the engine is not rebuilt here). */
package com.MobiMirage.sdk;

public class MobiMirageGlobal {
	/** The project's folder, in the assets and on external storage; set by the game at start. */
	public static String ms_str_ProjectPath = null;
	/** The game's main file, unless the config names another. */
	public static String ms_str_MainFileName = "main.lua";
}
