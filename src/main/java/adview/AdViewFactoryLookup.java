package adview;

/** What a provider gives for showing a unit's ads (a display.AdViewFactory). */
public interface AdViewFactoryLookup {
}
