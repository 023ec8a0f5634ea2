/*
 * A paged grid of thumbnail sprites that reuses one 512x512 texture atlas per grid cell and
 * refills those atlases from asset paths whenever the page changes. The constructor runs
 * defaultConfig, the overridable config, side-arrow setup, initScene, setPathForm (which loads
 * page 0) and loadAnimation, in that order. A horizontal swipe starts a slide or fade modifier on
 * the mPages container and sets onMoving, which blocks touches. When the outgoing animation ends,
 * onFinish loads the new page and plays the incoming one. A short tap hit-tests the visible cells
 * instead, leaving the result for getSelectedItem and getSelectedItemIndex.
 */
package com.talvovex.aegame.ui.coverflow;

import javax.microedition.khronos.opengles.GL10;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.graphics.GraphicsUtils;
import com.talvovex.aegame.util.MUtil;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * The Class ReloadCoverFlow.
 */
public class ReloadCoverFlow extends Entity {
	/** The m pages. */
	private Rectangle mPages;
	/**
	 * One sprite per grid cell, kept for the life of the flow and reused for every page.
	 */
	protected Sprite[] thumbnails;
	/** The textures. */
	private BuildableBitmapTextureAtlas[] textures;
	/**
	 * Built once in initScene; loadPage refills the same atlases instead of replacing these.
	 */
	private ITextureRegion[] regions;
	/** The paths. */
	private String[] paths;
	/**
	 * Optional per-cell layout strings of the form "x,y,rotation"; once set, resetTiles reapplies
	 * them instead of the grid layout.
	 */
	private String[] pros;
	/** The num of items each page. */
	private int numOfItemsEachPage;// dong bo voi row col
	/**
	 * Public so a config override can set the grid size before initScene reads it.
	 */
	public int row, col;// number of thumbnail each Page
	/**
	 * Padding shrinks the area the grid is laid out in; bottomPadding also sets the touch limit.
	 */
	public float topPadding, bottomPadding;
	public float rigthPadding, leftPadding;
	/**
	 * Added to each generated path number, and used for the sample image every atlas first loads.
	 */
	public int startIndex;
	public int totalItems;
	/**
	 * Zero-based; changed only in onFinish once the new page has been loaded.
	 */
	private int currentPage;
	/**
	 * Number of filled cells on the current page; selectItem only tests these.
	 */
	private int totalItemsThisPage;
	/**
	 * Cell index on the current page, or -1 after a tap that hit no filled cell.
	 */
	private int selectedItem;
	/**
	 * Page count rounded up, so a partly filled last page still counts.
	 */
	private int numOfPages;

	/**
	 * Touches whose y is greater than this are swallowed by onTouch.
	 */
	private float yAsisLimited;

	// -- screen effects
	/** The Constant SLIDE. */
	private static final int SLIDE = CVStyle.SLIDE;
	/** The style. */
	public int style;
	/** The world width. */
	public float worldWidth;// width 1 page
	/**
	 * Optional; when set, it is moved to the new page after each page change.
	 */
	public MScrollBar scrollBar;
	/**
	 * When config sets this, two edge arrows are built from it, the right one flipped.
	 */
	public ITextureRegion sideIndicate;
	public String samplePath;

	private MGame game;
	/**
	 * True from a swipe until the closing animation calls onFinish with 0.
	 */
	private boolean onMoving;
	private Sprite leftSideIndicate, rightSideIndicate;
	private int CAMERA_WIDTH;
	private int CAMERA_HEIGHT;

