package com.selnelin.framework.callback;

/** Handed to a platform's pay; no platform here answers through it. */
public interface KPayCallback {
}
