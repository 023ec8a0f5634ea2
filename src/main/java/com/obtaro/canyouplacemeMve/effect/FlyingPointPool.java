/*
 * Pools FlyingPoint texts that share one font. New items start with empty text, and every obtained
 * item is reset and unfrozen, while recycling adds no step of its own.
 */
package com.obtaro.canyouplacemeMve.effect;

import com.talvovex.aegame.util.MUtil;
import com.talvovex.aegame.util.bitmapfont.MBitmapFont;

import org.andengine.util.adt.pool.GenericPool;

/*
* Manages FlyingPoint pool
*/
public class FlyingPointPool extends GenericPool<FlyingPoint> {
	private MBitmapFont font;

	public FlyingPointPool(MBitmapFont font) {
		this.font = font;
	}

	@Override
	protected FlyingPoint onAllocatePoolItem() {
		return new FlyingPoint("", font);
	}

	@Override
	protected void onHandleObtainItem(FlyingPoint p) {
		p.reset();
		MUtil.unfreezeEntity(p);
	}

	@Override
	protected void onHandleRecycleItem(FlyingPoint p) {
	}
}
