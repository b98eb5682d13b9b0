/*
 * Creates a new NativeAdTemplate5 whenever createTemplate is called, so callers never share a
 * template object.
 */
package ads;

import adtemplate.NativeTemplate;
import adtemplate.NativeTemplateProvider;

public final class NativeTemplateProviderB implements NativeTemplateProvider {

    @Override
    public final NativeTemplate createTemplate() {
        return new NativeAdTemplate5();
    }
}
