/*
 * Creates a fresh MaxNative2Template on each call; the template itself holds no state.
 */
package ads;

import adtemplate.NativeTemplate;
import adtemplate.NativeTemplateProvider;

public final class MaxNative2TemplateProvider implements NativeTemplateProvider {

    @Override
    public final NativeTemplate createTemplate() {
        return new MaxNative2Template();
    }
}