	/**
	 * Instantiates a new reload cover flow.
	 * 
	 * @param game
	 *            the game
	 */
	public ReloadCoverFlow(MGame game) {
		this.game = game;
		CAMERA_WIDTH = game.CAMERA_WIDTH;
		CAMERA_HEIGHT = game.CAMERA_HEIGHT;
		// The container every thumbnail hangs on, so moving or fading it moves or fades the whole
		// page.
		mPages = new Rectangle(0, 0, 0.1f, 0.1f,
				game.getVertexBufferObjectManager()) {

			@Override
			public void setAlpha(float pAlpha) {
				// Passing alpha on to each thumbnail lets AlphaModifiers on mPages fade the cells;
				// this relies on thumbnails having been built.
				super.setAlpha(pAlpha);
				for (int i = 0; i < thumbnails.length; i++) {
					thumbnails[i].setAlpha(pAlpha);
				}
			}
		};
		this.attachChild(mPages);
		onMoving = false;
		defaultConfig();
		// config runs after the defaults, so a subclass override can set row, col, totalItems,
		// paths and padding before initScene reads them.
		config();
		if (sideIndicate != null) {
			leftSideIndicate = new Sprite(0, 0, sideIndicate,
					game.getVertexBufferObjectManager());
			rightSideIndicate = new Sprite(0, 0, sideIndicate,
					game.getVertexBufferObjectManager());
			rightSideIndicate.setFlippedHorizontal(true);
			this.attachChild(leftSideIndicate);
			this.attachChild(rightSideIndicate);
			// Both arrows are centred vertically, one on each screen edge.
			leftSideIndicate.setPosition(0, (CAMERA_HEIGHT - leftSideIndicate
					.getHeight()) * 0.5f);
			rightSideIndicate.setPosition(CAMERA_WIDTH
					- rightSideIndicate.getWidth(),
					(CAMERA_HEIGHT - rightSideIndicate.getHeight()) * 0.5f);
		}
		// Order matters: initScene builds the atlases and sprites, setPathForm loads page 0 into
		// them, and loadAnimation builds the modifiers for the chosen style.
		initScene();
		setPathForm(samplePath, startIndex);
		loadAnimation();
	}

	private void defaultConfig() {
		style = SLIDE;
		row = 1;
		col = 1;
		topPadding = 0;
		bottomPadding = 0;
		leftPadding = 0;
		rigthPadding = 0;
		startIndex = 0;
		this.worldWidth = CAMERA_WIDTH;
	}

	/**
	 * Config.
	 */
	public void config() {
		/* example */
		totalItems = 0;
		samplePath = "";
		style = SLIDE;
		row = 1;
		col = 1;
		topPadding = 0;
		bottomPadding = 0;
		leftPadding = 0;
		rigthPadding = 0;
		startIndex = 0;
		scrollBar = null;
	}

	/**
	 * Action.
	 */
	public void action() {

	}

