/* Stand-in for AndEngine's PathModifier: moves along waypoints, each leg's time in proportion to its length. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public class PathModifier extends EntityModifier {
	private final SequenceEntityModifier mLegs;
	private final IPathModifierListener mPathModifierListener;

	public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pPathModifierListener) {
		super(Float.MAX_VALUE, null);
		mPathModifierListener = pPathModifierListener;
		// Fewer than two waypoints are not rejected here, which leaves no legs, while AndEngine's
		// constructor throws IllegalArgumentException.
		final int legCount = pPath.mSize - 1;
		float length = 0;
		for (int i = 0; i < legCount; i++) {
			length += pPath.getLegLength(i);
		}
		final IEntityModifier[] legs = new IEntityModifier[legCount];
		for (int i = 0; i < legCount; i++) {
			final int waypoint = i;
			legs[i] = new MoveModifier(pDuration * pPath.getLegLength(i) / length, pPath.mXs[i], pPath.mXs[i + 1], pPath.mYs[i], pPath.mYs[i + 1], new IEntityModifierListener() {
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
					mPathModifierListener.onPathWaypointStarted(PathModifier.this, pItem, waypoint);
				}

				@Override
				public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
					mPathModifierListener.onPathWaypointFinished(PathModifier.this, pItem, waypoint);
				}
			});
		}
		mLegs = new SequenceEntityModifier(legs);
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float used = mLegs.onUpdate(pSecondsElapsed, pItem);
		mFinished = mLegs.isFinished();
		return used;
	}

	@Override
	protected void onModifierStarted(final IEntity pItem) {
		// The path listener is called without a null check, so a null listener throws here, while
		// AndEngine accepts a null one.
		mPathModifierListener.onPathStarted(this, pItem);
	}

	@Override
	protected void onModifierFinished(final IEntity pItem) {
		mPathModifierListener.onPathFinished(this, pItem);
	}

	public static class Path {
		private final float[] mXs;
		private final float[] mYs;
		private int mSize;

		public Path(final int pLength) {
			mXs = new float[pLength];
			mYs = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			mXs[mSize] = pX;
			mYs[mSize] = pY;
			mSize++;
			return this;
		}

		private float getLegLength(final int pIndex) {
			return (float) Math.hypot(mXs[pIndex + 1] - mXs[pIndex], mYs[pIndex + 1] - mYs[pIndex]);
		}
	}

	public interface IPathModifierListener {
		public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity);

		public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex);

		public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex);

		public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity);
	}
}
