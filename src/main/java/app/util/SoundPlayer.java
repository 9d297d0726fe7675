/*
 * Plays a short beep through one shared static SoundPool. initSoundPool must run first: it stores
 * the Context that play uses to look up the AudioManager, and it creates the pool once, loading
 * the beep resource under key 1. play starts a sound by key and remembers its stream id, which
 * stopPlay uses. release frees the pool and sets it to null, so a later initSoundPool builds a new
 * pool.
 */
package app.util;

import com.jalrolio.smartcommunitycloud.R;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {
    public static SoundPool soundPool;
    public static Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    public static Context context;
    private static int streamId;

    public static void initSoundPool(Context context){//初始化
        SoundPlayer.context = context;
        try {
            if (soundPool==null) {//只初始化一次
                // Up to 5 sounds can play at once on the music stream. A pool that already exists
                // is kept, so later calls only replace the stored context.
                soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
                //Sound ID 声音ID,。当不需要时，release()。然后使用ID可以轻松控制重放
                soundIds.put(1, soundPool.load(context,R.raw.beep, 1));
            }

        } catch (Exception e) {
            LogUtils.e("SoundUtil",e.toString());
        }

    }

    /**
     * 播放声音
     * @param sound
     * @param loop
     */

    public static void play(int sound, int loop){
        LogUtils.i ("SoundUtil","播放音乐，sound="+sound);
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (soundPool!=null) {
            // sound must be a key in soundIds, and only 1 is put there. loop goes straight to
            // SoundPool, where 0 plays once and -1 repeats until stopped.
            streamId = soundPool.play(soundIds.get(sound), 1, 1, 1, loop, 1);
        }
    }


    //不用的时候记得释放掉
    public static void release(){
        if (soundPool!=null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public static void stopPlay() {
        if (soundPool!=null) {
            // Stops only the stream started by the most recent play call.
            soundPool.stop(streamId);
        }
    }
}
