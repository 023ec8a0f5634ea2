/*
 * Loads AndEngine fonts from asset files and registers them with the engine so they can be drawn
 * at once. Each overload fills in defaults and passes down to the full six-argument method. The
 * defaults are a 512x512 texture and bilinear premultiplied-alpha filtering. The font is
 * antialiased and white.
 */
package com.talvovex.aegame.font;

import android.graphics.Color;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.ui.activity.BaseGameActivity;

public class MFontUtils {
	public static Font font(BaseGameActivity game, String fontName, int fontSize, int textureW, int textureH, TextureOptions options) {
		// The font is built into its own texture of the given size, so a large font size needs a
		// texture large enough to hold its glyphs.
		Font mFont = FontFactory.createFromAsset(
			game.getFontManager(),
			game.getTextureManager(), 
			textureW, textureH, 
			options,
			game.getAssets(),  
			fontName, 
			fontSize, true, Color.WHITE);
		game.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	
	public static Font font(BaseGameActivity game, String fontName, int fontSize, TextureOptions options) {
		return MFontUtils.font(game, fontName, fontSize, 512, 512, options);
	}
	
	public static Font font(BaseGameActivity game, String fontName, int fontSize) {
		return MFontUtils.font(game, fontName, fontSize, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	}
	
	/**
	 * The string resource named by id gives the asset name of the font file, which is then loaded
	 * with the default 512x512 texture.
	 */
	public static Font font(BaseGameActivity game, int id, int fontSize, TextureOptions options) {
		return MFontUtils.font(game, game.getString(id), fontSize, 512, 512, options);
	}
}
