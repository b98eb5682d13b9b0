/*
 * Supplies a new NativeAdTemplate1 on each createTemplate call, so no template object is shared
 * between callers.
 */
package ads;

import adtemplate.NativeTemplate;
import adtemplate.NativeTemplateProvider;

public final class BannerTemplateProvider implements NativeTemplateProvider {

    @Override
    public final NativeTemplate createTemplate() {
        return new NativeAdTemplate1();
    }
}
