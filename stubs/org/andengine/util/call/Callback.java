/* Stand-in for AndEngine's Callback: a value handed back when a job is done. */
package org.andengine.util.call;

public interface Callback<T> {
	public void onCallback(final T pCallbackValue);
}
