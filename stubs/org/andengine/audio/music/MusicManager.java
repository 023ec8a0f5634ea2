/* Stand-in for AndEngine's MusicManager: handed to each music; nothing to manage here. */
package org.andengine.audio.music;

public class MusicManager {
}
