/*
 * Wraps an image cover flow in a full-screen scene. The scene slides in from the right while the
 * parent scene's first child slides out to the left, then drops its title in from above and raises
 * its back button from below. The back button calls hide, which moves the title and button off
 * screen, slides the scene back out to the right while the parent layer returns, and then
 * dismisses the scene. The positions set in the constructor (title y 5, button y 422) are the
 * resting points that show animates back to.
 */
package com.obtaro.canyouplacemeMve.scene;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.mscene.MScene;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.ui.button.MButton;
import com.talvovex.aegame.ui.coverflow.ReloadCoverFlow;
import com.talvovex.aegame.ui.coverflow.SimpleReloadCoverFlow;
import com.obtaro.canyouplaceme.R;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class ImgChooserScene extends SimpleReloadCoverFlow {

    private MButton backButton;
    private Scene parentScene;
    private Sprite sceneTitle;

    public ImgChooserScene(MGame game,Scene parentScene, ReloadCoverFlow mCoverFlow) {
        // The cover flow passed in is handed to the superclass; this class adds only the title,
        // the back button and the transitions.
        super(mCoverFlow);
        this.parentScene = parentScene;
        sceneTitle = MSprite.create(game,R.string.imgChooserSceneTitle);
        sceneTitle.setPosition(5,5);
        this.attachChild(sceneTitle);
        backButton = new MButton(game, R.string.btn_back_up, R.string.btn_back_down) {
            @Override
            public void action() {
                ImgChooserScene.this.hide();
            }
        };

        backButton.setPosition(6,422);

        backButton.addToScene(this, this);
    }

    public void show() {
        // Inherited call; it runs before any position is set or any animation starts.
        resetTitles();
        // Parks the button just below the screen and the title just above it, at minus its height,
        // so both drop-ins start out of view.
        backButton.setPosition(backButton.getX(), SCREEN.HEIGHT);
        sceneTitle.setPosition(sceneTitle.getX(),
                -sceneTitle.getHeight());

        // One screen width to the right, which is the start value of the 0.5 s slide.
        this.setPosition(SCREEN.WIDTH,0);
        // The parent scene needs at least one child, or this lookup fails.
        final IEntity layerOne = this.parentScene.getChild(0);
        MScene.showScene(parentScene, this, true);
        registerEntityModifier(new MoveXModifier(0.5f, SCREEN.WIDTH, 0,
                new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Same duration and distance as the scene's own slide, so the two move
                        // side by side.
                        layerOne.registerEntityModifier(new MoveXModifier(0.5f, 0, -SCREEN.WIDTH));
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Starts only after the slide ends, and takes 0.35 s.
                        sceneTitle.registerEntityModifier(new MoveYModifier(0.35f,
                                sceneTitle.getY(), 5));
                        backButton.registerEntityModifier(new MoveYModifier(0.35f,
                                backButton.getY(), 422));
                    }
                }));
    }

    public void hide() {

        final IEntity layerOne = this.parentScene.getChild(0);
        // 0.35 s for the title and button to leave, then 0.5 s for the slide to the right; the
        // dismiss waits for both.
        registerEntityModifier(new SequenceEntityModifier(
                new DelayModifier(0.35f, new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        sceneTitle.registerEntityModifier(new MoveYModifier(0.35f,
                                sceneTitle.getY(), -sceneTitle.getHeight()));
                        backButton.registerEntityModifier(new MoveYModifier(0.35f,
                                backButton.getY(), SCREEN.HEIGHT));
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    }
                }), new MoveXModifier(0.5f, 0, SCREEN.WIDTH,
                        new IEntityModifier.IEntityModifierListener() {

                            @Override
                            public void onModifierStarted(IModifier<IEntity> pModifier,
                                                          IEntity pItem) {
                                // Brings the parent layer back from -SCREEN.WIDTH to 0 alongside
                                // the scene.
                                layerOne.registerEntityModifier(new MoveXModifier(0.5f,
                                        -SCREEN.WIDTH, 0));
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier,
                                                           IEntity pItem) {

                                // Runs once the scene sits at x SCREEN.WIDTH, fully off screen.
                                MScene.dismissScene(mParentScene);
                            }
                        })));
    }
}
