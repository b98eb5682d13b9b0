package appservices;

/** ServiceType.SERVICE_EMOJI: created on the work thread when first asked for; holds nothing yet. */
public final class EmojiService implements Service {
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
