package keysound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The sound of an installed sound package (type 3): its wav files are read from that package's
 * assets.
 */
public class DefaultSoundItem extends SoundItem {

    public DefaultSoundItem(String pkgName) {
        super(pkgName, 3);
    }

    public DefaultSoundItem(SoundItem item, Context context, SoundPool soundPool, AudioManager audioManager) {
        super(item, context, soundPool, audioManager, null);
        try {
            Context packageContext = context.createPackageContext(item.name, Context.CONTEXT_IGNORE_SECURITY);
            for (KeySoundType type : KeySoundType.values()) {
                try (AssetFileDescriptor fd = packageContext.getAssets().openFd(type.file)) {
                    soundIds.put(type, soundPool.load(fd, 1));
                } catch (Exception e) {
                    // That key keeps the system click.
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
