/*
 * Creates texture regions from PNG assets and caches them by name on the game's graphics manager,
 * so a second request for the same name returns the same region without loading it again. Regions
 * come either from an atlas the caller supplies and later builds, or from a private atlas that is
 * built and loaded on the spot. String resources can carry comma-separated size and tile data that
 * the resource-id overloads parse before calling the name-based methods. Plain and tiled regions
 * are cached in separate maps. It also sets scene backgrounds from a region.
 */
package com.talvovex.aegame.graphics;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.msprite.MSprite;

import java.util.HashMap;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GraphicsUtils {
	/**
	 * Shared by both plain-region paths, so a name cached through one overload is returned by the
	 * other whatever size arguments are passed.
	 */
	public HashMap<String, ITextureRegion> regions = new HashMap<String, ITextureRegion>();
	public HashMap<String, TiledTextureRegion> tiledRegions = new HashMap<String, TiledTextureRegion>();
	
	/**
	 * On a cache miss the PNG is only added to gameTextures. This method does not build or load
	 * it, so the caller must do that before the region is drawn.
	 */
	public static ITextureRegion region(MGame game, int id, BuildableBitmapTextureAtlas gameTextures) {
		String key = game.getString(id);
		ITextureRegion textureRegion;
		GraphicsUtils gu = game.getGraphicsManager();
		
		if (gu.regions.containsKey(key)) {
			textureRegion = gu.regions.get(key);
		} else {
			textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextures, game, game.getString(id) + ".png");
			gu.regions.put(key, textureRegion);
		}

		
		return textureRegion;
	}

	/**
	 * The resource string has the form "name,columns,rows". For example "hero,4,2" loads hero.png
	 * split into 4 columns and 2 rows. Only the name is used as the cache key.
	 */
	public static TiledTextureRegion tiledRegion(MGame game, int id, BuildableBitmapTextureAtlas gameTextures) {
		TiledTextureRegion textureRegion;
		String[] splits = game.getString(id).split(",");
		GraphicsUtils gu = game.getGraphicsManager();
		
		if (gu.tiledRegions.containsKey(splits[0])) {
			textureRegion = gu.tiledRegions.get(splits[0]);
		} else {
			textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					gameTextures, game, splits[0] + ".png", 
					Integer.parseInt(splits[1]), Integer.parseInt(splits[2]));
			gu.tiledRegions.put(splits[0], textureRegion);
		}
		
		return textureRegion;
	}

	/**
	 * The resource string has the form "name,width,height". For example "bg,480,800" gives a
	 * private atlas for bg.png sized from those numbers.
	 */
	public static ITextureRegion region(MGame game, int id) {
		String[] splits = game.getString(id).split(",");
		return region(game, splits[0], Integer.parseInt(splits[1]), Integer.parseInt(splits[2]));
	}

	/**
	 * The resource string has the form "name,width,height,columns,rows". For example
	 * "hero,256,128,4,2" loads a 256x128 image as 4 columns by 2 rows.
	 */
	public static TiledTextureRegion tiledRegion(MGame game, int id) {
		String[] splits = game.getString(id).split(",");
		return tiledRegion(game, splits[0], Integer.parseInt(splits[3]), Integer.parseInt(splits[4]), Integer.parseInt(splits[1]), Integer.parseInt(splits[2]));
	}

	public static void loadTexture(BitmapTextureAtlas textureToLoad) {
		textureToLoad.load();
	}

	/**
	 * The game argument is not read. Building must come first, because it places the atlas sources
	 * that load then uploads.
	 */
	public static void buildAndLoadTexture(BaseGameActivity game, BuildableBitmapTextureAtlas textureToLoad) {
		buildTexture(textureToLoad);
		textureToLoad.load();
	}

	public static void buildTexture(BuildableBitmapTextureAtlas textureToLoad) {
		try {
			// The builder arguments give 0 atlas border spacing, 1 pixel between sources and 1
			// pixel of padding around each source. Any build failure is printed and swallowed, and
			// loading still follows in buildAndLoadTexture.
			textureToLoad.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public static ITextureRegion region(MGame game, String regionKey, int textureWidth, int textureHeight) {
		ITextureRegion textureRegion;
		GraphicsUtils gu = game.getGraphicsManager();
		
		if (gu.regions.containsKey(regionKey)) {
			textureRegion = gu.regions.get(regionKey);
		} else {
			// The atlas is the image size plus 2 to fit the 1-pixel padding on each side. For
			// example a 100x50 image gets a 102x52 atlas.
			BuildableBitmapTextureAtlas textureAtlas = new BuildableBitmapTextureAtlas(
				game.getTextureManager(), 
				textureWidth + 2, 
				textureHeight + 2,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
			textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, game, regionKey + ".png");
			gu.regions.put(regionKey, textureRegion);
			
			// Runs only on a cache miss, so each private atlas is built and loaded once per name.
			buildAndLoadTexture(game, textureAtlas);
		}

		return textureRegion;
	}
	
	/**
	 * Works like the plain-region version but splits the image into a grid of columns by rows,
	 * each tile being textureWidth / columns wide.
	 */
	public static TiledTextureRegion tiledRegion(MGame game, String tiledRegionKey, int columns, int rows, int textureWidth, int textureHeight) {
		TiledTextureRegion textureRegion;
		GraphicsUtils gu = game.getGraphicsManager();
		
		if (gu.tiledRegions.containsKey(tiledRegionKey)) {
			textureRegion = gu.tiledRegions.get(tiledRegionKey);
		} else {
			BuildableBitmapTextureAtlas textureAtlas = new BuildableBitmapTextureAtlas(
				game.getTextureManager(), 
				textureWidth + 2, 
				textureHeight + 2,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
			textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, game, tiledRegionKey + ".png", columns, rows);
			gu.tiledRegions.put(tiledRegionKey, textureRegion);
			
			buildAndLoadTexture(game, textureAtlas);
		}

		return textureRegion;
	}
	
	/**
	 * Stretches the region to the full camera size and draws it with dithering, whatever the
	 * image's own dimensions.
	 */
	public static void setSceneBackground(MGame game, Scene scene, ITextureRegion textureRegion) {
		scene.setBackground(new SpriteBackground(MSprite.createSmoothSprite(
				game, 
				textureRegion, 
				game.CAMERA_WIDTH, 
				game.CAMERA_HEIGHT)));
	}
	
	public static void setSceneBackground(Scene scene, Sprite bg) {
		scene.setBackground(new SpriteBackground(bg));
	}
}
