/*
 * Creates a new NativeBannerTemplate whenever createTemplate is called, so callers never share a
 * template object.
 */
package ads;

import adtemplate.NativeTemplate;
import adtemplate.NativeTemplateProvider;

public final class NativeTemplateProviderE implements NativeTemplateProvider {

    @Override
    public final NativeTemplate createTemplate() {
        return new NativeBannerTemplate();
    }
}
