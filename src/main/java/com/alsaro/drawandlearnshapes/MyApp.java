/*
 * Application object that loads stored app data at startup and preloads one sound effect, which
 * screens can play while the sounds preference is enabled.
 */
package com.alsaro.drawandlearnshapes;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class MyApp extends Application {
    public AppDataManager dataManager;
    private SoundPool soundPool;
    private int soundId;

    public final void playSound()
    {
        if( AppUtils.isPlaySoundsEnabled(getApplicationContext()))
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The instance is kept, then the manager gets the context before load reads its data.
        dataManager = AppDataManager.getInstance();
        AppDataManager.init(getBaseContext());
        AppDataManager.load();

        // Pool of up to 20 simultaneous streams, played on the music stream.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        AssetFileDescriptor descriptor;
        AssetManager assets = getAssets();
        try {

            descriptor = assets.openFd("sounds/wand.mp3");
            // SoundPool loads asynchronously, so a playSound call before loading finishes may play
            // nothing.
            soundId = soundPool.load(descriptor, 1);
            descriptor.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
