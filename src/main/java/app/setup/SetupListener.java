package app.setup;

/**
 * Host of BottomSetupFragment: told once the sheet has drawn its first step.
 */
public interface SetupListener {
    void onReady();
}
