/*
 * Creates a new NativeAdTemplate4 whenever createTemplate is called, so callers never share a
 * template object.
 */
package ads;

import adtemplate.NativeTemplate;
import adtemplate.NativeTemplateProvider;

public final class NativeTemplateProviderA implements NativeTemplateProvider {

    @Override
    public final NativeTemplate createTemplate() {
        return new NativeAdTemplate4();
    }
}
