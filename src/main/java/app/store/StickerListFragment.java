package app.store;

/**
 * The store's page of all sticker groups, page by page (the trending list), named by its
 * "page_name" argument.
 */
public class StickerListFragment extends TrendingStickerFragment {

    @Override
    public String getEventName() {
        String name = getArguments() == null ? null : getArguments().getString("page_name");
        return name != null ? name : super.getEventName();
    }
}
