package adtemplate;

/** Makes the native template of a MAX placement. */
public interface NativeTemplateProvider {
    NativeTemplate createTemplate();
}
