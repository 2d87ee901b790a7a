/*
 * initSounds must run before addSound. free releases the pool, after which initSounds has to run
 * again before more clips are added.
 */
package util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sound clips loaded into a SoundPool under the caller's own index.
 */
public class SoundManager {

    private SoundPool mSoundPool;
    private SparseIntArray mSoundPoolMap;
    private Context mContext;

    public void initSounds(Context context) {
        mContext = context;
        // Plays at most two streams at once, as notification sounds.
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        mSoundPoolMap = new SparseIntArray();
    }

    public void addSound(int index, int rawRes) {
        // Loading is asynchronous. The returned sound id is kept under index, and reusing an index
        // replaces its id.
        mSoundPoolMap.put(index, mSoundPool.load(mContext, rawRes, 1));
    }

    public void free() {
        mSoundPool.release();
        mSoundPool = null;
        mSoundPoolMap.clear();
        mContext = null;
    }
}
