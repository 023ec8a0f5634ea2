/* Stand-in for AndEngine's IProgressListener: told a job's progress, 0 to 100. */
package org.andengine.util.progress;

public interface IProgressListener {
	public void onProgressChanged(final int pProgress);
}
