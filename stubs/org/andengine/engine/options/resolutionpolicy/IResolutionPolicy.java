/* Stand-in for AndEngine's IResolutionPolicy: how the view is sized (no renderer here, so kept only). */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
