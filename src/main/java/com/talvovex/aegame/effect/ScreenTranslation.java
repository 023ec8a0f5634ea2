/*
 * Static factories for modifiers that slide an entity along one axis between 0 and one screen
 * length past an edge. The distance comes from SCREEN.WIDTH or SCREEN.HEIGHT at call time.
 */
package com.talvovex.aegame.effect;

import com.talvovex.aegame.constant.SCREEN;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;

public class ScreenTranslation {
   // Move In Sprite: Move X Modifier
   public static final MoveXModifier moveInFromRight(float time) {
      // Example: with SCREEN.WIDTH at 720, moveInFromRight(0.5f) moves x from 720 to 0 over half a
      // second. If called before MGame.setInitInfo, the width is 0 and nothing moves.
      return new MoveXModifier(time, SCREEN.WIDTH, 0);
   }
   public static final MoveXModifier moveOutToRight(float time) {
      return new MoveXModifier(time, 0, SCREEN.WIDTH);
   }
   public static final MoveXModifier moveInFromLeft(float time) {
      return new MoveXModifier(time, -SCREEN.WIDTH, 0);
   }
   public static final MoveXModifier moveOutToLeft(float time) {
      return new MoveXModifier(time, 0, -SCREEN.WIDTH);
   }

   // Move In Sprite: Move Y Modifier
   public static final MoveYModifier moveInFromTop(float time) {
      return new MoveYModifier(time, -SCREEN.HEIGHT, 0);
   }
   public static final MoveYModifier moveOutToTop(float time) {
      return new MoveYModifier(time, 0, -SCREEN.HEIGHT);
   }
   public static final MoveYModifier moveInFromBottom(float time) {
      return new MoveYModifier(time, SCREEN.HEIGHT, 0);
   }
   public static final MoveYModifier moveOutToBottom(float time) {
      return new MoveYModifier(time, 0, SCREEN.HEIGHT);
   }
}
