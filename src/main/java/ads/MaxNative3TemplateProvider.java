/*
 * Returns a new MaxNative3Template each time createTemplate is called, leaving no shared template
 * instance.
 */
package ads;

import adtemplate.NativeTemplate;
import adtemplate.NativeTemplateProvider;

public final class MaxNative3TemplateProvider implements NativeTemplateProvider {

    @Override
    public final NativeTemplate createTemplate() {
        return new MaxNative3Template();
    }
}