	/**
	 * Inits the scene.
	 */
	private void initScene() {
		currentPage = 0;
		numOfItemsEachPage = row * col;
		// E.g. 7 items in a 2x2 grid: temp = (7 - 3) / 4 = 1, and the remainder 3 adds a page,
		// giving 2 pages.
		int temp = (totalItems - totalItems % numOfItemsEachPage)
				/ numOfItemsEachPage;
		numOfPages = temp + (totalItems % numOfItemsEachPage != 0 ? 1 : 0);
		yAsisLimited = CAMERA_HEIGHT - bottomPadding;

		// One atlas per cell, not per item, so texture memory does not grow with totalItems.
		textures = new BuildableBitmapTextureAtlas[numOfItemsEachPage];
		for (int i = 0; i < textures.length; i++) {
			textures[i] = new BuildableBitmapTextureAtlas(
					game.getTextureManager(), 512, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			GraphicsUtils.buildAndLoadTexture(game, textures[i]);
		}

		// grid
		regions = new ITextureRegion[textures.length];
		thumbnails = new Sprite[regions.length];

		for (int i = 0; i < textures.length; i++) {
			// Every cell starts with the same sample image, samplePath + startIndex + ".png",
			// until loadPage replaces it.
			regions[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(textures[i], game, samplePath + startIndex
							+ ".png");
			thumbnails[i] = new Sprite(10, 10, regions[i],
					game.getVertexBufferObjectManager());
			thumbnails[i].setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			mPages.attachChild(thumbnails[i]);
		}
		// Places the new sprites before any page is shown.
		resetTiles();
	}

	/**
	 * Sets the tiles positions.
	 * 
	 * @param pros
	 *            the pros
	 */
	public void setTilesPositions(String[] pros) {
		this.pros = pros;
		// Positions apply only when there is exactly one string per cell; otherwise they are just
		// stored. Integer.parseInt throws on non-integer parts, e.g. "100,40,15" gives x 100, y
		// 40, rotation 15.
		if (pros.length == thumbnails.length) {
			for (int i = 0; i < pros.length; i++) {
				String[] info = pros[i].split(",");
				thumbnails[i].setPosition(Integer.parseInt(info[0]),
						Integer.parseInt(info[1]));
				thumbnails[i].setRotation(Integer.parseInt(info[2]));
			}
		}
	}

	/**
	 * Load page.
	 * 
	 * @param page
	 *            the page
	 * @param totalItems
	 *            the total items
	 * @param paths
	 *            the paths
	 */
	private void loadPage(int page, int totalItems, final String[] paths) {
		resetTiles();
		// E.g. 7 items, 4 per page, page 1: min(7 - 4, 4) = 3 filled cells.
		totalItemsThisPage = Math.min(totalItems - numOfItemsEachPage * page,
				numOfItemsEachPage);
		for (int i = 0; i < totalItemsThisPage; i++) {
			// Clearing the old source, adding the new asset and rebuilding makes the same atlas,
			// and so the same sprite, show the new image.
			textures[i].clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(textures[i],
					game, paths[page * numOfItemsEachPage + i] + ".png");
			GraphicsUtils.buildTexture(textures[i]);
		}
		// Cells past the page's item count go through MUtil.freezeEntity, the others through
		// unfreezeEntity.
		for (int i = 0; i < thumbnails.length; i++) {
			if (i < totalItemsThisPage) {
				MUtil.unfreezeEntity(thumbnails[i]);
			} else {
				MUtil.freezeEntity(thumbnails[i]);
			}
		}
		if (leftSideIndicate != null) {
			// The left arrow is frozen on the first page and the right one on the last.
			if (page <= 0) {
				MUtil.freezeEntity(leftSideIndicate);
			} else {
				MUtil.unfreezeEntity(leftSideIndicate);
			}
			if (page >= numOfPages - 1) {
				MUtil.freezeEntity(rightSideIndicate);
			} else {
				MUtil.unfreezeEntity(rightSideIndicate);
			}
		}

	}

	/**
	 * loadAnimation fills only the fields for the current style; the others stay null.
	 */
	private SequenceEntityModifier slide_halfWayBack, fade_next,
			fade_pre, fade_halfWay, slide_halfWayNext;
	private AlphaModifier fade_in;
	private MoveXModifier slide_next, slide_pre;
	private MoveXModifier slide_nextPageMoveIn, slide_prePageMoveIn;

	// --- control by TOUCH, process here
	/**
	 * On touch.
	 * 
	 * @param event
	 *            the event
	 * @return true, if successful
	 */
	public boolean onTouch(TouchEvent event) {
		// Returning true marks these touches as handled, so no selection or action follows. A
		// down swallowed here leaves no start point, so its lift is swallowed too.
		if (event.getY() > yAsisLimited || onMoving) {
			if (event.getAction() == TouchEvent.ACTION_DOWN) {
				downX = Float.NaN;
			}
			return true;
		}

		switch (event.getAction()) {

		case TouchEvent.ACTION_DOWN:
			// The down position is kept in downX and downY for the lift that follows.
			downX = event.getX();
			downY = event.getY();
			break;
		case TouchEvent.ACTION_UP:
			if (Float.isNaN(downX)) {
				return true;
			}
			float moveX = event.getX() - downX;
			float moveY = event.getY() - downY;
			// The squared horizontal move must exceed 250, i.e. more than about 15.8 px, to count
			// as a swipe.
			if (moveX * moveX > 250) {// handle the event
				onMoving = true;
				// A finger moving right means the previous page, or a bounce when already on the
				// first page.
				if (moveX > 0) {
					// go pre page or half way back
					if (this.currentPage <= 0) {
						halfWayBack();
					} else {
						this.previous();
					}
				} else {
					// go next page or half way next
					if (this.currentPage >= this.numOfPages - 1) {
						this.halfWayNext();
					} else {
						this.next();
					}
				}
				// Builds fresh modifiers for the next gesture. The ones just registered keep
				// running, and their finish listeners read slide_nextPageMoveIn,
				// slide_prePageMoveIn and fade_in at that moment, so they get the new instances.
				loadAnimation();
			} else {
				selectItem(event.getX(), event.getY());
				// Returning false marks a tap, so a caller can check hasSelectedItem and act on
				// it.
				return false;
			}

			break;
		}
		return true;
	}

	/**
	 * Half way back.
	 */
	private void halfWayBack() {
		// Slide nudges the page 30 % of the screen toward the edge and back; other styles dim it
		// to half and back.
		switch (style) {
		case SLIDE:
			mPages.registerEntityModifier(slide_halfWayBack);
			break;
		default:
			mPages.registerEntityModifier(fade_halfWay);
			break;
		}
	}

	/**
	 * Half way next.
	 */
	private void halfWayNext() {
		switch (style) {
		case SLIDE:
			mPages.registerEntityModifier(slide_halfWayNext);
			break;
		default:
			mPages.registerEntityModifier(fade_halfWay);
			break;
		}
	}

	/**
	 * Previous.
	 */
	private void previous() {
		switch (style) {
		case SLIDE:
			mPages.registerEntityModifier(slide_pre);
			break;
		default:
			mPages.registerEntityModifier(fade_pre);
			break;
		}

	}

	/**
	 * Next.
	 */
	private void next() {
		switch (style) {
		case SLIDE:
			mPages.registerEntityModifier(slide_next);
			break;
		default:
			mPages.registerEntityModifier(fade_next);
		}
	}

	/**
	 * On finish.
	 * 
	 * @param next
	 *            the n
	 * @param modifier
	 *            the modifier
	 */
	private void onFinish(int next, IEntityModifier modifier) {
		// next is -1, 0 for a bounce or a page that has come in, or +1; the page is loaded while
		// out of view, then the move-in or fade-in brings it back, and the flow stays busy until
		// then.
		onMoving = next != 0;
		if (next != 0) {
			loadPage(currentPage + next, totalItems, paths);
			mPages.registerEntityModifier(modifier);
			// currentPage changes only after loadPage, which is why the target page is passed
			// explicitly.
			currentPage += next;
			if (scrollBar != null) {
				scrollBar.update(currentPage);
			}
		}
	}

	/**
	 * Load animation.
	 */
	private void loadAnimation() {

		switch (style) {

		case SLIDE:
			// 0.25 s out to +30 % of the screen width and 0.25 s back, e.g. 0 to 240 and back on
			// an 800-wide camera. onFinish(0) then clears onMoving.
			slide_halfWayBack = new SequenceEntityModifier(
					new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onFinish(0, null);
						}
					}, new MoveXModifier(0.25f, 0, CAMERA_WIDTH * 0.3f),
					new MoveXModifier(0.25f, CAMERA_WIDTH * 0.3f, 0));
			slide_halfWayNext = new SequenceEntityModifier(
					new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onFinish(0, null);
						}
					}, new MoveXModifier(0.25f, 0, -CAMERA_WIDTH * 0.3f),
					new MoveXModifier(0.25f, -CAMERA_WIDTH * 0.3f, 0));
			// Shared by both move-in modifiers; ending either one ends the gesture.
			IEntityModifierListener movedIn = new IEntityModifierListener() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					onFinish(0, null);
				}
			};
			// The next page comes in from the right screen edge and the previous page from one
			// page width to the left.
			slide_nextPageMoveIn = new MoveXModifier(0.3f, CAMERA_WIDTH, 0, movedIn);
			slide_prePageMoveIn = new MoveXModifier(0.3f, -worldWidth, 0, movedIn);
			// Moving the page off to the left by one page width, then onFinish(1, ...) loads the
			// next page and slides it in.
			slide_next = new MoveXModifier(0.3f, 0, -worldWidth,
					new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onFinish(1, slide_nextPageMoveIn);
						}
					});
			// The outgoing page leaves to the right by the camera width before the previous page
			// is loaded.
			slide_pre = new MoveXModifier(0.3f, 0, CAMERA_WIDTH,
					new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onFinish(-1, slide_prePageMoveIn);
						}
					});
			break;

		default:
			// The page dims from alpha 1 to 0.5 and back, 0.5 s each way.
			fade_halfWay = new SequenceEntityModifier(
					new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onFinish(0, null);
						}
					}, new AlphaModifier(0.5f, 1, 0.5f), new AlphaModifier(0.5f,
							0.5f, 1));
			// After the fade-out and page load, the new page fades from 0 to 1 over 1 s, and
			// onFinish(0) then clears onMoving.
			fade_in = new AlphaModifier(1f, 0f, 1f,
					new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onFinish(0, null);
						}
					});
			// After a 0.3 s pause, the page fades out over 1 s, and the next page loads while it
			// is fully transparent.
			fade_next = new SequenceEntityModifier(new DelayModifier(0.3f),
					new AlphaModifier(1f, 1f, 0f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier,
								IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier,
								IEntity pItem) {
							onFinish(1, fade_in);
						}
					}));
			fade_pre = new SequenceEntityModifier(new DelayModifier(0.3f),
					new AlphaModifier(1f, 1f, 0f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier,
								IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier,
								IEntity pItem) {
							onFinish(-1, fade_in);
						}
					}));
		}
	}

	/**
	 * Gets the page.
	 * 
	 * @return the page
	 */
	public RectangularShape getPage() {
		// Returns the container that holds the thumbnails and carries the page animations.
		return mPages;
	}

	/**
	 * Gets the current page.
	 * 
	 * @return the current page
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Select item.
	 */
	public void selectItem(float pX, float pY) {
		// The first filled cell that contains the point wins; a point on no filled cell gives -1.
		selectedItem = -1;
		for (int i = 0; i < totalItemsThisPage; i++) {
			if (thumbnails[i].contains(pX, pY)) {
				selectedItem = i;
				break;
			}
		}
	}

	/**
	 * Gets the selected item.
	 */
	public RectangularShape getSelectedItem() {
		// Returns the sprite of the selected cell, or null when nothing is selected; any exception
		// is printed and null returned.
		if (hasSelectedItem()) {
			try {
				return thumbnails[getLocalSelectedItemIndex()];
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Gets the selected item index.
	 * 
	 * @return the selected item index
	 */
	public int getSelectedItemIndex() {
		// Turns the cell index into an item index, e.g. cell 2 on page 1 with 4 per page gives 6.
		return selectedItem + (currentPage * numOfItemsEachPage);
	}

	public int getLocalSelectedItemIndex() {
		return selectedItem;
	}

	/**
	 * Checks for selected item.
	 * 
	 * @return true, if successful
	 */
	public boolean hasSelectedItem() {
		return getLocalSelectedItemIndex() >= 0;
	}

	public int getTotalPages() {
		return numOfPages;
	}

	/**
	 * Sets the path list.
	 * 
	 * @param paths
	 *            the new path list
	 */
	private void setPathList(String[] paths) {
		// Kept so onFinish can load later pages from the same list; page 0 is loaded at once.
		this.paths = paths;
		loadPage(0, totalItems, paths);
	}

	/**
	 * Sets the path form.
	 * 
	 * @param form
	 *            the form
	 * @param start
	 *            the start
	 */
	private void setPathForm(String form, int start) {
		// E.g. form "img/t", start 1 and 3 items give "img/t1", "img/t2" and "img/t3"; loadPage
		// adds ".png".
		paths = new String[totalItems];
		for (int i = 0; i < paths.length; i++) {
			paths[i] = form + (i + start);
		}
		setPathList(paths);
	}

	/**
	 * downX is NaN when the last down was swallowed, which tells ACTION_UP to ignore the lift.
	 */
	private float downX, downY;

	/**
	 * Reset tiles.
	 */
	public void resetTiles() {
		for (int i = 0; i < thumbnails.length; i++) {
			// Only visible cells are reset, which sets their alpha back to 1 among other things.
			if (thumbnails[i].isVisible()) {
				thumbnails[i].reset();
			}
		}
		// reset() set the cells' alpha to 1; they take the page's again (0 while it fades).
		mPages.setAlpha(mPages.getAlpha());
		// Stored "x,y,rotation" layout strings take precedence over the even grid.
		if (pros != null) {
			setTilesPositions(pros);
		} else {
			for (int i = 0; i < thumbnails.length; i++) {
				// Cells fill rows left to right and are centred in equal areas sized from
				// thumbnails[0]. E.g. an 800-wide camera, no padding, col 2 and a 200-wide
				// thumbnail give areaW 400 and dx 100, so cell 3 sits at x = 400 + 100 = 500 in
				// row 1.
				float w = CAMERA_WIDTH - leftPadding - rigthPadding;
				float h = CAMERA_HEIGHT - topPadding - bottomPadding;
				float areaW = w / col;
				float areaH = h / row;
				float dx = (areaW - thumbnails[0].getWidth()) * 0.5f;
				float dy = (areaH - thumbnails[0].getHeight()) * 0.5f;
				thumbnails[i].setPosition(leftPadding + (i % col) * areaW + dx,
						topPadding + (i / col) * areaH + dy);
			}
		}
	}

}
