/*
 * Builds an on-screen frames-per-second label: it loads a bold 20-pixel font, attaches a Text to
 * the given parent, and refreshes the string every 0.05 seconds from the supplied FPSCounter.
 */
package com.talvovex.aegame.util;

import android.graphics.Typeface;

import com.talvovex.aegame.activity.MGame;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;

public class FPS {

	public static Text display(final MGame game, Entity parent,
			final FPSCounter fpsCounter) {
		// The default position is 10,10 in the parent's coordinates.
		return display(game, parent, 10, 10, fpsCounter);
	}

	public static Text display(final MGame game, Entity parent, float pX,
			float pY, final FPSCounter fpsCounter) {
		// Each call creates and loads its own 256 by 256 font texture.
		Font mFont = FontFactory.create(game.getFontManager(),
				game.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR, Typeface.create(Typeface.DEFAULT,
						Typeface.BOLD), 20);
		mFont.load();

		// The placeholder only sets the Text's character capacity to 15, which is room for "FPS: "
		// plus ten digits.
		final String text = "FPS: XXXXXXXXXX";
		final Text fpsText = new Text(pX, pY, mFont, "FPS:", text.length(),
				game.getVertexBufferObjectManager());
		parent.attachChild(fpsText);
		fpsText.registerUpdateHandler(new TimerHandler(0.05f, true,
				new ITimerCallback() {

					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						// The cast truncates, so 59.8 shows as 59.
						fpsText.setText("FPS: " + (int) fpsCounter.getFPS());
					}
				}));
		return fpsText;
	}

}
