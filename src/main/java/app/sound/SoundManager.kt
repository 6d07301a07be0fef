/*
 * Plays looping background music through one MediaPlayer and short effects through a four-stream
 * SoundPool, with settings switches deciding the volume. Player, stream-set and timestamp state is
 * read and written inside coroutines launched on SingleThreadDispatchers.backgroundDispatcher.
 * loadSounds must run before playSound can make any sound, because effects missing from soundIds
 * are skipped. playMusic debounces requests and replaces the current track, while stopAllSounds
 * tears down both outputs. The toggle and disable setters all go through applyVolume, which pushes
 * the new level to the running player and halts looping effects when silenced.
 */
package app.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.setting.BattleState
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import app.concurrency.SingleThreadDispatchers
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

object SoundManager {

    // The same effect is not replayed within this interval
    const val MIN_SOUND_INTERVAL_MS      = 80L

    /**
     * Compose state, so UI reading these switches recomposes; toggleMusic and toggleEffects flip
     * them and persist the new value.
     */
    var isMusicOn                             by mutableStateOf(false)
    var isEffectsOn                           by mutableStateOf(false)
    /**
     * Set only through setMusicDisabled and setEffectsDisabled, and not persisted here.
     */
    private var musicDisabled                 = false
    private var effectsDisabled               = false
    private var musicPlayer                   : MediaPlayer? = null
    /**
     * stopAllSounds zeroes only currentMusicResId, so lastMusicResId keeps the previous track for
     * playBattleMusic.
     */
    var lastMusicResId                        = 0
    var currentMusicResId                     = 0
    /**
     * Holds the pending playMusic coroutine so that a newer call can cancel it.
     */
    var musicJob                              : Job? = null
    /**
     * The legacy STREAM_MUSIC type ties effect loudness to the same media stream that
     * getSystemVolumeRatio reads.
     */
    private val soundPool                     = SoundPool.Builder().setMaxStreams(4)
        .setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()).build()
    /**
     * Lazy, so the system service is fetched from GameApp.instance only on the first volume query.
     */
    private val audioManager                  by lazy { createAudioManager() }
    /**
     * Maps each effect to the sample id that SoundPool.load returned for it.
     */
    private val soundIds                      = HashMap<SoundEffect, Int>()
    /**
     * Only looping stream ids are kept, since one-shot streams end on their own; the stopping code
     * iterates this set and then clears it.
     */
    private val activeStreamIds               = HashSet<Int>()
    /**
     * Holds the time each effect was last actually played, which the MIN_SOUND_INTERVAL_MS
     * throttle compares against.
     */
    private val lastPlayedTimes               = HashMap<SoundEffect, Long>()

    private fun createAudioManager() =
        GameApp.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun setMusicDisabled(disabled: Boolean) {
        musicDisabled = disabled
        applyVolume()
    }

    fun setEffectsDisabled(disabled: Boolean) {
        effectsDisabled = disabled
        applyVolume()
    }

    fun playLoginMusic() = playMusic(R.raw.audio_1)

    fun playEventMusic(isEnding: Boolean) = playMusic(if (isEnding) R.raw.audio_6 else R.raw.audio_5)

    /**
     * Each call cancels the previous job during its 500 ms wait, so calls at 0, 200 and 400 ms
     * leave only the last one to start, at about 900 ms.
     */
    fun playMusic(resId: Int) {
        musicJob?.cancel()
        musicJob = GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            delay(500)
            try {
                if (!GameApp.instance.ready) return@launch
                // Requesting the track that is already playing leaves it running instead of
                // restarting it.
                if (currentMusicResId == resId) return@launch
                // The old player is stopped and released before a new one replaces it, so at most
                // one MediaPlayer is held.
                musicPlayer?.let {
                    it.stop()
                    it.release()
                    musicPlayer = null
                }
                // Both ids are set before create runs. If create returns null, no player runs, yet
                // the same id is still skipped until stopAllSounds zeroes currentMusicResId.
                currentMusicResId = resId
                lastMusicResId = resId
                musicPlayer = MediaPlayer.create(GameApp.instance, resId)?.apply {
                    setVolume(computeMusicVolume(), computeMusicVolume())
                    isLooping = true
                    start()
                }
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }

    fun switchMusic(resId: Int) = playMusic(resId)

    /**
     * Plays a loaded effect once, or endlessly when isLoop is set, at the system media volume
     * ratio.
     */
    fun playSound(sound: SoundEffect, isLoop: Boolean = false) {
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            try {
                if (!GameApp.instance.ready) return@launch
                val now = System.currentTimeMillis()
                val last = lastPlayedTimes[sound] ?: 0L
                // Example: with the last play at 1000 ms, a request at 1050 ms gives 50 < 80 and
                // is dropped; a request at 1080 ms plays.
                if (now - last < MIN_SOUND_INTERVAL_MS) return@launch

                val volume = getSystemVolumeRatio()
                if (volume <= 0f) return@launch

                // The timestamp is recorded only after the silence and volume checks pass, so
                // muted requests do not throttle later ones.
                lastPlayedTimes[sound] = now
                // This value goes into SoundPool's rate argument, so it changes playback speed,
                // not loudness.
                val rate = computeEffectVolume(sound)
                soundIds[sound]?.let {
                    // A loop value of -1 repeats until stopped and 0 plays once; priority is 1.
                    val streamId = soundPool.play(it, volume, volume, 1, if (isLoop) -1 else 0, rate)
                    // A stream id of 0 means play failed, so nothing is tracked.
                    if (isLoop && streamId != 0) activeStreamIds.add(streamId)
                }
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }

    /**
     * Hops to the background dispatcher, then playMusic launches its own debounced job for
     * lastMusicResId.
     */
    fun playBattleMusic() {
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            playMusic(lastMusicResId)
        }
    }

    /**
     * Zeroing currentMusicResId lets the next playMusic start any track, including the one just
     * stopped.
     */
    fun stopAllSounds() {
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            try {
                currentMusicResId = 0
                musicPlayer?.apply {
                    stop()
                    release()
                }
                musicPlayer = null
                // autoPause pauses every active stream, one-shot ones included; the looping
                // streams are then stopped and forgotten.
                soundPool.autoPause()
                for (id in activeStreamIds) {
                    soundPool.stop(id)
                }
                activeStreamIds.clear()
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }

    /**
     * Flips the switch, reapplies the volume and persists the new value in KeyValueStore.
     */
    fun toggleMusic() {
        isMusicOn = !isMusicOn
        applyVolume()
        KeyValueStore.putBoolean("ac", isMusicOn)
    }

    fun toggleEffects() {
        isEffectsOn = !isEffectsOn
        applyVolume()
        KeyValueStore.putBoolean("ad", isEffectsOn)
    }

    /**
     * Updates the live music player's level, and when isSilenced holds, pauses all streams and
     * stops the looping ones.
     */
    fun applyVolume() {
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            try {
                musicPlayer?.setVolume(computeMusicVolume(), computeMusicVolume())
                if (isSilenced()) {
                    soundPool.autoPause()
                    for (id in activeStreamIds) {
                        soundPool.stop(id)
                    }
                    activeStreamIds.clear()
                }
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }

    /**
     * Gives full volume only when isMusicOn, effectsDisabled and musicDisabled are all unset; any
     * one of them yields 0.
     */
    private fun computeMusicVolume() = if (isMusicOn || effectsDisabled || musicDisabled) 0f else 1f

    /**
     * Shuffles the three track ids with the shared RANDOM and takes the first, an even pick among
     * them.
     */
    fun pickRandomMusicResId() = listOf(R.raw.audio_2, R.raw.audio_3, R.raw.audio_4).shuffled(RANDOM).first()

    /**
     * Non-battle effects play at normal rate, while battle effects scale inversely with battle
     * speed.
     */
    private fun computeEffectVolume(effect: SoundEffect): Float {
        if (!effect.isBattle) return 1f
        // Example: speed 2 gives 0.5 and speed 1 gives 1, while speed 0.25 gives 4, clamped to 2,
        // keeping the rate within SoundPool's 0.5 to 2 range.
        return (1f / BattleState.settings.speed).coerceIn(.5f, 2f)
    }

    /**
     * Example: a media volume of 6 out of 15 gives 0.4. A non-positive max gives 0 instead of
     * dividing by it.
     */
    private fun getSystemVolumeRatio(): Float {
        if (isSilenced()) return 0f
        val curr = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max  = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max <= 0) 0f else curr.toFloat() / max.toFloat()
    }

    /**
     * Registers every effect asset with the pool; load returns an id at once, and playSound
     * ignores any effect absent from this map.
     */
    fun loadSounds() {
        // This one sample is shared by EventWin and EventFail.
        val load = soundPool.load(GameApp.instance.assets.openFd("effect_7.mp3"), 1)
        soundIds[SoundEffect.Click]          = soundPool.load(GameApp.instance.assets.openFd("effect_1.mp3"), 1)
        soundIds[SoundEffect.StartGame]      = soundPool.load(GameApp.instance.assets.openFd("effect_2.mp3"), 1)
        soundIds[SoundEffect.SelectEvent]    = soundPool.load(GameApp.instance.assets.openFd("effect_3.mp3"), 1)
        soundIds[SoundEffect.EventWin]       = load
        soundIds[SoundEffect.EventFail]      = load
        soundIds[SoundEffect.BuyGood]        = soundPool.load(GameApp.instance.assets.openFd("effect_4.mp3"), 1)
        soundIds[SoundEffect.UpgradeTalent]  = soundPool.load(GameApp.instance.assets.openFd("effect_9.mp3"), 1)
        soundIds[SoundEffect.TriggerSkill]   = soundPool.load(GameApp.instance.assets.openFd("effect_5.mp3"), 1)
        soundIds[SoundEffect.EquipItem]      = soundPool.load(GameApp.instance.assets.openFd("effect_6.mp3"), 1)
        soundIds[SoundEffect.UpgradeItem]    = soundPool.load(GameApp.instance.assets.openFd("effect_8.mp3"), 1)
        soundIds[SoundEffect.DuringDialog]   = soundPool.load(GameApp.instance.assets.openFd("effect_10.mp3"), 1)
        soundIds[SoundEffect.GameOver]       = soundPool.load(GameApp.instance.assets.openFd("effect_11.mp3"), 1)
        soundIds[SoundEffect.GainAward]      = soundPool.load(GameApp.instance.assets.openFd("effect_12.mp3"), 1)
        soundIds[SoundEffect.LotteryRing]    = soundPool.load(GameApp.instance.assets.openFd("effect_14.wav"), 1)
        soundIds[SoundEffect.Damage1]        = soundPool.load(GameApp.instance.assets.openFd("battleeffect_1.mp3"), 1)
        soundIds[SoundEffect.Damage2]        = soundPool.load(GameApp.instance.assets.openFd("battleeffect_2.mp3"), 1)
        soundIds[SoundEffect.Damage3]        = soundPool.load(GameApp.instance.assets.openFd("battleeffect_3.mp3"), 1)
        soundIds[SoundEffect.Damage4]        = soundPool.load(GameApp.instance.assets.openFd("battleeffect_4.mp3"), 1)
        soundIds[SoundEffect.Damage5]        = soundPool.load(GameApp.instance.assets.openFd("battleeffect_5.mp3"), 1)
        soundIds[SoundEffect.Dispel]         = soundPool.load(GameApp.instance.assets.openFd("battleeffect_6.mp3"), 1)
        soundIds[SoundEffect.Control]        = soundPool.load(GameApp.instance.assets.openFd("battleeffect_7.mp3"), 1)
        soundIds[SoundEffect.Heal]           = soundPool.load(GameApp.instance.assets.openFd("battleeffect_8.mp3"), 1)
        soundIds[SoundEffect.AvoidDeath]     = soundPool.load(GameApp.instance.assets.openFd("battleeffect_9.mp3"), 1)
        soundIds[SoundEffect.RealDie]        = soundPool.load(GameApp.instance.assets.openFd("battleeffect_10.mp3"), 1)
        soundIds[SoundEffect.GetBuff]        = soundPool.load(GameApp.instance.assets.openFd("battleeffect_11.mp3"), 1)
        soundIds[SoundEffect.GetDebuff]      = soundPool.load(GameApp.instance.assets.openFd("battleeffect_12.mp3"), 1)
        soundIds[SoundEffect.BattleWin]      = soundPool.load(GameApp.instance.assets.openFd("battleeffect_13.mp3"), 1)
        soundIds[SoundEffect.Shield]         = soundPool.load(GameApp.instance.assets.openFd("battleeffect_14.mp3"), 1)
        soundIds[SoundEffect.BattleFailed]   = soundPool.load(GameApp.instance.assets.openFd("battleeffect_15.mp3"), 1)
    }

    /**
     * True when any of isEffectsOn, effectsDisabled or musicDisabled is set; playSound and
     * applyVolume treat that as silence for effects.
     */
    fun isSilenced() = isEffectsOn || effectsDisabled || musicDisabled

}
