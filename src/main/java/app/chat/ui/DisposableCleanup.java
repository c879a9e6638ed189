/*
 * Serves as the dispose callback of a Compose disposable effect and resets view-model state when
 * the effect leaves composition. Kind 0 sets the scroll offset to zero and clears initialized. Any
 * other kind acts only when the view model is non-null and busy: it calls voiceRecorder.i(),
 * clears busy and sets pendingVoice to false.
 */
package app.chat.ui;

import app.media.MainViewModel;

public final class DisposableCleanup implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final MainViewModel viewModel;

    public DisposableCleanup(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.scrollOffset.setFloatValue(0.0f);
                mainViewModel.initialized = false;
                return;
            default:
                MainViewModel mainViewModel2 = this.viewModel;
                // A null view model, or one that is not busy, leaves everything unchanged.
                if (mainViewModel2 != null && mainViewModel2.isBusy()) {
                    mainViewModel2.voiceRecorder.i();
                    mainViewModel2.setBusy(false);
                    mainViewModel2.pendingVoice.setValue(Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
