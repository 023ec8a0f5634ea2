/* Stand-in for AndEngine's IUpdateHandler: told each step of game time. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
