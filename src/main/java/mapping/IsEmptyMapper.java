package mapping;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Maps a list to whether it is empty. */
public final class IsEmptyMapper implements Function1<List<?>, Boolean> {
    public static final IsEmptyMapper INSTANCE = new IsEmptyMapper();

    private IsEmptyMapper() {
    }

    @Override
    public Boolean invoke(List<?> list) {
        return list.isEmpty();
    }
}
