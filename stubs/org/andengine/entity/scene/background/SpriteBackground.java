/* Stand-in for AndEngine's SpriteBackground: a sprite behind the scene. */
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

public class SpriteBackground implements IBackground {
	private final IEntity mEntity;

	public SpriteBackground(final IEntity pEntity) {
		mEntity = pEntity;
	}
}
