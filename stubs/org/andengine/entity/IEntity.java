/* Stand-in for AndEngine's IEntity: a node of the scene tree (no drawing here). */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Declares far fewer members than AndEngine's IEntity, so calls to any other member will not
 * compile against this stub.
 */
public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public void setPosition(final IEntity pOtherEntity);

	public boolean isVisible();

	public void setVisible(final boolean pVisible);

	public void setIgnoreUpdate(final boolean pIgnoreUpdate);

	public void setAlpha(final float pAlpha);

	public void setScale(final float pScale);

	public void setRotation(final float pRotation);

	public int getZIndex();

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public boolean hasParent();

	public void attachChild(final IEntity pEntity);

	public IEntity getChild(final int pIndex);

	public void registerEntityModifier(final IEntityModifier pEntityModifier);

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
}
