package status;

/** What the DIY save screen offers: apply the theme, or unlock it first. */
public enum ApplyStatus {
    APPLY,
    UNLOCK
}
