package stickerui;

/** A panel holding recommended stickers: told when it is hidden and when it must let go. */
public interface RecommendHost {
    void onHidden();

    void release();
}
