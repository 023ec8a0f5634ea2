/* Stand-in for AndEngine's FillResolutionPolicy: the view fills the window. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
