package com.bralerix.model;

import java.util.List;

/**
 * Sticker groups as the server's sticker endpoints send them (written for the network layer:
 * only the fields it reads).
 */
public final class Sticker2 {

    /** One page of sticker groups; pageNum is the next page, -1 after the last. */
    public static class Stickers {
        public List<StickerGroup> stickers;
        public int pageNum;
    }

    public static class StickerGroup {
        public String key;
    }
}
