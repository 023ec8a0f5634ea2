/*
 * Static helpers for AndEngine entities: tinting from an 18-color ARGB palette, centering
 * horizontally or inside a box, and showing, hiding, freezing or unfreezing.
 */
package com.talvovex.aegame.util;

import android.graphics.Color;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;

public class MUtil {

	public static final int[] COLOR = new int[] { 0xff000000, 0xffff0000,
			0xffff00ff, 0xff00ff00, 0xff0000ff, 0xff800000, 0xff800080,
			0xff008000, 0xff808000, 0xff000080, 0xff008080, 0xffff6600,
			0xffff3300, 0xffff0066, 0xffff9900, 0xff009933, 0xffc0c0c0,
			0xff808080 };

	public static void setColor(Entity mEntity) {
		// Pick a random color from the palette
		int index = MathUtils.random(0, MUtil.COLOR.length - 1);
		int color = MUtil.COLOR[index];
		setColor(mEntity, color);
	}

	public static void setColor(Entity mEntity, int color) {
		// Alpha is ignored, and each channel is scaled from 0-255 to 0-1; for example, 0xffff6600
		// gives 1.0, 0.4 and 0.0.
		mEntity.setColor(Color.red(color) / 255f, Color.green(color) / 255f,
				Color.blue(color) / 255f);
	}

	public static void setColorByIndex(Entity mEntity, int index) {
		// The index must be within 0 to 17, or the array access throws.
		int color = MUtil.COLOR[index];
		mEntity.setColor(Color.red(color) / 255f, Color.green(color) / 255f,
				Color.blue(color) / 255f);
	}

	public static void alignCenterX(float x0, RectangularShape mEntity,
			float cameraWidth) {
		// x0 shifts the centered position and y is kept; for example, camera 800, width 200 and x0
		// 10 give x 310.
		mEntity.setPosition((cameraWidth - mEntity.getWidth()) / 2 + x0,
				mEntity.getY());
	}

	public static void alignCenterX(float x0, Text mEntity, float cameraWidth) {
		mEntity.setPosition((cameraWidth - mEntity.getWidth()) / 2 + x0,
				mEntity.getY());
	}

	public static void alignCenterX(RectangularShape mEntity, float cameraWidth) {
		alignCenterX(0, mEntity, cameraWidth);
	}

	public static void alignCenterX(Text mEntity, float cameraWidth) {
		alignCenterX(0, mEntity, cameraWidth);
	}

	public static void centerEntity(RectangularShape mEntity, float width,
			float height) {
		// Centers within a box starting at the origin; for example, a 100x50 shape in 480x320 goes
		// to 190,135.
		mEntity.setPosition((width - mEntity.getWidth()) / 2,
				(height - mEntity.getHeight()) / 2);
	}

	public static void centerEntity(Rectangle mEntity, int width, int height) {
		// The division is still done in float because getWidth returns a float.
		mEntity.setPosition((width - mEntity.getWidth()) / 2,
				(height - mEntity.getHeight()) / 2);
	}

	public static void visibleEntity(IEntity mEntity) {
		mEntity.setVisible(true);
	}

	public static void invisibleEntity(IEntity mEntity) {
		mEntity.setVisible(false);
	}

	public static void unfreezeEntity(IEntity mEntity) {
		visibleEntity(mEntity);
		mEntity.setIgnoreUpdate(false);
	}

	/**
	 * Freezing hides the entity and skips its updates, so its handlers and modifiers pause until
	 * unfreezeEntity restores both.
	 */
	public static void freezeEntity(IEntity mEntity) {
		invisibleEntity(mEntity);
		mEntity.setIgnoreUpdate(true);
	}
}
