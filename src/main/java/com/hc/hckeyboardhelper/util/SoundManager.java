/*
 * A lazily created singleton that preloads one sound clip into a SoundPool under key 1 and plays
 * clips at a volume scaled to the device's current music volume. It also exposes the system
 * vibrator.
 */
package com.hc.hckeyboardhelper.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.hc.hckeyboardhelper.R;

import java.util.HashMap;

public class SoundManager {
	private static SoundManager single = null;
	// 声音ID映射
	HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
	// 声音池
	private SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_RING,
			5);// 设置播放声音流和音质
	private float volumnRatio;

	private AudioManager am;
	Vibrator vib;

	public void Vibrate(long milliseconds) {
		vib.vibrate(milliseconds);
	}

	private SoundManager(Context context) {
		soundMap.put(1, soundPool.load(context, R.raw.dingdj5, 1));
		am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Only the first call's Context is used; later calls return the existing instance whatever
	 * Context they pass.
	 */
	public synchronized static SoundManager getInstance(Context context) {
		if (single == null) {
			single = new SoundManager(context);
		}
		return single;
	}

	public void playSound(int sound) {
		float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float audioCurrentVolumn = am
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Example: a current volume of 7 out of a maximum of 15 gives about 0.47, used for both
		// the left and right channels.
		volumnRatio = audioCurrentVolumn / audioMaxVolumn;
		// An unknown key makes soundMap.get return null, and unboxing that throws; the catch
		// prints the trace and no sound plays.
		try {
			// 播放声音
			soundPool.play(soundMap.get(sound), volumnRatio, volumnRatio, 1, 0,
					1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
