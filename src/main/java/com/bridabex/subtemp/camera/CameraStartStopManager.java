package com.bridabex.subtemp.camera;

/**
 * The app-wide camera start/stop holder that SubWayApplication creates at start-up and keeps in a
 * static field. Nothing in the app asks it for anything yet, so it holds no state.
 */
public class CameraStartStopManager {
}
